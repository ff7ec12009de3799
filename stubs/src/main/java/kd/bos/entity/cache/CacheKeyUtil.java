/*
 * 苍穹平台替身（stand-in）：只含本库调用的成员，按本库的调用写成，不是平台代码。
 */
package kd.bos.entity.cache;

import kd.bos.context.RequestContext;

public class CacheKeyUtil {
    /** 当前租户（账套）id，无则为 "" */
    public static String getAcctId() {
        String acct = RequestContext.get().getAccountId();
        return acct == null ? "" : acct;
    }
}
