/*
 * Drives a dismissible guide banner inside a caller-supplied root view from sticky EventBus events
 * carrying HomeCardGuideActivityInfo. The constructor finds the views, wires the close icon and
 * image clicks, and registers for events. The latest sticky info then decides whether the banner
 * shows its image or is hidden. Closing it posts a fresh info as the new sticky event, so this
 * helper and any later subscriber receive it in place of the banner data. The owner must call
 * unregister2 to stop deliveries.
 */
package com.lansator.bst.biz.home.activity;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.lansator.bst.model.home.activity.HomeCardGuideActivityInfo;
import com.lansator.bst.util.ImageLoader;
import com.lansator.bstapplib.R;
import com.lansator.sportsapp.util.IntentUtils;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class HomeCardGuideHelper implements View.OnClickListener {
    private Context context;
    private View rootView;
    private View activityView;
    private ImageView activityImageView;
    private HomeCardGuideActivityInfo info;

    public HomeCardGuideHelper(Context context, View rootView) {
        this.context = context;
        this.rootView = rootView;
        activityView = rootView.findViewById(R.id.activity_view);
        activityImageView = (ImageView) rootView.findViewById(R.id.activity_iv);
        rootView.findViewById(R.id.close_iv).setOnClickListener(this);
        activityImageView.setOnClickListener(this);
        // Registration comes last because a sticky event already posted can be delivered during
        // register, and onGuideInfo needs the views found above.
        EventBus.getDefault().register(this);
    }

    /**
     * Sticky delivery replays the most recent posted info to a newly registered helper, and MAIN
     * runs it on the UI thread, where the views may be touched.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onGuideInfo(HomeCardGuideActivityInfo info) {
        this.info = info;
        // Anything without an image URL, including a null info, hides the banner.
        if (info != null && !TextUtils.isEmpty(info.getImg())) {
            activityView.setVisibility(View.VISIBLE);
            ImageLoader.displayAdjustHeight(info.getImg(), activityImageView, R.drawable.shape_solid_gray);

        } else {
            activityView.setVisibility(View.GONE);
        }
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.close_iv) {
            activityView.setVisibility(View.GONE);
            // Replaces the stored sticky event so the banner data isn't replayed to later
            // registrations; the post also reaches this helper's onGuideInfo.
            EventBus.getDefault().postSticky(new HomeCardGuideActivityInfo());
        } else if (id == R.id.activity_iv) {
            if (info == null || TextUtils.isEmpty(info.getUrl()))
                return;
            IntentUtils.openUrl(context, info.getUrl());
            // The info decides whether following its link also dismisses the banner; otherwise the
            // banner stays visible after the link opens.
            if (info.isClickClose()) {
                activityView.setVisibility(View.GONE);
                EventBus.getDefault().postSticky(new HomeCardGuideActivityInfo());
            }
        }
    }

    /**
     * The isRegistered check makes repeated calls harmless.
     */
    public void unregister2() {
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }
}
