/*
 * Checks that each report's write step, given a data set with no rows, still saves a head and
 * exactly one placeholder entry. It also saves one time-bucket sub-row per trend field. Each test
 * builds an empty data set and writes it under a plan number. It then finds the head by that
 * number and reads the entry and sub-row tables directly. The user set before each test must
 * reappear as the head's creator.
 */
package kd.mmc.mrp.rpt.util;

import static kd.mmc.mrp.TestData.*;
import static org.junit.Assert.*;

import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;
import kd.bos.algo.Algo;
import kd.bos.algo.DataSet;
import kd.bos.algo.DataSetBuilder;
import kd.bos.algo.DataType;
import kd.bos.algo.RowMetaFactory;
import kd.bos.context.RequestContext;
import kd.bos.dataentity.entity.DynamicObject;
import kd.bos.db.DBRoute;
import kd.bos.orm.query.QFilter;
import kd.bos.servicehelper.QueryServiceHelper;
import org.junit.Before;
import org.junit.Test;

public class ReportWriteStepsTest {
    /**
     * The entry and sub-row tables are read directly on this route.
     */
    private static final DBRoute SCM = DBRoute.of("scm");
    private static final DataType L = DataType.LongType, S = DataType.StringType, B = DataType.BigDecimalType;

    @Before
    public void user() {
        // head() expects 42 as the creator of every written head.
        RequestContext.get().setCurrUserId(42L);
    }

    /**
     * Sub-rows follow trendsFields order for their sequence number. They take captions and
     * sequences from the two maps, so d1 becomes "1,d1,Day 1,…,1".
     */
    private static Map<String, Object> params() {
        Map<String, Object> p = new HashMap<>();
        p.put("trendsFields", Arrays.asList("d1", "w1"));
        p.put("keyToCaption", Map.of("d1", "Day 1", "w1", "Week 1"));
        p.put("keyToSequence", Map.of("d1", "1", "w1", "2"));
        return p;
    }

    /**
     * Column names and types pair up by position, and passing no rows gives an empty data set.
     */
    private static DataSet ds(String names, DataType[] types, Object[]... rows) {
        DataSetBuilder b = Algo.create("test").createDataSetBuilder(RowMetaFactory.createRowMeta(names.split(","), types));
        Arrays.stream(rows).forEach(b::append);
        return b.build();
    }

    /** 表头存于实体存储；返回表头 id */
    private static long head(String entity, String planNo) {
        DynamicObject head = QueryServiceHelper.queryOne(entity, "id, billstatus, planid, creator", new QFilter[]{new QFilter("billno", "=", planNo)});
        // The head must have bill status A, a plan id equal to the plan number, and creator 42.
        assertEquals("A|" + planNo + "|42", head.getString("billstatus") + "|" + head.getString("planid") + "|" + head.getLong("creator"));
        return head.getLong("id");
    }

    /** 时间段行：分录序号, 段序号, 字段, 标题, 值, 顺序 */
    private static String subRows(String kind, long id) {
        // Sub-rows are joined to their entry by entry id and ordered by entry, then segment.
        return dbRows(SCM, "select f.fseq, s.fseq, s.ffieldkey, s.ffieldcaption, s.ffieldvalue, s.fsequence from t_mrp_" + kind + "_datasub s"
                + " join t_mrp_" + kind + "_datafix f on s.fentryid = f.fentryid where f.fid = " + id + " order by f.fseq, s.fseq");
    }

    /**
     * The query ends with "fid = " so that the head id can be appended.
     */
    private static final String STOCK_FIX = "select fseq, fmaterial, fisserviceuse, fsupplyorg, fdemandmodel, foperator, freleasestatus,"
            + " fthreeqty, fweekqty, finvqty, fmonthqty, fdullqty from t_mrp_stock_datafix where fid = ";
    private static final String STOCK_FIELDS = "material,isserviceuse,supplyorg,demandmodel,operator,weekqty,invqty,monthqty,threeqty,dullqty,d1,w1";
    /**
     * There are twelve types, one per field in STOCK_FIELDS, in the same order.
     */
    private static final DataType[] STOCK_TYPES = {L, S, L, S, L, B, B, B, B, B, B, B};

    @Test
    public void emptyStockDataSetWritesOnePlaceholder() {
        CalcStockForecastUtils.createStockDatas(ds(STOCK_FIELDS, STOCK_TYPES), "STK-0", params());
        long id = head("mrp_rpt_stock_datas", "STK-0");
        // The placeholder has seq 1, 0 for ids and quantities, a blank " " for strings and release
        // status A.
        assertEquals("1,0, ,0, ,0,A,0,0,0,0,0", dbRows(SCM, STOCK_FIX + id));
        // Each trend field gets a zero value and its caption and sequence from params.
        assertEquals("1,1,d1,Day 1,0,1;1,2,w1,Week 1,0,2", subRows("stock", id));
    }

    private static final String PROD_FIX = "select fseq, fofferingno, fofferingname, fofferingid, fsupplyorg, fdemandmodel, foperator,"
            + " facqstatus, fqty, fisdemandmaterial from t_mrp_production_datafix where fid = ";
    private static final String PROD_FIELDS = "offeringid,offeringno,offeringname,supplyorg,demandmodel,operator,qty,isdemandmaterial,d1,w1";
    private static final DataType[] PROD_TYPES = {L, S, S, L, S, L, B, DataType.BooleanType, B, B};

    @Test
    public void emptyProductionDataSetWritesOnePlaceholder() {
        CalcProductionForecastUtils.createForecastDatas(ds(PROD_FIELDS, PROD_TYPES), "PRD-0", params());
        long id = head("mrp_rpt_production_datas", "PRD-0");
        // Offering number, name and demand model are blank; ids, operator and qty are 0; status is
        // A and isdemandmaterial is false.
        assertEquals("1, , ,0,0, ,0,A,0,false", dbRows(SCM, PROD_FIX + id));
        assertEquals("1,1,d1,Day 1,0,1;1,2,w1,Week 1,0,2", subRows("production", id));
    }

    private static final String DOC_FIX = "select fseq, fmaterial, fsupplyorg, fdemandmodel, foperator, freleasestatus, fiscommitment,"
            + " fgoodprodinvqty, fdefprodinvqty, fnonstandardqty from t_mrp_decuments_datafix where fid = ";
    private static final String DOC_FIELDS = "supmaterial,supplyorg,demandmodel,operator,goodprodinvqty,defprodinvqty,nonstandardqty,d1,w1";
    private static final DataType[] DOC_TYPES = {L, L, S, L, B, B, B, B, B};

    @Test
    public void emptyDocumentsDataSetWritesOnePlaceholder() {
        CalcDocumentsPlanUtils.createDocumentsDatas(ds(DOC_FIELDS, DOC_TYPES), "DOC-0", params());
        long id = head("mrp_rpt_decuments_datas", "DOC-0");
        // Both the release status and the commitment flag default to A.
        assertEquals("1,0,0, ,0,A,A,0,0,0", dbRows(SCM, DOC_FIX + id));
        assertEquals("1,1,d1,Day 1,0,1;1,2,w1,Week 1,0,2", subRows("decuments", id));
    }
}
