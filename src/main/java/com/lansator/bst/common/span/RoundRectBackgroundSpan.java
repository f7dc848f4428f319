/*
 * Passes the background colour as the border colour too, so RadiusBorderSpan skips the border. The
 * same radius is used on all four corners, and the text colour is white unless one is given.
 */
package com.lansator.bst.common.span;

import android.graphics.Color;

/**
 * Text on a filled round box without a border, white text unless a colour is given (see
 * RadiusBorderSpan); the box reaches padding pixels above and below the text.
 */
public class RoundRectBackgroundSpan extends RadiusBorderSpan {

    public RoundRectBackgroundSpan(int backgroundColor, int radius, float textSize, int padding) {
        this(backgroundColor, radius, textSize, padding, Color.WHITE);
    }

    public RoundRectBackgroundSpan(int backgroundColor, int radius, float textSize, int padding, int textColor) {
        super(backgroundColor, backgroundColor, textColor, new int[]{radius, radius, radius, radius}, textSize, padding);
    }
}
