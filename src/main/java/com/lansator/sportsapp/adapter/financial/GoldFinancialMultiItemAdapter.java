/*
 * Drives a RecyclerView over a mixed list of model objects: getItemViewType picks a layout from
 * each item's class (and, for retaliation rows, its buy flag), and onCreateViewHolder inflates the
 * matching holder. bindItem fills each holder from its item and attaches the shared click listener
 * to the clickable header and lottery views; onItemClick then routes by view id to the pay,
 * follow, customer service, message-receive and lottery actions. The follow and message-receive
 * actions show loadingDialog and send a request with this adapter as callback. The result handlers
 * update the header bean at position 0 and call notifyItemChanged with that bean as payload, so
 * bindItemWithPayloads refreshes only the follow and message views. When no phone number is
 * present, the message toggle goes through BindMobileDialog first, and currentBean holds the bean
 * until onBindSuccess.
 */
package com.lansator.sportsapp.adapter.financial;

import android.content.Intent;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.github.siyamed.shapeimageview.RoundedImageView;
import com.lansator.bstapplib.R;
import com.lansator.callback.DataCallbacks;
import com.lansator.app.helper.ActivityRequestHelper;
import com.lansator.sportsapp.adapter.Base.SimpleRecyclerAdapter;
import com.lansator.sportsapp.biz.MyWebViewActivity;
import com.lansator.sportsapp.biz.PayWebViewActivity;
import com.lansator.sportsapp.biz.image.ImageLoaderHolder;
import com.lansator.sportsapp.biz.image.ImageRequest;
import com.lansator.sportsapp.biz.usercenter.BindMobileDialog;
import com.lansator.sportsapp.core.AppHelper;
import com.lansator.sportsapp.core.UserSession;
import com.lansator.sportsapp.model.ABaseModel;
import com.lansator.sportsapp.model.financial.GoldFinancial;
import com.lansator.sportsapp.model.product.ProductGroupModel;
import com.lansator.sportsapp.simplelistener.EmptyVH;
import com.lansator.sportsapp.util.ToastUtil;
import com.lansator.sportsapp.util.NumberUtils;
import com.lansator.sportsapp.util.ResultMessageUtil;
import com.lansator.sportsapp.widget.LoadingDialog;
import com.lansator.sportsapp.widget.RoundProgressBar;

import java.util.List;

/**
 * 黄金赛事多个布局结构的适配器
 */

public class GoldFinancialMultiItemAdapter extends SimpleRecyclerAdapter<RecyclerView.ViewHolder, Object>
        implements SimpleRecyclerAdapter.ItemClickListener<RecyclerView.ViewHolder, Object>, DataCallbacks.BooleanBaseModelCallback, BindMobileDialog.OnBindSuccessListener, DataCallbacks.BaseModelFlagCallback {
    /**
     * Passed as the request tag in requestMsgReceive.
     */
    private static final String TAG = "GoldFinancialMultiItemAdapter";

    /**
     * 顶部ViewType
     */
    public static final int VIEW_TYPE_HEADER = 1;
    /**
     * 表头
     */
    public static final int VIEW_TYPE_TITLE = 2;

    /**
     * Must keep the same value as VIEW_TYPE_HEADER, because getItemViewType returns that constant
     * while onCreateViewHolder switches on this one; on a mismatch the header would get an EmptyVH
     * and bind nothing.
     */
    private static final int VIEW_TYPE_HEADER_ALT = 1;

    /**
     * Same pairing as above, with VIEW_TYPE_TITLE.
     */
    private static final int VIEW_TYPE_TITLE_ALT = 2;

    /**
     * 买了
     */
    private static final int VIEW_TYPE_BUY = 3;

    /**
     * 没买
     */
    private static final int VIEW_TYPE_NOT_BUY = 4;

    /**
     * 比赛列表header
     */
    private static final int VIEW_TYPE_LIST_HEADER = 5;
    /**
     * 比赛
     */
    private static final int VIEW_TYPE_MATCH = 6;
    /**
     * space
     */
    private static final int VIEW_TYPE_SPACE = 7;

    /**
     * Used for GoldFinancial.Lottery items, whose only bound view is the lottery button.
     */
    public static final int VIEW_TYPE_LOTTERY = 8;
    /**
     * Shared by both toggle requests: shown before each request and dismissed in both result
     * callbacks.
     */
    private LoadingDialog loadingDialog;
    private FragmentActivity activity;
    private ActivityRequestHelper apiRequest;
    /**
     * Maps a result status code to its icon: 1 and 2 go to win_icon, 3 and 4 to fail_icon; any
     * other code has no entry, which hides the icon.
     */
    private SparseIntArray iconMap;
    /**
     * Header bean whose message-receive toggle is waiting for a phone binding; set in onItemClick
     * and read in onBindSuccess.
     */
    private ProductGroupModel.DataBean currentBean;

    public GoldFinancialMultiItemAdapter(FragmentActivity activity) {
        super(activity);
        this.activity = activity;
        apiRequest = new ActivityRequestHelper();
        loadingDialog = new LoadingDialog();
        // Routes the click listener passed to bindItem back into onItemClick.
        setOnItemClickListener(this);
        iconMap = new SparseIntArray();
        iconMap.put(1, R.drawable.win_icon);
        iconMap.put(2, R.drawable.win_icon);
        iconMap.put(3, R.drawable.fail_icon);
        iconMap.put(4, R.drawable.fail_icon);
    }

    /**
     * Asks the server for the opposite of the bean's current receive state; a null bean, such as
     * currentBean before any click, sends nothing and shows no dialog.
     */
    private void requestMsgReceive(ProductGroupModel.DataBean bean) {
        if (bean != null) {
            loadingDialog.show(activity.getSupportFragmentManager(), null);
            // The receive flag is inverted here rather than by the caller, and the id is sent as a
            // string.
            apiRequest.toggleRecommendFollow(getContext(), TAG, !bean.isReceive(), bean.getId() + "", this);
        }
    }

    @Override
    public void bindItem(RecyclerView.ViewHolder holder, int position, View.OnClickListener clickListener) {
        if (holder == null) {
            return;
        }
        // Holder classes are tested here, and each cast of getItem assumes getItemViewType
        // produced this holder for this position; a holder and item that disagree would throw
        // ClassCastException.
        if (holder instanceof GFHeaderVH) {
            GFHeaderVH vh = (GFHeaderVH) holder;
            ProductGroupModel.DataBean dataBean = (ProductGroupModel.DataBean) getItem(position);
            ImageLoaderHolder.getLoader().load(new ImageRequest.Builder()
                    .setUrl(dataBean.getImg())
                    .setActivity(activity)
                    .setPlaceholder(R.drawable.circular)
                    .setTarget(vh.expertHeaderIv)
                    .build()
            );
            vh.productNameTv.setText(dataBean.getName());
            vh.monthWinRateRp.setProgress(dataBean.getMonthRate());
            vh.tenWinRateRp.setProgress(dataBean.getTenRate());
            vh.attentionTv.setSelected(dataBean.isAttention());
            vh.attentionTv.setText(dataBean.isAttention() ? "取消关注" : "+关注提醒");
            vh.attentionCountTv.setText(String.format("%s关注", dataBean.getAttention() + ""));
            vh.noteTv.setText(dataBean.getDesc());
            vh.payMainTitleTv.setText(dataBean.getBtnTitle());
            vh.paySubTitleTv.setText(dataBean.getBtnSubTitle());

            // Uses the same message-setting logic as the payload refresh in bindItemWithPayloads,
            // so a full bind and a partial refresh show the same state.
            vh.updateMsgSettingView(dataBean.isReceive());

            // All four header buttons share one listener; onItemClick tells them apart by view id.
            vh.payLl.setOnClickListener(clickListener);
            vh.attentionTv.setOnClickListener(clickListener);
            vh.kfTv.setOnClickListener(clickListener);
            vh.setMsgLl.setOnClickListener(clickListener);

            // The customer service button is hidden when the service URL is empty, since its click
            // opens that URL.
            vh.kfTv.setVisibility(TextUtils.isEmpty(dataBean.getOnlineService()) ? View.GONE : View.VISIBLE);
        } else if (holder instanceof GFTitleVH) {
            GFTitleVH vh = (GFTitleVH) holder;
            GoldFinancial.Title title = (GoldFinancial.Title) getItem(position);
            vh.titleTv.setText(title.getMessage());
        } else if (holder instanceof GFBuyVH) {
            GFBuyVH vh = (GFBuyVH) holder;
            GoldFinancial.DataBean.RetaliationBean retaliationBean = (GoldFinancial.DataBean.RetaliationBean) getItem(position);
            vh.receiveSchemeTv.setText(retaliationBean.getReceiveScheme());
            vh.curRetaliationTv.setText(retaliationBean.getCurRetaliation());
            vh.totalRetaliationTv.setText(retaliationBean.getTotalRetaliation());
        } else if (holder instanceof GFNotBuyVH) {
            GFNotBuyVH vh = (GFNotBuyVH) holder;
            GoldFinancial.DataBean.RetaliationBean retaliationBean = (GoldFinancial.DataBean.RetaliationBean) getItem(position);
            vh.curRetaliationTv.setText(retaliationBean.getCurRetaliation());
            vh.curTimesTv.setText(String.format("黄金赛事  %s", retaliationBean.getTimes()));
            vh.totalRetaliationTv.setText(retaliationBean.getTotalRetaliation());
        } else if (holder instanceof GoldFinancialVH) {
            GoldFinancialVH h = (GoldFinancialVH) holder;
            GoldFinancial.DataBean.SchemesBean.MatchBean matchBean = (GoldFinancial.DataBean.SchemesBean.MatchBean) getItem(position);
            h.leagueTv.setText(matchBean.getLeague());
            h.dateTv.setText(matchBean.getMatchTime());
            h.homeTeamTv.setText(matchBean.gethTeam());
            h.awayTeamTv.setText(matchBean.getaTeam());
            h.winOddTv.setText(matchBean.getWinOdd());
            h.drawOddTv.setText(matchBean.getDrawOdd());
            h.loseOddTv.setText(matchBean.getLoseOdd());
            h.scoreTv.setText(matchBean.getScore());
            h.descTv.setText(matchBean.getDesc());

            // A row whose item position is 1 gets the center background; every other value gets
            // the footer background.
            boolean isCenter = matchBean.getItemPosition() == 1;
            h.itemView.setBackgroundResource(isCenter ? R.drawable.shape_gold_financial_list_center : R.drawable.shape_gold_financial_list_footer);
        } else if (holder instanceof GFListHeaderVH) {
            GFListHeaderVH h = (GFListHeaderVH) holder;
            GoldFinancial.DataBean.SchemesBean dataBean = (GoldFinancial.DataBean.SchemesBean) getItem(position);
            // Status arrives as text; it is parsed to an int and then mapped by
            // NumberUtils.toStatusCode to the code looked up in iconMap.
            int rc = NumberUtils.toInt(dataBean.getResultStatus());
            int result = NumberUtils.toStatusCode(rc);
            // Example: a mapped code of 3 gives fail_icon and the icon shows; a code of 0 has no
            // entry, get returns the default -1 and the icon is hidden.
            int resId = iconMap.get(result, -1);
            if (resId != -1) {
                h.resultIv.setImageResource(resId);
            }
            // Visibility is set on every bind, so a recycled holder that showed an icon hides it
            // when the new row has none.
            h.resultIv.setVisibility(resId != -1 ? View.VISIBLE : View.GONE);
        } else if (holder instanceof LotteryVH) {
            ((LotteryVH) holder).lotteryTv.setOnClickListener(clickListener);
        }
    }

    @Override
    public void onStateResult(int requestCode, boolean isSuccess, @Nullable ABaseModel baseModel) {
        // Dismissed before the code check so the dialog also closes on failure.
        loadingDialog.dismiss();
        // Only request code 200 changes the model; any other code leaves the header as it was.
        boolean isSuc = requestCode == 200;
        if (isSuc) {
            Object o = getItem(0);
            // Only a header bean at position 0 is updated; if the list starts with anything else,
            // nothing is refreshed.
            if (o != null && o instanceof ProductGroupModel.DataBean) {
                ProductGroupModel.DataBean bean = (ProductGroupModel.DataBean) o;
                // isSuccess is taken as the new follow state, and the follower count moves by one
                // to match. Example: a count of 10 with isSuccess true becomes 11; with false it
                // becomes 9.
                bean.setAttention(isSuccess);
                int index = isSuccess ? bean.getAttention() + 1 : bean.getAttention() - 1;
                bean.setAttention(index);
                // Passing the bean as payload makes bindItemWithPayloads refresh only the follow
                // and message views instead of rebinding the whole header.
                notifyItemChanged(0, bean);
            }
        }
    }

    @Override
    public void onBindSuccess(String mobile) {
        // Resumes the message-receive toggle that was held back for lack of a phone number.
        requestMsgReceive(currentBean);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder;
        View v;
        // Cases are keyed by the values getItemViewType returns; -1 and any unknown type fall to
        // default and get an EmptyVH.
        switch (viewType) {
            case VIEW_TYPE_HEADER_ALT:
                v = inflater.inflate(R.layout.item_gold_financial_header, parent, false);
                holder = new GFHeaderVH(v);
                break;
            case VIEW_TYPE_TITLE_ALT:
                v = inflater.inflate(R.layout.item_gold_financial_title, parent, false);
                holder = new GFTitleVH(v);
                break;
            case VIEW_TYPE_BUY:
                v = inflater.inflate(R.layout.item_gold_financial_buy, parent, false);
                holder = new GFBuyVH(v);
                break;
            case VIEW_TYPE_NOT_BUY:
                v = inflater.inflate(R.layout.item_gold_financial_not_buy, parent, false);
                holder = new GFNotBuyVH(v);
                break;
            case VIEW_TYPE_LIST_HEADER:
                v = inflater.inflate(R.layout.item_gold_financial_list_header, parent, false);
                holder = new GFListHeaderVH(v);
                break;
            case VIEW_TYPE_MATCH:
                v = inflater.inflate(R.layout.item_gold_financial_list_content, parent, false);
                holder = new GoldFinancialVH(v);
                break;
            case VIEW_TYPE_SPACE:
                v = inflater.inflate(R.layout.item_gold_financial_space, parent, false);
                holder = new SpaceVH(v);
                break;
            case VIEW_TYPE_LOTTERY:
                v = inflater.inflate(R.layout.item_gold_financial_lottery, parent, false);
                holder = new LotteryVH(v);
                break;
            default:
                holder = new EmptyVH(getContext());
                break;
        }
        return holder;
    }

    @Override
    public int getItemViewType(int position) {
        Object o = getItem(position);
        // Null items give -1, which onCreateViewHolder turns into an EmptyVH.
        if (o == null) {
            return -1;
        }
        if (o instanceof ProductGroupModel.DataBean) {
            return VIEW_TYPE_HEADER;
        } else if (o instanceof GoldFinancial.Title) {
            return VIEW_TYPE_TITLE;
        } else if (o instanceof GoldFinancial.DataBean.RetaliationBean) {
            GoldFinancial.DataBean.RetaliationBean b = (GoldFinancial.DataBean.RetaliationBean) o;
            // One item class yields two layouts, chosen by the buy flag.
            return b.isBuy() ? VIEW_TYPE_BUY : VIEW_TYPE_NOT_BUY;
        } else if (o instanceof GoldFinancial.DataBean.SchemesBean.MatchBean) {
            return VIEW_TYPE_MATCH;
        } else if (o instanceof GoldFinancial.DataBean.SchemesBean) {
            return VIEW_TYPE_LIST_HEADER;
        } else if (o instanceof GoldFinancial.Space) {
            return VIEW_TYPE_SPACE;
        } else if (o instanceof GoldFinancial.Lottery) {
            return VIEW_TYPE_LOTTERY;
        }
        return -1;
    }

    /**
     * 跳转到支付页
     *
     * @param bean bean
     */
    private void openPayPage(ProductGroupModel.DataBean bean) {
        // If the login check fails, nothing opens here.
        if (AppHelper.checkLoginOrRedirect(activity)) {
            if (bean != null) {
                // The returned list holds the page title at index 0 and the URL at index 1, as the
                // extras below read them; the group id goes into the third argument.
                List<String> res = AppHelper.buildWebUrlPair(bean.getBtnUrlWebTitle(), bean.getBtnUrl(), "0&groupId=" + bean.getId());
                Intent intent = new Intent(activity, PayWebViewActivity.class);
                intent.putExtra(PayWebViewActivity.TITLE_KEY, res.get(0));
                intent.putExtra(PayWebViewActivity.URL_KEY, res.get(1));

                activity.startActivity(intent);
            }
        }
    }

    @Override
    public void bindItemWithPayloads(RecyclerView.ViewHolder holder, int position, View.OnClickListener clickListener, List<Object> payloads) {
        // A null or empty payload list means a full bind through the superclass.
        if (payloads == null || payloads.isEmpty()) {
            super.bindItemWithPayloads(holder, position, clickListener, payloads);
        } else {
            // Only the first payload is read; it is the bean passed by notifyItemChanged in the
            // result callbacks.
            Object o = payloads.get(0);
            if (o != null && o instanceof ProductGroupModel.DataBean) {
                ProductGroupModel.DataBean bean = (ProductGroupModel.DataBean) o;
                boolean isAttention = bean.isAttention();
                // Payloads refresh only a header holder; for any other holder a bean payload
                // changes nothing.
                if (holder instanceof GFHeaderVH) {
                    GFHeaderVH h = (GFHeaderVH) holder;
                    h.attentionTv.setSelected(isAttention);
                    h.attentionTv.setText(isAttention ? "取消关注" : "+关注提醒");
                    h.attentionCountTv.setText(String.format("%s关注", bean.getAttention() + ""));
                    h.updateMsgSettingView(bean.isReceive());
                }
            }
        }
    }

    @Override
    public void onItemClick(View view, RecyclerView.ViewHolder holder, SimpleRecyclerAdapter<RecyclerView.ViewHolder, Object> adapter) {
        // Each branch looks up the item by the holder's current adapter position, so it reads the
        // item as it is at click time.
        int id = view.getId();
        if (id == R.id.pay_ll) {
            int position = holder.getAdapterPosition();
            Object o = getItem(position);
            if (o != null && o instanceof ProductGroupModel.DataBean) {
                ProductGroupModel.DataBean groupModel = (ProductGroupModel.DataBean) o;
                openPayPage(groupModel);
            }
        } else if (id == R.id.attention_tv) {
            int position = holder.getAdapterPosition();
            Object o = getItem(position);
            // Following needs a logged-in user; paying checks login inside openPayPage, while
            // customer service and lottery open with no check.
            if (AppHelper.checkLoginOrRedirect(activity)) {
                if (o != null && o instanceof ProductGroupModel.DataBean) {
                    ProductGroupModel.DataBean groupModel = (ProductGroupModel.DataBean) o;
                    toggleAttention(groupModel);
                }
            }
        } else if (id == R.id.kf_tv) {
            int position = holder.getAdapterPosition();
            Object o = getItem(position);
            if (o != null && o instanceof ProductGroupModel.DataBean) {
                ProductGroupModel.DataBean bean = (ProductGroupModel.DataBean) o;
                Intent intent = new Intent(getContext(), MyWebViewActivity.class);
                intent.putExtra(MyWebViewActivity.EXTRA_TITLE, "小安客服");
                intent.putExtra(MyWebViewActivity.EXTRA_URL, bean.getOnlineService());
                activity.startActivity(intent);
            }
        } else if (id == R.id.set_msg_ll) {
            int position = holder.getAdapterPosition();
            Object o = getItem(position);
            if (AppHelper.checkLoginOrRedirect(activity)) {
                if (o != null && o instanceof ProductGroupModel.DataBean) {
                    ProductGroupModel.DataBean bean = (ProductGroupModel.DataBean) o;
                    // Kept so that onBindSuccess can retry this bean once the phone is bound.
                    currentBean = bean;
                    // Message receive needs a bound phone number; without one the bind dialog
                    // opens, and the request waits for onBindSuccess.
                    if (!TextUtils.isEmpty(UserSession.currentUser.getMobile())) {
                        requestMsgReceive(bean);
                    } else {
                        showBindMobileDialog(false);
                    }
                }
            }
        } else if (id == R.id.lottery_tv) {
            int position = holder.getAdapterPosition();
            Object o = getItem(position);
            if (o != null && o instanceof GoldFinancial.Lottery) {
                GoldFinancial.Lottery lottery = (GoldFinancial.Lottery) o;
                Intent intent = new Intent(getContext(), MyWebViewActivity.class);
                intent.putExtra(MyWebViewActivity.EXTRA_TITLE, "彩票");
                intent.putExtra(MyWebViewActivity.EXTRA_URL, lottery.getLotteryUrl());
                activity.startActivity(intent);
            }
        }
    }

    private void showBindMobileDialog(boolean isRetry) {
        // Only ever called with false here; the dialog reports success back through onBindSuccess
        // via setCallback.
        BindMobileDialog dialog = BindMobileDialog.newInstance(isRetry);
        dialog.setCallback(this);
        dialog.show(activity.getSupportFragmentManager(), null);
    }

    /**
     * Sends the opposite of the current follow state; the loading dialog is dismissed in
     * onStateResult.
     */
    private void toggleAttention(ProductGroupModel.DataBean group) {
        if (group != null) {
            boolean isAttention = group.isAttention();
            loadingDialog.show(activity.getSupportFragmentManager(), null);
            apiRequest.updateGroupState(getContext(), "attention", !isAttention, group.getId() + "", this);
        }
    }

    @Override
    public void onResult(int requestCode, boolean isSuccess, ABaseModel baseModel) {
        // Dismissed first so the loading dialog closes whatever code comes back.
        loadingDialog.dismiss();
        boolean isSuc = requestCode == 200;
        if (isSuc) {
            Object o = getItem(0);
            if (o != null && o instanceof ProductGroupModel.DataBean) {
                ProductGroupModel.DataBean bean = (ProductGroupModel.DataBean) o;
                // isSuccess is stored as the new receive state, which the payload refresh then
                // shows.
                bean.setReceive(isSuccess);

                notifyItemChanged(0, bean);
            }
        }
        // A 404 code shows a toast whose text comes from the model through ResultMessageUtil, with
        // the given fallback strings.
        if (requestCode == 404) {
            String msg = ResultMessageUtil.getMessageOrDefault(baseModel, "设置成功", "设置失败");
            ToastUtil.getInstance(getContext()).show(msg);
        }
    }

    /**
     * Holder for the product header card; ButterKnife.bind in the constructor fills its fields,
     * and bindItem and the payload refresh rely on them.
     */
    public static class GFHeaderVH extends RecyclerView.ViewHolder {
        @BindView(R.id.expert_header_iv)
        RoundedImageView expertHeaderIv;
        @BindView(R.id.product_name_tv)
        TextView productNameTv;
        @BindView(R.id.month_win_rate_rp)
        RoundProgressBar monthWinRateRp;
        @BindView(R.id.ten_win_rate_rp)
        RoundProgressBar tenWinRateRp;
        @BindView(R.id.attention_tv)
        TextView attentionTv;
        @BindView(R.id.attention_count_tv)
        TextView attentionCountTv;
        @BindView(R.id.kf_tv)
        ImageView kfTv;
        @BindView(R.id.note_tv)
        TextView noteTv;
        @BindView(R.id.pay_main_title_tv)
        TextView payMainTitleTv;
        @BindView(R.id.pay_sub_title_tv)
        TextView paySubTitleTv;
        @BindView(R.id.pay_ll)
        LinearLayout payLl;
        @BindView(R.id.set_msg_tv)
        TextView setMsgTv;
        @BindView(2131429366)
        ImageView msgSettingIv;
        @BindView(2131431823)
        ImageView msgSettingLine;
        @BindView(2131431828)
        TextView msgSettingInfoTv;
        @BindView(R.id.set_msg_ll)
        LinearLayout setMsgLl;

        public GFHeaderVH(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        /**
         * 更新短信接收设置的显示状态
         *
         * @param isSetting 是否已设置
         */
        private void updateMsgSettingView(boolean isSetting) {
            // The selected state lets the layout restyle the row; the icon, line and info views
            // show only while receive is not yet set.
            setMsgLl.setSelected(isSetting);
            setMsgTv.setText(isSetting ? "已设置短信接收" : "短信接收设置");
            msgSettingIv.setVisibility(isSetting ? View.GONE : View.VISIBLE);
            msgSettingLine.setVisibility(isSetting ? View.GONE : View.VISIBLE);
            msgSettingInfoTv.setVisibility(isSetting ? View.GONE : View.VISIBLE);
        }
    }

    public static class GFTitleVH extends RecyclerView.ViewHolder {
        @BindView(R.id.title_tv)
        TextView titleTv;

        GFTitleVH(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Fields are filled by ButterKnife.bind through
     * GoldFinancialMultiItemAdapter$GFBuyVH_ViewBinding and cleared by its unbind.
     */
    public static class GFBuyVH extends RecyclerView.ViewHolder {
        @BindView(R.id.receive_scheme_tv)
        TextView receiveSchemeTv;
        @BindView(R.id.cur_retaliation_tv)
        TextView curRetaliationTv;
        @BindView(R.id.total_retaliation_tv)
        TextView totalRetaliationTv;

        GFBuyVH(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Shares the current and total view ids with GFBuyVH but shows a times text in place of the
     * received scheme.
     */
    public static class GFNotBuyVH extends RecyclerView.ViewHolder {
        @BindView(R.id.cur_retaliation_tv)
        TextView curRetaliationTv;
        @BindView(R.id.cur_times_tv)
        TextView curTimesTv;
        @BindView(R.id.total_retaliation_tv)
        TextView totalRetaliationTv;

        GFNotBuyVH(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Holder for one match row; its background depends on the row's item position.
     */
    public static class GoldFinancialVH extends RecyclerView.ViewHolder {
        @BindView(R.id.league_tv)
        TextView leagueTv;
        @BindView(R.id.date_tv)
        TextView dateTv;
        @BindView(R.id.home_team_tv)
        TextView homeTeamTv;
        @BindView(R.id.away_team_tv)
        TextView awayTeamTv;
        @BindView(R.id.win_odd_tv)
        TextView winOddTv;
        @BindView(R.id.draw_odd_tv)
        TextView drawOddTv;
        @BindView(R.id.lose_odd_tv)
        TextView loseOddTv;
        @BindView(R.id.score_tv)
        TextView scoreTv;
        @BindView(R.id.desc_tv)
        TextView descTv;

        public GoldFinancialVH(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Holder for the head of a scheme's match list; it binds only the result icon.
     */
    public static class GFListHeaderVH extends RecyclerView.ViewHolder {

        @BindView(R.id.result_iv)
        ImageView resultIv;

        public GFListHeaderVH(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Has no bound views, so its constructor skips ButterKnife.bind.
     */
    public static class SpaceVH extends RecyclerView.ViewHolder {

        public SpaceVH(View itemView) {
            super(itemView);
        }
    }

    /**
     * A click on its button opens the lottery URL through onItemClick.
     */
    public static class LotteryVH extends RecyclerView.ViewHolder {

        @BindView(R.id.lottery_tv)
        TextView lotteryTv;

        public LotteryVH(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

}
