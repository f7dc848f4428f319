// Stand-in for MobTech ShareSDK's Platform: the share SDK and the platform apps can't be had here; the client is never valid, so nothing is shared.
package cn.sharesdk.framework;

import android.graphics.Bitmap;

public class Platform {
    public static final int SHARE_WEBPAGE = 4;

    Platform() {
    }

    public boolean isClientValid() {
        return false;
    }

    public void share(ShareParams params) {
    }

    public static class ShareParams {
        public void setShareType(int shareType) {
        }

        public void setTitle(String title) {
        }

        public void setText(String text) {
        }

        public void setUrl(String url) {
        }

        public void setImageData(Bitmap imageData) {
        }
    }
}
