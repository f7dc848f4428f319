// Stand-in for DanmakuFlameMaster's IDisplayer: the library is served by no registry; the screen the items are drawn on.
package master.flame.danmaku.danmaku.model;

public interface IDisplayer {
    float getDensity();
}
