// Stand-in for DanmakuFlameMaster's BaseDanmaku: the library is served by no registry; one comment item with its text, style, time and measured size.
package master.flame.danmaku.danmaku.model;

public class BaseDanmaku {
    public CharSequence text;
    public int textColor;
    public int textShadowColor;
    public int underlineColor;
    public float textSize = -1;
    public int padding;
    public byte priority;
    public float paintWidth = -1;
    public float paintHeight = -1;
    public boolean isLive;
    public Object tag;
    private long time;

    public long getTime() {
        return time;
    }

    public void setTime(long time) {
        this.time = time;
    }

    public void setTag(Object tag) {
        this.tag = tag;
    }
}
