package com.lansator.sportsapp.biz.dklivechatpage.holder;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Shader;

import master.flame.danmaku.danmaku.model.BaseDanmaku;
import master.flame.danmaku.danmaku.model.android.SpannedCacheStuffer;

/**
 * A danmaku renderer that draws a red-to-transparent gradient box behind items whose tag is a
 * highlighted HighlightState.
 */
public class GradientHighlightSpan extends SpannedCacheStuffer {
  private Paint paint = new Paint();

  @Override
  protected void drawBackground(BaseDanmaku danmaku, Canvas canvas, float offsetX, float offsetY) {
    // The base drawing runs first, so the gradient is drawn on top of it.
    super.drawBackground(danmaku, canvas, offsetX, offsetY);
    Object tag = danmaku.tag;
    // The instanceof check already fails on null, so the null test adds nothing. Tags of any other
    // type are ignored.
    if (tag != null && tag instanceof HighlightState) {
      if (((HighlightState) tag).isHighlighted()) { // 需要被高亮显示
        // The gradient runs along x from 0 to danmaku.paintWidth. It is not shifted by offsetX, so its
        // colours are fixed relative to the canvas, not to the item.
        LinearGradient lg =
            new LinearGradient(0, 0, danmaku.paintWidth, 0, Color.RED, Color.TRANSPARENT,
                Shader.TileMode.CLAMP);
        // The shared Paint gets a new shader on every highlighted draw. That is fine only while
        // drawing happens on a single thread.
        paint.setShader(lg);
        // The box is inset by 2px on every side. For example, with paintWidth=100 and offsetX=10 it spans x
        // 12..108.
        canvas.drawRect(offsetX + 2, offsetY + 2, offsetX + danmaku.paintWidth - 2,
            offsetY + danmaku.paintHeight - 2, paint);
      }
    }
  }

  @Override
  public void drawText(BaseDanmaku danmaku, String line, Canvas canvas, float startX,
      float offsetY, Paint paint) {
    super.drawText(danmaku, line, canvas, startX, offsetY, paint);
  }
}
