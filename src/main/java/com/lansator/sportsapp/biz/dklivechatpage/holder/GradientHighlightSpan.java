package com.lansator.sportsapp.biz.dklivechatpage.holder;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Shader;

import f.a.a.d.b.d_2;
import f.a.a.d.b.s.k_2;

/**
 * A danmaku renderer that draws a red-to-transparent gradient box behind items whose tag is a
 * highlighted HighlightState.
 */
public class GradientHighlightSpan extends k_2 {
  private Paint paint = new Paint();

  @Override
  protected void a(d_2 danmaku, Canvas canvas, float offsetX, float offsetY) {
    // The base drawing runs first, so the gradient is drawn on top of it.
    super.a(danmaku, canvas, offsetX, offsetY);
    Object tag = danmaku.f_4;
    // The instanceof check already fails on null, so the null test adds nothing. Tags of any other
    // type are ignored.
    if (tag != null && tag instanceof HighlightState) {
      if (((HighlightState) tag).isHighlighted()) { // 需要被高亮显示
        // The gradient runs along x from 0 to danmaku.p. It is not shifted by offsetX, so its
        // colours are fixed relative to the canvas, not to the item.
        LinearGradient lg =
            new LinearGradient(0, 0, danmaku.p, 0, Color.RED, Color.TRANSPARENT,
                Shader.TileMode.CLAMP);
        // The shared Paint gets a new shader on every highlighted draw. That is fine only while
        // drawing happens on a single thread.
        paint.setShader(lg);
        // The box is inset by 2px on every side. For example, with p=100 and offsetX=10 it spans x
        // 12..108.
        canvas.drawRect(offsetX + 2, offsetY + 2, offsetX + danmaku.p - 2,
            offsetY + danmaku.q - 2, paint);
      }
    }
  }

  @Override
  public void a(d_2 danmaku, String line, Canvas canvas, float startX,
      float offsetY, Paint paint) {
    super.a(danmaku, line, canvas, startX, offsetY, paint);
  }
}
