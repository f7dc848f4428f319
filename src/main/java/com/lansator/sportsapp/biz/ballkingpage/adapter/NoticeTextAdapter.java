/*
 * Feeds an AdapterView with short notice lines built from BallRollNews entries, one TextView per
 * row. getCount turns three or more entries into a near-endless sequence, and getView folds each
 * position back onto the list with a modulo, so the entries cycle in order. Tapping a row opens
 * the profile of the member behind that entry. It opens the user's own centre when the id matches
 * the signed-in user and the other-user centre otherwise.
 */
package com.lansator.sportsapp.biz.ballkingpage.adapter;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.lansator.bstapplib.R;
import com.lansator.sportsapp.biz.userhomepage.NewUserCenterActivity;
import com.lansator.sportsapp.biz.userhomepage.OtherUserCenterActivity;
import com.lansator.sportsapp.core.UserSession;
import com.lansator.sportsapp.model.User;
import com.lansator.sportsapp.model.ballKing.BallRollNews;

import java.util.List;

public class NoticeTextAdapter extends BaseAdapter {

    private Context context;
    private List<BallRollNews.ListEntity> items;

    public NoticeTextAdapter(Context context, List<BallRollNews.ListEntity> items) {
        this.context = context;
        this.items = items;
    }

    @Override
    public int getCount() {
        // with three or more entries the list repeats endlessly
        return items.size() < 3 ? items.size() : Integer.MAX_VALUE;
    }

    @Override
    public Object getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, final ViewGroup parent) {
        NoticeTextHolder holder;
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_notice_text, parent, false);
            holder = new NoticeTextHolder();
            holder.textView = (TextView) convertView.findViewById(R.id.notice_tv);
            convertView.setTag(holder);
        } else {
            holder = (NoticeTextHolder) convertView.getTag();
        }
        // Maps the virtual position back into the list. For example, with 4 entries position 9
        // becomes 9 % 4 = 1, the second entry. With fewer than 3 entries the position is already
        // in range and stays unchanged.
        position = position % items.size();
        final BallRollNews.ListEntity entity = items.get(position);
        holder.textView.setText(items.get(position).getShowSp(context));
        // A new listener is set on every bind, so a recycled row always opens the member of the
        // entry it currently shows, held in the final entity.
        holder.textView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String userId = entity.getMemberId();
                User user = UserSession.currentUser;
                if (user != null && TextUtils.equals(userId, user.getUserId())) {
                    context.startActivity(new Intent(context, NewUserCenterActivity.class));
                } else {
                    context.startActivity(OtherUserCenterActivity.newIntent(userId,context));
                }
            }
        });
        return convertView;
    }

    static class NoticeTextHolder {
        private TextView textView;
    }
}
