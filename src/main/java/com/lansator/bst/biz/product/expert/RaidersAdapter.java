/*
 * Shows a three-expert ranking header as one row of a delegate-driven list. Binding passes the
 * three models to the holder, which builds HeaderRankLayout pages and puts them in a ViewPager
 * that appears endless: the page count is huge and every position is reduced modulo the layout
 * list. Two tabs switch between the win and hot rankings by recording the choice in
 * winRankSelected, recoloring the tabs and notifying the listener. The arrows step the pager by
 * delegating to the neighbouring layout's onClick, and the page transformer shrinks pages away
 * from the centre.
 */
package com.lansator.bst.biz.product.expert;

import android.content.Context;
import android.graphics.Color;
import android.support.annotation.NonNull;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lansator.adapterDelegate.AdapterDelegate;
import com.lansator.bst.biz.expert.detail.ExpertDetailActivity;
import com.lansator.bst.biz.product.expert.header.HeaderRankLayout;
import com.lansator.bst.model.product.RaidersModle;
import com.lansator.bstapplib.R;
import com.lansator.sportsapp.widget.CircleImageView;

import java.util.ArrayList;
import java.util.List;

public class RaidersAdapter extends AdapterDelegate<ArrayList<RaidersModle>, RaidersAdapter.ViewHolder> {
    public static final int WIN_RANK = 0;
    public static final int HOT_RANK = 1;

    /**
     * 胜率榜被选中
     */
    boolean winRankSelected = true;

    /**
     * The flag is shared by the whole adapter and read by setModels when binding layouts.
     * setModels skips an identical list, so a changed choice reaches the pages only once a new
     * list instance is bound.
     */
    public boolean isWinRankSelected() {
        return winRankSelected;
    }

    /**
     * Called with WIN_RANK or HOT_RANK on each tab tap. It is called unconditionally, so it must
     * not be null.
     */
    OnRankSelectedListener rankListener;

    public interface OnRankSelectedListener {
        void onRankSelected(int rank);
    }

    Context context;

    public RaidersAdapter(Context context, OnRankSelectedListener rankListener) {
        this.context = context;
        this.rankListener = rankListener;
    }

    @Override
    public ViewHolder onCreateViewHolder(LayoutInflater inflater, ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.item_raiders, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(List<?> items, final ArrayList<RaidersModle> models, RecyclerView.Adapter adapter, final ViewHolder holder, int i) {
        // Returns early when the same list instance is bound again, so pages are not rebuilt on
        // every bind.
        holder.setModels(models);
        //胜率榜
        holder.mWinRank.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Listeners are replaced on each bind, and each one closes over this holder, so
                // only its own tabs are recolored.
                winRankSelected = true;
                holder.mWinRank.setTextColor(Color.parseColor("#1E88E5"));
                holder.mHotRank.setTextColor(Color.parseColor("#333333"));
                rankListener.onRankSelected(WIN_RANK);
            }
        });
        //热度榜
        holder.mHotRank.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                winRankSelected = false;
                holder.mHotRank.setTextColor(Color.parseColor("#1E88E5"));
                holder.mWinRank.setTextColor(Color.parseColor("#333333"));
                rankListener.onRankSelected(HOT_RANK);
            }
        });
    }

    @Override
    public boolean isForViewType(@NonNull Object items) {
        // Matches only lists of exactly three with a RaidersModle first, so lists reaching this
        // delegate hold three models.
        return items instanceof ArrayList && ((ArrayList) items).size() == 3 && ((ArrayList) items).get(0) instanceof RaidersModle;
    }

    class RaidersPageTransformer implements ViewPager.PageTransformer {

        private static final float MIN_SCALE = 0.9f;

        @Override
        public void transformPage(@NonNull View page, float position) {
            // Worked values: position 0 gives scale 1, position 0.05 gives 0.95, and anything more
            // than 0.1 from centre is held at 0.9.
            float scale = Math.max(MIN_SCALE, 1 - Math.abs(position));
            page.setScaleY(scale);
            page.setScaleX(scale);

            // Only HeaderRankLayout pages receive the raw position, for their own effect.
            if(page instanceof HeaderRankLayout) {
                HeaderRankLayout layout = (HeaderRankLayout) page;
                layout.setTransform(position);
            }
        }
    }

    class RaidersPagerAdapter extends PagerAdapter {
        /**
         * The same list object as the holder's rankLayouts, so clearing that list also empties
         * this adapter's source.
         */
        List<? extends View> views;

        public RaidersPagerAdapter(List<? extends View> views) {
            this.views = views;
        }

        @Override
        public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
            // Maps the virtual position back to a real view; for example, with 9 views, position
            // 10 removes views.get(1).
            position %= views.size();
            container.removeView(views.get(position));
        }

        @Override
        @NonNull
        public Object instantiateItem(@NonNull ViewGroup container, int position) {
            // Returns the view itself as the page key, which isViewFromObject relies on.
            position %= views.size();
            container.addView(views.get(position));
            return views.get(position);
        }

        @Override
        public int getCount() {
            // A huge count lets the pager scroll a long way in both directions, while the real
            // content repeats through the modulo above.
            return Integer.MAX_VALUE;
        }

        @Override
        public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
            return view == object;
        }
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.rank_vp)
        ViewPager rankVp;
        @BindView(R.id.left)
        View left;
        @BindView(R.id.right)
        View right;

        @BindView(R.id.user_center_haed)
        CircleImageView user_center_haed;
        @BindView(R.id.haed_img)
        CircleImageView haed_img;
        @BindView(R.id.three_haed_img)
        CircleImageView three_haed_img;

        @BindView(R.id.tag_tv)
        TextView tag_tv;
        @BindView(R.id.one_view)
        RelativeLayout one_view;
        @BindView(R.id.two_view)
        RelativeLayout two_view;
        @BindView(R.id.right_view)
        RelativeLayout right_view;

        @BindView(R.id.new_match)
        TextView new_match;
        @BindView(R.id.expert_name)
        TextView expert_name;
        @BindView(R.id.two_name)
        TextView two_name;
        @BindView(R.id.three_name)
        TextView three_name;
        @BindView(R.id.one_win_tv)
        TextView one_win_tv;
        @BindView(R.id.win_tv)
        TextView win_tv;
        @BindView(R.id.tow_win_tv)
        TextView tow_win_tv;
        @BindView(R.id.three_win_tv)
        TextView three_win_tv;
        @BindView(R.id.win_rank_tv)
        TextView mWinRank;
        @BindView(R.id.hot_rank_tv)
        TextView mHotRank;
        @BindView(R.id.desc_raiders_tv)
        TextView desc_raiders_tv;

        @BindView(R.id.two_desc_raiders_tv)
        TextView two_desc_raiders_tv;
        @BindView(R.id.three_desc_raiders_tv)
        TextView three_desc_raiders_tv;
        @BindView(R.id.win_two_info)
        TextView win_two_info;
        @BindView(R.id.win_three_info)
        TextView win_three_info;

        List<RaidersModle> models;

        List<HeaderRankLayout> rankLayouts = new ArrayList<>();

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }


        /**
         * Rebuilds the pager only for a new list instance. Layouts are added in the order second,
         * first, third, so models.get(0) sits between get(1) and get(2), and each is bound with
         * the current winRankSelected and its rank index.
         */
        public void setModels(final List<RaidersModle> models) {
            //避免多次加载视图
            if(this.models == models) {
                return;
            }
            this.models = models;

            // Emptied before rebuilding, because the same list backs the previous adapter.
            rankLayouts.clear();
            for (int position = 0; position < 3; position++) {
                if (models.size() >= 3) {
                    RaidersModle mOldModel = models.get(1);                //第二
                    HeaderRankLayout rankLayout = new HeaderRankLayout(context);
                    rankLayout.bind(mOldModel, winRankSelected, 1);
                    rankLayouts.add(rankLayout);

                    RaidersModle mNewModel = models.get(0);             //第一
                    HeaderRankLayout rankLayout2 = new HeaderRankLayout(context);
                    rankLayout2.bind(mNewModel, winRankSelected, 0);
                    rankLayouts.add(rankLayout2);

                    RaidersModle mMoleModel = models.get(2);                  //第三
                    HeaderRankLayout rankLayout3 = new HeaderRankLayout(context);
                    rankLayout3.bind(mMoleModel, winRankSelected, 2);
                    rankLayouts.add(rankLayout3);
                }
            }
            RaidersPagerAdapter adapter = new RaidersPagerAdapter(rankLayouts);
            rankVp.setAdapter(adapter);
            // Keeps two pages on each side attached, so neighbouring layouts stay in the container
            // while scrolling.
            rankVp.setOffscreenPageLimit(2);
            rankVp.setPageTransformer(false, new RaidersPageTransformer());
            // 1024*1024*1024 = 1073741824, which leaves remainder 1 modulo both 3 and 9. The pager
            // therefore opens on rankLayouts index 1, the layout bound to models.get(0), with room
            // to scroll either way.
            rankVp.setCurrentItem(1024 * 1024 * 1024);
        }

        /**
         * 向左向右切换
         * @param view
         */
        @OnClick({R.id.left, R.id.right})
        public void click(View view){
            // Steps are taken from the current page. For example, at page 1073741824 with 9
            // layouts, left picks rankLayouts.get(1073741823 % 9) = get(0), and right picks
            // get(1073741825 % 9) = get(2).
            int currentItem = rankVp.getCurrentItem();
            int id = view.getId();
            if (id == R.id.left) {
                // Stops at page 0 because there is no lower position to step to.
                if (currentItem == 0) {
                    return;
                }
                HeaderRankLayout layout = rankLayouts.get((--currentItem) % rankLayouts.size());
                // The neighbouring layout handles the move through its own onClick, passing itself
                // as the view.
                layout.onClick(layout);
            } else if (id == R.id.right) {
                // Stops at the top of the int range so ++ cannot overflow into a negative index.
                if (currentItem == Integer.MAX_VALUE) {
                    return;
                }
                HeaderRankLayout layout2 = rankLayouts.get((++currentItem) % rankLayouts.size());
                layout2.onClick(layout2);
            }
        }
    }

    View.OnClickListener itemClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // Expects the clicked view's tag to hold the expert's uid as a String; any other tag
            // type makes this cast throw.
            String uid = (String) v.getTag();
            context.startActivity(ExpertDetailActivity.createIntent(context, uid));
        }
    };
}
