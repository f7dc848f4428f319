/*
 * Assigns ShareFragment.MediaHolder's icon ImageView and name TextView by looking up icon_iv and
 * name_tv in the item view, failing if either id is missing or has the wrong type. unbind nulls
 * both fields and detaches the holder, so a second call throws IllegalStateException.
 */
package com.lansator.sportsapp.biz.fragment.bstpage;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lansator.bstapplib.R;

public class ShareFragment$MediaHolder_ViewBinding implements Unbinder {
    private ShareFragment.MediaHolder target;

    @UiThread
    public ShareFragment$MediaHolder_ViewBinding(ShareFragment.MediaHolder target, View source) {
        this.target = target;

        target.mIconIv = Utils.findRequiredViewAsType(source, R.id.icon_iv, "field 'mIconIv'", ImageView.class);
        target.mNameTv = Utils.findRequiredViewAsType(source, R.id.name_tv, "field 'mNameTv'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        // Reading and clearing target first makes any second unbind fail fast instead of nulling
        // fields again.
        ShareFragment.MediaHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mIconIv = null;
        target.mNameTv = null;
    }
}
