/*
 * Holds one material's requirement quantities for one requirement source, split into time buckets.
 * The constructor builds dateList, the ordered column labels beginning with "total", and qtyMap,
 * which holds a zero BigDecimal under each label; callers then read both through the getters and
 * add quantities into the live map. Buckets are either Monday-based weeks labelled year/month/day
 * or calendar months labelled year/month, with no zero padding.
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

/**
 *
 *description:毛需求按组织的时间段按单据类型汇总实体
 */
public class RequireTypeSummaryEntity implements Serializable {

	private static final long serialVersionUID = -4963297128045468171L;
	private Date firstDay;
	private boolean isWeek;
	private List<String> dateList;
	private Map<String, BigDecimal> qtyMap;
	private Long materialId;
	private Long configuredcode;
	private String requireResource;
	/**
	 * Number of 7-day steps taken from firstDay; in week mode it equals the number of week labels,
	 * in month mode it only caps the number of month labels.
	 */
	private int count;

	public RequireTypeSummaryEntity(boolean isWeek, int count, Date firstDay, Long materialId, Long configuredcode,
			String requireResource) {
		this.isWeek = isWeek;
		this.count = count;
		this.firstDay = firstDay;
		this.materialId = materialId;
		this.configuredcode = configuredcode;
		this.requireResource = requireResource;
		this.dateList = new ArrayList<String>(count);
		this.qtyMap = new HashMap<String, BigDecimal>(count);
		this.dateList.add("total");
		this.qtyMap.put("total", BigDecimal.ZERO);
		Calendar cal = Calendar.getInstance();

		if (isWeek) {
			// 设置一周的起始日为周一
			cal.setFirstDayOfWeek(Calendar.MONDAY);
			// 初始化为指定日期
			cal.setTime(firstDay);
			// DAY_OF_WEEK runs Sunday=1 to Saturday=7; with Sunday raised to 8, MONDAY(2) minus
			// day moves back to the Monday of the same week, e.g. Wednesday 4 gives -2 and Sunday
			// gives -6.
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
			// Months are found by stepping 7 days count times and keeping only new labels, so
			// count 5 from the 1st of a 31-day month visits the 1st to the 29th and yields one
			// month label.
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

	public Long getMaterialId() {
		return materialId;
	}

	public void setMaterialId(Long materialId) {
		this.materialId = materialId;
	}

	public Long getConfiguredcode() {
		return configuredcode;
	}

	public void setConfiguredcode(Long configuredcode) {
		this.configuredcode = configuredcode;
	}

	public String getRequireResource() {
		return requireResource;
	}

	public void setRequireResource(String requireResource) {
		this.requireResource = requireResource;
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

	public List<String> getDateList() {
		return dateList;
	}

	public void setDateList(List<String> dateList) {
		this.dateList = dateList;
	}

	public Map<String, BigDecimal> getQtyMap() {
		return qtyMap;
	}

	public void setQtyMap(Map<String, BigDecimal> qtyMap) {
		this.qtyMap = qtyMap;
	}

	public int getCount() {
		return count;
	}

	/**
	 * Changing count, firstDay or isWeek after construction does not rebuild dateList or qtyMap.
	 */
	public void setCount(int count) {
		this.count = count;
	}

}
