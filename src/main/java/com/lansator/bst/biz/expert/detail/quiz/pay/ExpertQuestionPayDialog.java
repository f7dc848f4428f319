/*
 * Dialog fragment that lists a question's pay options. newInstance packs the pay info into the
 * arguments, onCreate reads it back, and onActivityCreated binds the title and list once the views
 * exist. Picking an option starts a pay prompt through PayManager for type "1", or opens a URL for
 * type "2", either as an in-app route or as a web page started for a result. A PayManager success
 * and any result from that web page are both reported to the PayCallback. Only the PayManager
 * success also dismisses the dialog.
 */
package com.lansator.bst.biz.expert.detail.quiz.pay;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import com.lansator.adapterDelegate.LoadMoreDelegationAdapter;
import com.lansator.bst.model.product.expert.question.ExpertQuestionPayInfo;
import com.lansator.bst.util.DividerUtil;
import com.lansator.bst.widget.webview.CommonWebActivity;
import com.lansator.bstapplib.R;
import com.lansator.sportsapp.biz.ballkingpage.other.PayManager;
import com.lansator.sportsapp.model.BstProductInfoItem;
import com.lansator.sportsapp.util.ViewSizeUtil;
import com.lansator.utils.Router;

/**
 * <p/>
 * 专家问吧 付款对话框
 */
public class ExpertQuestionPayDialog extends DialogFragment implements View.OnClickListener, ExpertQuestionPayAdapter.ReadWayListener, PayManager.PaySuccessListener {

    /**
     * Bundle key written by newInstance and read in onCreate.
     */
    private static final String ARG_INFO = "info";
    private LoadMoreDelegationAdapter listAdapter;
    private PayManager payPresenter;
    private ExpertQuestionPayInfo payInfo;
    /**
     * Request code for the web page started in onReadWaySelected. onActivityResult acts on this
     * code alone, whatever the result code or data.
     */
    private static final int REQUEST_CODE_PAY = 0x111;
    private TextView titleTv;
    private RecyclerView listRv;
    private ImageView closeIv;
    private PayCallback payCallback;

    public void setPayCallback(PayCallback payCallback) {
        this.payCallback = payCallback;
    }

    /**
     * Runs after onCreateView, so initViews has already created titleTv and listAdapter. If no pay
     * info arrived in the arguments, the dialog closes without binding anything, and the
     * state-loss variant lets this happen even after state was saved.
     */
    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        if (payInfo == null) {
            dismissAllowingStateLoss();
            return;
        }
        titleTv.setText(payInfo.getTitle());
        listAdapter.setItems(payInfo.getReadWay());
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_CODE_PAY) {
            if (payCallback != null) {
                payCallback.onPayComplete();
            }
        }
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.close_iv) {
            dismissAllowingStateLoss();
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Arguments are null only when the fragment was not built with newInstance. payInfo then
        // stays null and onActivityCreated dismisses.
        if (getArguments() != null) {
            payInfo = getArguments().getParcelable(ARG_INFO);
        }
        // Each dialog gets its own PayManager with itself as the success listener, so onPaySuccess
        // reaches this instance.
        payPresenter = new PayManager(getContext());
        payPresenter.setResultListener(this);

    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The no-title feature has to be requested before the dialog's content is set, which is
        // why it comes first in onCreateView.
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        View contentView = inflater.inflate(R.layout.fragment_expert_question_pay, container, false);
        initViews(contentView);
        return contentView;
    }

    @Override
    public void onStart() {
        super.onStart();
        // The dialog window is sized in onStart because it is available once the dialog is shown.
        // If the window or activity is missing, sizing is skipped and the default size stays.
        Window window = getDialog().getWindow();
        if (window == null) {
            return;
        }
        if (getActivity() == null) {
            return;
        }
        WindowManager.LayoutParams params = window.getAttributes();
        // Width becomes the app screen width while the current height attribute is kept. The
        // transparent background removes the default dialog frame, so only the layout's own
        // background shows.
        window.setLayout(ViewSizeUtil.getAppScreenWidth(getActivity()), params.height);

        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    }

    public static ExpertQuestionPayDialog newInstance(ExpertQuestionPayInfo info) {
        Bundle args = new Bundle();
        args.putParcelable(ARG_INFO, info);
        ExpertQuestionPayDialog fragment = new ExpertQuestionPayDialog();
        fragment.setArguments(args);
        return fragment;
    }

    private void initViews(View view) {
        titleTv = (TextView) view.findViewById(R.id.title_tv);
        listRv = (RecyclerView) view.findViewById(R.id.list_rv);
        closeIv = (ImageView) view.findViewById(R.id.close_iv);

        listRv.setLayoutManager(new LinearLayoutManager(getContext()));
        listRv.addItemDecoration(DividerUtil.createDivider(getContext()));
        listAdapter = new LoadMoreDelegationAdapter(false, null);
        ExpertQuestionPayAdapter delegate = new ExpertQuestionPayAdapter();
        delegate.setListener(this);
        // The delegate reports to this dialog, so a row tap ends up in onReadWaySelected.
        listAdapter.delegatesManager.addDelegate(delegate);
        listRv.setAdapter(listAdapter);

        closeIv.setOnClickListener(this);
    }

    @Override
    public void onReadWaySelected(ExpertQuestionPayInfo.ReadWayEntity entity) {
        // Type "1" passes the question id and price to PayManager; the presenter stamped both onto
        // payInfo before the dialog was created. Type "2" needs a non-empty URL. Any other type,
        // or type "2" with no URL, does nothing.
        if (TextUtils.equals(entity.getPayType(), "1")) {
            payPresenter.showViewPayTips(getActivity(), payInfo.getQuestionId(), payInfo.getPrice());
        } else if (TextUtils.equals(entity.getPayType(), "2") && !TextUtils.isEmpty(entity.getUrl())) {
            String url = entity.getUrl();
            // URLs beginning with "/group/" or "/page/" are handed to Router, and no completion is
            // reported for them. Any other URL opens in CommonWebActivity for a result, so
            // onActivityResult can report completion when it returns.
            if (url.startsWith("/group/") || url.startsWith("/page/")) {
                Router.getInstance().open(url);
            } else {
                Intent intent = CommonWebActivity.createIntent(getContext(), url);
                startActivityForResult(intent, REQUEST_CODE_PAY);
            }
        }
    }

    @Override
    public void onPaySuccess(BstProductInfoItem data) {
        if (payCallback != null) {
            payCallback.onPayComplete();
        }
        dismissAllowingStateLoss();
    }
}
