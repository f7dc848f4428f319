/*
 * Lists league standings rows together with rows that act as "more" buttons. Rows come from the
 * LeagueJiFenEntity list passed in, which is stored as the base adapter's data. Each entity's
 * getTypeMore value chooses the row. Type 0 shows a standings line; types 1 and 2 show a row with
 * an arrow icon. Tapping one of those rows hands its type to the MoreClickListener set through
 * setMoreListener; this adapter never changes the list itself.
 */
package com.lansator.sportsapp.adapter.ballTeam;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lansator.bstapplib.R;
import com.lansator.sportsapp.adapter.Base.MyBaseRecyclerAdapter;
import com.lansator.sportsapp.model.LeagueJiFenEntity;

import java.util.List;

public class ballMatchAdapter extends MyBaseRecyclerAdapter {
    public ballMatchAdapter(Context context, List<LeagueJiFenEntity> list) {
        super(context);
        // The caller's list is kept by reference, so later changes to it show once the adapter is
        // notified.
        this.data =list;
    }

    @Override
    public int getItemType(int position) {
        // The cast assumes every element of data is a LeagueJiFenEntity, as the constructor
        // supplies.
        return ((LeagueJiFenEntity)data.get(position)).getTypeMore();
    }

    @Override
    protected RecyclerView.ViewHolder onCreateItemViewHolder(ViewGroup parent, int viewType) {
        // Types 1 and 2 share one layout and holder, and only the arrow icon differs at bind time;
        // any other type gets null.
        switch (viewType){
            case 0:
                View view = inflater.inflate(R.layout.item_ball_match,null);
                return new ViewHolder(view);

            case 1:
            case 2:
                View view2 = inflater.inflate(R.layout.item_ball_match_more,null);
                return new ViewHolderMore(view2);
        }
        return null;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position, boolean isScrolling) {
        final int type =getItemType(position);
        LeagueJiFenEntity jiFenItem = (LeagueJiFenEntity) data.get(position);
        if (type==0){
            ViewHolder viewHolder =(ViewHolder)holder;
            viewHolder.tvMatchName.setText(jiFenItem.getLeagueName());
            // Joining to an empty string passes text to setText, because TextView.setText(int)
            // would look the int up as a string resource id.
            viewHolder.tvScore.setText(""+jiFenItem.getScore());
            viewHolder.tvRank.setText(""+jiFenItem.getRank());
            viewHolder.tvWincount.setText(""+jiFenItem.getWinCount());
            viewHolder.tvDrawcount.setText(""+jiFenItem.getDrawCount());
            viewHolder.tvLostcount.setText(""+jiFenItem.getLostCount());
            // A percent sign is appended to the value as it stands, e.g. 62 shows as "62%"; no
            // rounding is done here.
            viewHolder.tvWinrate.setText(jiFenItem.getWinRate()+"%");
            viewHolder.tvGoal.setText(""+jiFenItem.getGoal());
            viewHolder.tvFumble.setText(""+jiFenItem.getFumble());
            // Shows goal minus fumble, e.g. 30 and 12 give "18"; a negative result keeps its minus
            // sign.
            viewHolder.tvJing.setText(""+(jiFenItem.getGoal()-jiFenItem.getFumble()));
            imageLoader.displayImage(jiFenItem.getLeagueImg(),viewHolder.ivMatchImg,options);
        }else{
            ViewHolderMore holder1 = (ViewHolderMore)holder;
            // A new listener replaces the holder's old one on every bind and captures this row's
            // type.
            holder1.liRoot.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Nothing happens if no listener has been set.
                    if (moreListener!=null) moreListener.onMoreClick(type);
                }
            });
            // Type 1 sets icon_target_green and type 2 sets icon_target_up_green, as the arrow's
            // background.
            if (type==1){
                holder1.ivArrow.setBackgroundResource(R.drawable.icon_target_green);
            }else{
                holder1.ivArrow.setBackgroundResource(R.drawable.icon_target_up_green);
            }
        }

    }

    /**
     * Receiver for taps on type 1 and 2 rows; it stays null until setMoreListener is called.
     */
    private MoreClickListener moreListener;

    public void setMoreListener(MoreClickListener moreListener) {
        this.moreListener = moreListener;
    }

    public interface MoreClickListener {
        /**
         * Receives the type, 1 or 2, of the row that was tapped.
         */
        void onMoreClick(int type);
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_match_img)
        ImageView ivMatchImg;
        @BindView(R.id.tv_match_name)
        TextView tvMatchName;
        @BindView(R.id.tv_score)
        TextView tvScore;
        @BindView(R.id.tv_wincount)
        TextView tvWincount;
        @BindView(R.id.tv_drawcount)
        TextView tvDrawcount;
        @BindView(R.id.tv_lostcount)
        TextView tvLostcount;
        @BindView(R.id.tv_winrate)
        TextView tvWinrate;
        @BindView(R.id.tv_goal)
        TextView tvGoal;
        @BindView(R.id.tv_fumble)
        TextView tvFumble;
        @BindView(R.id.tv_jing)
        TextView tvJing;
        @BindView(R.id.tv_rank)
        TextView tvRank;

       ViewHolder( View view){
           super(view);
           ButterKnife.bind(this,view);
       }
    }

    static class ViewHolderMore  extends RecyclerView.ViewHolder{

        @BindView(R.id.iv_arrow)
        ImageView ivArrow;
        @BindView(R.id.li_root)
        LinearLayout liRoot;

        ViewHolderMore(View view) {
            super(view);
            ButterKnife.bind(this,view);
        }
    }
}
