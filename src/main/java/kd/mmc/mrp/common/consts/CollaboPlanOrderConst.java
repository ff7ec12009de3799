/*
 * Lists the entity name and field keys of mrp_collaborativeorder as string constants, with no
 * logic. Some keys are dotted paths to a referenced object's id, and a few values are spelled
 * differently from their constant names.
 */
package kd.mmc.mrp.common.consts;

public class CollaboPlanOrderConst {
    public static final String ENTITY_NAME = "mrp_collaborativeorder";
    public static final String BILL_STATUS = "billstatus";
    /**
     * The value is spelled materiel, which matches AdjustSuggest.MATERIEL.
     */
    public static final String MATERIAL = "materiel";
    public static final String  ORG="org";
    public static final String SUPPLYORG="supplyorg";
    public static final String  MASTERID="masterid";
    /**
     * MASTERIDS is the dotted path masterid.id, pointing at the id of the referenced object rather
     * than the plain masterid field.
     */
    public static final String  MASTERIDS="masterid.id";
    public static final String  ID="id";
    public static final String DEMANDQTY="demandqty";
    public static final String DEMANDDATE="demanddate";
    public static final String CONFIGUREDCODE="configuredcode";
    /**
     * MATERIALID is the path material.id, which uses material, while the MATERIAL constant holds
     * materiel.
     */
    public static final String MATERIALID="material.id";
    public static final String SUPPLY_RULE="supplyrule";
    public static final String MATERIALPLANID="materialplanid";//计划方案
    public static final String PLANSCOPE = "planscope";//排程范围
    public static final String INWARORG="inwarorg";
    public static final String INWAREHOUSE="inwarehouse";
    public static final String INWARELOCATION="inwarelocation";
    public static final String SUPPLY_ORG_UNIT_ID="supplyorgunitid";
    public static final String SUPPLY_WAREHOUSE="supplywarehouse";
    public static final String SUPPLY_LOCATION="supplylocation";
    public static final String BASE_UNIT = "baseunit";
    public static final String AUX_PROPERTY="auxproperty";
    public static final String INTER_ASSIST_TYPE="inter_assist_type";
    /**
     * TRANSFER_QTY and RESIDUAL_TRANSFER_QTY are separate quantity keys.
     */
    public static final String TRANSFER_QTY="transferqty";
    public static final String RESIDUAL_TRANSFER_QTY="residualtransferqty";
}
