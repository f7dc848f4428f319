/*
 * Callback for showing a number on a tab; NewSignActivity shows it in that tab's point label.
 */
package com.lansator.bst.biz.sign;

public interface TabPointListener {
    void updateTabPoint(int position, int num);
}
