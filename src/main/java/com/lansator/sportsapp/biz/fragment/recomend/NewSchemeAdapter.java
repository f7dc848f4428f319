/*
 * Shows a list of match entries and starts a purchase when the user taps an entry that has no
 * content yet. A tap calls submitOrder with needConfirm "1", which stores productId, webServiceId
 * and messageId in fields and posts the order with a new SchemeResponseHandler. That handler reads
 * those fields back to resubmit through ConfirmClickListener, to open the payment page, or to
 * report success through onPaid and onPlaySuccess. The handler's onStart and onFinish also create
 * and dismiss the shared loadingDialog.
 */
package com.lansator.sportsapp.biz.fragment.recomend;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ab.http.AbHttpUtil;
import com.ab.http.AbRequestParams;
import com.ab.util.AbDateUtil;
import com.ab.util.AbStrUtil;
import com.lansator.bstapplib.R;
import com.lansator.sportsapp.core.ApiUrls;
import com.lansator.sportsapp.core.AppConfig;
import com.lansator.sportsapp.core.AppHelper;
import com.lansator.sportsapp.core.MyApplication;
import com.lansator.sportsapp.core.LogUtil;
import com.lansator.sportsapp.core.UserSession;
import com.lansator.sportsapp.model.BstNewBluePrint;
import com.lansator.sportsapp.model.BstProductInfoItem;
import com.lansator.sportsapp.model.evbus.sendPlaySuccess;
import com.lansator.sportsapp.widget.ProgressHud;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

@Deprecated
public class NewSchemeAdapter extends RecyclerView.Adapter {

    /** 正在加载时显示 */
    ProgressHud                loadingDialog;

    /**
     * Kept by reference and must not be null, since getItemCount and onBindViewHolder read it
     * directly.
     */
    List<BstNewBluePrint.DataEntity> items;

    /**
     * Used to inflate rows, show dialogs and send broadcasts, and cast to Activity on a tap, so
     * taps need an Activity context.
     */
    Context                    context;

    /**
     * These hold the values from the most recent submitOrder call; a later call overwrites them
     * before its response arrives.
     */
    protected int              productId;
    protected long             webServiceId;
    private String             messageId;

    public NewSchemeAdapter(Context context, List<BstNewBluePrint.DataEntity> items) {
        this.context = context;
        this.items = items;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // position is in 0 to items.size() - 1, as reported by getItemCount.
        final BstNewBluePrint.DataEntity data = items.get(position);
        ContentHolder h = (ContentHolder) holder;
        // With a null date, tvDate is not updated at all.
        if (data.getDate() != null) {
            // The pattern gives month-day then hour:minute on a 24-hour clock.
            String date = AbDateUtil.getStringByFormat(data.getDate(), "MM-dd HH:mm");
            h.tvDate.setText(date);
        }
        h.tvDates.setText(data.getCpNo());

        h.tvHTeam.setText(data.getHTeam());
        h.tvATeam.setText(data.getATeam());

        // The team names are written to both view pairs; the llVS/llBuy visibility set below
        // decides what the row shows.
        h.tvHTeams.setText(data.getHTeam());
        h.tvATeams.setText(data.getATeam());
        h.tvLeague.setText(data.getLeague());
        h.tvContent.setText(data.getContent());

        h.item.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // If the login check returns false, the tap stops here.
                boolean isLogin = AppHelper.checkLoginOrRedirect((Activity) context);
                if (!isLogin) return;
                // Non-empty content marks an entry as already bought, so the tap does nothing.
                // Otherwise a first-step order goes out with the row's message id in the
                // webServiceId argument and a null messageId.
                if (!AbStrUtil.isEmpty(data.getContent())) {
                    return;
                } else {
                    submitOrder("1", data.getProductId(), data.getMessageId(), null);
                }
            }
        });
        // Bought entries show llBuy with a fixed label. Unbought entries show llVS and a price
        // label, so a price of 5 reads "5/场".
        if (!AbStrUtil.isEmpty(data.getContent())) {
            h.llVS.setVisibility(View.GONE);
            h.llBuy.setVisibility(View.VISIBLE);
            h.tvPrice.setText("已购买");
        } else {
            h.llVS.setVisibility(View.VISIBLE);
            h.llBuy.setVisibility(View.GONE);
            h.tvPrice.setText(data.getPrice() + "/场");
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because the RecyclerView attaches the row itself.
        View view = LayoutInflater.from(context).inflate(R.layout.item_bst_new_blue_print, parent, false);
        return new ContentHolder(view);
    }


    /**
     * The productId argument is not used; the method only sends the pay broadcast.
     */
    public void onPaid(int productId) {
        sendPayBroadcast();
    }

    /** needConfirm 参数：首次提交为 "1"，确认后再次提交为 "0" */
    public void submitOrder(String isConfirm, int productId, long webServiceId, String messageId) {

        // The fields are saved before the request so the response handler and ConfirmClickListener
        // can read them.
        this.productId = productId;
        this.webServiceId = webServiceId;
        this.messageId = messageId;

        String url = ApiUrls.ApiWebserviceViewConfirmUrl;
        AbRequestParams params = new AbRequestParams();
        // Needs a logged-in user: UserSession.currentUser is dereferenced with no null check.
        params.put("memberName", UserSession.currentUser.getMemberName());
        params.put("cer", UserSession.currentUser.getCryptoCer());
        params.put("nodeId", AppConfig.getNodeId());
        params.put("productId", String.valueOf(this.productId));
        params.put("webServiceId", String.valueOf(this.webServiceId));
        params.put("needConfirm", isConfirm);
        params.put("way", AppConfig.way);
        params.put("version", String.valueOf(MyApplication.getInstance().getVersionString(context)));
        params.put("Serial", AppHelper.getDeviceId(context));
        LogUtil.logMessage("aaa", url);
        // Each request gets its own handler, which carries the messageId argument for a possible
        // resubmission.
        new AbHttpUtil<>(context).post(url, params, new SchemeResponseHandler(this, messageId));
    }


    /**
     * The queueMessage argument is not read. SchemeResponseHandler sets UserSession.paySuccess to
     * true just before this call, so the flag ends false once it returns.
     */
    public void onPlaySuccess(BstProductInfoItem queueMessage) {

        EventBus.getDefault().post(new sendPlaySuccess());
        UserSession.paySuccess = false;
    }


    /** 发送支付成功通知广播 */
    private void sendPayBroadcast() {

        // This is an implicit broadcast, so only receivers registered for this exact action string
        // get it.
        Intent intent = new Intent("com.lansator.sportsapp.app.BasePayActivity.BASEPLAY_BROADCAST");
        context.sendBroadcast(intent);
    }


    /**
     * Its fields are filled by ButterKnife when the holder is constructed.
     */
    static class ContentHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tvDates)
        TextView     tvDates;
        @BindView(R.id.tvDate)
        TextView     tvDate;
        @BindView(R.id.tvLeague)
        TextView     tvLeague;
        @BindView(R.id.tvHTeam)
        TextView     tvHTeam;
        @BindView(R.id.tvATeam)
        TextView     tvATeam;
        @BindView(R.id.llVS)
        LinearLayout llVS;
        @BindView(R.id.tvHTeams)
        TextView     tvHTeams;
        @BindView(R.id.tvATeams)
        TextView     tvATeams;
        @BindView(R.id.tvContent)
        TextView     tvContent;
        @BindView(R.id.llBuy)
        LinearLayout llBuy;
        @BindView(R.id.tvPrice)
        TextView     tvPrice;
        @BindView(R.id.item)
        LinearLayout item;
        @BindView(R.id.viewFooter)
        View         viewFooter;

        public ContentHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
