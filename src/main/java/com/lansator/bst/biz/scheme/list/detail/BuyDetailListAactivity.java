/*
 * Declares an activity that adds nothing to BaseActivity.
 */
package com.lansator.bst.biz.scheme.list.detail;

import com.lansator.bst.base.BaseActivity;

public class BuyDetailListAactivity extends BaseActivity {
}
