/*
 * Callback for a swap between two positions and for selecting one position.
 */
package com.lansator.sportsapp.widget.DragGridViewBak;

/**
 * 拖拽监听
 */
public interface  DragListener {

    void onItemSwapped(int oldPosition, int newPosition);

    void onItemSelected(int position);

}
