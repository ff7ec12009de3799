/*
 * Reads field values from a form data model, optionally at an entry row index, or from a
 * DynamicObject by property key, and returns a typed result or a null/default instead of failing
 * on a missing key or a wrong type. Every typed getter goes through one of three base readers,
 * getDataModelData (with or without a row) or getDynamicObjectData, which only read a key that the
 * model or entity type defines. The typed getter then keeps the value only when it is already an
 * instance of the wanted type, with no conversion. Overloads taking a defaultValue call the
 * matching getter and substitute the default whenever it yields null. No state is shared, so calls
 * need no order.
 */
package kd.mmc.mrp.common.util;

import java.math.BigDecimal;
import java.sql.Timestamp;
import java.util.Date;
import java.util.List;

import kd.bos.dataentity.entity.DynamicObject;
import kd.bos.dataentity.entity.ILocaleString;
import kd.bos.dataentity.metadata.IDataEntityProperty;
import kd.bos.dataentity.metadata.IDataEntityType;
import kd.bos.dataentity.metadata.clr.DataEntityPropertyCollection;
import kd.bos.dataentity.utils.StringUtils;
import kd.bos.entity.datamodel.IDataModel;

/**
 * @description: DynamicObject工具类
 */
public class DynamicObjDataUtil {

    /**
     * Every member is static, and the private constructor keeps the class from being instantiated.
     */
    private DynamicObjDataUtil() {}

    /**
     * No numeric conversion is done: a value stored as Integer or String yields null here, not a
     * BigDecimal.
     */
    public static BigDecimal getDataModelBigDecimalData(IDataModel dataModel, String param) {
        if (dataModel == null || param == null) {
            return null;
        }
        Object value = getDataModelData(dataModel, param);
        return value instanceof BigDecimal ? (BigDecimal) value : null;
    }

    /**
     * The default also covers an undefined property and a non-BigDecimal value, because the inner
     * getter reports both as null; for example, an Integer 5 stored under the key returns
     * defaultValue, not 5.
     */
    public static BigDecimal getDataModelBigDecimalData(IDataModel dataModel, String param, BigDecimal defaultValue) {
        if (dataModel == null || param == null) {
            return defaultValue;
        }
        BigDecimal value = getDataModelBigDecimalData(dataModel, param);
        return value == null ? defaultValue : value;
    }

    /**
     * A negative rowIndex returns null before the model is touched; no upper bound is checked
     * here, so an index past the last row is left to dataModel.getValue.
     */
    public static BigDecimal getDataModelBigDecimalData(IDataModel dataModel, String param, int rowIndex) {
        if (dataModel == null || param == null || rowIndex < 0) {
            return null;
        }
        Object value = getDataModelData(dataModel, param, rowIndex);
        return value instanceof BigDecimal ? (BigDecimal) value : null;
    }

    public static BigDecimal getDataModelBigDecimalData(IDataModel dataModel, String param, int rowIndex, BigDecimal defaultValue) {
        if (dataModel == null || param == null || rowIndex < 0) {
            return defaultValue;
        }
        BigDecimal value = getDataModelBigDecimalData(dataModel, param, rowIndex);
        return value == null ? defaultValue : value;
    }

    /**
     * Unlike the other typed getters, this one answers false rather than null for a missing model,
     * key, property or a non-Boolean value, so callers cannot tell a stored false from an absent
     * field; the result is never null.
     */
    public static Boolean getDataModelBooleanData(IDataModel dataModel, String param) {
        if (dataModel == null || param == null) {
            return false;
        }
        Object value = getDataModelData(dataModel, param);
        return value instanceof Boolean ? (Boolean) value : false;
    }

    public static Boolean getDataModelBooleanData(IDataModel dataModel, String param, int rowIndex) {
        if (dataModel == null || param == null || rowIndex < 0) {
            return false;
        }
        Object value = getDataModelData(dataModel, param, rowIndex);
        return value instanceof Boolean ? (Boolean) value : false;
    }

    public static Object getDataModelData(IDataModel dataModel, String param) {
        if (dataModel == null || param == null) {
            return null;
        }

        // The property lookup comes first so that getValue is only reached for keys the model
        // defines; an unknown key gives null.
        IDataEntityProperty dep = dataModel.getProperty(param);
        return dep == null ? null : dataModel.getValue(param);
    }

    public static Object getDataModelData(IDataModel dataModel, String param, int rowIndex) {
        if (dataModel == null || param == null || rowIndex < 0) {
            return null;
        }

        // Only the key's existence is checked, not whether it belongs to an entry, so rowIndex is
        // passed on as given.
        IDataEntityProperty dep = dataModel.getProperty(param);
        return dep == null ? null : dataModel.getValue(param, rowIndex);
    }

    public static Date getDataModelDateData(IDataModel dataModel, String param) {
        if (dataModel == null || param == null) {
            return null;
        }
        Object value = getDataModelData(dataModel, param);
        // java.sql.Timestamp extends Date, so timestamp values also pass this check and are
        // returned as Date.
        return value instanceof Date ? (Date) value : null;
    }

    public static Date getDataModelDateData(IDataModel dataModel, String param, int rowIndex) {
        if (dataModel == null || param == null || rowIndex < 0) {
            return null;
        }
        Object value = getDataModelData(dataModel, param, rowIndex);
        return value instanceof Date ? (Date) value : null;
    }

    public static DynamicObject getDataModelDynamicObjectData(IDataModel dataModel, String param) {
        if (dataModel == null || param == null) {
            return null;
        }
        Object value = getDataModelData(dataModel, param);
        return value instanceof DynamicObject ? (DynamicObject) value : null;
    }

    public static DynamicObject getDataModelDynamicObjectData(IDataModel dataModel, String param, int rowIndex) {
        if (dataModel == null || param == null || rowIndex < 0) {
            return null;
        }
        Object value = getDataModelData(dataModel, param, rowIndex);
        return value instanceof DynamicObject ? (DynamicObject) value : null;
    }

    public static Integer getDataModelIntegerData(IDataModel dataModel, String param) {
        if (dataModel == null || param == null) {
            return null;
        }
        Object value = getDataModelData(dataModel, param);
        // Only an exact Integer passes; a Long or BigDecimal value gives null rather than being
        // narrowed.
        return value instanceof Integer ? (Integer) value : null;
    }

    public static Integer getDataModelIntegerData(IDataModel dataModel, String param, int rowIndex) {
        if (dataModel == null || param == null || rowIndex < 0) {
            return null;
        }
        Object value = getDataModelData(dataModel, param, rowIndex);
        return value instanceof Integer ? (Integer) value : null;
    }

    /**
     * A negative rowIndex returns the default directly, as does an undefined key or a non-Integer
     * value through the inner getter.
     */
    public static Integer getDataModelIntegerData(IDataModel dataModel, String param, int rowIndex, Integer defaultValue) {
        if (dataModel == null || param == null || rowIndex < 0) {
            return defaultValue;
        }
        Integer value = getDataModelIntegerData(dataModel, param, rowIndex);
        return value == null ? defaultValue : value;
    }

    public static Integer getDataModelIntegerData(IDataModel dataModel, String param, Integer defaultValue) {
        if (dataModel == null || param == null) {
            return defaultValue;
        }
        Integer value = getDataModelIntegerData(dataModel, param);
        return value == null ? defaultValue : value;

    }

    public static ILocaleString getDataModelLocaleStringData(IDataModel dataModel, String param) {
        if (dataModel == null || param == null) {
            return null;
        }
        Object value = getDataModelData(dataModel, param);
        return value instanceof ILocaleString ? (ILocaleString) value : null;
    }

    public static ILocaleString getDataModelLocaleStringData(IDataModel dataModel, String param, int rowIndex) {
        if (dataModel == null || param == null || rowIndex < 0) {
            return null;
        }
        Object value = getDataModelData(dataModel, param, rowIndex);
        return value instanceof ILocaleString ? (ILocaleString) value : null;
    }

    public static String getDataModelStringData(IDataModel dataModel, String param) {
        if (dataModel == null || param == null) {
            return null;
        }
        Object value = getDataModelData(dataModel, param);
        // The String getters accept any non-null value through toString, so they never reject by
        // type; for example, a BigDecimal 12.50 gives "12.50".
        return value == null ? null : value.toString();
    }

    public static String getDataModelStringData(IDataModel dataModel, String param, int rowIndex) {
        if (dataModel == null || param == null || rowIndex < 0) {
            return null;
        }
        Object value = getDataModelData(dataModel, param, rowIndex);
        return value == null ? null : value.toString();
    }

    public static String getDataModelStringData(IDataModel dataModel, String param, int rowIndex, String defaultValue) {
        if (dataModel == null || param == null || rowIndex < 0) {
            return defaultValue;
        }
        String value = getDataModelStringData(dataModel, param, rowIndex);
        return value == null ? defaultValue : value;
    }

    public static String getDataModelStringData(IDataModel dataModel, String param, String defaultValue) {
        if (dataModel == null || param == null) {
            return defaultValue;
        }
        String value = getDataModelStringData(dataModel, param);
        return value == null ? defaultValue : value;

    }

    /**
     * Stricter than the Date getter: a plain Date that is not a Timestamp yields null.
     */
    public static Timestamp getDataModelTimestampData(IDataModel dataModel, String param) {
        if (dataModel == null || param == null) {
            return null;
        }
        Object value = getDataModelData(dataModel, param);
        return value instanceof Timestamp ? (Timestamp) value : null;
    }

    public static Timestamp getDataModelTimestampData(IDataModel dataModel, String param, int rowIndex) {
        if (dataModel == null || param == null || rowIndex < 0) {
            return null;
        }
        Object value = getDataModelData(dataModel, param, rowIndex);
        return value instanceof Timestamp ? (Timestamp) value : null;
    }

    /**
     * The DynamicObject getters mirror the data model ones but take no row index; for an entry
     * row, pass that row's DynamicObject.
     */
    public static BigDecimal getDynamicObjectBigDecimalData(DynamicObject dynObj, String param) {
        if (dynObj == null || param == null) {
            return null;
        }
        Object value = getDynamicObjectData(dynObj, param);
        return value instanceof BigDecimal ? (BigDecimal) value : null;
    }

    public static BigDecimal getDynamicObjectBigDecimalData(DynamicObject dynObj, String param, BigDecimal defaultValue) {
        if (dynObj == null || param == null) {
            return defaultValue;
        }
        BigDecimal value = getDynamicObjectBigDecimalData(dynObj, param);
        return value == null ? defaultValue : value;
    }

    public static Boolean getDynamicObjectBooleanData(DynamicObject dynObj, String param) {
        if (dynObj == null || param == null) {
            return false;
        }
        Object value = getDynamicObjectData(dynObj, param);
        return value instanceof Boolean ? (Boolean) value : false;
    }

    /**
     * Each step can end the read with null: no entity type, an empty or null property collection,
     * or a key that is not among the properties, so dynObj.get is reached only for a defined
     * property.
     */
    public static Object getDynamicObjectData(DynamicObject dynObj, String param) {
        if (dynObj == null || param == null) {
            return null;
        }
        IDataEntityType det = dynObj.getDataEntityType();
        if (det == null) {
            return null;
        }

        DataEntityPropertyCollection depc = det.getProperties();
        if (isEmptyList(depc)) {
            return null;
        }

        // Checking the key first means an unknown name returns null here instead of reaching
        // dynObj.get.
        if (!depc.containsKey(param)) {
            return null;
        }
        return dynObj.get(param);
    }

    public static Date getDynamicObjectDateData(DynamicObject dynObj, String param) {
        if (dynObj == null || param == null) {
            return null;
        }
        Object value = getDynamicObjectData(dynObj, param);
        return value instanceof Date ? (Date) value : null;
    }

    public static DynamicObject getDynamicObjectDynamicObjectData(DynamicObject dynObj, String param) {
        if (dynObj == null || param == null) {
            return null;
        }
        Object value = getDynamicObjectData(dynObj, param);
        return value instanceof DynamicObject ? (DynamicObject) value : null;
    }

    public static Integer getDynamicObjectIntegerData(DynamicObject dynObj, String param) {
        if (dynObj == null || param == null) {
            return null;
        }
        Object value = getDynamicObjectData(dynObj, param);
        return value instanceof Integer ? (Integer) value : null;
    }

    public static Integer getDynamicObjectIntegerData(DynamicObject dynObj, String param, Integer defaultValue) {
        if (dynObj == null || param == null) {
            return defaultValue;
        }
        Integer value = getDynamicObjectIntegerData(dynObj, param);
        return value == null ? defaultValue : value;
    }

    public static ILocaleString getDynamicObjectLocaleStringData(DynamicObject dynObj, String param) {
        if (dynObj == null || param == null) {
            return null;
        }
        Object value = getDynamicObjectData(dynObj, param);
        return value instanceof ILocaleString ? (ILocaleString) value : null;
    }

    /**
     * The primary key is read through toString and Long.parseLong, so numeric and numeric-string
     * keys both work, while a non-numeric key makes parseLong throw NumberFormatException. A null
     * object or key, zero or any negative value all map to -1; for example, a key of 1001 returns
     * 1001, and a key of 0 returns -1, so callers test pk > 0.
     */
    public static Long getDynamicObjectPK(DynamicObject dynObj) {
        Object pkObj = dynObj == null ? null : dynObj.getPkValue();
        Long pk = pkObj == null ? -1L : Long.parseLong(pkObj.toString());
        return pk > 0 ? pk : -1L;
    }

    public static String getDynamicObjectStringData(DynamicObject dynObj, String param) {
        if (dynObj == null || param == null) {
            return null;
        }
        Object value = getDynamicObjectData(dynObj, param);
        return value == null ? null : value.toString();
    }

    public static String getDynamicObjectStringData(DynamicObject dynObj, String param, String defaultValue) {
        if (dynObj == null || param == null) {
            return defaultValue;
        }
        String value = getDynamicObjectStringData(dynObj, param);
        return value == null ? defaultValue : value;
    }

    public static Timestamp getDynamicObjectTimestampData(DynamicObject dynObj, String param) {
        if (dynObj == null || param == null) {
            return null;
        }
        Object value = getDynamicObjectData(dynObj, param);
        return value instanceof Timestamp ? (Timestamp) value : null;
    }

    /**
     * Accepts a raw List so any list type, including the property collection above, can be tested;
     * null counts as empty.
     */
    public static boolean isEmptyList(List list) {
        return list == null || list.isEmpty();
    }

    /**
     * True for null, empty or whitespace-only input, the literal "null" and the literal "0"; there
     * is no trimming, so " 0 " is not blank and is not equal to "0", and it returns false.
     */
    public static boolean isNullStringOr0Long(String str) {

        if (StringUtils.isBlank(str)) {
            return true;
        }
        return "null".equals(str) || "0".equals(str);
    }

}
