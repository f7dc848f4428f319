/*
 * An expandable list whose groups are BstReferalSquareItem entries, each with a title row and one
 * child row per product. Child rows use the same layout and the same displayMode and environment
 * rules as ReferralProductAdapter to pick the checked radio button. Here each of the four buttons
 * gets the caller's click listener, and each button and the group carry the product as a tag.
 * Before the buttons are checked, the id of the button matching the product's stored state is
 * written into the product with setPreviousStateId. Group and child ids are their positions, and
 * hasStableIds returns true.
 */
package com.lansator.sportsapp.adapter;

import android.support.v4.app.FragmentActivity;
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
import com.lansator.sportsapp.model.BstReferalSquareItem;

import java.util.List;

public class ReferralSquareAdapter2 extends ImageExpandableListAdapter {

    /**
     * One listener is set on all four buttons of every child row.
     */
    protected View.OnClickListener clickListener;

    /**
     * May be null: getGroupCount, getGroup, getChild and getChildrenCount handle that, but
     * getChildView and getGroupView index it directly.
     */
    private List<BstReferalSquareItem> referralSquareItemArrays;
    private int displayMode;

    public ReferralSquareAdapter2(FragmentActivity context, List<BstReferalSquareItem> referralSquareItemArrays,
                                  int displayMode,
                                  View.OnClickListener clickListener) {
        super(context);
        this.referralSquareItemArrays = referralSquareItemArrays;
        this.displayMode = displayMode;
        this.clickListener = clickListener;
    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        // Returns null for a null list, a null group, or a childPosition at or past the product
        // count; otherwise it returns the product.
        if (referralSquareItemArrays == null || referralSquareItemArrays.get(groupPosition) == null) return null;
        if (groupPosition >= referralSquareItemArrays.size() || childPosition >= referralSquareItemArrays.get(groupPosition).getListProuct().size())
            return null;
        return referralSquareItemArrays.get(groupPosition).getListProuct().get(childPosition);
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        // Ids are positions within a group, not product ids.
        return childPosition;
    }

    @Override
    public View getChildView(int groupPosition, int childPosition, boolean isLastChild,
                             View convertView, ViewGroup parent) {

        ProductViewHolder holder;
        // Read directly, without the null and bounds checks that getChild makes.
        final BstProductInfo bstProductInfo = referralSquareItemArrays.get(groupPosition).getListProuct().get(childPosition);
        if (convertView == null) {
            holder = new ProductViewHolder();
            convertView = inflater.inflate(R.layout.activity_bst_referral_set_listitem, null);
            holder.productImage = (ImageView) convertView.findViewById(R.id.iv_productImg);
            holder.productName = (TextView) convertView.findViewById(R.id.tv_productname);

            holder.ratingBar = (RatingBar) convertView.findViewById(R.id.ratingBar);
            holder.radioFirst = (RadioButton) convertView.findViewById(R.id.radio1);
            holder.radioSecond = (RadioButton) convertView.findViewById(R.id.radio2);
            holder.radioThird = (RadioButton) convertView.findViewById(R.id.radio3);
            holder.radioFourth = (RadioButton) convertView.findViewById(R.id.radio4);
            holder.radioGroup = (RadioGroup) convertView.findViewById(R.id.radioGroup1);
            convertView.setTag(holder);
        } else {
            holder = (ProductViewHolder) convertView.getTag();
        }

        imageLoader.displayImage(bstProductInfo.getImgUrl(), holder.productImage, displayOptions, animateListener);
        holder.productName.setText(bstProductInfo.getProductName());
        holder.ratingBar.setRating(Float.valueOf(bstProductInfo.getRank()));

        // Only displayMode 1 uses all four buttons. Every other mode shows just the first two, which
        // turn the reminder on (1) and off (0).
        if (displayMode == 1) {
            holder.radioThird.setVisibility(View.VISIBLE);
            holder.radioFourth.setVisibility(View.VISIBLE);
        } else {
            holder.radioFirst.setText("接收");
            holder.radioSecond.setText("不接收");
            holder.radioThird.setVisibility(View.GONE);
            holder.radioFourth.setVisibility(View.GONE);
        }

        int opStatus = 0;

        // Mode 1 maps SMS type -1, 1, 3 and 0 to buttons 1, 2, 3 and 4. In mode 2, league value 1
        // gives the first button and any other value the second. In mode 3, confirm value 0 gives
        // the second button and any other value the first. For example, environment 2, mode 1 and
        // getCustomSmsType_DFW() returning 0 gives opStatus 4.
        switch (displayMode) {
            case 1:
                int smsType = (AppConfig.environment == 1 ? bstProductInfo.getCustomSmsType_GoodBall() : bstProductInfo.getCustomSmsType_DFW());
                // An SMS type outside -1, 0, 1 and 3 matches no case and leaves opStatus at 0.
                switch (smsType) {

                    case -1:
                        opStatus = 1;
                        break;
                    case 0:
                        opStatus = 4;
                        break;
                    case 1:
                        opStatus = 2;
                        break;
                    case 3:
                        opStatus = 3;
                        break;
                }
                break;
            case 2:
                int competiton = (AppConfig.environment == 1 ? bstProductInfo.getCustomLeague_GoodBall() : bstProductInfo.getCustomLeague_DFW());
                if (competiton == 0) {
                    opStatus = 2;
                } else if (competiton == 1) {
                    opStatus = 1;
                } else {
                    opStatus = 2;
                }
                break;
            case 3:
                int sourceValue = (AppConfig.environment == 1 ? bstProductInfo.getCustomIsComfirm_GoodBall() : bstProductInfo.getCustomIsComfirm_DFW());
                opStatus = sourceValue == 0 ? 2 : 1;

                break;
            default:
                break;
        }

        // The first button's id is the fallback. opStatus 0, and any value outside 1 to 4 through
        // default falling into case 0, both record radioFirst. For example, opStatus 3 records
        // radioThird's id. When opStatus is 0 the first button's id is recorded even though no
        // button ends up checked.
        int previousStateId = holder.radioFirst.getId();
        if (opStatus == 0) {
            previousStateId = holder.radioFirst.getId();
        } else {
            switch (opStatus) {
                case 1:
                    previousStateId = holder.radioFirst.getId();
                    break;

                case 2:
                    previousStateId = holder.radioSecond.getId();
                    break;

                case 3:
                    previousStateId = holder.radioThird.getId();
                    break;
                case 4:
                    previousStateId = holder.radioFourth.getId();
                    break;

                default:
                    previousStateId = holder.radioFirst.getId();
                case 0:
                    previousStateId = holder.radioFirst.getId();
                    break;
            }
        }
        // The id is stored on the product object rather than the view, so it stays with the
        // product when the row view is recycled for another product.
        bstProductInfo.setPreviousStateId(previousStateId);

        // Tagging the group and every button with the product lets the shared click listener get
        // the product from whichever view was clicked.
        holder.radioGroup.setTag(bstProductInfo);
        holder.radioFirst.setTag(bstProductInfo);
        holder.radioSecond.setTag(bstProductInfo);
        holder.radioThird.setTag(bstProductInfo);
        holder.radioFourth.setTag(bstProductInfo);

        // OnClickListener fires only on user clicks, not on the setChecked calls below, so binding
        // the saved state does not reach the caller's listener.
        holder.radioFirst.setOnClickListener(this.clickListener);
        holder.radioSecond.setOnClickListener(this.clickListener);
        holder.radioThird.setOnClickListener(this.clickListener);
        holder.radioFourth.setOnClickListener(this.clickListener);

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
            default:
                // clearCheck removes a check a recycled row may still hold from the product it
                // showed before.
                holder.radioGroup.clearCheck();
                break;
        }


        return convertView;
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        // Null-safe for the list and the group, but the group position must be in range.
        if (referralSquareItemArrays != null && referralSquareItemArrays.get(groupPosition) != null) {
            return referralSquareItemArrays.get(groupPosition).getListProuct().size();
        } else {
            return 0;
        }
    }

    @Override
    public Object getGroup(int groupPosition) {
        if (groupPosition < 0 || referralSquareItemArrays == null || groupPosition >= referralSquareItemArrays.size()) {
            return null;
        }
        return referralSquareItemArrays.get(groupPosition);
    }

    @Override
    public int getGroupCount() {
        // A null list gives zero groups, so nothing else is asked for.
        return referralSquareItemArrays != null ? referralSquareItemArrays.size() : 0;
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        GroupViewHolder holder;
        if (convertView == null) {
            holder = new GroupViewHolder();

            convertView = inflater.inflate(R.layout.activity_bst_referralsquare_group, null);

            holder.groupTitle = (TextView) convertView.findViewById(R.id.tv_group);
            convertView.setTag(holder);
        } else {
            holder = (GroupViewHolder) convertView.getTag();
        }

        BstReferalSquareItem bstReferalSquareItem = referralSquareItemArrays.get(groupPosition);
        // Title and description are joined with no separator.
        holder.groupTitle.setText(bstReferalSquareItem.getTitle() + bstReferalSquareItem.getDesc());
        return convertView;
    }

    @Override
    public long getGroupId(int groupPosition) {
        return groupPosition;
    }

    @Override
    public boolean hasStableIds() {
        // Ids are positions, so they stay stable only while the list's order does.
        return true;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        return true;
    }

    /**
     * Caches the group row's title view.
     */
    private static class GroupViewHolder {
        TextView groupTitle;
    }

    private static class ProductViewHolder {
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
