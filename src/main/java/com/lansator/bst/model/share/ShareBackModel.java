package com.lansator.bst.model.share;

/**
 * desc: 分享界面 反馈
 */

public class ShareBackModel {
}
