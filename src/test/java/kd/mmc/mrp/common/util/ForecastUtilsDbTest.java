/*
 * Exercises ForecastUtils against the database. batchSave inserts row arrays through one insert
 * statement, in batches. getDateSetId resolves the id of the origin date set. saveAndCount creates
 * a throwaway table on the "fct" route, inserts n rows and sums them up, so one assertion checks
 * count, uniqueness, id sum and largest name.
 */
package kd.mmc.mrp.common.util;

import static kd.mmc.mrp.TestData.*;
import static org.junit.Assert.*;

import java.util.ArrayList;
import java.util.List;
import kd.bos.dataentity.entity.DynamicObject;
import kd.bos.db.DB;
import kd.bos.db.DBRoute;
import kd.bos.orm.query.QFilter;
import kd.bos.servicehelper.BusinessDataServiceHelper;
import kd.bos.servicehelper.QueryServiceHelper;
import kd.bos.servicehelper.operation.SaveServiceHelper;
import org.junit.Test;

public class ForecastUtilsDbTest {
    private static final DBRoute SCM = DBRoute.of("scm");
    /**
     * Fixed id that the origin date set is expected to carry once getDateSetId has run.
     */
    private static final long ORIGIN = 1236052332324699136L;

    private static String saveAndCount(String table, int count) {
        DBRoute route = DBRoute.of("fct");
        DB.execute(route, "create table " + table + " (fid bigint, fname varchar(20))");
        List<Object[]> values = new ArrayList<>();
        for (int i = 1; i <= count; i++) {
            values.add(new Object[]{(long) i, "n" + i});
        }
        ForecastUtils.batchSave(route, "insert into " + table + " (fid, fname) values (?, ?)", values);
        return dbRows(route, "select count(*), count(distinct fid), sum(fid), max(fname) from " + table);
    }

    @Test
    public void batchSaveWritesEveryRowInOneOrSeveralBatches() {
        // Ids 1 to 3 sum to 6, and "n3" is the largest name. For 12001 rows the sum is 12001 ×
        // 12002 / 2 = 72018001. The largest name is "n9999" because names compare as strings.
        assertEquals("3,3,6,n3", saveAndCount("t_under", 3));
        // 12001 行：5000 + 5000 + 2001
        assertEquals("12001,12001,72018001,n9999", saveAndCount("t_over", 12001));
    }

    @Test
    public void originDateSetReplacesExistingOne() {
        DynamicObject old = BusinessDataServiceHelper.newDynamicObject("mrp_dateset");
        old.set("number", "ORIGIN_DATE_SET");
        SaveServiceHelper.save(new DynamicObject[]{old});
        // A platform-saved ORIGIN_DATE_SET plus a raw row under ORIGIN with one old entry set up
        // the state that getDateSetId must replace.
        DB.execute(SCM, "insert into t_mrp_dateset (fid, fnumber) values (" + ORIGIN + ", 'OLD');"
                + "insert into t_mrp_datesetentry (fid, fentryid, fseq, ftype, fnum, fisnatural) values (" + ORIGIN + ", 7, 1, '1', 14, '1')");

        assertEquals(ORIGIN, ForecastUtils.getDateSetId());

        assertNull(QueryServiceHelper.queryOne("mrp_dateset", "id", new QFilter[]{new QFilter("number", "=", "ORIGIN_DATE_SET")}));
        assertEquals(ORIGIN + ",ORIGIN_DATE_SET", dbRows(SCM, "select fid, fnumber from t_mrp_dateset"));
        // Afterwards the ORIGIN row is renamed ORIGIN_DATE_SET. The old entry 7 gives way to two
        // entries: type 1 with 28 and type 2 with 75, both with fisnatural 0.
        assertEquals(ORIGIN + ",1241823387446312960,1,1,28,0;" + ORIGIN + ",1241823387446312961,2,2,75,0",
                dbRows(SCM, "select fid, fentryid, fseq, ftype, fnum, fisnatural from t_mrp_datesetentry order by fseq"));
    }

    @Test
    public void positiveDateSetIdIsReturnedAsIs() {
        DynamicObject kept = BusinessDataServiceHelper.newDynamicObject("mrp_dateset");
        kept.set("number", "ORIGIN_DATE_SET");
        SaveServiceHelper.save(new DynamicObject[]{kept});

        // A positive id is returned unchanged, and the existing ORIGIN_DATE_SET record is left in
        // place.
        assertEquals(5L, ForecastUtils.getDateSetId(5L));
        assertNotNull(BusinessDataServiceHelper.loadSingle(kept.getPkValue(), "mrp_dateset"));
    }
}
