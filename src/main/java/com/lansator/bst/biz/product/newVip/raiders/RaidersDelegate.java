/*
 * Draws one RaidersListBean as a card in a RecyclerView. The card holds a nested two-column grid
 * of its products, a column of package rows built from its groups, an icon and an optional
 * left/total counter. Each bind hands the products to the holder's own nested adapter, which
 * RaidersItemDelegate draws, and rebuilds the group rows from scratch. The holder keeps the
 * expand/collapse state of the group column. Tapping more_tv animates the column's height between
 * the collapsed and measured heights, and the state flag flips only when the animation ends. The
 * click listener given to the constructor serves both the group buy rows and the nested product
 * buttons.
 */
package com.lansator.bst.biz.product.newVip.raiders;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.GridLayoutManager;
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
import com.lansator.bst.model.raiders.GroupBean;
import com.lansator.bst.model.raiders.ProductBean;
import com.lansator.bst.model.raiders.RaidersListBean;
import com.lansator.bstapplib.R;
import com.lansator.sportsapp.util.ViewSizeUtil;
import com.lansator.bst.common.selectMedia.widget.GridSpacingItemDecoration;

import java.util.ArrayList;
import java.util.List;

public class RaidersDelegate extends AdapterDelegate<RaidersListBean, RaidersDelegate.ViewHolder> {
    /**
     * Used to inflate group rows, to load the icon with Glide and to turn dp into px inside the
     * holder.
     */
    Context context;
    /**
     * Receives taps on unbought group rows, which are tagged with their GroupBean, and, through
     * RaidersItemDelegate, taps on the buttons of bought products.
     */
    View.OnClickListener clickListener;

    public RaidersDelegate(Context context, View.OnClickListener clickListener) {
        this.context = context;
        this.clickListener = clickListener;
    }

    @Override
    public boolean isForViewType(@NonNull Object item) {
        return item instanceof RaidersListBean;
    }

    @Override
    public ViewHolder onCreateViewHolder(LayoutInflater inflater, ViewGroup parent, int viewType) {
        View view=inflater.inflate(R.layout.item_raiders_view,parent,false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(List<?> items, RaidersListBean item, RecyclerView.Adapter adapter, ViewHolder holder, int position) {
        boolean isShow = item.isViewShow();
        holder.bindProducts(item.getProduct());
        holder.bindGroups(item.getGroup(),clickListener);
        Glide.with(context).load(item.getIcon()).into(holder.icon_img);
        // INVISIBLE rather than GONE, so the counter row keeps its space in the layout. Its texts
        // are set only when it is shown.
        holder.show_raiders_view.setVisibility(isShow?View.VISIBLE:View.INVISIBLE);
        if (isShow) {
            holder.left.setText(item.getLeft());
            // For a total of 10 this shows "/10 )" after the left text.
            holder.total.setText("/"+item.getTotal()+" )");
        }
    }

    /**
     * A non-static inner class, so its constructor and bindGroups can read the outer context and
     * clickListener.
     */
    public  class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener{
        @BindView(R.id.raiders_recycler_view)
        RecyclerView mRaidersRecyclerView;

        @BindView(R.id.more_view_bg)
        LinearLayout MoreView;

        @BindView(R.id.more_tv)
        RelativeLayout more_tv;
        @BindView(R.id.arrow_img)
        ImageView arrow_img;
        @BindView(R.id.icon_img)
        ImageView icon_img;

        @BindView(R.id.left)
        TextView left;
        @BindView(R.id.total)
        TextView total;
        @BindView(R.id.show_raiders_view)
        LinearLayout show_raiders_view;

        int collapsedHeight; // 折叠的高度 = 一个组的高度
        int expandedHeight; // 展开的高度
        int startHeight; // 动画开始高度
        int endHeight; // 动画结束高度
        /**
         * Holds the measured expanded height only long enough to work out collapsedHeight.
         */
        int tempHeight;
        /**
         * Flipped only in onAnimationEnd; bindGroups never changes it.
         */
        boolean expanded = false;
        /**
         * Each holder has its own nested adapter, which holds this card's products.
         */
        LoadMoreDelegationAdapter adapter;
        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this,itemView);
            mRaidersRecyclerView.setLayoutManager(new GridLayoutManager(context,2));
            adapter=new LoadMoreDelegationAdapter(false, null);
            // Registers the product cell delegate under view type 10 and passes it the outer
            // clickListener, so product buttons reach the same listener as the group rows.
            adapter.delegatesManager.addDelegate(10, new RaidersItemDelegate(itemView.getContext(),clickListener));
            // Converts 12 dp to px and rounds it; the result is the spacing given to the grid
            // decoration.
            int t = Math.round(ViewSizeUtil.dipToPx(context,12.0F));
            mRaidersRecyclerView.addItemDecoration(new GridSpacingItemDecoration(t,true,0));
            mRaidersRecyclerView.setAdapter(adapter);
            // Only more_tv toggles the group column; the holder itself handles the tap in onClick.
            more_tv.setOnClickListener(this);
        }

        /**
         * Rebuilds all group rows from scratch and collapses the container to one row's height.
         * group must be non-null. With no children the collapsed height is 0.
         */
        public void bindGroups(ArrayList<GroupBean> group,View.OnClickListener clickListener) {
            // Holders are reused across cards, so without this the rows of an earlier card would
            // stay and pile up.
            MoreView.removeAllViews();//清理余留的数据
            for(int i=0;i<group.size();i++){
                GroupBean groupBean = group.get(i);
                // A bought group gets a plain row with no tag, listener or texts, so only unbought
                // rows can be tapped.
                if(groupBean.isIs_buy()) {
                    LinearLayout view = (LinearLayout) View.inflate(context, R.layout.item_raiders__package_buy_view, null);
                    LinearLayout.LayoutParams params= new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                    int t = (int) ViewSizeUtil.dipToPx(context,6.0F);
                    params.setMargins(t,t,t,t);
                    view.setLayoutParams(params);
                    MoreView.addView(view);
                }else {
                    LinearLayout view = (LinearLayout) View.inflate(context, R.layout.item_raiders__package_view, null);
                    LinearLayout raiders_buy_view=view.findViewById(R.id.raiders_buy_view);
                    // The tag carries the GroupBean, so the shared listener can read the group id
                    // and price from the tapped view.
                    raiders_buy_view.setTag(groupBean);
                    raiders_buy_view.setOnClickListener(clickListener);
                    android.widget.TextView event_price_tv = (android.widget.TextView) view.findViewById(R.id.event_price_tv);
                    android.widget.TextView event_number_tv = (android.widget.TextView) view.findViewById(R.id.event_number_tv);
                    android.widget.TextView event_info_tv = (android.widget.TextView) view.findViewById(R.id.event_info_tv);
                    // With price 30 and count 5 the row reads "¥30" and "/5场".
                    event_price_tv.setText("¥"+groupBean.getPrice());
                    event_number_tv.setText("/"+groupBean.getCount()+"场");
                    event_info_tv.setText(groupBean.getDesc());
                    LinearLayout.LayoutParams params= new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                    // 6 dp of margin on all four sides, cut to an int.
                    int t = (int) ViewSizeUtil.dipToPx(context,6.0F);
                    params.setMargins(t,t,t,t);
                    view.setLayoutParams(params);
                    MoreView.addView(view);//添加新的数据
                }
            }
            // Passing 0 for both specs means MeasureSpec.UNSPECIFIED, so the measured height is
            // the natural height of all rows, whatever height the view has now.
            MoreView.measure(0,0);//通知控件测量
            expandedHeight = MoreView.getMeasuredHeight();//获取测量好的高度。
            tempHeight = expandedHeight;
            // Integer division of the total by the row count: 300 px over 3 rows gives a
            // collapsedHeight of 100.
            collapsedHeight = MoreView.getChildCount() == 0 ? 0 : tempHeight / MoreView.getChildCount();
            ViewGroup.LayoutParams params = MoreView.getLayoutParams();//修改高度
            params.height = collapsedHeight;
            MoreView.setLayoutParams(params);
        }

        @Override
        public void onClick(View v) {
            MoreView.measure(0,0);
            // 1.判断当前状态
            if (expanded) {
                // 需要折叠
                startHeight = expandedHeight;
                endHeight = collapsedHeight;
                // The arrow turns at once when tapped, before the height animation runs.
                arrow_img.setRotation(0);
            } else {
                // 需要展开
                startHeight = collapsedHeight;
                endHeight = expandedHeight;
                arrow_img.setRotation(180);
            }
            // 2.开启动画
            ValueAnimator animator = ValueAnimator.ofFloat(startHeight, endHeight);
            // 3.设置时长
            animator.setDuration(150);
            // 4.对值进行监听
            animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                @Override
                public void onAnimationUpdate(ValueAnimator animation) {
                    // ofFloat gives Float values; the cast below cuts each one to whole pixels.
                    float height = (float) animation.getAnimatedValue();
                    ViewGroup.LayoutParams params = MoreView.getLayoutParams();
                    params.height = (int) height;
                    MoreView.setLayoutParams(params);
                    // 刷新布局，实时体现效果
                    MoreView.invalidate();
                }
            });
            // 5.根据动画执行状态，来标记我们的的展开/折叠状态
            animator.addListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(Animator animation) {
                    super.onAnimationEnd(animation);
                    // Until the animation ends, onClick still reads the previous state.
                    expanded = !expanded; // 执行取反操作
                }
            });
            animator.start();
        }

        /**
         * Replaces the nested list with this card's products; clearing first stops products from
         * an earlier card staying in a reused holder.
         */
        public void bindProducts(ArrayList<ProductBean> product) {
            adapter.clearItems();
            adapter.addItems(product);
        }

    }
}
