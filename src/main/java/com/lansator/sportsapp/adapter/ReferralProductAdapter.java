/*
 * Lists products, each with an image, a name, a rating and up to four radio buttons that show the
 * product's current setting. displayMode decides how many buttons are visible and which product
 * field picks the checked button. AppConfig.environment chooses between the _GoodBall and _DFW
 * variant of that field. The caller's OnCheckedChangeListener is set on each row's RadioGroup,
 * with the product as the group's tag, so the listener can get the product from the group. Rows
 * recycle through a ProductViewHolder kept in the view tag.
 */
package com.lansator.sportsapp.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RatingBar;
import android.widget.TextView;

import com.lansator.bstapplib.R;
import com.lansator.sportsapp.core.AppConfig;
import com.lansator.sportsapp.model.BstProductInfo;

import java.util.List;

public class ReferralProductAdapter extends ImageBaseAdapter {

    /**
     * One listener instance is shared by the RadioGroup of every row.
     */
    private RadioGroup.OnCheckedChangeListener checkedListener;
    /**
     * 1, 2 and 3 choose which product field drives the buttons, and only 1 shows all four buttons.
     */
    private int displayMode;

    public ReferralProductAdapter(Context context,List<BstProductInfo> bstProductInfos,int displayMode,RadioGroup.OnCheckedChangeListener listener) {
        super(context);
        this.items=bstProductInfos;
        this.displayMode=displayMode;
        this.checkedListener=listener;
    }
    @Override
    public View getView(int position, View view, ViewGroup parent) {

        ProductViewHolder holder;
        // The item is fetched before the row views exist, through getItem over items.
        BstProductInfo item=(BstProductInfo)getItem(position);
        if (view == null) {
            holder = new ProductViewHolder();
            view = inflater.inflate(R.layout.activity_bst_referral_set_listitem, null);
            holder.productImage = (ImageView) view.findViewById(R.id.iv_productImg);
            holder.productName = (TextView) view.findViewById(R.id.tv_productname);

            holder.ratingBar=(RatingBar)view.findViewById(R.id.ratingBar);
            holder.radioFirst=(RadioButton)view.findViewById(R.id.radio1);
            holder.radioSecond=(RadioButton)view.findViewById(R.id.radio2);
            holder.radioThird=(RadioButton)view.findViewById(R.id.radio3);
            holder.radioFourth=(RadioButton)view.findViewById(R.id.radio4);
            holder.radioGroup=(RadioGroup)view.findViewById(R.id.radioGroup1);

            view.setTag(holder);
        } else {
            holder = (ProductViewHolder) view.getTag();
        }

        imageLoader.displayImage(item.getImgUrl(), holder.productImage,defaultOptions,animateListener);
        holder.productName.setText(item.getProductName());
        holder.ratingBar.setRating(Float.valueOf(item.getRank()));
        // The tag is reset on every bind, so a recycled group always points at the product now
        // shown.
        holder.radioGroup.setTag(item);
        // The listener is attached before the setChecked calls below, so restoring the saved
        // button on bind also reaches the listener, with the group's tag already set to this item.
        holder.radioGroup.setOnCheckedChangeListener(checkedListener);

        // Both branches set visibility, because a recycled row may come from either state.
        if (displayMode==1) {
            holder.radioThird.setVisibility(View.VISIBLE);
            holder.radioFourth.setVisibility(View.VISIBLE);
        }else {
            holder.radioThird.setVisibility(View.GONE);
            holder.radioFourth.setVisibility(View.GONE);
        }

        int opStatus = 0;
        System.out.println("position="+position);
        System.out.println("item.getCustomSmsType()="+item.getCustomSmsType());
        System.out.println("item.getCustomNotice()="+item.getCustomNotice());
        System.out.println("item.getCustomIsComfirm()="+item.getCustomIsComfirm());

        // Mode 1 maps SMS type -1, 1, 3 and 0 to buttons 1, 2, 3 and 4, and any other value leaves
        // opStatus at 0. Mode 2 checks the first button only for league value 1, and the second
        // button otherwise. Mode 3 checks the second button when the confirm value is 0, and the
        // first otherwise. For example, with environment 1, mode 1 and getCustomSmsType_GoodBall()
        // returning 3, opStatus becomes 3 and the third button is checked.
        switch (displayMode){
            case 1:
                int smsType=(AppConfig.environment==1?item.getCustomSmsType_GoodBall():item.getCustomSmsType_DFW());
                switch (smsType) {
                    case -1:
                        opStatus=1;
                        break;
                    case 0:
                        opStatus=4;
                        break;
                    case 1:
                        opStatus=2;
                        break;
                    case 3:
                        opStatus=3;
                        break;
                    default:
                        break;
                }
                break;
            case 2:
                // The 0 branch and the else branch both give 2, so any value except 1 lands on the
                // second button.
                int competiton=(AppConfig.environment==1?item.getCustomLeague_GoodBall():item.getCustomLeague_DFW());
                if (competiton==0) {
                    opStatus=2;
                }else if(competiton==1){
                    opStatus=1;
                }else {
                    opStatus=2;
                }
                break;
            case 3:
                int sourceValue=(AppConfig.environment==1?item.getCustomIsComfirm_GoodBall():item.getCustomIsComfirm_DFW());
                opStatus=sourceValue==0?2:1;

                break;
            default:
                break;
        }

        // With no known status, no button is checked
        switch (opStatus) {
            case 1:
                holder.radioFirst.setChecked(true);
                break;

            case 2:
                holder.radioSecond.setChecked(true);
                break;

            case 3:
                holder.radioThird.setChecked(true);
                break;
            case 4:
                holder.radioFourth.setChecked(true);
                break;
        }

    return view;
}


    /**
     * Caches one row's views, including the four buttons and their group, for recycling.
     */
    private class ProductViewHolder{
        ImageView productImage;
        TextView productName;
        RatingBar ratingBar;

        RadioButton radioFirst;
        RadioButton radioSecond;
        RadioButton radioThird;
        RadioButton radioFourth;
        RadioGroup radioGroup;

    }
}
