// Stand-in for DanmakuFlameMaster's DanmakuFactory: the library is served by no registry; makes right-to-left scrolling items (type 1), the only kind drawn here.
package master.flame.danmaku.danmaku.model.android;

import master.flame.danmaku.danmaku.model.BaseDanmaku;

public class DanmakuFactory {
    public BaseDanmaku createDanmaku(int type) {
        // Other types give null here; DanmakuFlameMaster's factory also builds top, bottom and
        // left-to-right items.
        return type == 1 ? new BaseDanmaku() : null;
    }
}
