/*
 * Lists field and entity name strings used for documents, materials and units of measure. Some
 * values are shared between constants.
 */
package kd.mmc.mrp.common.consts;

/**
 * 单据、物料及计量单位相关字段常量
 */
public class BillUnitConst {

    //单据存储单位
    public static final String TARGET_BASEUNIT = "baseunit";
    public static final String TARGET_BASEQTY = "baseqty";
    /**
     * TARGET_MFTINFOUNIT and TARGET_PURCHASEINFOUNIT both hold unit, so code keyed by the value
     * cannot tell them apart.
     */
    public static final String TARGET_MFTINFOUNIT = "unit";
    public static final String TARGET_MFTINFOQTY = "qty";
    public static final String TARGET_PURCHASEINFOUNIT = "unit";
    public static final String TARGET_PURCHASEINFOQTY = "applyqty";
    /**
     * TARGET_MFTAUXPTYUNIT holds the same auxptyunit value as MATERIAL_AUXPTYUNIT.
     */
    public static final String TARGET_MFTAUXPTYUNIT = "auxptyunit";
    public static final String TARGET_MFTAUXPTYQTY = "auxptyqty";
    public static final String TARGET_PURAUXPTYUNIT = "auxunit";
    public static final String TARGET_PURAUXPTYQTY = "auxqty";

    //物料单位
    public static final String MATERIAL_PURCHASEUNIT = "purchaseunit";
    public static final String MATERIAL_MFTUNIT = "mftunit";
    public static final String MATERIAL_AUXPTYUNIT = "auxptyunit";
    public static final String MATERIAL_MASTERID = "masterid";

    //物料
    public static final String ENTITY_MATERIAL = "bd_material";
    public static final String MATERIAL_ID = "id";

    //计量单位
    public static final String UNIT_PRECISION = "precision";
    public static final String UNIT_UNITCONVERTDIR = "unitconvertdir";
    public static final String UNIT_PRECISIONACCOUNT = "precisionaccount";

}
