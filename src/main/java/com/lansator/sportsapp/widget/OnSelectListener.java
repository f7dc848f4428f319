package com.lansator.sportsapp.widget;

/**
 * Callback for picking an item, either by flat position or by group and child index.
 */
public interface OnSelectListener {
    /**
     * Called when select item
     */
    void onSelected(int position);

    /**
     * Called when select item
     */
    void onSelected(int groupIndex, int childIndex);
}
