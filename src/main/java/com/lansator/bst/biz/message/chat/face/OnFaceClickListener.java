/*
 * Callback that carries a tapped face's drawable resource id up from the grid cells.
 */
package com.lansator.bst.biz.message.chat.face;

public interface OnFaceClickListener {
    void onFaceClick(int iconRes);
}
