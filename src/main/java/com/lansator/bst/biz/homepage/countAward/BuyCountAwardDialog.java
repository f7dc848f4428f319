/*
 * Dialog fragment showing a new-user reward card built from a NewSevenTaskTips passed as a
 * Parcelable argument. newInstance stores the tips in the arguments, onCreate reads them back,
 * onCreateView binds the views, and onActivityCreated fills them. The card shows the logged-in
 * user's nickname and avatar, two highlighted lines, descriptions, a shirt image and a details
 * link that appears only when an activity URL exists. onStart stretches the window to the app
 * screen width on a transparent background, and clicks either close the dialog or open that URL.
 */
package com.lansator.bst.biz.homepage.countAward;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.support.v4.content.ContextCompat;
import android.text.Spanned;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import com.lansator.bst.model.home.homepage.NewSevenTaskTips;
import com.lansator.bst.util.ImageLoader;
import com.lansator.bstapplib.R;
import com.lansator.sportsapp.model.User;
import com.lansator.sportsapp.service.UserManager;
import com.lansator.sportsapp.util.IntentUtils;
import com.lansator.sportsapp.util.SpanUtil;
import com.lansator.sportsapp.util.ViewSizeUtil;
import com.lansator.sportsapp.widget.CircleImageView;

/**
 * 新手任务购买场次奖励Dialog
 */

public class BuyCountAwardDialog extends DialogFragment implements View.OnClickListener {

    /**
     * Bundle key shared by newInstance and onCreate for the Parcelable tips.
     */
    private static final String KEY_INFO = "info";

    private NewSevenTaskTips tips;

    private TextView nicknameTv;
    private TextView firstTv;
    private TextView secondTv;
    private TextView descTv;
    private ImageView shirtIv;
    private TextView actDescTv;
    private CircleImageView iconIv;
    private TextView detailTv;


    public static BuyCountAwardDialog newInstance(NewSevenTaskTips tips) {

        Bundle args = new Bundle();
        // Keeping the data in the arguments lets the system recreate the fragment with the same
        // tips.
        args.putParcelable(KEY_INFO,tips);

        BuyCountAwardDialog fragment = new BuyCountAwardDialog();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without arguments, tips stays null and onActivityCreated closes the dialog.
        if (getArguments() != null) {
            tips = getArguments().getParcelable(KEY_INFO);
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Drops the dialog title bar; it must be requested before the window content is set, which
        // is why it comes first in onCreateView.
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        View view = inflater.inflate(R.layout.fragment_buy_count_award, container, false);
        nicknameTv = view.findViewById(R.id.nickname_tv);
        firstTv = view.findViewById(R.id.first_tv);
        secondTv = view.findViewById(R.id.second_tv);
        descTv = view.findViewById(R.id.desc_tv);
        shirtIv = view.findViewById(R.id.img_iv);
        actDescTv = view.findViewById(R.id.act_desc_tv);
        iconIv = view.findViewById(R.id.icon_iv);
        detailTv = view.findViewById(R.id.detail_tv);

        view.findViewById(R.id.close_iv).setOnClickListener(this);
        detailTv.setOnClickListener(this);
        return view;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // The user header is filled before the null-tips check, so it is written even when the
        // dialog then closes.
        UserManager manager = UserManager.getInstance();
        if (manager.isLoggedIn(getContext())) {
            User user = manager.getUser(getContext());
            String nickName = user.getNickName();
            nicknameTv.setText(nickName);
            ImageLoader.displayCircle(user.getIcon(),iconIv);
        }

        if (tips == null) {
            // dismissAllowingStateLoss closes the dialog without throwing when instance state has
            // already been saved.
            dismissAllowingStateLoss();
            return;
        }

        // getContext is null once the fragment is detached, and ContextCompat.getColor needs it
        // for the highlight color.
        if (!TextUtils.isEmpty(tips.getFirst()) && getContext() != null) {
            // One color is passed in the array: the app's main color, used for the highlighted
            // parts of the text.
            Spanned spanned = SpanUtil.highlight(tips.getFirst(),new int[]{ContextCompat.getColor(getContext(),R.color.main_color)});
            firstTv.setText(spanned);
        }

        if (!TextUtils.isEmpty(tips.getSecond()) && getContext() != null) {
            Spanned spanned = SpanUtil.highlight(tips.getSecond(),new int[]{ContextCompat.getColor(getContext(),R.color.main_color)});
            secondTv.setText(spanned);
        }

        // Empty texts leave whatever the layout already shows.
        if (!TextUtils.isEmpty(tips.getDesc())) {
            descTv.setText(tips.getDesc());
        }

        if (!TextUtils.isEmpty(tips.getActDesc())) {
            actDescTv.setText(tips.getActDesc());
        }

        ImageLoader.displayAdjustHeight(tips.getShirt(),shirtIv,R.drawable.shape_solid_gray);

        // Hides the details link when there is no URL, matching the guard in onClick.
        detailTv.setVisibility(TextUtils.isEmpty(tips.getActUrl()) ? View.GONE : View.VISIBLE);
    }

    @Override
    public void onStart() {
        super.onStart();

        // super.onStart has shown the dialog by now, so the window is set up afterwards and
        // applies to the window on screen.
        Window window = getDialog().getWindow();
        if (window == null)
            return;
        if (getActivity() == null) {
            return;
        }

        WindowManager.LayoutParams  params = window.getAttributes();
        // Width becomes the app screen width, while height keeps the window's current value.
        window.setLayout(ViewSizeUtil.getAppScreenWidth(getActivity()), params.height);
        // A transparent window background removes the default dialog frame so only the layout's
        // own shape shows.
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.close_iv) {
            dismissAllowingStateLoss();

        } else if (id == R.id.detail_tv) {
            // Same rule as the link's visibility, so a tap with no URL does nothing.
            if (tips == null || TextUtils.isEmpty(tips.getActUrl())) {
                return;
            }
            IntentUtils.openUrl(getContext(), tips.getActUrl());

        }
    }
}
