/*
 * Click callback that receives the clicked view and a string code.
 */
package com.chuanglan.shanyan_sdk.listener;

import android.view.View;

public interface OnClickFinishListener {
    void onClick(View view, String code);
}
