/*
 * Holds the values that `PurForecastOperate.execute` stamps onto entries and the wording it uses
 * in warnings; it is created once per operation through `initPram`. For release it records the
 * current user and time as both modifier and publisher. For any other `opKey` it keeps the
 * modifier values but sets the publisher to 0 and the publish time to null, so those entry fields
 * are cleared.
 */
package kd.mmc.mrp.common.result;

import java.util.Date;

import kd.bos.context.RequestContext;
import kd.bos.dataentity.resource.ResManager;

public class PurForecastOperationPram {

    private String enableStatusName;
    private String operateName;
    private long modifier;
    private Date modifyDateTime;
    private long publisher;
    private Date publishDateTime;

    /**
     * Private, so instances come only from `initPram`, which keeps the publisher values in step
     * with the modifier values.
     */
    private PurForecastOperationPram(String enableStatusName, String operateName, long modifier,
        Date modifyDateTime, long publisher, Date publishDateTime) {
        this.enableStatusName = enableStatusName;
        this.operateName = operateName;
        this.modifier = modifier;
        this.modifyDateTime = modifyDateTime;
        this.publisher = publisher;
        this.publishDateTime = publishDateTime;
    }

    public static PurForecastOperationPram initPram(String opKey) {
        boolean isRelease = "release".equals(opKey);
        long modifier = RequestContext.get().getCurrUserId();
        // On release one `Date` instance serves as both the modify time and the publish time, so
        // the two stamps are identical.
        Date modifyDateTime = new Date();
        String enableStatusName;
        String operateName;
        long publisher;
        Date publishDateTime;
        if (isRelease) {
            // `enableStatusName` is the publish state an entry must already be in; it appears in
            // the warning when that check fails, here "unpublished" for release and "published"
            // for cancel.
            enableStatusName = ResManager.loadKDString("未发布", "PurForecastOperationPram_0", "mmc-mrp-common");
            operateName = ResManager.loadKDString("发布", "PurForecastOperationPram_1", "mmc-mrp-common");
            publisher = modifier;
            publishDateTime = modifyDateTime;
        } else {
            enableStatusName = ResManager.loadKDString("已发布", "PurForecastOperationPram_2", "mmc-mrp-common");
            operateName = ResManager.loadKDString("取消发布", "PurForecastOperationPram_3", "mmc-mrp-common");
            publisher = 0;
            publishDateTime = null;
        }
        return new PurForecastOperationPram(enableStatusName, operateName, modifier, modifyDateTime,
            publisher, publishDateTime);
    }

    public String getEnableStatusName() {
        return enableStatusName;
    }

    public String getOperateName() {
        return operateName;
    }

    public long getModifier() {
        return modifier;
    }

    public Date getModifyDateTime() {
        return modifyDateTime;
    }

    public long getPublisher() {
        return publisher;
    }

    public Date getPublishDateTime() {
        return publishDateTime;
    }

}
