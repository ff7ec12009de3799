/*
 * Holds the replacement-plan entity id and its strategy and method field keys; never instantiated.
 */
package kd.mmc.mrp.common.consts;

public class ReplaceplanConst {
	private ReplaceplanConst() {
	}
	
	public static final String MPDM_REPLACEPLAN = "mpdm_replaceplan";
	  /**
     * 替代策略
     */
    public static final String PROP_REPLACESTRA = "replacestra";


	/**
     * 替代方式
     */
    public static final String PROP_REPLACEMETHOD = "replacemethod";
}
