/*
 * Shows a whole list of TjListItem entries as one row of an outer RecyclerView. It inflates
 * item_chat_analysis, whose root is itself a RecyclerView, and fills it through a horizontal
 * LoadMoreDelegationAdapter that draws each entry with ChatAnalysisListItemDelegate. isForViewType
 * claims the list, onBindViewHolder hands it to the holder, and the holder passes it to the inner
 * adapter only when it has changed.
 */
package com.lansator.bst.biz.dk.liveroom.chat;

import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.lansator.adapterDelegate.AdapterDelegate;
import com.lansator.adapterDelegate.LoadMoreDelegationAdapter;
import com.lansator.bstapplib.R;
import com.lansator.sportsapp.model.home.TjListItem;
import com.lansator.sportsapp.util.ListUtils;

import java.util.List;

public class ChatAnalysisItemDelegate extends AdapterDelegate<List<TjListItem>, ChatAnalysisItemDelegate.ChatAnalysisHolder> {

    @Override
    public ChatAnalysisHolder onCreateViewHolder(LayoutInflater inflater, ViewGroup parent, int holderType) {
        View v = inflater.inflate(R.layout.item_chat_analysis, parent, false);
        return new ChatAnalysisHolder(v);
    }

    @Override
    public void onBindViewHolder(List<?> list, List<TjListItem> items, RecyclerView.Adapter adapter, ChatAnalysisHolder chatAnlysisHolder, int position) {
        chatAnlysisHolder.setItems(items);
    }

    @Override
    public boolean isForViewType(@NonNull Object items) {
        if (items instanceof List) {
            List list = (List) items;
            // An empty list is refused, so get(0) below cannot throw. Only the first element is
            // checked, so a list whose later elements are of other types is still claimed.
            if(list.size()==0){
                return false;
            }
            if (list.get(0) instanceof TjListItem) {
                return true;
            }
        }
        return false;
    }

    static class ChatAnalysisHolder extends RecyclerView.ViewHolder {
        private List<TjListItem> items;
        LoadMoreDelegationAdapter adapter;

        public ChatAnalysisHolder(View itemView) {
            super(itemView);
            // The cast needs the root view of item_chat_analysis to be a RecyclerView; otherwise
            // constructing the holder throws ClassCastException.
            RecyclerView recyclerView = (RecyclerView) itemView;
            adapter = new LoadMoreDelegationAdapter(false, null);
            adapter.delegatesManager.addDelegate(new ChatAnalysisListItemDelegate());
            recyclerView.setLayoutManager(new LinearLayoutManager(itemView.getContext(), LinearLayoutManager.HORIZONTAL, false));
            recyclerView.setAdapter(adapter);

        }

        private void setItems(List<TjListItem> items) {
            // Null input leaves the current items in place. A list that ListUtils.listsEqual
            // reports equal to the last one set skips adapter.setItems, so rebinding the same data
            // does not reset the inner adapter. On the first bind this.items is still null.
            if (items != null && !ListUtils.listsEqual(items, this.items)) {
                this.items = items;
                adapter.setItems(items);
            }
        }
    }
}
