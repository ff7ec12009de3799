/*
 * Holds requirement quantities of one child material under one parent material, split into the
 * same week or month buckets as RequireTypeSummaryEntity. The constructor fills dateList with the
 * column labels, starting with GrossdemandConst.RPT_PCT_1 and RPT_TOTAL_1 and followed by one
 * label per period, and puts a zero BigDecimal under each label in qtyMap; callers then add into
 * that live map through getQtyMap. The user, model, big model, product family and supply type ids
 * start at 0L, while the name and number strings stay null until their setters run.
 */
package kd.mmc.mrp.common.entity.gross;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import kd.mmc.mrp.common.consts.GrossdemandConst;

/**
 *
 *description:毛需求追溯分析按组织的时间段按单据类型汇总实体
 */
public class RequireTypeSummaryEntity2 implements Serializable {

	private static final long serialVersionUID = 7679874563392564770L;
	private Date firstDay;
	private boolean isWeek;
	private List<String> dateList;
	private Map<String, BigDecimal> qtyMap;
	/**
	 * Child side of the key is material id and configured code; the parent side adds its own
	 * configured code and auxiliary property.
	 */
	private Long childMaterialId;
	private Long configuredcode;
	private Long parentMaterialId;
	private Long pconfiguredcode;
	private Long pauxproperty;
	private int count;
	/**
	 * Grouping ids filled after construction; their default is 0L rather than null, so unboxing a
	 * getter result works before any setter runs.
	 */
	private Long user;
	private Long model;
	private Long bigModel;
	private Long productFamily;
	private Long supplyType;
	private String demuser; // 需求员
	private String supuser; // 供应员
	/**
	 * Display texts for the parent material and the configured codes; the constructor leaves them
	 * unset.
	 */
	private String parentMaterialName;
	private String parentMaterialNumber;
	private String configuredcodeNumber;
	private String pconfiguredcodeNumber;

	/**
	 * The two leading labels are added before any period label, so they stay first in dateList.
	 */
	public RequireTypeSummaryEntity2(boolean isWeek, int count, Date firstDay, Long childMaterialId,Long configuredcode,
			Long parentMaterialId,Long pconfiguredcode,String demuser, String supuser,Long pauxproperty) {
		this.firstDay = firstDay;
		this.isWeek = isWeek;
		this.count = count;
		this.dateList = new ArrayList<String>(count);
		this.qtyMap = new HashMap<String, BigDecimal>(count);
		this.childMaterialId = childMaterialId;
		this.configuredcode = configuredcode;
		this.parentMaterialId = parentMaterialId;
		this.pconfiguredcode = pconfiguredcode;
		this.pauxproperty =pauxproperty;
		this.user = 0L;
		this.model = 0L;
		this.bigModel = 0L;
		this.productFamily = 0L;
		this.supplyType = 0L;
		this.demuser = demuser;
		this.supuser = supuser;
		this.dateList.add(GrossdemandConst.RPT_PCT_1);
		this.dateList.add(GrossdemandConst.RPT_TOTAL_1);
		this.qtyMap.put(GrossdemandConst.RPT_PCT_1, BigDecimal.ZERO);
		this.qtyMap.put(GrossdemandConst.RPT_TOTAL_1, BigDecimal.ZERO);
		Calendar cal = Calendar.getInstance();

		// In week mode each of the count labels is the year/month/day of a Monday, 7 days apart,
		// covering count whole weeks from the week that holds firstDay.
		if (isWeek) {
			// 设置一周的起始日为周一
			cal.setFirstDayOfWeek(Calendar.MONDAY);
			// 初始化为指定日期
			cal.setTime(firstDay);
			// With Sunday raised from 1 to 8, MONDAY(2) minus day is never positive, e.g. Monday
			// gives 0, Saturday 7 gives -5 and Sunday gives -6.
			int day = cal.get(Calendar.DAY_OF_WEEK);
			// 星期日视为本周的最后一天
			if (day == Calendar.SUNDAY) {
				day = 8;
			}
			// 回退到本周的周一
			cal.add(Calendar.DAY_OF_MONTH, cal.getFirstDayOfWeek() - day);
			for (int i = 0; i < count; i++) {
				String dateString = cal.get(Calendar.YEAR) + "/" + (cal.get(Calendar.MONTH) + 1) + "/" + cal.get(Calendar.DAY_OF_MONTH);
				dateList.add(dateString);
				qtyMap.put(dateString, BigDecimal.ZERO);
				cal.add(Calendar.DAY_OF_MONTH, 7);
			}
		} else {
			// 初始化为指定日期
			cal.setTime(firstDay);
			// A span that crosses a month end gives two month labels, e.g. count 3 from the 25th
			// of a 30-day month visits the 25th, then the 2nd and 9th of the next month.
			for (int i = 0; i < count; i++) {
				String dateString = cal.get(Calendar.YEAR)+"/"+(cal.get(Calendar.MONTH)+1);
				if (!dateList.contains(dateString)) {
					dateList.add(dateString);
					qtyMap.put(dateString, BigDecimal.ZERO);
				}
				cal.add(Calendar.DATE, 7);
			}
		}
	}

	public Date getFirstDay() {
		return firstDay;
	}

	public void setFirstDay(Date firstDay) {
		this.firstDay = firstDay;
	}

	public boolean isWeek() {
		return isWeek;
	}

	public void setWeek(boolean isWeek) {
		this.isWeek = isWeek;
	}

	public Long getPauxproperty() {
		return pauxproperty;
	}

	public void setPauxproperty(Long pauxproperty) {
		this.pauxproperty = pauxproperty;
	}

	public String getParentMaterialName() {
		return parentMaterialName;
	}

	public Long getConfiguredcode() {
		return configuredcode;
	}

	public void setConfiguredcode(Long configuredcode) {
		this.configuredcode = configuredcode;
	}

	public Long getPconfiguredcode() {
		return pconfiguredcode;
	}

	public void setPconfiguredcode(Long pconfiguredcode) {
		this.pconfiguredcode = pconfiguredcode;
	}

	public void setParentMaterialName(String parentMaterialName) {
		this.parentMaterialName = parentMaterialName;
	}

	public String getParentMaterialNumber() {
		return parentMaterialNumber;
	}

	public void setParentMaterialNumber(String parentMaterialNumber) {
		this.parentMaterialNumber = parentMaterialNumber;
	}

	public List<String> getDateList() {
		return dateList;
	}

	public void setDateList(List<String> dateList) {
		this.dateList = dateList;
	}

	/**
	 * Returns the map itself rather than a copy, so quantities added by one caller are seen by
	 * every holder of this entity.
	 */
	public Map<String, BigDecimal> getQtyMap() {
		return qtyMap;
	}

	public void setQtyMap(Map<String, BigDecimal> qtyMap) {
		this.qtyMap = qtyMap;
	}

	public Long getChildMaterialId() {
		return childMaterialId;
	}

	public void setChildMaterialId(Long childMaterialId) {
		this.childMaterialId = childMaterialId;
	}

	public Long getParentMaterialId() {
		return parentMaterialId;
	}

	public void setParentMaterialId(Long parentMaterialId) {
		this.parentMaterialId = parentMaterialId;
	}

	public Long getUser() {
		return user;
	}

	public void setUser(Long user) {
		this.user = user;
	}

	public Long getModel() {
		return model;
	}

	public void setModel(Long model) {
		this.model = model;
	}

	public Long getBigModel() {
		return bigModel;
	}

	public void setBigModel(Long bigModel) {
		this.bigModel = bigModel;
	}

	public Long getProductFamily() {
		return productFamily;
	}

	public void setProductFamily(Long productFamily) {
		this.productFamily = productFamily;
	}

	public Long getSupplyType() {
		return supplyType;
	}

	public void setSupplyType(Long supplyType) {
		this.supplyType = supplyType;
	}

	public int getCount() {
		return count;
	}

	/**
	 * Changing count, firstDay or isWeek later leaves dateList and qtyMap as the constructor built
	 * them.
	 */
	public void setCount(int count) {
		this.count = count;
	}

	public String getDemuser() {
		return demuser;
	}

	public void setDemuser(String demuser) {
		this.demuser = demuser;
	}

	public String getSupuser() {
		return supuser;
	}

	public void setSupuser(String supuser) {
		this.supuser = supuser;
	}

	public String getConfiguredcodeNumber() {
		return configuredcodeNumber;
	}

	public void setConfiguredcodeNumber(String configuredcodeNumber) {
		this.configuredcodeNumber = configuredcodeNumber;
	}

	public String getPconfiguredcodeNumber() {
		return pconfiguredcodeNumber;
	}

	public void setPconfiguredcodeNumber(String pconfiguredcodeNumber) {
		this.pconfiguredcodeNumber = pconfiguredcodeNumber;
	}
}
