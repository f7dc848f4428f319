/*
 * Shows expert types and topics as fixed-width cells, four per screen width after 24dp of margin.
 * A stored flag under the key Reddottag shows a red dot on the first cell. Tapping the first cell
 * clears that flag and opens LatestPublishActivity. Other cells open ExpertTypeMoreActivity for
 * type entries, marked by id −1, or TopicListActivity for topics. After the activity starts, the
 * optional OnTypeClickListener gets the cell and its position.
 */
package com.lansator.sportsapp.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lansator.bstapplib.R;
import com.lansator.sportsapp.adapter.Base.MyBaseRecyclerAdapter;
import com.lansator.sportsapp.biz.fragment.expertpage.LatestPublishActivity;
import com.lansator.sportsapp.biz.live.ExpertTypeMoreActivity;
import com.lansator.sportsapp.biz.live.TopicListActivity;
import com.lansator.sportsapp.core.MyApplication;
import com.lansator.sportsapp.core.SharedPrefsUtil;
import com.lansator.sportsapp.model.ExpertTypeAndTopIC;
import com.lansator.sportsapp.util.ViewSizeUtil;

import java.util.List;

@Deprecated
public class ExpertTypeAdapter extends MyBaseRecyclerAdapter {

    /**
     * Set to the first cell's red dot view whenever that dot is shown.
     */
    ImageView redDot;
    Context context;
    private OnTypeClickListener clickListener;

    public ExpertTypeAdapter(Context context, List<ExpertTypeAndTopIC> types) {
        super(context);
        // data is the base adapter's list, and each element is cast to ExpertTypeAndTopIC when
        // bound.
        data = types;
        this.context = context;
    }

    public void setOnTypeClickListener(OnTypeClickListener clickListener) {
        this.clickListener = clickListener;
    }

    @Override
    protected RecyclerView.ViewHolder onCreateItemViewHolder(ViewGroup parent, int viewType) {
        // Inflating with parent and false keeps the root's layout params from the XML without
        // attaching the view, so the width set in onBindViewHolder has params to change.
        View view = inflater.inflate(R.layout.item_expter_type_topic, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position, boolean isScrolling) {
        final ViewHolder viewHolder = (ViewHolder) holder;
        final ExpertTypeAndTopIC item = (ExpertTypeAndTopIC) data.get(position);
        final int itemId = item.getId();
        imageLoader.displayImage(item.getIcon(), viewHolder.ivIcon, options);
        ViewGroup.LayoutParams layoutParams = viewHolder.topic_root.getLayoutParams();
        // Cell width is (screen width − 24dp) / 4. For example, 1080px at density 3 gives (1080 −
        // 72) / 4 = 252px, and the int cast drops any fraction.
        float width = ViewSizeUtil.dipToPx(context, 24.0F);
        int itemWidth = (int) ((MyApplication.screenWidth - width) / 4.0F);
        layoutParams.width = itemWidth;
        viewHolder.topic_root.setLayoutParams(layoutParams);
        // The flag is stored as a string; "0" is returned when it has never been written.
        String red_bot_tag = (String) SharedPrefsUtil.getPreference(context,"Reddottag", "0");
        // Only the first cell can show the dot, and only while the flag is "1"; every other case
        // uses INVISIBLE, which keeps the dot's space in the layout.
        if ("1".equals(red_bot_tag) && position == 0) {
            viewHolder.red_bot.setVisibility(View.VISIBLE);
            redDot = viewHolder.red_bot;
        } else {
            viewHolder.red_bot.setVisibility(View.INVISIBLE);
        }


        // An id of −1 marks a type entry, labelled by typeName; any other id is a topic, labelled
        // by its topic text.
        if (itemId == -1) {
            viewHolder.tvName.setText(item.getTypeName());
        } else {
            viewHolder.tvName.setText(item.getTopic());
        }
        viewHolder.topic_root.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Position 0 always leads to the latest-publish screen, whatever its id. Resetting
                // the flag to "0" keeps the dot from showing on later binds, though the dot now on
                // screen stays until the cell is bound again. The id goes in as a string.
                if (position == 0) {
                    SharedPrefsUtil.putPreference(context,"Reddottag", "0");
                    Intent intent = new Intent(context, LatestPublishActivity.class);
                    intent.putExtra(LatestPublishActivity.TYPE_ID,item.getId() + "");
                    context.startActivity(intent);
                } else {
                    Intent intent;
                    // Type entries pass their title and typeId, as a string, to
                    // ExpertTypeMoreActivity. Topics pass the whole item to TopicListActivity.
                    if (itemId == -1) {
                        intent = new Intent(context, ExpertTypeMoreActivity.class);
                        intent.putExtra(ExpertTypeMoreActivity.EXTRA_TITLE, item.getTypeName());
                        intent.putExtra(ExpertTypeMoreActivity.EXTRA_TYPE_ID, item.getTypeId() + "");
                    } else {
                        intent = new Intent(context, TopicListActivity.class);
                        intent.putExtra(TopicListActivity.EXTRA_EXPERT_TYPE_ITEM, item);
                    }
                    context.startActivity(intent);
                }
                // The listener runs after startActivity and only when one is set; it gets the cell
                // view and the position captured at bind time.
                if (clickListener != null) {
                    clickListener.onTypeClick(viewHolder.topic_root, position);
                }
            }
        });
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.topic_root)
        RelativeLayout topic_root;
        @BindView(R.id.iv_icon)
        ImageView ivIcon;
        @BindView(R.id.red_bot)
        ImageView red_bot;
        @BindView(R.id.tv_name)
        TextView tvName;

        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Told about every cell tap, after the adapter has already started the matching activity.
     */
    public interface OnTypeClickListener {
        void onTypeClick(View view, int position);
    }
}
