/*
 * Shows a daily summary dialog. On creation it inflates the layout, sets up the horizontal list of
 * receivable products and asks ActivityRequestHelper for the dialog data, with itself as callback.
 * onResult fills the date, rank and new-count texts, then shows either the good-grade panel (a
 * list of attention products) or the bad-grade panel (paused products, a selectable receive list
 * and the one-key setting). The pauseIds kept from that result and the ids selected in
 * receiveAdapter are what onClick sends to updateStewardIds. onActionResult reports that outcome,
 * and new-count clicks go to a parent Fragment that implements NewCountListener.
 */
package com.lansator.sportsapp.biz.bstpage.redpkgpool;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lansator.app.helper.ActivityRequestHelper;
import com.lansator.bstapplib.R;
import com.lansator.callback.DataCallbacks;
import com.lansator.sportsapp.biz.bstpage.redpkgpool.adapter.RecommendStewardDialogAdapter;
import com.lansator.sportsapp.biz.bstpage.redpkgpool.adapter.StewardAttentionProductAdapter;
import com.lansator.sportsapp.biz.fragment.BaseDialogFragment;
import com.lansator.sportsapp.model.ABaseModel;
import com.lansator.sportsapp.model.recommend.RecommendStewardShowDialog;

/**
 * 推介管家的每日弹窗：日期、排名和新推介数；表现不佳时可一键把暂停的专家换成勾选的专家，
 * 点新推介数交给父 Fragment（NewCountListener）
 */
public class RecommendStewardDialog extends BaseDialogFragment implements DataCallbacks.RecommendStewardDialogCallback,
        DataCallbacks.BaseModelNotifyCallback {

    /**
     * Class simple name, passed as the tag argument of both requests.
     */
    private static final String TAG = RecommendStewardDialog.class.getSimpleName();

    @BindView(R.id.root_fl)
    FrameLayout rootFl;
    @BindView(R.id.content_ll)
    LinearLayout contentLl;
    @BindView(R.id.progress_ll)
    LinearLayout progressLl;
    @BindView(R.id.month_tv)
    TextView monthTv;
    @BindView(R.id.day_tv)
    TextView dayTv;
    @BindView(R.id.msg_tv)
    TextView msgTv;
    @BindView(R.id.rank_tv)
    TextView rankTv;
    @BindView(R.id.rank_msg_tv)
    TextView rankMsgTv;
    @BindView(R.id.new_count_tv)
    TextView newCountTv;
    @BindView(R.id.new_count_msg_tv)
    TextView newCountMsgTv;
    @BindView(R.id.new_count_ll)
    LinearLayout newCountLl;
    @BindView(R.id.pause_product_list_tv)
    TextView pauseProductListTv;
    @BindView(R.id.pause_product_list_rl)
    RelativeLayout pauseProductListRl;
    @BindView(R.id.receive_product_list_rv)
    RecyclerView receiveProductListRv;
    @BindView(R.id.receive_product_list_ll)
    LinearLayout receiveProductListLl;
    @BindView(R.id.one_key_setting)
    TextView oneKeySettingTv;
    @BindView(R.id.grade_bad_ll)
    LinearLayout gradeBadLl;
    @BindView(R.id.attention_product_rv)
    RecyclerView attentionProductRv;
    @BindView(R.id.attention_product_ll)
    LinearLayout attentionProductLl;
    @BindView(R.id.grade_good_ll)
    LinearLayout gradeGoodLl;

    /**
     * Created in onCreateView before the request is sent, so it exists by the time onResult or
     * onClick use it. It holds the receive list and which of its items are selected.
     */
    private RecommendStewardDialogAdapter receiveAdapter;
    /**
     * Set only in the bad-grade branch of onResult and null until then. The one-key setting sends
     * it exactly as received.
     */
    private String pauseIds;

    /**
     * Implemented by the parent Fragment to react to the new-count area. The dialog checks with
     * instanceof, so a parent without it is simply skipped.
     */
    public interface NewCountListener {
        void onNewCountClick();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Sizes the window to its content instead of the base class's default full screen.
        setFullScreen(false);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_recommend_steward, container, false);
        // Binding must come before the RecyclerView setup below, which reads the bound fields.
        ButterKnife.bind(this, view);
        receiveAdapter = new RecommendStewardDialogAdapter(getContext());
        receiveProductListRv.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
        receiveProductListRv.setAdapter(receiveAdapter);
        // The request is sent on every view creation. The progress layout stays up until onResult
        // swaps it for the content.
        new ActivityRequestHelper().loadStewardDialog(getContext(), TAG, this);
        return view;
    }

    @Override
    public void onResult(int code, @Nullable RecommendStewardShowDialog result) {
        // The callback can arrive after the dialog is detached or before its views are bound, and
        // either way the result is dropped.
        if (getActivity() == null || contentLl == null) return;
        // Any non-200 code or missing data closes the dialog instead of leaving the progress view
        // showing.
        if (code != 200 || result == null || result.getData() == null) {
            dismissAllowingStateLoss();
            return;
        }
        RecommendStewardShowDialog.DataBean data = result.getData();
        progressLl.setVisibility(View.GONE);
        contentLl.setVisibility(View.VISIBLE);
        monthTv.setText(data.getMonth());
        dayTv.setText(data.getDay());
        msgTv.setText(data.getMsg());
        rankTv.setText(data.getRank());
        rankMsgTv.setText(data.getRankMsg());
        // Converted to a string before display.
        newCountTv.setText(String.valueOf(data.getNewCount()));
        newCountMsgTv.setText(data.getNewCountMsg());
        // Exactly one of the two panels is visible, and both follow isGradeGood.
        gradeGoodLl.setVisibility(data.isGradeGood() ? View.VISIBLE : View.GONE);
        gradeBadLl.setVisibility(data.isGradeGood() ? View.GONE : View.VISIBLE);
        if (data.isGradeGood()) {
            // A fresh local adapter is made for each good result, so no other method refers to it.
            StewardAttentionProductAdapter attentionAdapter = new StewardAttentionProductAdapter(getContext());
            attentionProductRv.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
            attentionProductRv.setAdapter(attentionAdapter);
            attentionAdapter.replaceItems(data.getAttentionProductList());
        } else {
            pauseIds = data.getPauseIds();
            // The paused-products row hides when the text is null or empty.
            pauseProductListRl.setVisibility(TextUtils.isEmpty(data.getPauseProductList()) ? View.GONE : View.VISIBLE);
            pauseProductListTv.setText(data.getPauseProductList());
            receiveAdapter.replaceItems(data.getReceiveProductList());
            // Visibility follows the adapter's count after replaceItems, so an empty receive list
            // hides the whole section.
            receiveProductListLl.setVisibility(receiveAdapter.getItemCount() > 0 ? View.VISIBLE : View.GONE);
        }
    }

    @Override
    public void onActionResult(int code, @Nullable ABaseModel result) {
        if (getActivity() == null) return;
        // Success shows a fixed message. On failure the server's message is used when present,
        // else a fixed failure text.
        showToast(code == 200 ? "设置成功" : (result == null || TextUtils.isEmpty(result.getMsg()) ? "设置失败" : result.getMsg()));
        // Only success closes the dialog, so after a failure the user can try the setting again.
        if (code == 200) dismissAllowingStateLoss();
    }

    /**
     * Handles the one-key setting, the new-count area and the look-more view. Every other id falls
     * through to dismissal.
     */
    void onClick(View v) {
        int id = v.getId();
        if (id == R.id.one_key_setting) {
            // Returns early so the dialog stays open until onActionResult. pauseIds comes from the
            // last result and the selected ids from receiveAdapter.
            new ActivityRequestHelper().updateStewardIds(getContext(), TAG, pauseIds, receiveAdapter.getSelectedIds(), this);
            return;
        }
        if (id == R.id.new_count_ll || id == R.id.look_more_tv) {
            Fragment parent = getParentFragment();
            if (parent instanceof NewCountListener) {
                ((NewCountListener) parent).onNewCountClick();
            }
        }
        // Reached for new_count_ll, look_more_tv and any other id except one_key_setting, so all
        // of those clicks close the dialog.
        dismissAllowingStateLoss();
    }
}
