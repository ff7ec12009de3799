/*
 * Static lookups that turn sets of IDs into maps from ID to a display property (name or number) by
 * querying base-data entities through the ORM, plus a debug printer for DataSets. Each lookup
 * builds an "id in" filter, opens a DataSet under the shared algo key, copies each row into a map,
 * and closes the DataSet through try-with-resources. Most single-property lookups go through
 * getId2Property; material number-and-name and the plan number have their own queries.
 */
package kd.mmc.mrp.common.util;

import com.google.common.collect.Maps;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;

import kd.bos.algo.DataSet;
import kd.bos.algo.Row;
import kd.bos.algo.RowMeta;
import kd.bos.dataentity.Tuple;
import kd.bos.exception.KDBizException;
import kd.bos.orm.ORM;
import kd.bos.orm.query.QFilter;

public class BaseDataUtils {

    private final static String algoKey = "FctImportUtils";

    //Utils类应该全部是静态方法,所以不开放公共构造方法

    private BaseDataUtils() {
        // Throwing instead of only hiding the constructor also stops instantiation through
        // reflection.
        throw new KDBizException("not supported");
    }


    public static Map<Object, Tuple<String, String>> getMaterialId2NumberAndName(Set<Object> materialIds){
        QFilter[] filters = new QFilter[]{new QFilter("id", "in", materialIds)};
        // Presized to the requested IDs; IDs with no matching row are simply absent from the
        // result, so callers must handle missing keys.
        Map<Object, Tuple<String, String>> materialId2NumberAndName = Maps.newHashMapWithExpectedSize(materialIds.size());
        try(DataSet dataSet = ORM.create().queryDataSet(algoKey,"bd_material","id, number, name", filters)){
            for (Row row: dataSet) {
                // The key is the raw ID object from the row, so a lookup with a Long succeeds only
                // if the row value is a Long as well.
                materialId2NumberAndName.put(row.get(0),Tuple.create(row.getString(1), row.getString(2)));
            }
        }
        return materialId2NumberAndName;
    }


    public static Map<Object,String> getPersonId2Name(Set<Object> personIds){
        return getId2Property("bos_user", personIds, "name");
    }

    public static String getPlanId2Number(Long planId) {
        // Returns this empty string when no plan matches the ID.
        String number = "";
        QFilter[] filters = new QFilter("id", "=", planId).toArray();
        // The trailing arguments give no ordering and cap the query at one row, since only one
        // plan can match the ID.
        try(DataSet dataSet = ORM.create().queryDataSet(algoKey,"mrp_planprogram","number", filters, null , 1)){
            if(dataSet.hasNext()){
                Row row = dataSet.next();
                number = row.getString(0);
            }
        }
        return number;
    }


    public static Map<Object,String> getUnitId2Name(Set<Object> unitIds){
        return getId2Property("bd_measureunits", unitIds, "name");
    }

    public static Map<Object,String> getOrgId2Name(Set<Object> orgIds){
        return getId2Property("bos_org", orgIds, "name");
    }

    public static Map<Object,String> getSupplierId2Name(Set<Object> supplierIds){
        return getId2Property("bd_supplier", supplierIds, "name");
    }

    public static Map<Object,String> getMaterialId2Number(Set<Object> materialIds){
        return getId2Property("bd_material", materialIds, "number");
    }

    private static Map<Object,String> getId2Property(String entityId, Set<Object> ids, String property){
        QFilter[] filters;
        Map<Object, String> id2Property ;
        // A null ID set means no filter at all, so every row of the entity is loaded; the map then
        // gets the default capacity because the size is unknown.
        if(ids==null){
            filters = null;
            id2Property = new HashMap<>(16);
        }else {
            filters = new QFilter[]{new QFilter("id", "in", ids)};
            id2Property = Maps.newHashMapWithExpectedSize(ids.size());
        }
        // The property name is appended straight into the select list, so it must be a valid field
        // of the entity.
        try(DataSet dataSet = ORM.create().queryDataSet(algoKey,entityId,"id, "+property, filters)){
            for (Row row: dataSet) {
                id2Property.put(row.get(0),row.getString(1));
            }
        }
        return id2Property;
    }

    //以逗号分隔的列名


    public static void dumpDataSet(DataSet ds, String columns) {
        // Iterating a DataSet consumes it, so printing a copy leaves the caller's DataSet still
        // readable; only the copy is closed at the end.
        ds = ds.copy();
        // Null columns prints every field by position with its header; otherwise only the named
        // columns are printed.
        if(columns==null){
            RowMeta rowMeta = ds.getRowMeta();
            String[] fieldNames = rowMeta.getFieldNames();
            int cols = rowMeta.getFieldCount();
            for (int i = 0; i < cols; i++) {
                System.out.print(fieldNames[i]+"\t\t");
            }
            System.out.println();
            for(Row row : ds){
                for(int i = 0; i<cols;i++){
                    System.out.print(row.get(i));
                    System.out.print("\t");
                }
                System.out.println();
            }
        }else {
            // Names are split on commas without trimming, so "a, b" looks up a column named " b"
            // with a leading space.
            String[] columnNames = columns.split(",");
            for (String column : columnNames) {
                System.out.print(column + "\t\t");
            }
            System.out.println();
            for (Row row : ds) {
                for (String column : columnNames) {
                    System.out.print(row.get(column));
                    System.out.print("\t");
                }
                System.out.println();
            }
        }
        // Closes the copy only; the caller still owns and must close the DataSet it passed in.
        ds.close();
    }

}
