/*
 * Models one page of a coupon list: the coupon items plus a flag telling whether another page can
 * be requested. The three string constants are the codes a coupon status takes.
 */
package com.lansator.bst.model.home.user;

import com.lansator.bst.model.home.newbie.CouponListItem;

import java.util.Collections;
import java.util.List;

public class MyCouponListInfo {

    /**
     * 未使用
     */
    public static final String STATUS_UNUSED = "0";
    /**
     * 已使用
     */
    public static final String STATUS_USED = "1";
    /**
     * 已失效
     */
    public static final String STATUS_INVALID = "2";

    /**
     * 优惠券列表
     */
    private List<CouponListItem> list;

    /**
     * 是否有下一页
     */
    private boolean hasNext;

    /**
     * Returns an immutable empty list instead of null when no list was read, so callers can loop
     * without a null check but must not add to the result.
     */
    public List<CouponListItem> getList() {
        return list == null ? Collections.<CouponListItem>emptyList() : list;
    }

    public boolean isHasNext() {
        return hasNext;
    }
}
