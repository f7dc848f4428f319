/*
 * Shows a whole List of ExpertRankExpertItem as a single row of the outer list: a title plus a
 * horizontal RecyclerView whose cells come from AttentionRecListChildItemDelegate.
 * onBindViewHolder sets the fixed title and hands the list to the holder. The holder builds a new
 * layout manager and adapter only when the list differs from the one it last showed.
 */
package com.lansator.bst.biz.product.rank.attention;

import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lansator.adapterDelegate.AdapterDelegate;
import com.lansator.adapterDelegate.LoadMoreDelegationAdapter;
import com.lansator.bst.model.product.expert.rank.ExpertRankExpertItem;
import com.lansator.bstapplib.R;
import com.lansator.sportsapp.util.ListUtils;

import java.util.List;

public class AttentionRecListItemDelegate extends AdapterDelegate<List<ExpertRankExpertItem>, AttentionRecListItemDelegate.ExpertHolder> {
    @Override
    public ExpertHolder onCreateViewHolder(LayoutInflater inflater, ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.item_expert_rank_attention_expert_list, parent, false);
        // The cast assumes this delegate only runs inside a RecyclerView and throws otherwise; the
        // parent's recycled view pool is handed to the holder.
        return new ExpertHolder(view, ((RecyclerView) parent).getRecycledViewPool());
    }

    @Override
    public void onBindViewHolder(List<?> datas, List<ExpertRankExpertItem> mData, RecyclerView.Adapter adapter, ExpertHolder holder, int position) {
        holder.mTitleTv.setText("为你推荐");
        holder.bindExperts(mData);
    }

    @Override
    public boolean isForViewType(@NonNull Object item) {
        // A list qualifies only when it is non-empty and its first element is an
        // ExpertRankExpertItem, so an empty list is never claimed and later elements are not
        // checked; for example [expert, other] is accepted.
        return item instanceof List
                && ((List) item).size() > 0
                && ((List) item).get(0) instanceof ExpertRankExpertItem;
    }

    static class ExpertHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.title_tv)
        TextView mTitleTv;

        @BindView(R.id.expert_rv)
        RecyclerView mExpertRv;

        private LoadMoreDelegationAdapter expertAdapter;
        /**
         * The list last given to the nested adapter, which bindExperts compares against to skip
         * rebuilding.
         */
        private List<ExpertRankExpertItem> expertList;

        ExpertHolder(View itemView, RecyclerView.RecycledViewPool pool) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        public void bindExperts(List<ExpertRankExpertItem> mData) {
            // A null list leaves the row showing whatever it was bound to before.
            if (null != mData) {
                // Rebuild the horizontal list only when the data has changed
                if (!ListUtils.listsEqual(mData, expertList)) {
                    // Recorded first so the next bind with an equal list skips all of the work
                    // below.
                    expertList = mData;
                    mExpertRv.setLayoutManager(new LinearLayoutManager(itemView.getContext(), LinearLayoutManager.HORIZONTAL, false));
                    mExpertRv.setNestedScrollingEnabled(false);
                    // Each rebuild replaces the previous adapter and layout manager instead of
                    // updating them.
                    expertAdapter = new LoadMoreDelegationAdapter(false, null);
                    // Registers the child delegate so each ExpertRankExpertItem becomes one
                    // horizontal cell.
                    expertAdapter.delegatesManager.addDelegate(new AttentionRecListChildItemDelegate());
                    mExpertRv.setAdapter(expertAdapter);
                    expertAdapter.setItems(mData);
                }
            }
        }
    }
}
