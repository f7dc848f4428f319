/*
 * Shows a win-rate ranking: each row has a rank number, a product image loaded through the
 * inherited imageLoader, the product name, a star rating and win-rate text. The adapter keeps its
 * own list, rateInfos, which drives both getCount and getView. On each bind it reads the static
 * ReferralRankFM.rankType. When that value is 2, the rank is the row position plus one and the
 * win-rate text is hidden; otherwise the rank comes from getSquence and the text is shown. Rows
 * already on screen keep their old form until they are bound again.
 */
package com.lansator.sportsapp.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import com.lansator.bstapplib.R;
import com.lansator.sportsapp.biz.fragment.bstpage.ReferralRankFM;
import com.lansator.sportsapp.model.BstWinRateinfo;

import java.util.List;

public class WinRateAdapter extends ImageBaseAdapter {

    /**
     * Held by reference, not copied; getCount and getView read it directly.
     */
    private List<BstWinRateinfo> rateInfos;

    public WinRateAdapter(Context context, List<BstWinRateinfo> list) {
        super(context);
        rateInfos = list;
    }

    @Override
    public int getCount() {
        // Overridden so the row count follows rateInfos rather than any list kept by the base
        // adapter.
        return rateInfos.size();
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        BstWinRateinfo rateinfo = rateInfos.get(position);

        WinRateViewHolder viewHolder;

        // On first use the row is inflated and its five views are stored in the tag for reuse.
        if (convertView == null){
            viewHolder = new WinRateViewHolder();

            convertView = inflater.inflate(R.layout.activity_bst_winrate_list,null);

            viewHolder.rankView = (TextView) convertView.findViewById(R.id.tv_Squence);

            viewHolder.productImage = (ImageView) convertView.findViewById(R.id.iv_productImg);

            viewHolder.productNameView = (TextView) convertView.findViewById(R.id.tv_productname);

            viewHolder.ratingBar = (RatingBar) convertView.findViewById(R.id.ratingBar);

            viewHolder.winRateInfoView = (TextView) convertView.findViewById(R.id.tv_WinRateInfo);

            convertView.setTag(viewHolder);
        }else{
            viewHolder = (WinRateViewHolder) convertView.getTag();
        }

        imageLoader.displayImage(rateinfo.getImgUrl(),viewHolder.productImage);

        viewHolder.productNameView.setText(rateinfo.getProductName());

        // The rank value is converted with Float.valueOf to set the number of stars.
        viewHolder.ratingBar.setRating(Float.valueOf(rateinfo.getRank()));

        viewHolder.winRateInfoView.setText(rateinfo.getWinRateInfo());
        if (ReferralRankFM.rankType == 2){
            // Position-based rank, so the first row shows "1", the second "2", and so on.
            viewHolder.rankView.setText(String.valueOf(position + 1));
            viewHolder.winRateInfoView.setVisibility(View.GONE);
        }else{
            viewHolder.rankView.setText(String.valueOf(rateinfo.getSquence()));
            viewHolder.winRateInfoView.setVisibility(View.VISIBLE);
        }

        return convertView;
    }

    /**
     * A non-static inner class, so each holder keeps an implicit reference to the adapter.
     */
    private class WinRateViewHolder {
        private TextView rankView;
        private ImageView productImage;
        private TextView productNameView;
        private RatingBar ratingBar;
        private TextView winRateInfoView;
    }
}
