/*
 * Lets the user pick a reward amount from a three-column grid and submit it. onCreateView wires
 * the grid and the confirm and cancel buttons, then requests the amount list, and onResult fills
 * the adapter. The confirm button is disabled while submitPlayMoney runs and is re-enabled in
 * onRequestResult. On success that method passes positiveTv to clickListener, and on failure it
 * shows a toast. Cancel passes cancel_tv to the same listener, so the host tells the outcomes
 * apart by the view it receives.
 */
package com.lansator.sportsapp.biz.bstpage.redpkgpool;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.lansator.app.helper.ActivityRequestHelper;
import com.lansator.bstapplib.R;
import com.lansator.callback.DataCallbacks;
import com.lansator.sportsapp.adapter.Base.SimpleRecyclerAdapter;
import com.lansator.sportsapp.biz.bstpage.redpkgpool.adapter.RedPoolRewardAdapter;
import com.lansator.sportsapp.model.ABaseModel;
import com.lansator.sportsapp.model.redpkgpool.RedPoolRewardAmount;
import com.lansator.sportsapp.util.ToastUtil;

/**
 * 打赏红包池：选择金额后提交，服务器确认成功才通知对话框（positive_tv）；取消也经 clickListener 通知
 */
public class RewardFragment extends Fragment implements DataCallbacks.RedPoolRewardCallback, DataCallbacks.BaseModelRetryCallback,
        SimpleRecyclerAdapter.ItemClickListener<RedPoolRewardAdapter.RedPoolRewardVH, RedPoolRewardAmount.DataEntity> {

    private static final String TAG = RewardFragment.class.getSimpleName();
    /**
     * Bundle key for the position, which every submission sends as a string.
     */
    private static final String ARG_REWARD_POS = "reward_pos";

    /**
     * Receives positive_tv after a successful submission and cancel_tv on cancel. When it is null,
     * both are ignored.
     */
    private View.OnClickListener clickListener;
    private RedPoolRewardAdapter adapter;
    /**
     * Kept so onRequestResult can re-enable it and pass it on.
     */
    private View positiveTv;

    public static RewardFragment newInstance(int rewardPos) {
        RewardFragment fragment = new RewardFragment();
        Bundle args = new Bundle();
        args.putInt(ARG_REWARD_POS, rewardPos);
        fragment.setArguments(args);
        return fragment;
    }

    public void setClickListener(View.OnClickListener clickListener) {
        this.clickListener = clickListener;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_red_pool_reward, container, false);
        RecyclerView amountRv = (RecyclerView) view.findViewById(R.id.amount_rv);
        // Three amounts per row.
        amountRv.setLayoutManager(new GridLayoutManager(getContext(), 3));
        adapter = new RedPoolRewardAdapter(getContext(), "元");
        adapter.setOnItemClickListener(this);
        amountRv.setAdapter(adapter);
        positiveTv = view.findViewById(R.id.positive_tv);
        positiveTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // There is nothing to submit before the amounts arrive.
                if (adapter.getItemCount() == 0) return;
                // Disabled to block repeat submissions until onRequestResult.
                v.setEnabled(false);
                // Uses the adapter's selected position, which onItemClick updates.
                RedPoolRewardAmount.DataEntity amount = adapter.getItem(adapter.getSelectedPosition());
                new ActivityRequestHelper().submitPlayMoney(getContext(), TAG, amount.getId(),
                        String.valueOf(getArguments().getInt(ARG_REWARD_POS)), RewardFragment.this);
            }
        });
        view.findViewById(R.id.cancel_tv).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (clickListener != null) clickListener.onClick(v);
            }
        });
        new ActivityRequestHelper().loadRedPoolRewardAmount(getContext(), TAG, this);
        return view;
    }

    @Override
    public void onItemClick(View v, RedPoolRewardAdapter.RedPoolRewardVH holder,
                            SimpleRecyclerAdapter<RedPoolRewardAdapter.RedPoolRewardVH, RedPoolRewardAmount.DataEntity> adr) {
        // getAdapterPosition gives the holder's current position even if the list changed after
        // binding.
        adapter.setSelectedPosition(holder.getAdapterPosition());
    }

    @Override
    public void onResult(int code, @Nullable RedPoolRewardAmount result) {
        // A failure code leaves the grid as it was. The adapter is null only before onCreateView.
        if (code == 200 && adapter != null) {
            adapter.replaceItems(result.getData());
        }
    }

    @Override
    public void onRequestResult(int code, @Nullable ABaseModel result) {
        // Skips results that arrive after detaching or before the view exists.
        if (getActivity() == null || positiveTv == null) return;
        // Re-enabled on every outcome so a failed submission can be retried.
        positiveTv.setEnabled(true);
        if (code == 200) {
            if (clickListener != null) clickListener.onClick(positiveTv);
        } else {
            ToastUtil.show(getActivity(), result == null || TextUtils.isEmpty(result.getMsg()) ? "打赏失败" : result.getMsg());
        }
    }
}
