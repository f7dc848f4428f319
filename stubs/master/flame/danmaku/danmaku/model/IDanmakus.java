// Stand-in for DanmakuFlameMaster's IDanmakus: the library is served by no registry; a collection of comment items.
package master.flame.danmaku.danmaku.model;

import java.util.Collection;

public interface IDanmakus {
    Collection<BaseDanmaku> getCollection();
}
