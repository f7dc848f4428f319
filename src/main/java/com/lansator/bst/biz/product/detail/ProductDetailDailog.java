/*
 * Shows a confirmation dialog whose single message depends on an int type passed through the
 * fragment arguments. newInstance stores the type, and onCreate applies the dialog style and reads
 * the type back. onCreateView inflates the frame and binds its container. onActivityCreated then
 * inflates the message layout, sets its text and adds it to that container. The confirm button
 * only dismisses the dialog.
 */
package com.lansator.bst.biz.product.detail;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lansator.bstapplib.R;

/**
 * Dialog showing a recommendation notice; the text depends on the type argument.
 */
public class ProductDetailDailog extends DialogFragment{

    public static final String ARG_TYPE = "type";

    public static final int TYPE_NEW_RECOMMEND = 1;
    public static final int TYPE_FOLLOW_SET = 2;

    /**
     * Stays TYPE_NEW_RECOMMEND when the fragment has no arguments.
     */
    public int dialogType = TYPE_NEW_RECOMMEND;

    /**
     * Found by id in the inner message layout rather than bound, because that layout is inflated
     * separately after binding.
     */
    TextView infoText;

    @BindView(R.id.detail_dailog_view)
    RelativeLayout detail_dailog_view;

    public static ProductDetailDailog newInstance(int type) {
        ProductDetailDailog fragment = new ProductDetailDailog();
        Bundle args = new Bundle();
        args.putInt(ARG_TYPE, type);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // This runs after onCreateView, so detail_dailog_view is already bound when the inner view
        // is added to it.
        View view = View.inflate(getActivity(), R.layout.product_detail_set_sms_dailog, null);
        infoText = (TextView) view.findViewById(R.id.info_tv);

        view.findViewById(R.id.determine_tv).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        // Only TYPE_NEW_RECOMMEND selects the SMS notice. TYPE_FOLLOW_SET, or any other value,
        // shows the follow-and-reminder text.
        infoText.setText(dialogType == TYPE_NEW_RECOMMEND ? "最新推介会以短信方式发送到您的手机，请注意查收！" : "已成功关注并设置推介提醒\t有新推介发布时会给您推送消息，请留意查阅");
        detail_dailog_view.addView(view);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The style has to be set here, before the dialog is created, for the theme to take
        // effect.
        setStyle(DialogFragment.STYLE_NORMAL,R.style.goBallDialog);

        Bundle bundle = getArguments();
        if(bundle != null){
            // If arguments exist without this key, getInt returns 0. That is not
            // TYPE_NEW_RECOMMEND, so the follow-set message is selected.
            dialogType = bundle.getInt(ARG_TYPE);
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.fragment_detail_dialog, container, false);
        ButterKnife.bind(this,root);
        return root;
    }

}
