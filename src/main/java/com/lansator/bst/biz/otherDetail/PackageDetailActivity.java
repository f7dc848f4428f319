package com.lansator.bst.biz.otherDetail;

import com.lansator.bst.biz.product.group.ProductGroupDetailActivity;

/**
 * 套餐详情（路由 2102）：与组合详情同一页面
 */
public class PackageDetailActivity extends ProductGroupDetailActivity {
}
