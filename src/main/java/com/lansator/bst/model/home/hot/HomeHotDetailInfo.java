package com.lansator.bst.model.home.hot;

/**
 * Describe:爆料详情实体
 */

public class HomeHotDetailInfo {
}
