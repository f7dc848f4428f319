/*
 * Binds a message-settings list with two kinds of rows, chosen by the model's type: type 0 rows
 * show a collapsible group of products, and type 1 rows show a collapsible group of groups. On
 * every bind, each row's child list is cleared and rebuilt inside add_message_view. One click
 * listener is passed in and shared by every clickable view. Header toggles are tagged with their
 * adapter position and checkboxes with their model, so the listener can tell them apart by view id
 * and act on the tag. Product checkbox states come from one of two field sets, picked by
 * AppConfig.appType.
 */
package com.lansator.sportsapp.adapter.settingmessage;

import android.content.Context;
import android.support.v7.widget.AppCompatCheckBox;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;

import com.lansator.bstapplib.R;
import com.lansator.sportsapp.adapter.Base.ItemTypeProvider;
import com.lansator.sportsapp.adapter.Base.MultiItemRecyclerAdapter;
import com.lansator.sportsapp.adapter.Base.ViewHolder;
import com.lansator.sportsapp.core.AppConfig;
import com.lansator.sportsapp.model.BstProductInfo;
import com.lansator.sportsapp.model.BstReferalSquareItem;
import com.lansator.sportsapp.model.BstSetMSGGroupsModel;
import com.lansator.sportsapp.model.BstSetMSGTypeModel;

import java.util.List;

public class BstSettingMessageAdapter extends MultiItemRecyclerAdapter<BstSetMSGTypeModel> {
    /**
     * Shared by the row toggles and all child checkboxes; which action to take is left to the
     * listener, based on view id and tag.
     */
    View.OnClickListener clickListener;

    public BstSettingMessageAdapter(Context context, List<BstSetMSGTypeModel> datas, View.OnClickListener clickListener) {
        super(context, datas, new ItemTypeProvider<BstSetMSGTypeModel>() {
            @Override
            public int getLayoutId(int type) {
                int layoutRes;
                // Maps type 1 to the group layout and everything else to the product layout, so an
                // unknown type gets the type 0 layout. convert has no branch for such rows, so
                // they stay unbound.
                switch (type) {
                    case 0:
                        layoutRes = R.layout.item_settingmessage;
                        break;
                    case 1:
                        layoutRes = R.layout.item_settingmessagetypetwo;
                        break;
                    default:
                        layoutRes = R.layout.item_settingmessage;
                        break;
                }
                return layoutRes;
            }

            @Override
            public int getItemViewType(int position, BstSetMSGTypeModel data) {
                // The model's own type picks both the layout here and the branch in convert, so
                // the two must use the same numbers.
                return data.getType();
            }
        });
        this.clickListener = clickListener;
    }

    @Override
    public void convert(ViewHolder vh, BstSetMSGTypeModel data) {
        int type = data.getType();
        switch (type) {
            case 0:
                final BstReferalSquareItem squareItem = data.getmBstReferalSquareItem();
                // The toggle's tag is the adapter position, which lets the listener find and flip
                // this row's open state. The child container is only visible while the row is
                // open, and the label and icon switch with that state.
                vh.setText(R.id.message_name_tv, squareItem.getTitle())
                        .setVisible(R.id.add_message_view, squareItem.isOpenState())
                        .setText(R.id.open_tv, squareItem.isOpenState() ? "关闭" : "展开")
                        .setImageResource(R.id.imageView, squareItem.isOpenState() ? R.drawable.messages_icon_close : R.drawable.messages_icon_open)
                        .setTag(R.id.open_clos_ll, vh.getItemPosition()).setOnClickListener(R.id.open_clos_ll, clickListener);


                LinearLayout view = (LinearLayout) vh.getView(R.id.add_message_view);
                //添加view之钱移除所有
                view.removeAllViews();
                // Inflates one child view per product. The container was emptied first because
                // recycled rows would otherwise keep the children of an earlier binding and grow
                // on each bind.
                for (int i = 0; i < squareItem.getListProuct().size(); i++) {
                    BstProductInfo model = squareItem.getListProuct().get(i);
                    View view1 = View.inflate(context, R.layout.addview_referral_set_listitem, null);
                    ViewHolder vh1 = new ViewHolder(context, view1);
                    view.addView(view1);
                    int scoreState;
                    // appType 1 reads the GoodBall fields and any other value reads the DFW
                    // fields. The same choice is repeated for the league state below.
                    if (AppConfig.appType == 1) {
                        scoreState = model.getCustomSmsType_GoodBall();
                    } else {
                        scoreState = model.getCustomSmsType_DFW();
                    }
                    int leftState;
                    if (AppConfig.appType == 1) {
                        leftState = model.getCustomLeague_GoodBall();
                    } else {
                        leftState = model.getCustomLeague_DFW();
                    }


                    CheckBox leftbox = (AppCompatCheckBox) vh1.getView(R.id.promotion_box);
                    CheckBox rigthbox = (AppCompatCheckBox) vh1.getView(R.id.subscribe_box);
                    // The left flag is stored on the model as well as shown, and is true only when
                    // the state is exactly 1. For example, 0 or -1 both give an unchecked box.
                    model.setLeftBoxState(leftState == 1);
                    // The stored right state matches the shown box: true for any score state
                    // except -1.
                    model.setRigthBoxState(scoreState != -1);
                    rigthbox.setChecked(!(scoreState == -1));
                    leftbox.setChecked(leftState == 1);
                    // The gold marker shows only for the string "1", and comparing from the
                    // literal side also copes with a null value. Both checkboxes carry the product
                    // model as their tag so the click listener can update it directly.
                    vh1.setImageUrl(R.id.iv_productImg, model.getImgUrl())     //图片
                            .setVisible(R.id.gold_tv, "1".equals(model.getGold()))
                            .setText(R.id.tv_productname, model.getProductName())     //产品名
                            .setRating(R.id.ratingBar, Float.valueOf(model.getRank()))
                            .setTag(R.id.promotion_box, model)
                            .setTag(R.id.subscribe_box, model)
                            .setOnClickListener(R.id.promotion_box, clickListener)
                            .setOnClickListener(R.id.subscribe_box, clickListener);


                }
                break;
            case 1:
                // Group rows use their own toggle id, open_clos_ll_two, and change only the label,
                // not an icon. Their child container is rebuilt the same way as for product rows.
                BstSetMSGGroupsModel mBstSetMSGGroupsModel = data.getmBstSetMSGGroupsModel();
                vh.setText(R.id.message_name_two_tv, mBstSetMSGGroupsModel.getTitle())
                        .setVisible(R.id.add_message_view, mBstSetMSGGroupsModel.isOpenState())
                        .setTag(R.id.open_clos_ll_two, vh.getItemPosition())
                        .setOnClickListener(R.id.open_clos_ll_two, clickListener)
                        .setText(R.id.open_tv, mBstSetMSGGroupsModel.isOpenState() ? "关闭" : "展开");
                LinearLayout view2 = (LinearLayout) vh.getView(R.id.add_message_view);
                //添加view之钱移除所有
                view2.removeAllViews();
                for (int i = 0; i < mBstSetMSGGroupsModel.getListGroup().size(); i++) {
                    BstSetMSGGroupsModel.ListGroupBean mListGroupBean = mBstSetMSGGroupsModel.getListGroup().get(i);
                    View view1 = View.inflate(context, R.layout.addview_referral_set_listtwo_item, null);
                    ViewHolder twovh = new ViewHolder(context, view1);
                    view2.addView(view1);
                    AppCompatCheckBox leftbox = (AppCompatCheckBox) twovh.getView(R.id.promotion_box_two);
                    AppCompatCheckBox rigthbox = (AppCompatCheckBox) twovh.getView(R.id.subscribe_box_two);
                    // Checkbox states come straight from the bean's receive and attention flags.
                    // Unlike product rows, nothing is written back to the model during binding.
                    rigthbox.setChecked(mListGroupBean.isIsReceive());
                    leftbox.setChecked(mListGroupBean.isIsAttention());
                    twovh.setImageUrl(R.id.iv_productImg, mListGroupBean.getImg())     //图片
                            .setText(R.id.tv_productname, mListGroupBean.getGroupName())     //产品名
                            .setTag(R.id.promotion_box_two, mListGroupBean)
                            .setTag(R.id.subscribe_box_two, mListGroupBean)
                            .setOnClickListener(R.id.promotion_box_two, clickListener)
                            .setOnClickListener(R.id.subscribe_box_two, clickListener);
                }
                break;
        }

    }
}
