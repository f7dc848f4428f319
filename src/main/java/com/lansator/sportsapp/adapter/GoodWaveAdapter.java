/*
 * Builds rows for activity listings: a cover image sized to a third of the screen, title, summary,
 * place, date, participant count, status badge, and a strip of extra buttons. The shared
 * CommonRecyclerAdapter calls convert for each item with a recycled row holder, so convert resets
 * the row state it changes. Tapping the row opens the item's activity URL in MyWebViewActivity.
 * Each extra button opens DKLiveActivity for its chat room, or, when the room id is 0, opens its
 * own URL in the web view.
 */
package com.lansator.sportsapp.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.text.InputFilter;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lansator.bstapplib.R;
import com.lansator.sportsapp.adapter.Base.CommonRecyclerAdapter;
import com.lansator.sportsapp.adapter.Base.ViewHolder;
import com.lansator.sportsapp.biz.MyWebViewActivity;
import com.lansator.sportsapp.biz.dklivechatpage.DKLiveActivity;
import com.lansator.sportsapp.core.AppHelper;
import com.lansator.sportsapp.core.LogUtil;
import com.lansator.sportsapp.core.MyApplication;
import com.lansator.sportsapp.model.GoodWaveModel;

import java.util.List;

public class GoodWaveAdapter extends CommonRecyclerAdapter<GoodWaveModel.DataEntity> {

    public GoodWaveAdapter(Context context, int layoutId, List<GoodWaveModel.DataEntity> datas) {
        super(context, layoutId, datas);
    }

    @Override
    public void convert(ViewHolder holder, final GoodWaveModel.DataEntity item) {
        LinearLayout llAdd= (LinearLayout) holder.getView(R.id.ll_add_viwe);
        // The row may be recycled from another item, so buttons added on an earlier bind are
        // removed before this item's are added.
        llAdd.removeAllViews();
        // Integer math on pixels: a 1080 px screen at 3x density gives (1080 - 24) * 1 / 3 = 352
        // px as the cover height.
        int imgsWidth = (MyApplication.screenWidth - AppHelper.dpToPx(context, 8.0F)) * 1 / 3;
        ImageView iv = (ImageView) holder.getView(R.id.imge_conver);
        ViewGroup.LayoutParams layoutParams = iv.getLayoutParams();
        layoutParams.height = imgsWidth;
        iv.setLayoutParams(layoutParams);
        // The top line views are hidden for the first row only and shown for every other row;
        // otherwise a recycled first row would keep them hidden.
        if (holder.getItemPosition() == 0){
            holder.setVisible(R.id.top_line,false);
            holder.setVisible(R.id.top_linetwo,false);
        }else {
            holder.setVisible(R.id.top_line,true);
            holder.setVisible(R.id.top_linetwo,true);
        }
        final TextView tv = (TextView) holder.getView(R.id.tv_summary);
        tv.setTextSize(14);
        tv.setMaxLines(3);
        // A TextView applies its filters to text set from code too, so the summary keeps at most
        // 100 characters, and at most 3 lines are drawn.
        tv.setFilters(new InputFilter[]{new InputFilter.LengthFilter(100)});
        // The participant count is shown as the number followed by a fixed suffix.
        holder.loadImage(iv, item.getConver()).
                setText(R.id.tv_number, (item.getNumber() + "人参与")).
                setText(R.id.tv_title, item.getTitle()).
                setText(R.id.tv_summary, item.getSummary()).
                setText(R.id.tv_address, item.getAddress()).
                setText(R.id.tv_date, item.getDate()).
                setOnClickListener(R.id.ll_goodview, new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Intent intent = new Intent(context, MyWebViewActivity.class);
                        intent.putExtra(MyWebViewActivity.EXTRA_TITLE, item.getTitle());
                        intent.putExtra(MyWebViewActivity.EXTRA_URL, item.getActivityUrl());
                        context.startActivity(intent);
                    }
                });
        // Status 1 restores the layout's original background and text of tv_status; unknown values
        // leave tv_status as it was, so a recycled row can keep those of an earlier item.
        TextView tvStatus = (TextView) holder.getView(R.id.tv_status);
        // The layout's original text and background are saved once per view, keyed by the view's
        // own id, before any status changes them.
        if (tvStatus.getTag(R.id.tv_status) == null) {
            tvStatus.setTag(R.id.tv_status, new Object[]{tvStatus.getText(), tvStatus.getBackground()});
        }
        switch (item.getStatus()) {
            case 1:
                Object[] statusDefault = (Object[]) tvStatus.getTag(R.id.tv_status);
                tvStatus.setText((CharSequence) statusDefault[0]);
                tvStatus.setBackgroundDrawable((Drawable) statusDefault[1]);
                break;
            case 2:
                holder.setBackgroundRes(R.id.tv_status,R.drawable.goodwave_shape).setText(R.id.tv_status,"正在进行");
                break;
            case 3:
                holder.setBackgroundRes(R.id.tv_status,R.drawable.goodwave_shape_d).setText(R.id.tv_status,"已结束");
                break;
        }

        for (int z=0;z<item.getButton().size();z++){
            View add = View.inflate(context, R.layout.add_goodwaveview, null);
            TextView redPacket= (TextView) add.findViewById(R.id.tv_addgoodwave);
            // The values are stored on the button view as tags, so one listener body reads the
            // data of whichever button was tapped.
            redPacket.setTag(R.id.roomid,item.getButton().get(z).getChatRoomId());
            redPacket.setTag(R.id.url,item.getButton().get(z).getUrl());
            redPacket.setTag(R.id.title,item.getButton().get(z).getButtonTitle());
            redPacket.setText(item.getButton().get(z).getButtonTitle());
            redPacket.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    TextView textView= (TextView) v;
                    int roomId= (int) textView.getTag(R.id.roomid);
                    String url= (String) textView.getTag(R.id.url);
                    String title= (String) textView.getTag(R.id.title);
                    // A room id of 0 means there is no chat room, so the button's URL and title go
                    // to the web view instead.
                    if (roomId!=0){
                        // 进入直播界面
                        context.startActivity(DKLiveActivity.createIntent(context,roomId));
                    }else {
                        // 进入web
                        Intent intent = new Intent(context, MyWebViewActivity.class);
                        intent.putExtra(MyWebViewActivity.EXTRA_TITLE, title);
                        intent.putExtra(MyWebViewActivity.EXTRA_URL, url);
                        context.startActivity(intent);
                    }
                    LogUtil.logMessage("aaaa","ChatRoomId>>>"+roomId);
                }
            });
            llAdd.addView(add);
        }
    }

}
