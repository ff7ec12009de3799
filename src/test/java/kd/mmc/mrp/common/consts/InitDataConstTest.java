/*
 * Tests the preset-data SQL builder. For each entity it returns, per record number, an ordered map
 * from each SQL statement to its parameter rows. setUp fixes user 7 and the zh_CN language. The
 * sql helper always passes the id 100, the value "5", empty cell-data and XML maps, and an app id,
 * so the assertions can look for those values in the generated rows.
 */
package kd.mmc.mrp.common.consts;

import static org.junit.Assert.*;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.junit.Before;
import org.junit.Test;

import kd.bos.context.RequestContext;

public class InitDataConstTest {

    /**
     * Immutable empty map passed as both the cell-data and XML maps when a test supplies none.
     */
    private static final Map<String, String> NONE = Collections.emptyMap();

    @Before
    public void setUp() {
        RequestContext.get().setCurrUserId(7L);
        RequestContext.get().setLang("zh_CN");
    }

    private static Map<String, Map<String, List<Object[]>>> sql(String entity, String appId) {
        // The fixed arguments 100 and "5" are the values the first test later finds in every main
        // insert row.
        return InitDataConst.getSql(entity, 100L, "5", NONE, NONE, appId);
    }

    /** 插入主表那一行（各实体都是第 4 条语句） */
    private static Object[] insertRow(String entity, String number, String appId) {
        // Copies the statement map's values in order and takes the first row of the fourth
        // statement; this relies on getSql keeping statement order, which the first test checks.
        return new ArrayList<>(sql(entity, appId).get(number).values()).get(3).get(0);
    }

    @Test
    public void eachEntityGivesItsStatementsWithRowsMatchingPlaceholders() {
        // 实体、语句、一条记录的编码、其最后一条语句的行数
        Object[][] cases = {
                {"mrp_algoregister", InitSQLConst.algoSql, "BZSF-010", 1},
                {"mrp_businessplan", InitSQLConst.bizSql, "YWFA-Orignal", 16},
                {"mrp_calplanconfig", InitSQLConst.calcSql, "JSFA-Orignal", 1},
                {"mrp_grossdemand_define", InitSQLConst.grossSql, "MXQDY-Orignal", 1}};
        for (Object[] c : cases) {
            String entity = (String) c[0];
            String[] statements = (String[]) c[1];
            // getDataIds gives the record numbers and their ids, used both for the key check and
            // for the delete parameter.
            Map<String, Long> ids = InitDataConst.getDataIds(entity);
            Map<String, Map<String, List<Object[]>>> all = sql(entity, "mrp");
            // The records produced must be exactly the record numbers getDataIds knows for the
            // entity.
            assertEquals(entity, ids.keySet(), all.keySet());
            for (Map.Entry<String, Map<String, List<Object[]>>> rec : all.entrySet()) {
                Map<String, List<Object[]>> bySql = rec.getValue();
                // Statement keys must come out in the same order as the entity's statement array,
                // so the returned map has to keep insertion order.
                assertEquals(Arrays.asList(statements), new ArrayList<>(bySql.keySet()));
                for (Map.Entry<String, List<Object[]>> e : bySql.entrySet()) {
                    // Counts placeholders as the length lost when every '?' is removed, e.g. "a=?
                    // and b=?" loses 2; each parameter row must then hold exactly that many
                    // values.
                    int marks = e.getKey().length() - e.getKey().replace("?", "").length();
                    for (Object[] row : e.getValue()) {
                        assertEquals(rec.getKey() + ": " + e.getKey(), marks, row.length);
                    }
                }
                // 删除主表的参数是该记录的 id
                assertArrayEquals(new Object[]{ids.get(rec.getKey())}, bySql.get(statements[0]).get(0));
                // The main insert is the fourth statement; its row must carry the record number,
                // the id 100, user 7 and the value "5" passed in.
                List<Object> insert = Arrays.asList(bySql.get(statements[3]).get(0));
                assertTrue(insert.contains(rec.getKey()));
                assertTrue(insert.contains(100L));
                assertTrue(insert.contains(7L));
                assertTrue(insert.contains("5"));
            }
            // The row count of the last statement differs per record: for YWFA-Orignal it is 16,
            // for the other three cases 1.
            List<Object[]> last = all.get((String) c[2]).get(statements[statements.length - 1]);
            assertEquals(entity, c[3], last.size());
        }
    }

    @Test
    public void appIdBecomesFieldType() {
        // App id mrp becomes "0", msplan becomes "1", and mds passes through unchanged as the last
        // value of the insert row.
        String[][] cases = {{"mrp", "0"}, {"msplan", "1"}, {"mds", "mds"}};
        for (String[] c : cases) {
            Object[] algo = insertRow("mrp_algoregister", "BZSF-010", c[0]);
            assertEquals(c[1], algo[algo.length - 1]);
        }
    }

    @Test
    public void businessPlanTakesItsCellsDataAndXml() {
        Map<String, String> cells = new HashMap<>();
        cells.put("YWFA-SP", "cells");
        Map<String, String> xmls = new HashMap<>();
        xmls.put("YWFA-SP", "<xml/>");
        // Cell data and XML are keyed by record number; YWFA-SP gets them at positions 1 and 13 of
        // its insert row.
        Map<String, Map<String, List<Object[]>>> all = InitDataConst.getSql("mrp_businessplan", 100L, "5", cells, xmls, "mrp");
        Object[] sp = all.get("YWFA-SP").get(InitSQLConst.bizSql[3]).get(0);
        Object[] qt = all.get("YWFA-QT").get(InitSQLConst.bizSql[3]).get(0);
        assertEquals("cells", sp[1]);
        assertEquals("<xml/>", sp[13]);
        // YWFA-QT is in neither map and gets empty strings at the same positions rather than null.
        assertEquals("", qt[1]);
        assertEquals("", qt[13]);
    }

    @Test
    public void languageGoesToTheNameRows() {
        assertFalse(InitDataConst.isEn_US());
        // The language check accepts the lower-case form en_us.
        RequestContext.get().setLang("en_us");
        assertTrue(InitDataConst.isEn_US());
        // The fifth calc statement is the name row: a fixed numeric id, a fixed code, the request
        // language and the Chinese name, even when the language is English.
        Object[] name = sql("mrp_calplanconfig", "mrp").get("JSFA-SP").get(InitSQLConst.calcSql[4]).get(0);
        assertArrayEquals(new Object[]{1468861709467813888L, "2LE5H4LSEQ70", "en_us", "计算方案-模拟计划"}, name);
    }

    @Test
    public void unknownEntityAndPresetsWithoutContentGiveEmptyMaps() {
        // An entity with no preset data yields empty maps from both getSql and getDataIds.
        assertTrue(sql("bd_material", "mrp").isEmpty());
        assertTrue(InitDataConst.getDataIds("bd_material").isEmpty());
        // 转换规则与资源注册只有编码与ID，没有预置内容
        for (String entity : new String[]{"mrp_billfieldtransfer", "mrp_resourceregister_cf"}) {
            // Their ids exist, yet getSql returns no statements for them.
            assertTrue(sql(entity, "mrp").isEmpty());
            assertFalse(InitDataConst.getDataIds(entity).isEmpty());
        }
    }
}
