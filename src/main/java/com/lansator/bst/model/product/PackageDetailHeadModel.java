package com.lansator.bst.model.product;

/**
 * 套餐详情头部实体类
 */

public class PackageDetailHeadModel {
}
