// Stand-in for DanmakuFlameMaster's DanmakuTimer: the library is served by no registry; the view's play clock in milliseconds.
package master.flame.danmaku.danmaku.model;

public class DanmakuTimer {
    public long currMillisecond;
}
