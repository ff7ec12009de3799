/*
 * Tests SnapshotDataUtils against saved records. It looks up the data version of a run log by its
 * number. Its queries read the snapshot taken with MMCSnapDataVisitor for a version that has one,
 * and live data for any other version. Each test saves its own rows with the statically imported
 * save helper.
 */
package kd.mmc.mrp.common.util;

import static kd.mmc.mrp.TestData.*;
import static org.junit.Assert.*;

import kd.bos.algo.DataSet;
import kd.bos.dataentity.entity.DynamicObject;
import kd.bos.dataentity.entity.DynamicObjectCollection;
import kd.bos.orm.query.QFilter;
import kd.bos.servicehelper.operation.SaveServiceHelper;
import kd.mpscmm.msplan.mservice.service.datasync.MMCSnapDataVisitor;
import org.junit.Test;

/** J12: SnapshotDataUtils reads the copy taken for a data version, else live data. */
public class SnapshotDataUtilsTest {

    /**
     * Reads mname from the first row and closes the DataSet through try-with-resources; the query
     * must return at least one row.
     */
    private static String name(DataSet ds) {
        try (DataSet d = ds) {
            return d.next().getString("mname");
        }
    }

    @Test
    public void versionIdIsTheDataVersionOfTheRunLog() {
        save("mrp_caculate_log", "number", "SV-1", "dataversion", 55L);
        assertEquals(Long.valueOf(55L), SnapshotDataUtils.getVersionIdByRunLogNumber("SV-1"));
        // An unknown run log number gives 0, not null.
        assertEquals(Long.valueOf(0L), SnapshotDataUtils.getVersionIdByRunLogNumber("SV-none"));
    }

    @Test
    public void aVersionWithASnapshotReadsItOthersReadLiveData() {
        DynamicObject m = save("bd_material", "number", "SN-1", "name", "old");
        // The snapshot for version 901 keeps the name "old"; the update after it changes only live
        // data.
        MMCSnapDataVisitor.takeSnapshot(901L);
        m.set("name", "new");
        SaveServiceHelper.update(m);
        QFilter[] f = new QFilter("number", "=", "SN-1").toArray();
        assertEquals("old", name(SnapshotDataUtils.queryDataSet("k", 901L, "bd_material", "name mname", f)));
        // Version 902 has no snapshot, so it reads the updated live row.
        assertEquals("new", name(SnapshotDataUtils.queryDataSet("k", 902L, "bd_material", "name mname", f)));
        // A null key with version 0 reads live data too.
        assertEquals("new", name(SnapshotDataUtils.queryDataSet(null, 0L, "bd_material", "name mname", f)));
    }

    @Test
    public void queryGivesFlatObjectsKeyedByTheSelectNames() {
        save("bd_material", "number", "SQ-2", "name", "B");
        save("bd_material", "number", "SQ-1", "name", "A");
        MMCSnapDataVisitor.takeSnapshot(903L);
        // Rows come back ordered by number, so SQ-1 comes first although SQ-2 was saved first. The
        // alias mname becomes a key of each flat object.
        DynamicObjectCollection rows = SnapshotDataUtils.query(903L, "bd_material", "number, name as mname",
                new QFilter("number", "like", "SQ-%").toArray(), "number");
        assertEquals(2, rows.size());
        assertEquals("SQ-1", rows.get(0).getString("number"));
        assertEquals("B", rows.get(1).getString("mname"));
    }
}
