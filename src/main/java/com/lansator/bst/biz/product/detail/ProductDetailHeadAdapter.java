/*
 * Renders the header row of a product detail list from a NewBstProductDetail: portrait, title,
 * description, badges, weekly profit, win trend, share and action buttons, a group/field selector
 * card and a preview block. The delegate's onBindViewHolder reads the data bean and writes each
 * simple view directly. It then hands the group, field and preview parts to the holder, which
 * keeps the last bound lists and objects so a rebind with the same data skips rebuilding its
 * nested RecyclerViews. Clicks on shared views go to the single View.OnClickListener given at
 * construction, while group purchases and field taps go to an optional SelectListener that the
 * holder only receives during a bind.
 */
package com.lansator.bst.biz.product.detail;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Paint;
import android.support.annotation.NonNull;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.CardView;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.text.Spanned;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;

import com.ab.util.AbViewUtil;
import com.github.siyamed.shapeimageview.RoundedImageView;
import com.lansator.adapterDelegate.AdapterDelegate;
import com.lansator.adapterDelegate.LoadMoreDelegationAdapter;
import com.lansator.bst.biz.product.curve.CurveDataPresenter;
import com.lansator.bst.model.product.NewBstProductDetail;
import com.lansator.bst.model.product.ShareMode;
import com.lansator.bst.util.ImageLoader;
import com.lansator.bstapplib.R;
import com.lansator.sportsapp.core.UserSession;
import com.lansator.sportsapp.model.product.ProductFieldListItem;
import com.lansator.sportsapp.util.ListUtils;
import com.lansator.sportsapp.util.NumberUtils;
import com.lansator.sportsapp.util.SpanUtil;
import com.lansator.bst.common.selectMedia.widget.GridSpacingItemDecoration;

import java.util.ArrayList;
import java.util.List;

/**
 * Description：<p>产品详情页头部样式 </p>
 */

public class ProductDetailHeadAdapter extends AdapterDelegate<NewBstProductDetail, ProductDetailHeadAdapter.ProductDetailHeadHolder> {
    public static String SHOW_EVERY_DAY_KEY = "show_every_day";
    public static String PRODUCT_ID_KEY = "PRODUCT_ID";
    /**
     * Shared by the clickable header views; callers tell them apart by the view, and two views
     * carry tags for it: detail_share_tv holds the right-hand ShareMode and li_money holds the
     * whole NewBstProductDetail item.
     */
    View.OnClickListener clickListener;
    Context context;
    /**
     * Copied into the holder only when a bind shows the group card, so it should be set before
     * binding; setting it later reaches a holder only on its next such bind.
     */
    private SelectListener selectListener;


    public ProductDetailHeadAdapter(Context context, View.OnClickListener clickListener) {
        this.context = context;
        this.clickListener = clickListener;
    }

    public void setSelectListener(SelectListener selectListener) {
        this.selectListener = selectListener;
    }

    @Override
    public ProductDetailHeadHolder onCreateViewHolder(LayoutInflater inflater, ViewGroup parent, int viewType) {
        // The item view is inflated unattached (attachToRoot false) because RecyclerView adds it
        // to the parent itself.
        return new ProductDetailHeadHolder(inflater.inflate(R.layout.view_product_detail_head, parent, false));
    }

    @Override
    public boolean isForViewType(@NonNull Object item) {
        // This delegate claims every NewBstProductDetail item in the list, whatever its contents.
        return item instanceof NewBstProductDetail;
    }

    @Override
    public void onBindViewHolder(List<?> items, NewBstProductDetail item, RecyclerView.Adapter adapter, ProductDetailHeadHolder holder, int position) {
        NewBstProductDetail.DataBean data = item.getData();
        ArrayList<ShareMode> share = data.getShare();
        boolean is_bk = data.is_bk();
        NewBstProductDetail.DataBean.ProductBean product = data.getProduct();
        // Runs first so the curve view is created or refreshed only when a different product
        // instance arrives; see setProduct.
        holder.setProduct(product);
        boolean receive = data.isReceive();
        String btnTitle = data.getBtn_title();
        String btnSubTitle = data.getBtn_sub_title();
        int showcpType = product.getCp_type();
        String product_id = product.getProduct_id();
        Glide.with(context).load(data.getProduct().getHead_url()).crossFade().into(holder.productImage);
        // Exactly two share entries are expected: the first fills the middle text (parsed as HTML)
        // and icon, the second the right icon, name and click tag. With any other count these
        // views keep whatever an earlier bind put there.
        if (share.size() == 2) {
            ShareMode shareMiddle = share.get(0);
            ShareMode shareRight = share.get(1);
            String shareTitle = shareMiddle.getTitle();
            holder.mShareInfo.setText(Html.fromHtml(shareTitle));
            Glide.with(context).load(shareMiddle.getIcon()).into(holder.share_img);
            Glide.with(context).load(shareRight.getIcon()).into(holder.share_image);
            holder.share_name.setText(shareRight.getTitle());
            holder.detail_share_tv.setTag(shareRight);
            holder.detail_share_tv.setOnClickListener(clickListener);
        }
        holder.gold_iv.setVisibility(product.IsNecessary() ? View.VISIBLE : View.GONE);//是否含有金牌
        // hot_tv visibility and its text share the isDis_info flag; the text is only written when
        // the view is shown.
        holder.hot_tv.setVisibility(data.isDis_info() ? View.VISIBLE : View.GONE);
        holder.is_bk_tv.setVisibility(is_bk ? View.VISIBLE : View.GONE);
        if (data.isDis_info()) {
            holder.hot_tv.setText(Html.fromHtml("您拥有购买以下推介<font color='#EF2900'> 买一送一 </font>特惠"));
        }
        boolean is_rebate = data.isIs_rebate();
        holder.share_member_view.setVisibility(data.isTopViewState() ? View.VISIBLE : View.GONE);
        holder.share_view.setVisibility(is_rebate ? View.VISIBLE : View.GONE);//是否返利
        // The grade badge is hidden unless IsGrade_name is true; when shown, its text, background
        // and text color are all set on each bind.
        holder.recommend_expert_grade_tv.setVisibility(product.IsGrade_name() ? View.VISIBLE : View.GONE);
        if (product.IsGrade_name()) {
            String grade_name = product.getGrade_name();
            int res = R.drawable.shape_stroke_orange_corner;
            int color = context.getResources().getColor(R.color.main_color);
            holder.recommend_expert_grade_tv.setText(grade_name);
            holder.recommend_expert_grade_tv.setBackgroundResource(res);
            holder.recommend_expert_grade_tv.setTextColor(color);
        }
        // Product types 1 and 2 show this-week and last-week profit with a "分" suffix, each
        // colored by its own size flag; every other type shows the alternative week_view_one row
        // instead.
        if (showcpType == 1 || showcpType == 2) {
            holder.week_win_view.setVisibility(View.VISIBLE);
            holder.week_view_one.setVisibility(View.GONE);
            holder.up_week_win_tv.setText(product.getLastweek_profit() + "分");
            holder.week_win_tv.setText(product.getThisweek_profit() + "分");
            holder.up_week_win_tv.setTextColor(product.IsLastweekSize() ? Color.parseColor("#2F805D")
                    : Color.parseColor("#FF0034"));
            holder.week_win_tv.setTextColor(product.IsThisweekSize() ? Color.parseColor("#2F805D")
                    : Color.parseColor("#FF0034"));
        } else {
            holder.week_win_view.setVisibility(View.GONE);
            holder.week_view_one.setVisibility(View.VISIBLE);
        }

        // Entries "1" and "0" each add a win or lose icon in list order, so ["1","0","1"] gives
        // win, lose, win; any other string inflates a view that is never added. removeAllViews
        // runs first so a recycled holder drops the icons from its last bind, and an empty list
        // hides the row.
        if (product.getWin_trend() != null) {
            holder.winning_layout.setVisibility(product.getWin_trend().size() > 0 ? View.VISIBLE : View.GONE);
            holder.add_winning_view.removeAllViews();
            for (int i = 0; i < product.getWin_trend().size(); i++) {
                ImageView iv = (ImageView) View.inflate(context, R.layout.add_winning_view, null);
                String s = product.getWin_trend().get(i);
                switch (s) {
                    case "1":
                        iv.setImageResource(R.drawable.user_icon_win);
                        holder.add_winning_view.addView(iv);
                        break;
                    case "0":
                        iv.setImageResource(R.drawable.user_icon_lose);
                        holder.add_winning_view.addView(iv);
                        break;
                }
            }
        } else {
            holder.winning_layout.setVisibility(View.GONE);
        }


        String typeNAME = product.getProduct_typename();
        String productDesc = product.getProduct_desc();
        String attentionCount = product.getAttention_count() + "关注";
        String product_name = product.getProduct_name();
        String winningRate = product.getWin_month();
        // The rate views are hidden only when the string is empty and NumberUtils.toInt gives zero
        // for it; any non-empty value, including "0", is shown with a percent sign, e.g. "65"
        // becomes "65%".
        if (TextUtils.isEmpty(winningRate) && NumberUtils.toInt(winningRate) == 0) {
            holder.winning_tv.setVisibility(View.GONE);
            holder.winningTitleTv.setVisibility(View.GONE);
        } else {
            holder.winning_tv.setVisibility(View.VISIBLE);
            holder.winningTitleTv.setVisibility(View.VISIBLE);
            holder.winning_tv.setText(String.format("%s%%", winningRate));
        }

        // The "good at" label and value are shown or hidden together, depending on whether the
        // type name is empty.
        if (TextUtils.isEmpty(typeNAME)) {
            holder.goodat_tv.setVisibility(View.GONE);
            holder.goodAtTitleTv.setVisibility(View.GONE);
        } else {
            holder.goodat_tv.setVisibility(View.VISIBLE);
            holder.goodAtTitleTv.setVisibility(View.VISIBLE);
            holder.goodat_tv.setText(typeNAME);
        }

        holder.li_money.setTag(item);
        holder.li_money.setOnClickListener(clickListener);
        Glide.with(context).load(data.getProduct().getHead_url()).crossFade().into(holder.productImage);
        holder.tv_productIntroduce.setText(productDesc);
        holder.tv_title.setText(product_name);
        // The container appears when any of the three buttons is enabled; each button inside then
        // follows its own flag, loads its image from its own URL and sends clicks to the shared
        // listener.
        if (data.isShowRemind() || data.isShowAttention() || data.isShowReceive()) {
            holder.attentionContainerLl.setVisibility(View.VISIBLE);
            if (UserSession.isLogin()) {
                ImageLoader.display(data.getReceiveButton(), holder.set_msg_ll, 0);
            } else {
                ImageLoader.display(data.getReceiveButton(), holder.set_msg_ll, 0);
            }
            holder.set_msg_ll.setOnClickListener(clickListener);
            holder.set_msg_ll.setVisibility(data.isShowReceive() ? View.VISIBLE : View.GONE);
            UserSession.isLogin();
            holder.tv_take.setOnClickListener(clickListener);
            holder.tv_take.setVisibility(data.isShowRemind() ? View.VISIBLE : View.GONE);
            ImageLoader.display(data.getRemindButton(), holder.tv_take, 0);

            holder.attention_tv.setOnClickListener(clickListener);
            holder.attention_tv.setVisibility(data.isShowAttention() ? View.VISIBLE : View.GONE);
            ImageLoader.display(data.getAttentionButton(), holder.attention_tv, 0);
        } else {
            holder.attentionContainerLl.setVisibility(View.GONE);
        }

        // The card is shown when either groups or fields exist, so both lists must be non-null.
        // bindGroupsAndFields skips its rebuild when the lists are unchanged, but the listener is
        // still copied into the holder on each such bind.
        if (!data.getGroup().isEmpty() || !data.getField().isEmpty()) {
            holder.mGroupCv.setVisibility(View.VISIBLE);
            List<NewBstProductDetail.GroupEntity> group = data.getGroup();
            List<ProductFieldListItem> field = data.getField();
            String fieldTitle = data.getFieldTitle();
            holder.bindGroupsAndFields(group, field, fieldTitle);
            holder.selectListener = selectListener;
        } else {
            holder.mGroupCv.setVisibility(View.GONE);
        }

        // Called on every bind; bindPreview itself ignores a preview object it has already shown.
        holder.bindPreview(data.getPreview());
    }

    /**
     * Receives the header's two selection events: a purchase of the group item currently shown,
     * and a tap on a field entry.
     */
    public interface SelectListener {
        void onGroupSelected(NewBstProductDetail.GroupListItem group);

        void onFieldSelected(ProductFieldListItem field);
    }

    /**
     * Holds the bound views plus the state the nested group and field lists need across binds: the
     * last group and field lists, the selected group item, the product and the preview. It listens
     * to both nested delegates, turning a tab choice into the content panel shown and forwarding
     * field taps to the adapter's SelectListener.
     */
    static class ProductDetailHeadHolder extends RecyclerView.ViewHolder implements GroupDelegate.OnGroupSelectedListener, HeadFieldDelegate.OnFieldClickListener {
        @BindView(R.id.group_img_iv)
        ImageView mGroupImgIv;
        @BindView(R.id.group_name_tv)
        TextView mGroupNameTv;
        @BindView(R.id.group_buy_tv)
        TextView mGroupBuyTv;
        @BindView(R.id.group_price_tv)
        TextView mGroupPriceTv;
        @BindView(R.id.group_ori_price_tv)
        TextView mGroupOriPriceTv;
        @BindView(R.id.group_left_tv)
        TextView mGroupLeftTv;
        @BindView(R.id.group_content_rl)
        RelativeLayout mGroupContentRl;
        @BindView(R.id.group_cv)
        CardView mGroupCv;
        @BindView(R.id.product_image)
        RoundedImageView productImage;
        @BindView(R.id.goodat_tv)
        TextView goodat_tv;
        @BindView(R.id.goodAtTitleTv)
        TextView goodAtTitleTv;
        @BindView(R.id.winning_tv)
        TextView winning_tv;
        @BindView(R.id.winningTitleTv)
        TextView winningTitleTv;
        @BindView(R.id.li_money)
        ImageView li_money;
        @BindView(R.id.tv_title)
        TextView tv_title;
        @BindView(R.id.tv_productIntroduce)
        TextView tv_productIntroduce;
        @BindView(R.id.share_view)
        LinearLayout share_view;
        @BindView(R.id.gold_iv)
        ImageView gold_iv;
        @BindView(R.id.is_bk_tv)
        TextView is_bk_tv;
        @BindView(R.id.recommend_expert_grade_tv)
        TextView recommend_expert_grade_tv;
        @BindView(R.id.share_img)
        ImageView share_img;
        @BindView(R.id.share_image)
        ImageView share_image;
        @BindView(R.id.share_name)
        TextView share_name;
        @BindView(R.id.detail_share_tv)
        TextView detail_share_tv;
        @BindView(R.id.week_win_view)
        LinearLayout week_win_view;
        @BindView(R.id.week_win_tv)
        TextView week_win_tv;
        @BindView(R.id.week_view_one)
        LinearLayout week_view_one;
        @BindView(R.id.up_week_win_tv)
        TextView up_week_win_tv;
        @BindView(R.id.mShareInfo)
        TextView mShareInfo;
        @BindView(R.id.share_member_view)
        RelativeLayout share_member_view;
        @BindView(R.id.add_winning_view)
        LinearLayout add_winning_view;
        @BindView(R.id.winning_layout)
        LinearLayout winning_layout;
        @BindView(R.id.hot_tv)
        TextView hot_tv;
        @BindView(R.id.attention_tv)
        ImageView attention_tv;
        @BindView(R.id.tv_take)
        ImageView tv_take;
        @BindView(R.id.set_msg_ll)
        ImageView set_msg_ll;
        @BindView(R.id.attention_container_ll)
        LinearLayout attentionContainerLl;
        @BindView(R.id.preview_title_tv)
        TextView mPreviewTitleTv;
        @BindView(R.id.preview_fold_iv)
        ImageView mPreviewFoldIv;
        @BindView(R.id.heat_ll)
        LinearLayout mHeatLl;
        @BindView(R.id.heat_tv)
        TextView mHeatTv;

        @BindView(R.id.curve_data_view)
        View mCurveDataView;
        /**
         * Created on the first product that shows a curve and reused for later products bound to
         * the same holder.
         */
        private CurveDataPresenter curveHelper;
        @BindView(R.id.group_ll)
        LinearLayout mGroupLl;
        @BindView(R.id.group_rv)
        RecyclerView mGroupRv;
        @BindView(R.id.field_rv)
        RecyclerView mFieldRv;
        @BindView(R.id.preview_ll)
        LinearLayout mPreviewLl;
        @BindView(R.id.preview_content_tv)
        TextView mPreviewContentTv;

        private LoadMoreDelegationAdapter groupAdapter;
        private LoadMoreDelegationAdapter fieldAdapter;
        /**
         * The group and field lists last used to build the nested adapters; compared on each bind
         * to decide whether a rebuild is needed.
         */
        private List<NewBstProductDetail.GroupEntity> groupEntities;
        private List<ProductFieldListItem> fieldItems;
        /**
         * The group item whose details are on screen; set by bindGroupItem and read when the buy
         * button is clicked, null until an item is bound.
         */
        private NewBstProductDetail.GroupListItem selectedGroup;
        private ProductDetailHeadAdapter.SelectListener selectListener;
        /**
         * Compared by reference in setProduct, so an equal but new product instance still counts
         * as a change.
         */
        private NewBstProductDetail.DataBean.ProductBean product;
        private NewBstProductDetail.PreviewEntity previewEntity;

        public ProductDetailHeadHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
            // setFlags replaces the paint's flags, so the original-price text gets only
            // strike-through and anti-aliasing.
            mGroupOriPriceTv.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
        }

        /**
         * The field list and the group content panel share one slot; showing one hides the other.
         */
        private void showFieldList() {
            mFieldRv.setVisibility(View.VISIBLE);
            mGroupContentRl.setVisibility(View.GONE);
        }

        @OnClick({R.id.group_buy_tv, R.id.preview_fold_iv})
        public void onClick(View view) {
            switch (view.getId()) {
                case R.id.group_buy_tv:
                    if (selectedGroup != null && selectListener != null) {
                        selectListener.onGroupSelected(selectedGroup);
                    }
                    break;
                case R.id.preview_fold_iv:
                    boolean selected = view.isSelected();
                    updatePreviewContent(selected);
                    view.setSelected(!selected);
                    break;
            }
        }

        /**
         * Fills the content panel for one group item and records it as the selection. Example:
         * count description "4" and price "30" give "4/周 30V"; an empty original price hides the
         * struck-through line.
         */
        private void bindGroupItem(NewBstProductDetail.GroupListItem group) {
            mGroupContentRl.setVisibility(View.VISIBLE);
            mFieldRv.setVisibility(View.GONE);

            selectedGroup = group;
            mGroupNameTv.setText(group.getTitle());
            ImageLoader.display(group.getIcon(), mGroupImgIv, R.drawable.shape_solid_gray);
            String priceStr = String.format("%s/周 %sV", group.getCountDesc(), group.getPrice());
            mGroupPriceTv.setText(priceStr);
            if (TextUtils.isEmpty(group.getOriPrice())) {
                mGroupOriPriceTv.setVisibility(View.GONE);
            } else {
                mGroupOriPriceTv.setVisibility(View.VISIBLE);
                String oriPriceStr = String.format("原价: %sV", group.getOriPrice());
                mGroupOriPriceTv.setText(oriPriceStr);
            }

            // The remaining count is shown only when it converts to more than zero; "3" becomes
            // "剩余场次: [3场]", and SpanUtil.highlightBrackets is given the main color for the
            // bracketed part.
            if (NumberUtils.toInt(group.getLeft()) > 0) {
                mGroupLeftTv.setVisibility(View.VISIBLE);
                int mainColor = ContextCompat.getColor(itemView.getContext(), R.color.main_color);
                Spanned leftStr = SpanUtil.highlightBrackets(String.format("剩余场次: [%s场]", group.getLeft()), new int[]{mainColor});
                mGroupLeftTv.setText(leftStr);
            } else {
                mGroupLeftTv.setVisibility(View.GONE);
            }

            // The heat row is hidden for an empty heat string.
            if (TextUtils.isEmpty(group.getHeat())) {
                mHeatLl.setVisibility(View.GONE);
            } else {
                mHeatLl.setVisibility(View.VISIBLE);
                mHeatTv.setText(group.getHeat());
            }
        }

        public void setProduct(NewBstProductDetail.DataBean.ProductBean product) {
            // Nothing happens for a null product or the same instance as last time. With the curve
            // enabled, the first product builds a CurveDataPresenter with its product id and later
            // products only call refresh() on it; with the curve disabled the curve view is
            // hidden.
            boolean shouldPost = product != null && this.product != product;
            if (shouldPost) {
                this.product = product;

                if (product.isShowCurve()) {
                    if (curveHelper == null) {
                        curveHelper = new CurveDataPresenter(mCurveDataView, this.product.getProduct_id(), "");
                    } else
                        curveHelper.refresh();
                } else {
                    mCurveDataView.setVisibility(View.GONE);
                }
            }
        }


        /**
         * Rebuilds the tab adapter only when ListUtils.listsEqual reports a change in either list.
         * When fields exist, a synthetic entry flagged as field and named by fieldTitle is added
         * before the real groups, so it becomes the first tab.
         */
        private void bindGroupsAndFields(List<NewBstProductDetail.GroupEntity> group, List<ProductFieldListItem> field, String fieldTitle) {
            Context context = itemView.getContext();
            if ((!ListUtils.listsEqual(group, groupEntities)) || (!ListUtils.listsEqual(field, fieldItems))) {
                groupEntities = group;
                fieldItems = field;
                // 1.设置分组
                groupAdapter = new LoadMoreDelegationAdapter(false, null);
                GroupDelegate groupDelegate = new GroupDelegate();
                groupDelegate.setListener(this);
                groupAdapter.delegatesManager.addDelegate(groupDelegate);

                if (!field.isEmpty()) {
                    NewBstProductDetail.GroupEntity fieldEntity = new NewBstProductDetail.GroupEntity();
                    fieldEntity.setField(true);
                    fieldEntity.setName(fieldTitle);
                    groupAdapter.addItem(fieldEntity);
                }
                groupAdapter.addItems(groupEntities);
                // More than four tabs scroll in a horizontal list; up to four fill one grid row
                // with one column per tab, e.g. a field tab plus two groups gives three columns.
                // The caller only gets here when one list is non-empty, so the span count is at
                // least one.
                if (groupAdapter.getItemCount() > 4) {
                    LinearLayoutManager layoutManager = new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false);
                    mGroupRv.setLayoutManager(layoutManager);
                } else {
                    GridLayoutManager layoutManager = new GridLayoutManager(context, groupAdapter.getItemCount());
                    mGroupRv.setLayoutManager(layoutManager);
                }

                mGroupRv.setAdapter(groupAdapter);

                // 如果有场馆展示 默认选中场馆列表,否则就选择第一个分组
                if (!field.isEmpty()) {
                    // Default panel after a rebuild: fields take precedence; otherwise the first
                    // item of the first group is shown; with neither, both panels are hidden, the
                    // field list as INVISIBLE so it keeps its space.
                    setupFieldList();
                    showFieldList();
                } else if (!groupEntities.isEmpty() && !groupEntities.get(0).getList().isEmpty()) {
                    bindGroupItem(groupEntities.get(0).getList().get(0));
                } else {
                    mGroupContentRl.setVisibility(View.GONE);
                    mFieldRv.setVisibility(View.INVISIBLE);
                }
            }

        }

        private void setupFieldList() {
            Context context = itemView.getContext();
            // A two-column grid with 8dp spacing, and a fresh adapter built over the current
            // fieldItems on each call.
            GridLayoutManager layoutManager = new GridLayoutManager(itemView.getContext(), 2);
            mFieldRv.setLayoutManager(layoutManager);

            int spacing = AbViewUtil.dip2px(context, 8);
            mFieldRv.addItemDecoration(new GridSpacingItemDecoration(spacing, true, 0));

            HeadFieldDelegate fieldDelegate = new HeadFieldDelegate();
            fieldDelegate.setListener(this);
            fieldAdapter = new LoadMoreDelegationAdapter(false, null);
            fieldAdapter.setItems(fieldItems);
            fieldAdapter.delegatesManager.addDelegate(fieldDelegate);
            mFieldRv.setAdapter(fieldAdapter);
        }


        private void bindGroups(List<NewBstProductDetail.GroupEntity> group) {
            Context context = itemView.getContext();
            if (!ListUtils.listsEqual(group, groupEntities)) {
                groupEntities = group;
                if (group.size() < 2) {
                    mGroupRv.setVisibility(View.GONE);
                } else {
                    groupAdapter.clearItems();
                    mGroupRv.setVisibility(View.VISIBLE);
                    GridLayoutManager layoutManager = new GridLayoutManager(context, group.size());
                    mGroupRv.setLayoutManager(layoutManager);
                    mGroupRv.setAdapter(groupAdapter);
                    NewBstProductDetail.GroupEntity field = new NewBstProductDetail.GroupEntity();
                    field.setField(true);
                    field.setName("优惠包场");
                    groupAdapter.addItem(field);
                    groupAdapter.addItems(group);
                }

                if (!groupEntities.isEmpty() && !groupEntities.get(0).getList().isEmpty()) {
                    mGroupContentRl.setVisibility(View.VISIBLE);
                    bindGroupItem(groupEntities.get(0).getList().get(0));
                } else
                    mGroupContentRl.setVisibility(View.GONE);
            }
        }

        @Override
        public void onGroupSelected(NewBstProductDetail.GroupEntity groupEntity) {
            if (groupEntity.isField()) {
                showFieldList();
            } else {
                List<NewBstProductDetail.GroupListItem> list = groupEntity.getList();
                if (!list.isEmpty()) {
                    bindGroupItem(list.get(0));
                }
            }
        }

        @Override
        public void onFieldSelected(ProductFieldListItem item) {
            if (item != null && selectListener != null) {
                this.selectListener.onFieldSelected(item);
            }
        }

        private void bindPreview(NewBstProductDetail.PreviewEntity preview) {
            // Compared by reference, so the same preview object skips all work. A null or empty
            // preview hides the block, and a single message hides the fold icon since there is
            // nothing more to show. Otherwise the icon is reset to unselected and only the first
            // message is displayed, matching that state.
            if (previewEntity != preview) {
                previewEntity = preview;
                if (previewEntity == null || preview.getList().isEmpty()) {
                    mPreviewLl.setVisibility(View.GONE);
                } else {
                    mPreviewLl.setVisibility(View.VISIBLE);

                    String title = preview.getTitle();
                    mPreviewTitleTv.setText(title);

                    if (preview.getList().size() == 1) {
                        mPreviewFoldIv.setVisibility(View.GONE);
                    } else {
                        mPreviewFoldIv.setVisibility(View.VISIBLE);
                        mPreviewFoldIv.setSelected(false);
                    }

                    updatePreviewContent(true);
                }
            }
        }

        /**
         * true shows only the first message; false joins every message with newlines and no
         * trailing one, so messages a, b and c become three lines. A missing or empty preview
         * leaves the text unchanged.
         */
        private void updatePreviewContent(boolean isExpand) {
            if (previewEntity != null && !previewEntity.getList().isEmpty()) {
                List<NewBstProductDetail.PreviewListEntity> list = previewEntity.getList();
                if (isExpand) {
                    NewBstProductDetail.PreviewListEntity entity = list.get(0);
                    mPreviewContentTv.setText(entity.getMsg());
                } else {
                    StringBuilder contenStrSb = new StringBuilder();
                    for (int i = 0; i < list.size(); i++) {
                        contenStrSb.append(list.get(i).getMsg());
                        if (i != list.size() - 1) {
                            contenStrSb.append("\n");
                        }
                    }
                    mPreviewContentTv.setText(contenStrSb.toString());
                }
            }
        }
    }
}
