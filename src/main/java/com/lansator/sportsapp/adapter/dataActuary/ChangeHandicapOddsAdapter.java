/*
 * Lists matches as cards showing league, start time, team names, score, four rows of odds values,
 * a horizontal nested list of handicap entries and a push switch. A tap on the title row opens a
 * match info screen. A tap on the switch shows a loading dialog, stores the row's position and
 * item, and asks MatchDataRepository.toggleAttention to set push to the opposite of the current
 * flag. The repository reports back through onResult, which dismisses the dialog and flips the
 * stored flag only for code 200. For any other code it shows a toast and rebinds that row with the
 * item as payload, so the switch shows the unchanged flag again. Only one pending toggle is
 * tracked, because each tap overwrites the stored position and item.
 */
package com.lansator.sportsapp.adapter.dataActuary;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import ch.ielse.view.SwitchView;

import com.aspsine.irecyclerview.IViewHolder;
import com.lansator.bst.biz.match.MatchInfoActivity;
import com.lansator.bstapplib.R;
import com.lansator.callback.DataCallbacks;
import com.lansator.app.helper.MatchDataRepository;
import com.lansator.sportsapp.adapter.Base.SimpleRecyclerAdapter;
import com.lansator.sportsapp.model.ABaseModel;
import com.lansator.sportsapp.model.dataActuary.ChangeHandicapOdds;
import com.lansator.sportsapp.util.ToastUtil;
import com.lansator.sportsapp.util.ResultMessageUtil;
import com.lansator.sportsapp.widget.LoadingDialog;

import java.util.List;

/**
 * The adapter is its own item click listener and its own callback for the push request.
 */
public class ChangeHandicapOddsAdapter extends SimpleRecyclerAdapter<ChangeHandicapOddsAdapter.HandicapVH, ChangeHandicapOdds.DataBeanX.DataBean> implements SimpleRecyclerAdapter.ItemClickListener<ChangeHandicapOddsAdapter.HandicapVH, ChangeHandicapOdds.DataBeanX.DataBean>, DataCallbacks.BaseModelVoidCallback {
    private FragmentManager fragmentManager;
    private LoadingDialog loadingDialog;
    /**
     * Sends the push toggle request; the adapter passes itself as the callback, so the result
     * comes back in onResult.
     */
    private MatchDataRepository pushRequester;
    /**
     * Row position of the last toggled item, set in onItemClick just before the request and used
     * by onResult to refresh that row after a failure.
     */
    private int changedPosition;
    /**
     * Item whose push flag onResult updates; it holds only the latest tap's item.
     */
    private ChangeHandicapOdds.DataBeanX.DataBean changedItem;

    public ChangeHandicapOddsAdapter(FragmentManager fragmentManager, Context context) {
        super(context);
        this.fragmentManager = fragmentManager;
        pushRequester = new MatchDataRepository();
        loadingDialog = new LoadingDialog();
        // Registers this adapter so onItemClick receives clicks from every view that bindItem
        // gives mItemClickListener.
        setOnItemClickListener(this);
    }

    @Override
    public void onResult(int code, @Nullable ABaseModel model) {
        // With no context the result is dropped: the dialog stays open and the item's flag is not
        // changed.
        if (getContext() == null) {
            return;
        }
        loadingDialog.dismiss();
        if (code != 200) {
            // The toast text comes from ResultMessageUtil, which gets the model and two fallback
            // strings; it is shown only for codes other than 200.
            String msg = ResultMessageUtil.getMessageOrDefault(model, "设置成功", "设置失败");
            ToastUtil.getInstance(getContext()).show(msg);
        }
        if (changedItem != null) {
            // Worked case: isHasPush false and code 200 sets it to true; code 500 leaves it false.
            changedItem.setHasPush(code == 200 ? !changedItem.isHasPush() : changedItem.isHasPush());
            if (code != 200) {
                // After a failure the item is passed as the payload, so bindItemWithPayloads only
                // sets the switch back to the unchanged flag. On success no row is refreshed here.
                notifyItemChanged(changedPosition, changedItem);
            }
        }
    }

    @Override
    public HandicapVH onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.item_change_handicap_odds_handicap, parent, false);
        return new HandicapVH(view);
    }

    @Override
    public void bindItem(HandicapVH holder, int position, View.OnClickListener mItemClickListener) {
        // The spacer is hidden only under the last row; with 5 items, position 4 is GONE and
        // positions 0 to 3 are VISIBLE.
        holder.spaceView.setVisibility(position==getItems().size()-1?View.GONE:View.VISIBLE);
        final ChangeHandicapOdds.DataBeanX.DataBean item = getItem(position);
        // The title listener is set even when the item is null, and onItemClick checks the item
        // again.
        holder.titleRl.setOnClickListener(mItemClickListener);
        if (item != null) {
            // If Color.parseColor rejects the value, the exception is swallowed and the divider
            // and league text keep whatever colors they had before.
            try {
                holder.leftDivider.setBackgroundColor(Color.parseColor(item.getFstyle()));
                holder.leagueTv.setTextColor(Color.parseColor(item.getFstyle()));
            } catch (Exception e) {
            }
            // Replaces the nested horizontal list's items with this match's handicap entries.
            holder.setPanList(item.getPanList());
            holder.switchView.setOpened(item.isHasPush());
            holder.startTimeTv.setText(item.getFstartdateStr());
            holder.leagueTv.setText(item.getFleaguename());
            holder.homeTeamNameTv.setText(item.getFteamhname());
            holder.awayTeamNameTv.setText(item.getFteamaname());
            // A status equal to the string "未" shows "VS" in the title. Any other status shows
            // both scores, for example hscore "2" and ascore "1" give "2-1".
            boolean hasScore = !TextUtils.equals("未", item.getStatus());
            holder.titleScoreTv.setText(hasScore ? String.format("%s-%s", item.getHscore(), item.getAscore()) : "VS");
            holder.hScoreTv.setText(item.getHscore());
            holder.aScoreTv.setText(item.getAscore());
            ChangeHandicapOdds.DataBeanX.DataBean.HaBean hMax = item.gethMax();
            // When a bean is null its three views are cleared, so a recycled holder does not show
            // odds from an earlier match.
            if (hMax != null) {
                holder.hmaxHpTv.setText(hMax.getHp());
                holder.hmaxCpTv.setText(hMax.getCp());
                holder.hmaxApTv.setText(hMax.getAp());
            } else {
                holder.hmaxHpTv.setText("");
                holder.hmaxCpTv.setText("");
                holder.hmaxApTv.setText("");
            }

            ChangeHandicapOdds.DataBeanX.DataBean.HaBean hMin = item.gethMin();
            if (hMin != null) {
                holder.hminHpTv.setText(hMin.getHp());
                holder.hminCpTv.setText(hMin.getCp());
                holder.hminApTv.setText(hMin.getAp());
            } else {
                holder.hminHpTv.setText("");
                holder.hminCpTv.setText("");
                holder.hminApTv.setText("");
            }

            ChangeHandicapOdds.DataBeanX.DataBean.HaBean aMax = item.getaMax();
            if (aMax != null) {
                holder.amaxHpTv.setText(aMax.getHp());
                holder.amaxCpTv.setText(aMax.getCp());
                holder.amaxApTv.setText(aMax.getAp());
            } else {
                holder.amaxHpTv.setText("");
                holder.amaxCpTv.setText("");
                holder.amaxApTv.setText("");
            }


            ChangeHandicapOdds.DataBeanX.DataBean.HaBean aMin = item.getaMin();
            if (aMin != null) {
                holder.aminHpTv.setText(aMin.getHp());
                holder.aminCpTv.setText(aMin.getCp());
                holder.aminApTv.setText(aMin.getAp());
            } else {
                holder.aminHpTv.setText("");
                holder.aminCpTv.setText("");
                holder.aminApTv.setText("");
            }

        }
        // The switch listener is attached after the fields are bound, and also when the item is
        // null.
        holder.switchView.setOnClickListener(mItemClickListener);
    }

    @Override
    public void bindItemWithPayloads(HandicapVH holder, int position, View.OnClickListener mItemClickListener, List<Object> payloads) {
        // With no payload, the row gets a full bind.
        if (payloads == null || payloads.isEmpty()) {
            bindItem(holder, position, mItemClickListener);
            return;
        }
        // Partial update: only the push switch state is refreshed
        Object item = payloads.get(0);
        // Only the first payload is looked at. A payload that is not a DataBean leaves the row as
        // it is, and instanceof is already false for null.
        if (item == null || !(item instanceof ChangeHandicapOdds.DataBeanX.DataBean)) {
            return;
        }
        ChangeHandicapOdds.DataBeanX.DataBean dataBean = (ChangeHandicapOdds.DataBeanX.DataBean) item;
        holder.switchView.setOpened(dataBean.isHasPush());
    }

    @Override
    public void onItemClick(View v, HandicapVH holder, SimpleRecyclerAdapter<HandicapVH, ChangeHandicapOdds.DataBeanX.DataBean> adapter) {
        int viewId = v.getId();
        if (viewId == R.id.switch_view) {
            // The position is read when the tap happens, so the item matches the row as it is now.
            ChangeHandicapOdds.DataBeanX.DataBean item = getItem(holder.getIAdapterPosition());
            if (item != null) {
                // The dialog is shown before the request is sent and is dismissed only in
                // onResult.
                loadingDialog.show(fragmentManager, null);
                this.changedPosition = holder.getIAdapterPosition();
                this.changedItem = item;
                // Sends the negated flag and the match id. The item's own flag stays unchanged
                // until onResult sees code 200.
                pushRequester.toggleAttention(getContext(), "setPush", !item.isHasPush(), item.getFmatchrid(), this);
            }
        } else if (viewId == R.id.title_rl) {
            ChangeHandicapOdds.DataBeanX.DataBean item = getItem(holder.getIAdapterPosition());
            if (item != null) {
                // Appending "" turns the match id into the string createIntent expects.
                Intent intent = MatchInfoActivity.createIntent(getContext(), item.getFmatchrid() + "");
                // FLAG_ACTIVITY_NEW_TASK lets startActivity work when the adapter's context is not
                // an Activity.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                getContext().startActivity(intent);
            }
        }
    }

    /**
     * One match card. ButterKnife fills its annotated fields, and the constructor sets up the
     * nested horizontal list that setPanList fills.
     */
    static class HandicapVH extends IViewHolder {
        @BindView(R.id.title_rl)
        RelativeLayout titleRl;
        @BindView(R.id.left_divider)
        View leftDivider;
        @BindView(R.id.recycler_view)
        RecyclerView recyclerView;
        @BindView(R.id.h_time_tv)
        TextView hTimeTv;
        @BindView(R.id.h_score_tv)
        TextView hScoreTv;
        @BindView(R.id.hmax_hp_tv)
        TextView hmaxHpTv;
        @BindView(R.id.hmax_cp_tv)
        TextView hmaxCpTv;
        @BindView(R.id.hmax_ap_tv)
        TextView hmaxApTv;
        @BindView(R.id.hmin_hp_tv)
        TextView hminHpTv;
        @BindView(R.id.hmin_cp_tv)
        TextView hminCpTv;
        @BindView(R.id.hmin_ap_tv)
        TextView hminApTv;
        @BindView(R.id.a_time_tv)
        TextView aTimeTv;
        @BindView(R.id.a_score_tv)
        TextView aScoreTv;
        @BindView(R.id.amax_hp_tv)
        TextView amaxHpTv;
        @BindView(R.id.amax_cp_tv)
        TextView amaxCpTv;
        @BindView(R.id.amax_ap_tv)
        TextView amaxApTv;
        @BindView(R.id.amin_hp_tv)
        TextView aminHpTv;
        @BindView(R.id.amin_cp_tv)
        TextView aminCpTv;
        @BindView(R.id.amin_ap_tv)
        TextView aminApTv;
        @BindView(R.id.start_time_tv)
        TextView startTimeTv;
        @BindView(R.id.league_tv)
        TextView leagueTv;
        @BindView(R.id.home_team_name_tv)
        TextView homeTeamNameTv;
        @BindView(R.id.title_score_tv)
        TextView titleScoreTv;
        @BindView(R.id.away_team_name_tv)
        TextView awayTeamNameTv;
        @BindView(R.id.switch_view)
        SwitchView switchView;
        @BindView(R.id.space_view)
        View spaceView;
        /**
         * Adapter of the nested handicap list, created once per holder and reused each time the
         * holder is bound to a new match.
         */
        private ChangeHandicapOddsItemAdapter itemAdapter;


        HandicapVH(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);

            // Nested scrolling is turned off so the inner horizontal list does not join in the
            // outer list's nested scroll handling.
            recyclerView.setNestedScrollingEnabled(false);
            itemAdapter = new ChangeHandicapOddsItemAdapter(itemView.getContext());
            LinearLayoutManager layoutManager = new LinearLayoutManager(itemView.getContext());
            // HORIZONTAL orientation lays out the handicap entries side by side in one row.
            layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
            recyclerView.setLayoutManager(layoutManager);
            recyclerView.setAdapter(itemAdapter);
        }

        public void setPanList(List<ChangeHandicapOdds.DataBeanX.DataBean.PanListBean> panList) {
            // itemAdapter is set in the constructor, so this check only matters if that line is
            // ever removed.
            if (itemAdapter != null) {
                itemAdapter.replaceItems(panList);
            }
        }
    }
}
