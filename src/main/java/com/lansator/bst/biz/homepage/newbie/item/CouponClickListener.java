/*
 * Callback through which a coupon row reports its tapped coupon and adapter position.
 */
package com.lansator.bst.biz.homepage.newbie.item;

import com.lansator.bst.model.home.newbie.CouponListItem;

public interface CouponClickListener {

    void onCouponClick(CouponListItem couponItem, int position);
}
