/*
 * Narrows the parent span's per-corner radius array to a single value, so callers pass one radius
 * instead of four.
 */
package com.lansator.bst.common.span;

/**
 * A tag with the same radius at every corner (see RadiusBorderSpan).
 */
public class RoundRectBorderSpan extends RadiusBorderSpan {

    public RoundRectBorderSpan(int backgroundColor, int borderColor, int textColor, int radius, int textSize) {
        super(backgroundColor, borderColor, textColor, new int[]{radius, radius, radius, radius}, textSize);
    }
}
