/*
 * Forwards both constructors unchanged to the shared GridSpacingItemDecoration, so callers can
 * import it from this package.
 */
package com.lansator.sportsapp.widget.RecycView;

/** The shared grid spacing decoration, under the package these callers import. */
public class GridSpacingItemDecoration extends com.lansator.bst.common.selectMedia.widget.GridSpacingItemDecoration {

    public GridSpacingItemDecoration(int spanCount, int spacing, boolean includeEdge) {
        super(spanCount, spacing, includeEdge);
    }

    public GridSpacingItemDecoration(int spacing, boolean includeEdge, int color) {
        super(spacing, includeEdge, color);
    }
}
