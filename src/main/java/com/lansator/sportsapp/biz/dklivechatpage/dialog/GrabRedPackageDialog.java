/*
 * Shows a chat-room red packet described by the GrabRedPackageExtra in its arguments. When
 * isGrabResult is true, it shows the two description texts and an open button that calls
 * grabRedPacket with the match id, red id and kind. Otherwise the button is hidden and a message
 * is shown instead. On code 200, onResult opens RedDetailActivity with the money, bag and free
 * fields; otherwise it shows a toast. Either way the dialog then closes.
 */
package com.lansator.sportsapp.biz.dklivechatpage.dialog;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.lansator.app.helper.ActivityRequestHelper;
import com.lansator.bstapplib.R;
import com.lansator.callback.DataCallbacks;
import com.lansator.sportsapp.biz.dklivechatpage.reddetail.RedDetailActivity;
import com.lansator.sportsapp.biz.fragment.BaseDialogFragment;
import com.lansator.sportsapp.model.dklive.DkGrabRedResult;
import com.lansator.sportsapp.model.dklive.GrabRedPackageExtra;

/**
 * 聊天室红包：可抢时显示红包说明和"抢红包"，抢到后打开红包详情；不可抢时显示服务器的提示
 */
public class GrabRedPackageDialog extends BaseDialogFragment implements DataCallbacks.DkGrabRedCallback {

    /**
     * Arguments key under which newInstance stores the extra and onCreate reads it back.
     */
    private static final String KEY_EXTRA = "params_grab_extra";

    private GrabRedPackageExtra extra;

    public static GrabRedPackageDialog newInstance(GrabRedPackageExtra extra) {
        GrabRedPackageDialog dialog = new GrabRedPackageDialog();
        Bundle args = new Bundle();
        args.putParcelable(KEY_EXTRA, extra);
        dialog.setArguments(args);
        return dialog;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setFullScreen(false);
        // Read from the arguments, so it is restored when the fragment is recreated. onCreateView
        // relies on it being present.
        extra = getArguments().getParcelable(KEY_EXTRA);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_grab_red_package, container, false);
        TextView openTv = (TextView) view.findViewById(R.id.grab_red_open_tv);
        if (extra.isGrabResult()) {
            ((TextView) view.findViewById(R.id.grab_red_desc1_tv)).setText(extra.getDesc1());
            ((TextView) view.findViewById(R.id.grab_red_desc2_tv)).setText(extra.getDesc2());
            openTv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Disabled so the packet is requested only once. It is never re-enabled
                    // because the result always closes the dialog.
                    v.setEnabled(false);
                    new ActivityRequestHelper().grabRedPacket(getContext(), GrabRedPackageDialog.class.getName(),
                            extra.getMatchId(), extra.getRedId(), extra.getKind(), GrabRedPackageDialog.this);
                }
            });
        } else {
            // A null or empty message falls back to a fixed sold-out text.
            openTv.setVisibility(View.GONE);
            ((TextView) view.findViewById(R.id.grab_red_msg_tv)).setText(TextUtils.isEmpty(extra.getMsg()) ? "红包已抢完" : extra.getMsg());
        }
        view.findViewById(R.id.grab_red_close_tv).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismissAllowingStateLoss();
            }
        });
        return view;
    }

    @Override
    public void onResult(int code, @Nullable DkGrabRedResult result) {
        // Ignores results that arrive after the dialog is detached.
        if (getActivity() == null) return;
        if (code == 200) {
            DkGrabRedResult.DataEntity data = result.getData();
            startActivity(RedDetailActivity.createIntentWithBagTitle(getActivity(), data.getMoney(), data.getBagUrl(),
                    data.getFreeImg(), data.getFreeUrl(), data.getBagTitle()));
        } else {
            // The failure text is the server's LMsg when present, else a fixed network-error
            // message.
            showToast(result == null || TextUtils.isEmpty(result.getLMsg()) ? "网络异常，请检查网络" : result.getLMsg());
        }
        // Both outcomes close the dialog.
        dismissAllowingStateLoss();
    }
}
