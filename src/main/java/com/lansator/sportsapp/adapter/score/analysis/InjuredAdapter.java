/*
 * Feeds a RecyclerView with InjuryInfo.InjuryPlayer rows, mixed with Integer items that stand for
 * an error row. getItemViewType classifies each item, onCreateViewHolder builds an InjuredVH,
 * ErrorVH or EmptyVH to match, and bindItem writes the player's details into the two text views.
 * Items and the inflater come from SimpleRecyclerAdapter.
 */
package com.lansator.sportsapp.adapter.score.analysis;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lansator.bstapplib.R;
import com.lansator.sportsapp.adapter.Base.SimpleRecyclerAdapter;
import com.lansator.sportsapp.model.score.InjuryInfo;
import com.lansator.sportsapp.simplelistener.EmptyVH;
import com.lansator.sportsapp.simplelistener.ErrorVH;

public class InjuredAdapter extends SimpleRecyclerAdapter<RecyclerView.ViewHolder,Object> {
    private static final int TYPE_CONTENT = 1;
    public static final int TYPE_ERROR = 2;

    public InjuredAdapter(Context context) {
        super(context);
    }

    /**
     * Only InjuredVH rows are filled here; error and empty holders keep their own content.
     */
    @Override
    public void bindItem(RecyclerView.ViewHolder holder, int position, View.OnClickListener listener) {
        if (holder == null) {
            return;
        }
        if (holder instanceof InjuredVH) {
            InjuredVH vh = (InjuredVH) holder;
            Object t = getItem(position);
            if (t != null && t instanceof InjuryInfo.InjuryPlayer) {
                InjuryInfo.InjuryPlayer player = (InjuryInfo.InjuryPlayer) t;
                // Renders the text as name(position)  (status), with two spaces before the status
                // bracket. The join value goes to the second view as it is.
                vh.nameTv.setText(String.format("%s(%s)  (%s)", player.getName(),player.getPos(),player.getStatus()));
                vh.upTv.setText(player.getJoin());
            }
        }
    }

    /**
     * Null or unrecognised items return -1, and onCreateViewHolder's default branch then builds an
     * EmptyVH for them.
     */
    @Override
    public int getItemViewType(int position) {
        Object t = getItem(position);
        if (t == null) {
            return -1;
        } else if (t instanceof Integer) {
            return TYPE_ERROR;
        } else if (t instanceof InjuryInfo.InjuryPlayer) {
            return TYPE_CONTENT;
        }
        return -1;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        switch (viewType) {
            case TYPE_CONTENT: {
                // The layout must contain name_tv and up_tv, because InjuredVH binds both views as
                // required fields.
                View v = inflater.inflate(R.layout.item_mr_analysis_injured_info_child, parent, false);
                return new InjuredVH(v);
            }
            case TYPE_ERROR: {
                return new ErrorVH(getContext());
            }
            default:
                return new EmptyVH(getContext());
        }
    }

    public static class InjuredVH extends RecyclerView.ViewHolder {
        @BindView(R.id.name_tv)
        TextView nameTv;
        @BindView(R.id.up_tv)
        TextView upTv;

        public InjuredVH(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
