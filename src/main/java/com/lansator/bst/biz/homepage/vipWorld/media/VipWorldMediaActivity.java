/*
 * Hosts the VIP media list screen: createIntent packs a VipInfo into the launch intent, and
 * onCreate reads it back and hands it to VipWorldMediaFragment inside the common container layout.
 * VipInfo is a small Parcelable carrying a message, a VIP flag and a url. Being Parcelable lets it
 * travel through both the intent extras and the fragment's argument bundle under the same
 * EXTRA_VIP key.
 */
package com.lansator.bst.biz.homepage.vipWorld.media;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;
import android.support.v7.widget.Toolbar;

import com.lansator.bst.base.BaseActivity;
import com.lansator.bstapplib.R;
import com.lansator.sportsapp.util.ToolbarHelper;

public class VipWorldMediaActivity extends BaseActivity {

    /**
     * Key shared by the intent extra here and the fragment's argument bundle.
     */
    public static final String EXTRA_VIP = "VIP";

    public static Intent createIntent(Context context, VipInfo vipInfo){
        Intent intent = new Intent(context, VipWorldMediaActivity.class);
        intent.putExtra(EXTRA_VIP,vipInfo);
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_common_layout);
        Toolbar toolbar = (Toolbar) findViewById(R.id.tool_bar);

        ToolbarHelper toolbarHelper = new ToolbarHelper(this, toolbar,true);

        // Null when the intent was built without createIntent; the fragment then drops video
        // clicks.
        VipInfo vipInfo = getIntent().getParcelableExtra(EXTRA_VIP);

        toolbarHelper.setTitle("");

        // The fragment is only added on first creation. After recreation the fragment manager
        // restores the fragment it already holds, and adding again would stack a second copy.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction()
                    .add(R.id.container_layout, VipWorldMediaFragment.newInstance(vipInfo))
                    .commitAllowingStateLoss();
        }

    }

    public static class  VipInfo implements Parcelable{

        private String message;
        private boolean vip;
        private String url;

        public VipInfo(String message, boolean vip,String url) {
            this.message = message;
            this.vip = vip;
            this.url = url;
        }

        public String getUrl() {
            return url;
        }

        public String getMessage() {
            return message;
        }

        public boolean isVip() {
            return vip;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(this.message);
            dest.writeByte(this.vip ? (byte) 1 : (byte) 0);
            dest.writeString(this.url);
        }

        protected VipInfo(Parcel in) {
            this.message = in.readString();
            this.vip = in.readByte() != 0;
            this.url = in.readString();
        }

        /**
         * getParcelableExtra and getParcelable use this to rebuild VipInfo through the protected
         * Parcel constructor.
         */
        public static final Creator<VipInfo> CREATOR = new Creator<VipInfo>() {
            @Override
            public VipInfo createFromParcel(Parcel source) {
                return new VipInfo(source);
            }

            @Override
            public VipInfo[] newArray(int size) {
                return new VipInfo[size];
            }
        };
    }
}
