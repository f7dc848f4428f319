/*
 * Shows product groups in an expandable list: each group header shows its title followed by its
 * description, and each child row shows one product's image, name, rating stars and an attention
 * button. Children come straight from each group's product list, and views are recycled through
 * the holder stored in each row's tag. Every attention button carries its product as a tag and
 * shares one click listener supplied by the caller, so the listener learns which product was
 * tapped by reading the clicked view's tag. Whether a product counts as attended depends on the
 * global AppConfig.environment value and on a different product field for each environment.
 */
package com.lansator.sportsapp.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import com.lansator.bstapplib.R;
import com.lansator.sportsapp.core.AppConfig;
import com.lansator.sportsapp.model.BstProductInfo;
import com.lansator.sportsapp.model.BstReferalSquareItem;

import java.util.List;

public class AppPagerAdapter extends ImageExpandableListAdapter {

    /**
     * Held by reference, so changes the caller makes to this list show up after the next refresh;
     * a null list is treated as having no groups.
     */
    private List<BstReferalSquareItem> groups;

    /**
     * One listener shared by every child's attention button; it tells rows apart only through the
     * product placed in the button's tag.
     */
    private View.OnClickListener childClickListener;

    public AppPagerAdapter(Context context, List<BstReferalSquareItem> groups,
                           View.OnClickListener childClickListener) {
        super(context);
        this.groups = groups;
        this.childClickListener = childClickListener;
    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        // Returns null when the group list is null, the group entry is null, or childPosition is
        // at or past the end of that group's product list.
        if (groups == null || groups.get(groupPosition) == null || groupPosition >= groups.size() || childPosition >= groups.get(groupPosition).getListProuct().size()) {
            return null;
        }
        return groups.get(groupPosition).getListProuct().get(childPosition);
    }

    @Override
    public long getChildId(int groupPosition, final int childPosition) {
        // The id is the child's index within its group, so children in different groups can share
        // an id.
        return childPosition;
    }

    @Override
    public View getChildView(int groupPosition, final int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        // 1、声明一个子View控件
        View childView;
        // 2、将VIEW转换并与ViewHolder相关联
        final ChildHolder holder;
        // The product is read directly rather than through getChild, so none of getChild's null
        // checks apply here.
        final BstProductInfo item = groups.get(groupPosition).getListProuct().get(childPosition);
        // A row is inflated and its views looked up only when there is no recycled view; after
        // that the cached ChildHolder is taken from the tag.
        if (convertView == null) {
            holder = new ChildHolder();
            childView = inflater
                    .inflate(R.layout.activity_bst_addattention_item, null);
            holder.productImage = (ImageView) childView
                    .findViewById(R.id.iv_productImg);
            holder.productName = (TextView) childView
                    .findViewById(R.id.tv_productname);
            holder.ratingBar = (RatingBar) childView
                    .findViewById(R.id.ratingBar);
            holder.attentionButton = (Button) childView
                    .findViewById(R.id.tv_attentionstate);
            childView.setTag(holder);
        } else {
            childView = convertView;
            holder = (ChildHolder) childView.getTag();
        }
        // 3、绑定数据
        /**
         * 请求网络图片
         */
        imageLoader.displayImage(item.getImgUrl(), holder.productImage, displayOptions,
                        animateListener);
        holder.productName.setText(item.getProductName());
        // The product's rank is turned into a float to drive the rating stars.
        holder.ratingBar.setRating(Float.valueOf(item.getRank()));
        // With environment 1 a product counts as attended when the first field equals 1; in any
        // other environment the second field must equal 4. Both branches set text and selected
        // state, because a recycled row keeps whatever the previous product left.
        if (AppConfig.environment == 1) {
            if (item.getCustomgGroupId_GoodBall() == 1) {
                holder.attentionButton.setSelected(true);
                holder.attentionButton.setText(R.string.had_attention);
            } else {
                holder.attentionButton.setText(R.string.attention);
                holder.attentionButton.setSelected(false);
            }
        } else {
            if (item.getCustomgGroupId_DFW() == 4) {
                holder.attentionButton.setText(R.string.had_attention);
                holder.attentionButton.setSelected(true);
            } else {
                holder.attentionButton.setText(R.string.attention);
                holder.attentionButton.setSelected(false);
            }
        }

        // The tag is reset on every bind so that a recycled button never reports the product it
        // showed before.
        holder.attentionButton.setTag(item);
        holder.attentionButton.setOnClickListener(childClickListener);

        return childView;
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        // The group index is not range-checked here, and a null group yields zero children.
        if (groups == null || groups.get(groupPosition) == null) {
            return 0;
        }
        return groups.get(groupPosition).getListProuct().size();
    }

    @Override
    public Object getGroup(int groupPosition) {
        // Unlike getChildrenCount, this method bounds-checks the group index and returns null for
        // a negative or too-large index.
        if (groupPosition < 0 || groups == null
                || groupPosition >= groups.size()) {
            return null;
        }
        return groups.get(groupPosition);
    }

    @Override
    public int getGroupCount() {
        return groups == null ? 0 : groups.size();
    }

    @Override
    public long getGroupId(int groupPosition) {
        return groupPosition;
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded,
                             View convertView, ViewGroup parent) {
        final GroupHolder groupHolder;
        if (convertView == null) {
            groupHolder = new GroupHolder();

            convertView = inflater.inflate(
                    R.layout.activity_bst_referralsquare_group, null);

            groupHolder.groupTitle = (TextView) convertView
                    .findViewById(R.id.tv_group);

            convertView.setTag(groupHolder);

        } else {
            groupHolder = (GroupHolder) convertView.getTag();
        }

        // Title and description are joined with no separator between them.
        groupHolder.groupTitle.setText(groups.get(groupPosition).getTitle()
                + groups.get(groupPosition).getDesc());

        return convertView;
    }

    @Override
    public boolean hasStableIds() {
        // Ids here are the group and child positions themselves.
        return true;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        return true;
    }

    private static class GroupHolder {
        TextView groupTitle;
    }

    private static class ChildHolder {
        ImageView productImage;
        TextView productName;
        RatingBar ratingBar;
        Button attentionButton;
    }
}
