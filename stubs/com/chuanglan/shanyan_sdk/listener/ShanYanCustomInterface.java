// Stand-in for the one-key login SDK's custom-view click listener: the carrier sign-in page can't be had here.
package com.chuanglan.shanyan_sdk.listener;

import android.content.Context;
import android.view.View;

public interface ShanYanCustomInterface {
    void onClick(Context context, View view);
}
