/*
 * An immutable highlight flag plus integer level; GradientHighlightSpan reads the flag from a
 * danmaku's tag.
 */
package com.lansator.sportsapp.biz.dklivechatpage.holder;

public class HighlightState {
  private boolean highlighted;

  private int level;

  public HighlightState(boolean highlighted, int level) {
    this.highlighted = highlighted;
    this.level = level;
  }

  public int getLevel() {
    return level;
  }

  public boolean isHighlighted() {
    return highlighted;
  }
}
