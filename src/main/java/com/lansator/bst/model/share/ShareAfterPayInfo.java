package com.lansator.bst.model.share;

public class ShareAfterPayInfo {
}
