/*
 * Binds home-page module entries to rows showing an icon, title, summary and a badge area whose
 * form depends on the module's numeric type. A full bind fills every view. A partial bind, whose
 * first payload is a ModulesBean, refreshes only the badge from that payload. Both routes end in
 * updateViewState, which chooses between a rounded description label, a new-count bubble and an
 * auto-scrolling nested list. The binder keeps one descOverride shared by all its rows: a partial
 * bind records the payload's description, and later full binds copy it into type-3 modules that
 * arrive without one.
 */
package com.lansator.sportsapp.biz.homepage.viewBinder;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;

import com.lansator.bstapplib.R;
import com.lansator.sportsapp.adapter.multiType.ItemViewBinder;
import com.lansator.sportsapp.biz.MyWebViewActivity;
import com.lansator.sportsapp.biz.home.navigation.PageNavigator;
import com.lansator.sportsapp.biz.homepage.adapter.DbScrollAdapter;
import com.lansator.sportsapp.biz.homepage.data.HomePageDataStore;
import com.lansator.sportsapp.model.home.HomePageData;
import com.lansator.sportsapp.util.ListUtils;
import com.lansator.sportsapp.util.NumberUtils;
import com.lansator.sportsapp.widget.autoRecyclerView.AutoScrollerLinearLayoutManager;
import com.lansator.sportsapp.widget.autoRecyclerView.PageChangeSnapHelper;
import com.lansator.sportsapp.widget.autoRecyclerView.RecyclerAttacher;
import com.lansator.sportsapp.widget.shape.ShapeDrawableFactory;

import java.util.List;

/**
 * 首页模块
 */
public class ModulesViewBinder extends ItemViewBinder<HomePageData.ModulesBean, ModulesViewBinder.ModulesVH> {

    /**
     * Description taken from the most recent payload. It stays null until the first partial bind,
     * and every payload overwrites it, even one with an empty description.
     */
    private String descOverride;

    /**
     * Needed for the Glide loads in onBindViewHolder.
     */
    private Context context;

    public ModulesViewBinder(Context context) {
        this.context = context;
    }

    @Override
    public int getViewType() {
        // Differs from the 6 returned by LiveViewBinder.
        return 3;
    }

    @NonNull
    @Override
    public ModulesVH onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {

        View root = inflater.inflate(R.layout.item_recommend_home_module, parent, false);

        return new ModulesVH(root);
    }

    @Override
    public void onBindViewHolder(@NonNull ModulesVH holder, @NonNull HomePageData.ModulesBean item) {

        Glide.with(context).load(item.getIcon()).asBitmap().into(holder.iconIv);

        // All three must hold: an override exists, the item has no description of its own, and its
        // type parses to 3. For example, override "x" with an empty desc and type "3" gives the
        // item desc "x". The item itself is modified, so the description stays in the data.
        if (!TextUtils.isEmpty(descOverride) && TextUtils.isEmpty(item.getDesc()) && 3 == NumberUtils.parseInt(item.getType())) {
            item.setDesc(descOverride);
        }

        holder.titleTv.setText(item.getTitle());
        holder.summaryTv.setText(item.getSummary());

        // A new count of "5" shows the bubble and "0" hides it. Types 1, 5, 7 and 6 read this
        // flag.
        boolean isShowNewCountTv = NumberUtils.parseDouble(item.getNewCount()) > 0;

        // Here the item's own type, count and description drive the badge. The payload path takes
        // them from the payload instead.
        updateViewState(holder, item, holder.newCountLl, holder.descTv, holder.newCountTv, isShowNewCountTv, item.getType(), item.getNewCount(), item.getDesc());

        // The holder handles the click using the bean stored on the next line, so a tap always
        // acts on the item most recently bound.
        holder.itemView.setOnClickListener(holder);

        holder.setBean(item);
    }

    @Override
    public void onBindViewHolder(@NonNull ModulesVH holder, @NonNull HomePageData.ModulesBean item, @NonNull List<Object> payloads) {

        // An empty payload list means a full rebind, which is handed to the base class.
        if (payloads.isEmpty()) {
            super.onBindViewHolder(holder, item, payloads);
        } else {
            // Only the first payload is read; any others are ignored.
            Object payload = payloads.get(0);

            // A payload of another type leaves the row unchanged.
            if (!(payload instanceof HomePageData.ModulesBean)) {
                return;
            }

            HomePageData.ModulesBean subItem = (HomePageData.ModulesBean) payload;
            // Written into the bound item and into the shared override whatever the item's type. A
            // later full bind of any type-3 row without a description then picks it up.
            item.setDesc(subItem.getDesc());
            descOverride = subItem.getDesc();

            boolean isShowNewCountTv = NumberUtils.parseDouble(subItem.getNewCount()) > 0;

            // Type, count and description come from the payload. Icon, title, summary and the
            // click target keep the values from the earlier full bind.
            updateViewState(holder, item, holder.newCountLl, holder.descTv, holder.newCountTv, isShowNewCountTv, subItem.getType(), subItem.getNewCount(), subItem.getDesc());
        }
    }

    @Override
    public boolean areContentsTheSame(@NonNull HomePageData.ModulesBean oldItem, @NonNull HomePageData.ModulesBean newItem) {
        // Relies on ModulesBean.equals, so fields that equals does not compare never count as a
        // content change.
        return oldItem.equals(newItem);
    }

    /**
     * Each call first hides the nested list, so only type 8 can show it. A type outside 1 to 8
     * leaves the description label and count bubble as the previous bind left them.
     */
    private void updateViewState(ModulesVH holder, HomePageData.ModulesBean item, LinearLayout newCountLl, TextView descTv, TextView newCountTv, boolean isShowNewCountTv, String type, String newCount, String desc) {

        int nType = NumberUtils.parseInt(type);

        boolean isEmpty = TextUtils.isEmpty(desc);

        holder.recyclerView.setVisibility(View.GONE);

        switch (nType) {
            // Types 1, 5 and 7 are handled alike: the label is hidden and the count bubble appears
            // only when the count is positive.
            case 1:
                descTv.setVisibility(View.GONE);
                newCountTv.setText(newCount);

                if (isShowNewCountTv) {
                    newCountLl.setVisibility(View.VISIBLE);
                } else {
                    newCountLl.setVisibility(View.GONE);
                }
                break;
            case 2:
                // Types 2 and 3 both show the description in a label with corner radius 15, hidden
                // when empty, and differ only in background colour.
                descTv.setVisibility(isEmpty ? View.GONE : View.VISIBLE);
                descTv.setText(desc);
                newCountLl.setVisibility(View.GONE);

                descTv.setBackgroundDrawable(ShapeDrawableFactory.getInstance().createRoundDrawable(descTv.getContext(), 15, R.color.red_detail_red));

                break;
            case 3:
                descTv.setVisibility(isEmpty ? View.GONE : View.VISIBLE);
                newCountLl.setVisibility(View.GONE);
                descTv.setText(desc);
                descTv.setBackgroundDrawable(ShapeDrawableFactory.getInstance().createRoundDrawable(descTv.getContext(), 15, R.color.holo_blue_dark));
                break;
            case 4:
                // Hidden when the count parses to 0. Otherwise the count is formatted into the
                // label, so "12" gives "12人正在玩".
                descTv.setVisibility(NumberUtils.parseInt(newCount) == 0 ? View.GONE : View.VISIBLE);
                newCountLl.setVisibility(View.GONE);
                descTv.setText(String.format("%s人正在玩", newCount));
                descTv.setBackgroundDrawable(ShapeDrawableFactory.getInstance().createRoundDrawable(descTv.getContext(), 15, R.color.secondary_text_color));
                break;
            case 5:
                descTv.setVisibility(View.GONE);
                newCountTv.setText(newCount);

                if (isShowNewCountTv) {
                    newCountLl.setVisibility(View.VISIBLE);
                } else {
                    newCountLl.setVisibility(View.GONE);
                }
                break;
            case 6:
                // The label always reads LIVE, with a smaller corner radius of 2, and is visible
                // only when the new count is positive.
                descTv.setVisibility(isShowNewCountTv ? View.VISIBLE : View.GONE);
                newCountLl.setVisibility(View.GONE);
                Drawable drawable = ShapeDrawableFactory.getInstance().createRoundDrawable(descTv.getContext(), 2, R.color.holo_blue_dark);
                descTv.setText("LIVE");
                descTv.setBackgroundDrawable(drawable);
                break;

            case 7:
                descTv.setVisibility(View.GONE);
                newCountTv.setText(newCount);

                if (isShowNewCountTv) {
                    newCountLl.setVisibility(View.VISIBLE);
                } else {
                    newCountLl.setVisibility(View.GONE);
                }

                break;

            case 8:

                descTv.setVisibility(View.GONE);
                newCountLl.setVisibility(View.GONE);

                // The nested list appears only for a non-empty result list, which is passed to the
                // holder to fill the scrolling adapter.
                List<String> dbResult = item.getDbResult();

                boolean b = dbResult != null && !dbResult.isEmpty();

                holder.recyclerView.setVisibility(b ? View.VISIBLE : View.GONE);
                if (b) {
                    holder.bindDbItems(dbResult);
                }

                break;
        }

    }

    /**
     * Holds the row views, a nested auto-scrolling list of strings, and the bean that the click
     * handler uses.
     */
    static class ModulesVH extends RecyclerView.ViewHolder implements View.OnClickListener {

        @BindView(R.id.icon_iv)
        ImageView iconIv;
        @BindView(R.id.title_tv)
        TextView titleTv;
        @BindView(R.id.summary_tv)
        TextView summaryTv;
        @BindView(R.id.desc_tv)
        TextView descTv;
        @BindView(R.id.new_count_tv)
        TextView newCountTv;
        @BindView(R.id.new_count_ll)
        LinearLayout newCountLl;

        @BindView(R.id.scroll_recycled_view)
        RecyclerView recyclerView;


        /**
         * Built once per holder; bindDbItems replaces its contents.
         */
        DbScrollAdapter adapter;

        /**
         * Last list handed to the adapter. Each bind compares against it to skip redundant
         * updates.
         */
        private List<String> dbItems;

        private HomePageData.ModulesBean bean;

        public ModulesVH(View view) {
            super(view);

            ButterKnife.bind(this, view);

            Context context = view.getContext();

            adapter = new DbScrollAdapter(context);

            AutoScrollerLinearLayoutManager linearLayoutManager = new AutoScrollerLinearLayoutManager(context);
            // 66 is passed straight to the layout manager's scroll-speed setter.
            linearLayoutManager.setScrollSpeed(66);

            recyclerView.setLayoutManager(linearLayoutManager);

            PageChangeSnapHelper pagerSnapHelper = new PageChangeSnapHelper();
            // The snap helper and RecyclerAttacher are attached before the adapter is set.
            pagerSnapHelper.attachToRecyclerView(recyclerView);

            new RecyclerAttacher().attach(recyclerView);

            recyclerView.setAdapter(adapter);
        }


        public void setBean(HomePageData.ModulesBean bean) {
            this.bean = bean;
        }

        @Override
        public void onClick(View v) {

            // Taps before any bind do nothing.
            if (bean == null) return;

            // A non-empty URL takes priority over the page id.
            if (!TextUtils.isEmpty(bean.getUrl())) {
                Intent intent = MyWebViewActivity.newIntent(v.getContext(), bean.getTitle(), bean.getUrl());
                // The new-task flag lets the start succeed even when the view's context is not an
                // Activity.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                v.getContext().startActivity(intent);
            } else {
                PageNavigator.getInstance().navigateTo(bean.getSkipPageId(), null);
            }


            // Statistics are saved on both routes, URL and page navigation.
            HomePageDataStore.getInstance().save(v.getContext(), bean.getStatisticsType(), bean.getStatisticsDesc());
        }

        public void bindDbItems(List<String> dbResult) {
            // With an equal list the adapter is left untouched, so rebinding does not reset the
            // auto-scrolling list.
            if (adapter != null && !ListUtils.listsEqual(dbItems, dbResult)) {

                dbItems = dbResult;

                adapter.replaceItems(dbResult);
            }
        }
    }
}
