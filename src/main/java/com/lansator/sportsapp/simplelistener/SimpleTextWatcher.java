/*
 * Every TextWatcher callback is empty, so a listener can override only afterTextChanged, for
 * example, leaving the before and during notifications unobserved.
 */
package com.lansator.sportsapp.simplelistener;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * TextWatcher 的空实现，按需覆盖其中的方法
 */
public class SimpleTextWatcher implements TextWatcher {

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
    }
}
