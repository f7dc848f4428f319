/*
 * Renders the header of the home-page news section for DataBean items whose type id is 7. It shows
 * a name, an optional title, a count and an icon loaded with Glide, and opens a news list when the
 * header area is tapped. The delegate keeps the Context passed at construction for image loads.
 * The holder stores the bound item only to decide whether a tap should act.
 */
package com.lansator.bst.biz.homepage.home.itemDelegate.news;

import android.content.Context;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;

import com.lansator.adapterDelegate.AdapterDelegate;
import com.lansator.bst.biz.homepage.news.NewsListActivity;
import com.lansator.bstapplib.R;
import com.lansator.sportsapp.model.home.HomePageBean;

import java.util.List;

public class NewsTitleItemDelegate extends AdapterDelegate<HomePageBean.DataBean<Object>, NewsTitleItemDelegate.HomePageTitleVH> {
    /**
     * Context given to Glide for every icon load, so the requests follow this context's lifecycle
     * rather than the row view's.
     */
    private Context context;

    public NewsTitleItemDelegate(Context context) {
        this.context = context;
    }

    @Override
    public HomePageTitleVH onCreateViewHolder(LayoutInflater inflater, ViewGroup parent, int viewType) {
        View v = inflater.inflate(R.layout.item_home_page_title, parent, false);
        return new HomePageTitleVH(v);
    }

    @Override
    public void onBindViewHolder(List<?> items, HomePageBean.DataBean<Object> dataBean, RecyclerView.Adapter adapter, HomePageTitleVH vh, int position) {
        vh.nameTv.setText(dataBean.getName());
        vh.titleTv.setText(dataBean.getTitle());
        // An empty or null title hides the view, leaving only the name row.
        vh.titleTv.setVisibility(TextUtils.isEmpty(dataBean.getTitle()) ? View.GONE : View.VISIBLE);
        vh.countTv.setText(dataBean.getNum());
        Glide.with(context)
                .load(dataBean.getIcon())
                .into(vh.titleIv);
        // Only the header area listens for taps, not the whole item view.
        vh.titleRl.setOnClickListener(vh);
        // Without this the click handler sees null and ignores taps.
        vh.setItem(dataBean);

    }

    @Override
    public boolean isForViewType(@NonNull Object item) {
        // Only DataBean items with type id 7 are handled here.
        return item instanceof HomePageBean.DataBean && ((HomePageBean.DataBean) item).getTypeId() == 7;
    }

    static class HomePageTitleVH extends RecyclerView.ViewHolder implements View.OnClickListener {

        @BindView(R.id.title_iv)
        ImageView titleIv;
        @BindView(R.id.name_tv)
        TextView nameTv;
        @BindView(R.id.title_tv)
        TextView titleTv;
        @BindView(R.id.count_tv)
        TextView countTv;
        @BindView(R.id.title_rl)
        RelativeLayout titleRl;
        /**
         * Used only as a null check in onClick; the list that opens does not depend on its
         * content.
         */
        private HomePageBean.DataBean item;

        public HomePageTitleVH(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        public void setItem(HomePageBean.DataBean item) {
            this.item = item;
        }

        @Override
        public void onClick(View v) {
            if (item == null){
                return;
            }
            Context context = v.getContext();
            // The list opened is fixed by these two arguments, whatever item was bound.
            Intent intent = NewsListActivity.newIntent(context,"1003","热点");
            // NEW_TASK lets the start succeed even when the view's context is not an Activity.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
        }
    }
}
