/*
 * Shows a centered guide popup whose image, title and button text come from a GuideWindowParams
 * passed through newInstance and read back in onCreate. onCreateView inflates and wires the views.
 * onActivityCreated sizes the image to the window width, keeping the params' aspect ratio, and
 * fills in the text. onStart sizes the window itself to that same width. A click always dismisses
 * the dialog and then either calls onCancel or runs a login or URL action followed by onConfirm,
 * and while the view exists the dialog listens on EventBus and closes once the user is logged in.
 */
package com.lansator.bst.biz.homepage.home.guide;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import com.lansator.bst.common.EventTracker;
import com.lansator.bst.common.statistics.StatisticsManager;
import com.lansator.bst.model.guide.GuideWindowInfo;
import com.lansator.bst.util.ImageLoader;
import com.lansator.bstapplib.R;
import com.lansator.sportsapp.model.evbus.LoginEvent;
import com.lansator.sportsapp.service.UserManager;
import com.lansator.sportsapp.util.IntentUtils;
import com.lansator.sportsapp.util.PreferenceHelper;
import com.lansator.sportsapp.util.ViewSizeUtil;
import com.lansator.utils.DensityUtil;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Describe：引导用户
 */
public class GuideWindowDialog extends DialogFragment implements View.OnClickListener {
    /**
     * Bundle key under which newInstance stores the params and onCreate reads them back.
     */
    public static final String infoKey="info";

    private ImageView imageView;

    private TextView titleView;

    private TextView buttonView;

    private GuideWindowParams params;

    /**
     * Kept only in this field, not in the arguments, so a dialog recreated by the system has no
     * listener until setListener is called again.
     */
    private GuideListener listener;

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        // Registered here and removed in onDestroyView; the isRegistered check there also covers
        // the early return below, which happens after registration.
        EventBus.getDefault().register(this);
        super.onActivityCreated(savedInstanceState);

        if(getActivity()==null){
            return;
        }

        ViewGroup.LayoutParams layoutParams = imageView.getLayoutParams();
        // Screen width minus 56dp; onStart uses the same expression for the window, so the image
        // spans the dialog's full width.
        final int screenWidth = ViewSizeUtil.getAppScreenWidth(getActivity())- DensityUtil.dip2px(getContext(),56);
        // The height keeps the image's aspect ratio, multiplying before dividing to limit integer
        // truncation: a 1000 px width with params 750x1000 gives 1000*1000/750 = 1333 px; params
        // width must not be zero.
        if(params!=null){
            // 设置图片显示的大小
            layoutParams.height = screenWidth * params.getHeight() / params.getWidth();
            imageView.setLayoutParams(layoutParams);
            final int height=layoutParams.height;
            // Posted so the load runs after the new layout params are applied, with the target
            // size equal to the computed width and height.
            imageView.post(new Runnable() {
                @Override
                public void run() {
                    ImageLoader.displayTransformed(params.getImageFile().getAbsolutePath(),imageView,0,screenWidth,height);
                }
            });

            // Without info, the title and button keep whatever text the layout defines.
            if(params.getInfo()!=null){
                GuideWindowInfo info=params.getInfo();
                titleView.setText(info.getTitle());
                buttonView.setText(info.getButton());
            }

        }
        // The image acts like the confirm button, because onClick treats any view other than
        // close_iv the same way.
        imageView.setOnClickListener(this);

        // Called each time setup completes with an activity attached; the early return above skips
        // it.
        PreferenceHelper.dismissFirstOpenGuideWindow(getContext());
    }

    @Override
    public void onClick(View v) {
        // Dismisses before any navigation, using the state-loss variant so a click arriving after
        // state is saved does not throw.
        dismissAllowingStateLoss();
        if(v.getId()==R.id.close_iv){
            if(listener!=null){
                listener.onCancel();
            }
            return;
        }

        if(params!=null){
            if(params.getInfo()!=null){
                GuideWindowInfo info=params.getInfo();
                // With no URL, only TYPE_ONE leads anywhere (the login page); other types just
                // dismiss, but still log statistics and call onConfirm below.
                if(TextUtils.isEmpty(info.getUrl())){
                    if(params.getType()==GuideWindowParams.TYPE_ONE){
                        IntentUtils.openLogin(getContext());
                        EventTracker.trackEvent(getContext(),"");
                    }
                }else {
                    IntentUtils.openUrl(getContext(),info.getUrl());
                }
                // 统计
                if(!TextUtils.isEmpty(info.getStatisticType())){
                    StatisticsManager.logEvent(getContext(),info.getStatisticType(),info.getStatisticDesc());
                }

                // onConfirm fires only when both params and info are present, whichever branch ran
                // above.
                if(listener!=null){
                    listener.onConfirm();
                }
            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        if(getArguments()!=null){
            params= (GuideWindowParams) getArguments().getSerializable(infoKey);
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // A window feature must be requested before the dialog's content is shown, hence here
        // rather than in onStart.
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);

        View view = inflater.inflate(R.layout.fragment_guide_window_dialog, container, false);
        imageView=view.findViewById(R.id.iv);
        titleView=view.findViewById(R.id.title_tv);
        buttonView=view.findViewById(R.id.ok_tv);
        view.findViewById(R.id.close_iv).setOnClickListener(this);
        buttonView.setOnClickListener(this);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if(EventBus.getDefault().isRegistered(this)){
            EventBus.getDefault().unregister(this);
        }
    }

    @Override
    public void onStart() {
        super.onStart();

        Window window = getDialog().getWindow();

        if(window==null){
            return;
        }

        if(getActivity()==null){
            return;
        }

        // Centers the window, replaces the default dialog background with a transparent one, and
        // keeps the height from the current attributes.
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.gravity = Gravity.CENTER;
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        window.setLayout(ViewSizeUtil.getAppScreenWidth(getActivity())- DensityUtil.dip2px(getContext(),56),lp.height);
    }

    public void setListener(GuideListener listener) {
        this.listener = listener;
    }

    /**
     * Puts params into the arguments Bundle so they survive fragment recreation; params and
     * everything it refers to must therefore be Serializable.
     */
    public static GuideWindowDialog newInstance(GuideWindowParams params){
        Bundle args=new Bundle();
        args.putSerializable(infoKey,params);
        GuideWindowDialog dialog=new GuideWindowDialog();
        dialog.setArguments(args);
        return dialog;
    }

    /**
     * Delivered on the main thread, and only between onActivityCreated and onDestroyView; a login
     * event closes the dialog only if UserManager confirms the user is now logged in.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLoginEvent(LoginEvent event){
        if(UserManager.getInstance().isLoggedIn(getContext())){
            dismissAllowingStateLoss();
        }
    }

    /**
     * Callbacks for the two outcomes of onClick: onCancel for the close icon, and onConfirm after
     * the image or button click has been handled.
     */
    public interface GuideListener{
        void onConfirm();
        void onCancel();
    }

}
