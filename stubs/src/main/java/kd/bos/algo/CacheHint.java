/*
 * 苍穹平台替身（stand-in）：只含本库调用的成员，按本库的调用写成，不是平台代码。
 */
package kd.bos.algo;

import java.util.concurrent.TimeUnit;

public class CacheHint {
    public CacheHint() {
    }
    public void setCacheId(String p0) {
        throw new UnsupportedOperationException("stand-in: kd.bos.algo");
    }
    public void setTimeout(long p0, TimeUnit p1) {
        throw new UnsupportedOperationException("stand-in: kd.bos.algo");
    }
}
