/*
 * Finishes a share request on the main thread: after dismissing the dialog, what 0 shares the
 * ShareData in msg.obj via ShareHandler.share on ShareHandler.channel, what 1 shows a
 * network-failure toast, and other values are ignored.
 */
package cn.veltelio.marketing.share;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.widget.Toast;

import cn.veltelio.MWConfiguration;
import cn.veltelio.common.util.Util;
import cn.veltelio.marketing.share.domain.ShareData;

import java.lang.ref.WeakReference;

/*package*/class ShareHandler2 extends Handler {
	/**
	 * Weak so pending messages don't keep the Activity alive; it must hold an Activity for the
	 * cast below to succeed.
	 */
	private WeakReference<Context> contextRef;

	public ShareHandler2(Context context) {
		super();
		this.contextRef = new WeakReference<>(context);
	}

    @Override 
	public void handleMessage(Message msg) {
		Activity activity = (Activity) contextRef.get();		
		Log.e("BMShare","dismiss free memory:"+ShareHandler.getFreeMemory(MWConfiguration.getContext()));		
		Util.dismissDialog();
		ShareData data;
		if (activity == null) {
			return;
		}
		Log.e("BMShare","msg.what:"+msg.what);
		switch (msg.what) {
		case 0:
			data = (ShareData) msg.obj;
			ShareHandler.share(activity, ShareHandler.channel, data);
			break;

		case 1:// 失败
			Toast.makeText(activity.getApplicationContext(),"Failed to connect network...",Toast.LENGTH_SHORT).show();
			break;
		}
	}
}
