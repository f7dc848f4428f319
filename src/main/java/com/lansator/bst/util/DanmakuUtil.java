package com.lansator.bst.util;

import android.graphics.Color;
import android.support.v4.util.ArrayMap;

import com.ab.util.AbViewUtil;

import com.lansator.sportsapp.biz.dklivechatpage.holder.GradientHighlightSpan;

import f.a.a.d.b.BaseDanmaku;
import f.a.a.d.b.s.BaseCacheStuffer;
import f.a.a.d.b.s.DanmakuContext;

import java.util.Map;

import master.flame.danmaku.ui.widget.DanmakuView;

public class DanmakuUtil {

    /**
     * Builds a shared display config; maxLine caps how many lines type 1 items use, and overlap is
     * allowed for types 1 and 5.
     */
    public static DanmakuContext createConfig(DanmakuView danmakuView, int maxLine){
        Map<Integer, Integer> maxLinesPair = new ArrayMap<>();
        maxLinesPair.put(1, maxLine);
        Map<Integer, Boolean> overlappingEnablePair = new ArrayMap<>();
        overlappingEnablePair.put(1, true);
        overlappingEnablePair.put(5, true);
        DanmakuContext config = DanmakuContext.q();
        config.a(2, new float[]{1f})
                .d(false)
                .c(1.2f)
                .b(1.2f)
                .b(maxLinesPair)
                .a(overlappingEnablePair)
                .a(AbViewUtil.dip2px(danmakuView.getContext(), 16))
                .a(new GradientHighlightSpan(), new BaseCacheStuffer.Proxy() {
                    @Override
                    public void a(BaseDanmaku baseDanmaku) {

                    }

                    @Override
                    public void a(BaseDanmaku baseDanmaku, boolean b) {

                    }
                })
        ;

        return config;
    }

    /**
     * Returns null when the factory cannot create a type 1 item; callers must check before adding
     * it.
     */
    public static BaseDanmaku createDanmaku(DanmakuView danmakuView, DanmakuContext config, CharSequence text, int priority, Object tagObj, f.a.a.d.c.a_2 disp){
        BaseDanmaku danmaku = config.A.a(1);
        if (danmaku == null) {
            return null;
        }
        if (tagObj != null) {
            danmaku.a(tagObj);
        }
        danmaku.c = text;
        // These type values match the keys given to the overlap map in createConfig.
        danmaku.n = 5;
        danmaku.o = 1;
        danmaku.z = true;
        // Scheduled one second after the view's current time so the item appears just after it is
        // added.
        danmaku.c(danmakuView.getCurrentTime() + 1000);
        // Size scales with the display density value from disp; for example a value of 2.0 gives
        // (2.0 - 0.6) * 18 = 25.2.
        danmaku.l = (disp.b().a()-0.6f) * (18);
        danmaku.g = priority;
        danmaku.j = Color.WHITE;
        danmaku.k = 0;

        return danmaku;
    }

}
