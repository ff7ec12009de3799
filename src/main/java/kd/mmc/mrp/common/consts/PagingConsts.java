package kd.mmc.mrp.common.consts;

/**
 * 翻页常量类
 */
public class PagingConsts {
	/**当前页*/
	public static final String PAGE = "page";
	/**总页数*/
	public static final String PAGECOUNT = "pagecount";
	/**总记录数*/
	public static final String ROWCOUNT = "rowcount";
	/**上一页*/
	public static final String PREVIOUS = "previous";
	/**下一页*/
	public static final String NEXT = "next";
	/**label总数*/
	public static final String COUNT = "count";
	/**label已选数量*/
	public static final String LABEL_COUNT = "selectedcount";
	/**选择面板控件*/
	public static final String PANEL_SELECTED = "panel_selected";
	/**单页单据数*/
	public static final String PAGEROW = "pagerow";
	/**最后页*/
	public static final String LAST = "last";
	/**首页*/
	public static final String FIRST = "first";
	/**全选按钮*/
	public static final String SELECTALL = "selectall";
	/**取消选择按钮*/
	public static final String CANCELSELECT = "cancelselect";
}
