/*
 * Builds the settings and the single items for a danmaku (scrolling comment) view. createConfig
 * makes one DanmakuContext with line limits, overlap rules, a margin and a GradientHighlightSpan
 * cache stuffer. createDanmaku asks that context's factory for an item, fills in its text and
 * style, and schedules it just after the view's current time.
 */
package com.lansator.bst.util;

import android.graphics.Color;
import android.support.v4.util.ArrayMap;

import com.ab.util.AbViewUtil;

import com.lansator.sportsapp.biz.dklivechatpage.holder.GradientHighlightSpan;

import master.flame.danmaku.danmaku.model.BaseDanmaku;
import master.flame.danmaku.danmaku.model.android.BaseCacheStuffer;
import master.flame.danmaku.danmaku.model.android.DanmakuContext;

import java.util.Map;

import master.flame.danmaku.ui.widget.DanmakuView;

public class DanmakuUtil {

    public static DanmakuContext createConfig(DanmakuView danmakuView, int maxLine){
        // Both maps are keyed by danmaku type. Type 1 is the type createDanmaku asks the factory
        // for, so maxLine caps the lines those items use.
        Map<Integer, Integer> maxLinesPair = new ArrayMap<>();
        maxLinesPair.put(1, maxLine);
        Map<Integer, Boolean> overlappingEnablePair = new ArrayMap<>();
        overlappingEnablePair.put(1, true);
        overlappingEnablePair.put(5, true);
        DanmakuContext config = DanmakuContext.create();
        config.setDanmakuStyle(2, new float[]{1f})
                .setDuplicateMergingEnabled(false)
                .setScrollSpeedFactor(1.2f)
                .setScaleTextSize(1.2f)
                .setMaximumLines(maxLinesPair)
                .preventOverlapping(overlappingEnablePair)
                .setDanmakuMargin(AbViewUtil.dip2px(danmakuView.getContext(), 16))
                .setCacheStuffer(new GradientHighlightSpan(), new BaseCacheStuffer.Proxy() {
                    @Override
                    public void releaseResource(BaseDanmaku baseDanmaku) {

                    }

                    @Override
                    public void prepareDrawing(BaseDanmaku baseDanmaku, boolean b) {

                    }
                })
        ;

        return config;
    }

    public static BaseDanmaku createDanmaku(DanmakuView danmakuView, DanmakuContext config, CharSequence text, int priority, Object tagObj, master.flame.danmaku.danmaku.parser.BaseDanmakuParser disp){
        BaseDanmaku danmaku = config.mDanmakuFactory.createDanmaku(1);
        // The factory can return null. This method then returns null, and callers must check the
        // result.
        if (danmaku == null) {
            return null;
        }
        if (tagObj != null) {
            danmaku.setTag(tagObj);
        }
        danmaku.text = text;
        danmaku.padding = 5;
        danmaku.priority = 1;
        danmaku.isLive = true;
        // The item's time is set 1000 ms past the view's current time, so it enters just after
        // being added rather than at a time already passed.
        danmaku.setTime(danmakuView.getCurrentTime() + 1000);
        // Text size scales with display density. For example, density 2.0 gives (2.0 - 0.6) × 18 =
        // 25.2, and density 3.0 gives 43.2.
        danmaku.textSize = (disp.getDisplayer().getDensity()-0.6f) * (18);
        danmaku.underlineColor = priority;
        danmaku.textColor = Color.WHITE;
        // Shadow color 0 is fully transparent, so no shadow shows.
        danmaku.textShadowColor = 0;

        return danmaku;
    }

}
