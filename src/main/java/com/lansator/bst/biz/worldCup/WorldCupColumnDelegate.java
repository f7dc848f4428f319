/*
 * Renders one header column entry as an icon plus title and decides where a tap on it leads. The
 * delegate claims any ColumnEntity item and inflates the column layout. Binding loads the icon,
 * sets the title and stores the entity on the holder. The holder's click handler reads that stored
 * entity: it opens the entity's URL when one is present, and otherwise chooses between the
 * activity list screen and a module screen by the entity's numeric type.
 */
package com.lansator.bst.biz.worldCup;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.lansator.adapterDelegate.AdapterDelegate;
import com.lansator.bst.biz.discovery.activity.ActivityListActivity;
import com.lansator.bst.model.worldCup.WorldCupIndexInfo;
import com.lansator.bst.util.ImageLoader;
import com.lansator.bstapplib.R;
import com.lansator.sportsapp.util.IntentUtils;
import com.lansator.sportsapp.util.NumberUtils;

import java.util.List;

public class WorldCupColumnDelegate extends AdapterDelegate<WorldCupIndexInfo.ColumnEntity,
        WorldCupColumnDelegate.ColumnViewHolder> {
    @Override
    public ColumnViewHolder onCreateViewHolder(LayoutInflater inflater, ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.item_world_cup_header_column, parent, false);
        return new ColumnViewHolder(view);
    }

    @Override
    public void onBindViewHolder(List<?> list, WorldCupIndexInfo.ColumnEntity data, RecyclerView.Adapter adapter, ColumnViewHolder holder, int position) {
        ImageLoader.display2(data.getIcon(), holder.iconIv);
        holder.titleTv.setText(data.getTitle());
        // onClick reads this stored entity, and a holder that has not been bound yet has none, so
        // its clicks do nothing.
        holder.column = data;
    }

    @Override
    public boolean isForViewType(@NonNull Object items) {
        return items instanceof WorldCupIndexInfo.ColumnEntity;
    }

    static class ColumnViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        ImageView iconIv;
        TextView titleTv;

        WorldCupIndexInfo.ColumnEntity column;


        public ColumnViewHolder(View itemView) {
            super(itemView);
            // The listener sits on the whole item view, so a tap anywhere on the entry reaches
            // onClick.
            itemView.setOnClickListener(this);
            iconIv = itemView.findViewById(R.id.icon_iv);
            titleTv = itemView.findViewById(R.id.title_tv);
        }

        @Override
        public void onClick(View v) {
            if (column == null) {
                return;
            }

            Context context = v.getContext();
            // A non-empty URL takes priority; the type is looked at only when the URL is null or
            // empty.
            if (TextUtils.isEmpty(column.getUrl())) {
                boolean isActivity = NumberUtils.toInt(column.getType()) == WorldCupModuleActivity.MODULE_ACTIVITY;
                if (isActivity) {
                    //活动
                    context.startActivity(ActivityListActivity.newIntent(context, ActivityListActivity.TYPE_2009));
                } else {
                    // Any type other than the activity module is passed as the module number to
                    // WorldCupModuleActivity.
                    context.startActivity(WorldCupModuleActivity.createIntent(context, NumberUtils.toInt(column.getType())));
                }

            } else {
                IntentUtils.openUrl(context, column.getUrl());
            }
        }
    }
}
