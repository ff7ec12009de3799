/*
 * Maps the numeric precision-calculation type codes 1, 2 and 3 to legacy BigDecimal rounding-mode
 * int constants, each with a localized label. getEnumByVal scans the constants for a matching code
 * and throws KDBizException when none matches.
 */
package kd.mmc.mrp.model.enums;

import java.math.BigDecimal;

import kd.bos.bundle.MultiLangEnumBridge;
import kd.bos.dataentity.resource.ResManager;
import kd.bos.exception.KDBizException;

/**
 * 按精度计算模式枚举
 *
 *
 */
public enum PrecisionAccountEnum {

	/**
	 * Type 1 uses ROUND_HALF_UP: 2.345 at scale 2 becomes 2.35.
	 */
	Round(new MultiLangEnumBridge(ResManager.loadKDString("四舍五入", "PrecisionAccountEnum_0", "bd-mpdm-common"),
			"PrecisionAccountEnum_0", "mmc-mrp-common"), 1, BigDecimal.ROUND_HALF_UP),
	/**
	 * Type 2 uses ROUND_DOWN, truncating toward zero: 2.349 at scale 2 becomes 2.34.
	 */
	Ceil(new MultiLangEnumBridge(ResManager.loadKDString("舍位", "PrecisionAccountEnum_1", "bd-mpdm-common"),
			"PrecisionAccountEnum_1", "mmc-mrp-common"), 2, BigDecimal.ROUND_DOWN),
	/**
	 * Type 3 uses ROUND_UP, rounding away from zero: 2.341 at scale 2 becomes 2.35.
	 */
	Floor(new MultiLangEnumBridge(ResManager.loadKDString("进位", "PrecisionAccountEnum_2", "bd-mpdm-common"),
			"PrecisionAccountEnum_2", "mmc-mrp-common"), 3, BigDecimal.ROUND_UP);
	private MultiLangEnumBridge bridge;

	private int precisionAccountType;

	private int bigDecimalRountMode;

	PrecisionAccountEnum(MultiLangEnumBridge bridge, int precisionAccountType, int bigDecimalRountMode) {
		this.bridge = bridge;
		this.precisionAccountType = precisionAccountType;
		this.bigDecimalRountMode = bigDecimalRountMode;
	}

	/**
	 * Returns the label text rather than a rounding mode; getBigDecimalRountMode gives the int.
	 */
	public String getRoundingMode() {
		return bridge.loadKDString();
	}

	public int getPrecisionAccountType() {
		return precisionAccountType;
	}

	public int getBigDecimalRountMode() {
		return bigDecimalRountMode;
	}

	/**
	 * 按精度计算类型取出对应的BigDecimal舍入模式
	 */
	public static int getEnumByVal(int precisionAccountType) {
		// For example, code 0 or 4 matches no constant and throws.
		for (PrecisionAccountEnum p : PrecisionAccountEnum.values()) {
			if (p.getPrecisionAccountType() == precisionAccountType) {
				return p.getBigDecimalRountMode();
			}
		}
		throw new KDBizException("error Enum value : " + precisionAccountType);
	}
}
