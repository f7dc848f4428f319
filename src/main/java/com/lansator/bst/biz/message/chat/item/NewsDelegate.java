/*
 * Shows a news card in the own or other chat bubble for MessageData of show type 11 that carries
 * news. The holder inflates the news ViewStub into the shared bubble layout. Binding fills the
 * title, type and image and stores the news object. The click handler then opens the news detail
 * screen with that news id.
 */
package com.lansator.bst.biz.message.chat.item;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.ImageView;
import android.widget.TextView;

import com.lansator.bst.biz.homepage.hot.detail.HotNewsDetailActivity;
import com.lansator.bst.model.message.ChatNewsInfo;
import com.lansator.bst.util.ImageLoader;
import com.lansator.bstapplib.R;
import com.lansator.sportsapp.model.socket.MessageData;

import java.util.List;

public class NewsDelegate extends BaseMessageChatDelegate<NewsDelegate.NewsHolder> {


    public NewsDelegate(boolean mine) {
        super(mine);
    }

    @Override
    public NewsHolder onCreateViewHolder(LayoutInflater inflater, ViewGroup parent, int viewType) {
        View v = inflater.inflate(layoutRes(), parent, false);
        return new NewsHolder(v);
    }

    @Override
    public void onBindViewHolder(List<?> payloads, MessageData item, RecyclerView.Adapter adapter, NewsHolder holder, int position) {
        // Runs first, so the shared time flag and the base bind are applied before the news views
        // are filled.
        super.onBindViewHolder(payloads, item, adapter, holder, position);
        // No null check here: this relies on isForViewType having required non-null ExtData and
        // non-null news.
        ChatNewsInfo data = item.getExtData().getNews();
        holder.titleView.setText(data.getTitle());
        holder.typeView.setText(data.getType());
        ImageLoader.displayTransformed(data.getImg(), holder.imageView,2, R.drawable.shape_solid_gray);
        holder.news = data;
    }

    @Override
    public boolean isForViewType(@NonNull Object item) {
        // Short-circuit order keeps getNews() from running until ExtData is known to be non-null.
        return super.isForViewType(item)&&extractExtData(item)!=null&&
                matchesShowType(item,11)&&extractExtData(item).getNews()!=null;
    }


    static class NewsHolder extends MessageChatHolder implements View.OnClickListener {

        private ChatNewsInfo news;

        TextView titleView,typeView;
        ImageView imageView;
        public NewsHolder(View itemView) {
            super(itemView);
            ViewStub stub = itemView.findViewById(R.id.news_vs);
            // The stub must be inflated before the findViewById calls below, otherwise they return
            // null; doing it in the constructor inflates it once per holder.
            stub.inflate();
            titleView = itemView.findViewById(R.id.title_tv);
            typeView = itemView.findViewById(R.id.type_tv);
            imageView = itemView.findViewById(R.id.img_iv);
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            if (news != null) {
                v.getContext().startActivity(HotNewsDetailActivity.newIntent(v.getContext(), news.getId()));
            }
        }
    }

}
