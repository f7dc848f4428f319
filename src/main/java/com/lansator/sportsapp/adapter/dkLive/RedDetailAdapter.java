/*
 * Picks a row layout from the data itself: each list item is an Object, and only String items
 * carry a view type, parsed as an integer. onCreateViewHolder maps that number to one of three
 * holders and inflates its layout, and any other value falls back to an EmptyVH. The grab-money
 * holder also sets its logo's top margin from the screen width when it is created.
 */
package com.lansator.sportsapp.adapter.dkLive;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lansator.bstapplib.R;
import com.lansator.sportsapp.adapter.Base.SimpleRecyclerAdapter;
import com.lansator.sportsapp.simplelistener.EmptyVH;
import com.lansator.sportsapp.util.ViewSizeUtil;

public class RedDetailAdapter extends SimpleRecyclerAdapter<RecyclerView.ViewHolder, Object> {

    /**
     * These numbers must equal the numeric strings put into the item list, because getItemViewType
     * parses those strings straight into a view type.
     */
    private static final int TYPE_GRAB_MONEY = 1;               /*抢红*/
    private static final int TYPE_FREE_RECOMMEND_TITLE = 2;     /*免费推荐头部*/
    private static final int TYPE_FREE_RECOMMEND_CONTENT = 3;   /*免费推荐内容*/

    public RedDetailAdapter(Context context) {
        super(context);
    }

    @Override
    public int getItemViewType(int position) {
        Object item = getItem(position);

        // Null items and items that are not Strings both get -1, which no case matches, so they
        // end up as an EmptyVH.
        if (item == null) return -1;
        if (item instanceof String) {
            // A String that is not a whole number, such as "abc", throws NumberFormatException
            // here; "2" yields TYPE_FREE_RECOMMEND_TITLE.
            return Integer.parseInt(item.toString());
        }
        return -1;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        RecyclerView.ViewHolder holder = null;
        View itemView = null;
        switch (viewType) {
            case TYPE_GRAB_MONEY:
                 itemView = inflater.inflate(R.layout.item_red_detail_grab_money, parent, false);
                 holder = new GrabMoneyVH(itemView);
                break;
            case TYPE_FREE_RECOMMEND_TITLE:
                itemView = inflater.inflate(R.layout.item_red_detail_free_recommend_title, parent, false);
                holder = new FreeRecommendTitleVH(itemView);
                break;
            case TYPE_FREE_RECOMMEND_CONTENT:
                itemView = inflater.inflate(R.layout.item_red_detail_free_recommend_content, parent, false);
                holder = new FreeRecommendContentVH(itemView);
                break;
            default:
                // The default case also covers -1, so any item the switch does not recognise still
                // gets a holder instead of null.
                holder = new EmptyVH(getContext());
                break;
        }

        return holder;
    }

    @Override
    public void bindItem(RecyclerView.ViewHolder holder, int position, View.OnClickListener onClickListener) {

    }

    //抢红
    static class GrabMoneyVH extends RecyclerView.ViewHolder {

        @BindView(R.id.grab_money_tv)
        TextView grabMoneyTv;

        @BindView(R.id.look_red_package_tv)
        TextView lookRedPackageTv;

        @BindView(R.id.logo_iv)
        ImageView logoIv;

        public GrabMoneyVH(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);


            // The cast only holds while logo_iv sits directly inside a LinearLayout in
            // item_red_detail_grab_money.
            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) logoIv.getLayoutParams();
            // The logo sits 286/750 of the screen width down, less 60 dp. At 1080 px wide, with 60
            // dp equal to 180 px, that is 1080*286/750 ≈ 411 minus 180, so about 231 px.
            int marginTop = (int) (ViewSizeUtil.getAppScreenWidth(itemView.getContext()) * 286 / 750 - ViewSizeUtil.dipToPx(itemView.getContext(), 60.0F));
            // The params object is changed in place before the view is first laid out, so the new
            // margin is used on the first layout pass.
            layoutParams.topMargin = marginTop;
        }
    }

    //免费推荐头部
    static class FreeRecommendTitleVH extends RecyclerView.ViewHolder {

        public FreeRecommendTitleVH(View itemView) {
            super(itemView);
        }
    }

    //免费推荐内容
    static class FreeRecommendContentVH extends RecyclerView.ViewHolder {

        @BindView(R.id.logo_iv)
        ImageView logoIv;
        @BindView(R.id.free_get_recommend_tv)
        TextView freeGetRecommendTv;
        @BindView(R.id.free_get_recommend_note_tv)
        TextView freeGetRecommendNoteTv;
        @BindView(R.id.product_name_tv)
        TextView productNameTv;
        @BindView(R.id.league_tv)
        TextView leagueTv;

        public FreeRecommendContentVH(View itemView) {
            super(itemView);

            ButterKnife.bind(this, itemView);
        }
    }
}
