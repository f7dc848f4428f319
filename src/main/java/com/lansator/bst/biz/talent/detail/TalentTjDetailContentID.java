/*
 * Renders a purchased recommendation. It claims ContentItem rows and inflates one content layout.
 * Its holder shows the HTML body, an info line and a nested list of matches. Each holder creates
 * its own inner adapter once and refills it whenever a new item is bound. Image taps inside the
 * HTML body come back to the holder, which opens the image browser.
 */
package com.lansator.bst.biz.talent.detail;

import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.lansator.adapterDelegate.AdapterDelegate;
import com.lansator.adapterDelegate.LoadMoreDelegationAdapter;
import com.lansator.bst.biz.product.analysis.detail.AnalysisDetailMatchItemDelegate;
import com.lansator.bst.common.ImageBrowserActivity;
import com.lansator.bst.common.image.ImageClickSpan;
import com.lansator.bst.common.image.ImageHtmlHelper;
import com.lansator.bstapplib.R;
import com.lansator.sportsapp.model.product.tjDetail.TjDetailInfo;

import java.util.List;

public class TalentTjDetailContentID extends AdapterDelegate<TalentTjDetailContentID.ContentItem, TalentTjDetailContentID.ContentHolder> {
    @Override
    public ContentHolder onCreateViewHolder(LayoutInflater inflater, ViewGroup parent, int layout) {
        View itemView = inflater.inflate(R.layout.item_talent_tj_detail_content, parent, false);
        return new ContentHolder(itemView);
    }

    @Override
    public void onBindViewHolder(List<?> items, ContentItem item, RecyclerView.Adapter adapter, ContentHolder holder, int position) {
        holder.bind(item);
    }

    @Override
    public boolean isForViewType(@NonNull Object item) {
        return item instanceof ContentItem;
    }

    public static class ContentHolder extends RecyclerView.ViewHolder implements ImageClickSpan.SpanImageClickListener {

        private RecyclerView matchRv;
        private TextView contentTv;
        private TextView tjInfoTv;

        private LoadMoreDelegationAdapter matchAdapter;
        private ContentItem item;

        public ContentHolder(@NonNull View itemView) {
            super(itemView);

            matchRv = (RecyclerView) itemView.findViewById(R.id.match_rv);
            contentTv = (TextView) itemView.findViewById(R.id.content_tv);
            tjInfoTv = (TextView) itemView.findViewById(R.id.tj_info_tv);

            matchRv.setLayoutManager(new LinearLayoutManager(itemView.getContext()));

            // Built with false and no load listener, unlike the fragment's outer adapter. It
            // serves only AnalysisDetailMatchItemDelegate rows.
            matchAdapter = new LoadMoreDelegationAdapter(false, null);

            matchAdapter.delegatesManager.addDelegate(new AnalysisDetailMatchItemDelegate());


            // Nested scrolling is off so the inner match list moves with the outer list instead of
            // scrolling on its own.
            matchRv.setNestedScrollingEnabled(false);
            matchRv.setAdapter(matchAdapter);
        }

        @Override
        public void onImageClick(String imgUrl, View view) {
            view.getContext().startActivity(ImageBrowserActivity.createIntent(view.getContext(), imgUrl));
        }

        private void bind(ContentItem item) {
            // Skips rebinding the same ContentItem instance, so a plain rebind neither re-parses
            // the HTML nor resets the match list. A new instance with equal data is bound again.
            if (this.item == item) return;
            this.item = item;
            TjDetailInfo.TjEntity tjEntity = item.getTjEntity();

            String content = tjEntity.getContent();

            // Passes this holder as the listener for images in the rendered HTML, so taps on them
            // reach onImageClick.
            ImageHtmlHelper.setHtmlText(contentTv, content, this);
            tjInfoTv.setText(tjEntity.getTjInfo());

            List<TjDetailInfo.MatchListEntity> list = tjEntity.getMatchList();
            // An empty match list hides the inner list entirely. Otherwise the list is shown and
            // its items are replaced.
            if (list.isEmpty()) {
                matchRv.setVisibility(View.GONE);
            } else {
                matchRv.setVisibility(View.VISIBLE);
                matchAdapter.setItems(list);
            }
        }

    }

    /**
     * Wrapper that isForViewType uses to recognise this row. The fragment creates one only when
     * the buy info says the viewer has bought.
     */
    public static class ContentItem {
        private TjDetailInfo.TjEntity tjEntity;

        public TjDetailInfo.TjEntity getTjEntity() {
            return tjEntity;
        }

        public void setTjEntity(TjDetailInfo.TjEntity tjEntity) {
            this.tjEntity = tjEntity;
        }
    }
}
