/*
 * Draws one room as a focus grid cell with its title, match time and a live-state icon, and routes
 * taps on it. isForViewType accepts only ChatRoomsBean rows with show style 99, the value given to
 * rooms of focus groups. A tap opens the room's URL if it has one. Otherwise type "7" opens the
 * chat screen by room id, and any other type opens the live screen with the id parsed as a long.
 */
package com.lansator.bst.biz.dk.dkOnline.itemDelegate;

import android.content.Context;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lansator.adapterDelegate.AdapterDelegate;
import com.lansator.bst.biz.message.dk.chat.MessageDkChatActivity;
import com.lansator.bstapplib.R;
import com.lansator.sportsapp.biz.dklivechatpage.DKLiveActivity;
import com.lansator.sportsapp.model.home.HomePageBean.ChatRoomsBean;
import com.lansator.sportsapp.util.IntentUtils;
import com.lansator.sportsapp.util.NumberUtils;

import java.util.List;

public class DKOnlineFocusItemDelagate extends AdapterDelegate<ChatRoomsBean, DKOnlineFocusItemDelagate.ViewHolder> {

    /**
     * Context from construction. Every tap target is started from it, not from the tapped view.
     */
    Context context;

    public DKOnlineFocusItemDelagate(Context context) {
        this.context = context;
    }

    @Override
    public ViewHolder onCreateViewHolder(LayoutInflater inflater, ViewGroup parent, int viewType) {

        View view = inflater.inflate(R.layout.item_dkonline_focus_viwe, parent, false);

        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(List<?> items, ChatRoomsBean chatRoomsBean, RecyclerView.Adapter adapter, ViewHolder holder, int position) {
        // A final local lets the click listener built below capture the room.
        final ChatRoomsBean room = chatRoomsBean;

        holder.title_tv.setText(room.getTitle());
        holder.match_time_tv.setText(room.getMatchtime());
        // LiveStatus "1" selects the first video icon. Any other value, null included, selects the
        // second.
        holder.live_state_img.setImageResource("1".equals(room.getLiveStatus()) ? R.drawable.dakaliao_btn_shipin_1 : R.drawable.dakaliao_btn_shipin_2);

        // A new listener is set on every bind, replacing the one left by the room this recycled
        // holder showed before.
        holder.focus_view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A null or empty URL falls through to the type check.
                if (!TextUtils.isEmpty(room.getUrl())) {
                    IntentUtils.openUrl(context, room.getUrl());
                } else {
                    if (TextUtils.equals(room.getType(), "7")) {//发言
                        context.startActivity(MessageDkChatActivity.createIntent(context, room.getId()));
                    } else {//详情
                        // The id string is parsed to a long because DKLiveActivity.createIntent
                        // takes the id as a long.
                        long dkId = NumberUtils.parseLong(room.getId());

                        Intent intent = DKLiveActivity.createIntent(context, dkId);
                        // With NEW_TASK added, the start also works when context is not an
                        // Activity. The chat branch does not add this flag.
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        context.startActivity(intent);
                    }
                }
        }
        });
    }

    @Override
    public boolean isForViewType(@NonNull Object item) {
        return (item instanceof ChatRoomsBean && ((ChatRoomsBean) item).getShowStyle() == 99);
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.title_tv)
        TextView title_tv;
        @BindView(R.id.match_time_tv)
        TextView match_time_tv;
        @BindView(R.id.live_state_img)
        ImageView live_state_img;
        @BindView(R.id.focus_view)
        LinearLayout focus_view;

        public ViewHolder(View itemView) {
            super(itemView);

            ButterKnife.bind(this, itemView);
        }
    }
}
