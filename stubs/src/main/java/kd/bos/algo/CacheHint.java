/*
 * 苍穹平台替身（stand-in）：只含本库调用的成员，按本库的调用写成，不是平台代码。
 */
package kd.bos.algo;

import java.util.concurrent.TimeUnit;

public class CacheHint {
    String cacheId;

    public CacheHint() {
    }

    public void setCacheId(String cacheId) {
        this.cacheId = cacheId;
    }

    /** 替身的缓存不过期 */
    public void setTimeout(long timeout, TimeUnit unit) {
    }
}
