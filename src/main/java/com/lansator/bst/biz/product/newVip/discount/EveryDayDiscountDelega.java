/*
 * Adapter delegate that renders one daily-discount entry as a card holding a nested list of
 * products and a collapsible panel of package groups. Binding pushes the entry's products into the
 * card's inner adapter, rebuilds the package panel from its groups and loads the entry's icon with
 * Glide. The panel starts collapsed to the average height of one package. Tapping the more area
 * animates it between that height and its full measured height, and the expanded flag flips only
 * when the animation ends. The outer click listener is shared with the inner product delegate and
 * with the package buy buttons.
 */
package com.lansator.bst.biz.product.newVip.discount;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;

import com.lansator.adapterDelegate.AdapterDelegate;
import com.lansator.adapterDelegate.LoadMoreDelegationAdapter;
import com.lansator.bst.common.selectMedia.widget.LineItemDecoration;
import com.lansator.bst.model.vip.EveryDayDiscountGroup;
import com.lansator.bst.model.vip.EveryDayDiscountModel;
import com.lansator.bst.model.vip.EveryDayDiscountProduct;
import com.lansator.bstapplib.R;
import com.lansator.sportsapp.util.ViewSizeUtil;

import java.util.ArrayList;
import java.util.List;

public class EveryDayDiscountDelega extends AdapterDelegate<EveryDayDiscountModel.ListBean, EveryDayDiscountDelega.ViewHolder> {

    /**
     * Used for layout managers, view inflation, pixel conversion and Glide; holders created by
     * this delegate reach it through the outer instance.
     */
    Context context;
    /**
     * Handed both to the nested product delegate and to the buy button of every package that has
     * not been bought.
     */
    View.OnClickListener clickListener;

    public EveryDayDiscountDelega(Context context, View.OnClickListener clickListener) {
        this.context = context;
        this.clickListener = clickListener;
    }

    @Override
    public ViewHolder onCreateViewHolder(LayoutInflater inflater, ViewGroup parent, int viewType) {

        View view = inflater.inflate(R.layout.item_raiders_tw0, parent, false);
        return new ViewHolder(view);

    }

    @Override
    public boolean isForViewType(@NonNull Object item) {
        return item instanceof EveryDayDiscountModel.ListBean;
    }

    @Override
    public void onBindViewHolder(List<?> items, EveryDayDiscountModel.ListBean item, RecyclerView.Adapter adapter, ViewHolder holder,
                                  int position) {

        // Each bind replaces the inner product list and rebuilds the package panel, so a recycled
        // holder shows neither the products nor the packages of its previous entry.
        holder.setProducts(item.getProduct());
        holder.setGroups(item.getGroup(), clickListener);
        Glide.with(context).load(item.getIcon()).crossFade().into(holder.img_icon);

    }

    /**
     * Non-static inner class, so every holder uses the delegate's context and click listener.
     */
    public class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        @BindView(R.id.raiders_recycler_view)
        RecyclerView mRaidersRecyclerView;
        @BindView(R.id.img_icon)
        ImageView img_icon;
        @BindView(R.id.more_tv)
        RelativeLayout more_tv;
        @BindView(R.id.arrow_img)
        ImageView arrow_img;
        @BindView(R.id.more_view_bg)
        LinearLayout MoreView;

        /**
         * Flipped only in onAnimationEnd, so a tap during a running animation still sees the old
         * state.
         */
        boolean expanded = false;
        /**
         * Heights in pixels. measuredHeight and totalHeight hold the full panel height from the
         * last setGroups, and oneItemHeight is that height divided by the number of package views.
         * animFrom and animTo are the endpoints of the current animation.
         */
        int totalHeight, measuredHeight, oneItemHeight, animFrom, animTo;

        /**
         * Inner adapter for this card's products; it is created once per holder and reused across
         * binds.
         */
        LoadMoreDelegationAdapter adapter;

        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);

            mRaidersRecyclerView.setLayoutManager(new LinearLayoutManager(context));

            adapter = new LoadMoreDelegationAdapter(false, null);

            // Products are registered under view type 10, with a delegate that shares the outer
            // click listener.
            adapter.delegatesManager.addDelegate(10, new EveryDayDiscountSubclassDelega(context, clickListener));

            int space = Math.round(ViewSizeUtil.dipToPx(context, 8));

            mRaidersRecyclerView.addItemDecoration(new LineItemDecoration(1, space, 0));

            mRaidersRecyclerView.setAdapter(adapter);

            more_tv.setOnClickListener(this);

        }

        /**
         * Clears first and then adds, so the list holds only the given products.
         */
        public void setProducts(ArrayList<EveryDayDiscountProduct> items) {

            adapter.clearItems();
            adapter.addItems(items);
        }

        /**
         * Toggles the package panel. For example, with three packages measuring 300 px in total, a
         * collapsed panel animates from 100 to 300 px and an expanded one from 300 back to 100,
         * over 150 ms. The arrow turns at once.
         */
        @Override
        public void onClick(View v) {
            // Both measure specs are 0, which means unspecified; the heights used below still come
            // from setGroups, not from this measure.
            MoreView.measure(0, 0);//似乎需要再次测量下高度
            if (expanded) {
                animFrom = measuredHeight;
                animTo = oneItemHeight;//缩小
                arrow_img.setRotation(0);//箭头向下
            } else {
                animFrom = oneItemHeight;
                animTo = measuredHeight;
                arrow_img.setRotation(180);//箭头向上
            }
            ValueAnimator valueAnimator = ValueAnimator.ofFloat(animFrom, animTo);
            valueAnimator.setDuration(150);
            valueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                @Override
                public void onAnimationUpdate(ValueAnimator animation) {
                    // Each frame writes the animated float as an integer layout height, dropping
                    // any fraction.
                    float value = (float) animation.getAnimatedValue();

                    ViewGroup.LayoutParams layoutParams = MoreView.getLayoutParams();
                    layoutParams.height = (int) value;
                    MoreView.setLayoutParams(layoutParams);
                    // setLayoutParams is what requests the new layout; invalidate only asks for a
                    // redraw.
                    MoreView.invalidate();
                }
            });
            valueAnimator.addListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(Animator animation) {
                    super.onAnimationEnd(animation);
                    expanded = !expanded;
                }
            });
            valueAnimator.start();
        }


        /**
         * Rebuilds the panel from scratch. Bought groups get a plain package-bought view. Other
         * groups get a view showing price, match count and description, whose buy button carries
         * the group as its tag and calls onMoreBuyListener. Every child is full width with 6dp
         * margins on all sides.
         */
        public void setGroups(ArrayList<EveryDayDiscountGroup> items, View.OnClickListener onMoreBuyListener) {

            this.MoreView.removeAllViews();
            for (int i = 0; i < items.size(); i++) {
                EveryDayDiscountGroup discountGroup = items.get(i);

                if (discountGroup.isIs_buy()) {

                    LinearLayout packageBuyView = (LinearLayout) View.inflate(context, R.layout.item_raiders__package_buy_view, null);
                    LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                    int space = (int) ViewSizeUtil.dipToPx(context, 6);
                    layoutParams.setMargins(space, space, space, space);
                    packageBuyView.setLayoutParams(layoutParams);
                    MoreView.addView(packageBuyView);
                } else {

                    LinearLayout packageView = (LinearLayout) View.inflate(context, R.layout.item_raiders__package_view, null);
                    LinearLayout buyView = packageView.findViewById(R.id.raiders_buy_view);
                    buyView.setTag(discountGroup);
                    buyView.setOnClickListener(onMoreBuyListener);
                    TextView priceTv = packageView.findViewById(R.id.event_price_tv);
                    TextView eventNumberTv = packageView.findViewById(R.id.event_number_tv);
                    TextView eventInfoTv = packageView.findViewById(R.id.event_info_tv);

                    // For example, a group with price 68 and count 5 shows "¥68" and "/5场".
                    priceTv.setText("¥" + discountGroup.getPrice());
                    eventNumberTv.setText("/" + discountGroup.getCount() + "场");
                    eventInfoTv.setText(discountGroup.getDesc());
                    LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                    int space = (int) ViewSizeUtil.dipToPx(context, 6);
                    layoutParams.setMargins(space, space, space, space);
                    packageView.setLayoutParams(layoutParams);
                    MoreView.addView(packageView);

                }

            }

            MoreView.measure(0, 0);//似乎需要再次测量下高度
            // Measured with unspecified specs, so the result is the natural height of all children
            // stacked, e.g. 300 px for three views of 100 px.
            measuredHeight = MoreView.getMeasuredHeight();
            totalHeight = measuredHeight;

            // This is the average child height, not the first child's height, e.g. 300 / 3 = 100.
            // Math.max keeps an empty panel from dividing by zero and gives 0 / 1 = 0.
            oneItemHeight = totalHeight / Math.max(1, MoreView.getChildCount());

            ViewGroup.LayoutParams layoutParams = MoreView.getLayoutParams();
            // Collapses the panel to one item's height on every bind.
            layoutParams.height = oneItemHeight;
            MoreView.setLayoutParams(layoutParams);


        }

    }
}
