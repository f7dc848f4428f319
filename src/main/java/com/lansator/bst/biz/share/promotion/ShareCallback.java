/*
 * Single-method listener that hands over a share URL, image and ShareModel.
 */
package com.lansator.bst.biz.share.promotion;

import com.lansator.bst.model.share.ShareModel;

public interface ShareCallback {
    void onShare(String share_url, String share_image, ShareModel shareModel);
}
