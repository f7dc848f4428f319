/*
 * Feeds a RecyclerView list that mixes several model kinds in one Object list: team header rows
 * (MathTeamTeam), section titles (MatchTeamTitle), rows pairing a home and an away player
 * (MatchLineUp.HomeAway), and Integer markers that carry a view type code themselves.
 * getItemViewType maps each item to a type code, onCreateViewHolder inflates the matching row and
 * holder, and bindItem fills the holder by checking its class and casting the item at the same
 * position. The item at a position must therefore be the kind its holder expects. Codes that match
 * no case, including -1, get an EmptyIVH.
 */
package com.lansator.sportsapp.adapter.score;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.aspsine.irecyclerview.IViewHolder;
import com.lansator.bstapplib.R;
import com.lansator.sportsapp.adapter.Base.SimpleRecyclerAdapter;
import com.lansator.sportsapp.model.score.MatchLineUp;
import com.lansator.sportsapp.model.score.MatchTeamTitle;
import com.lansator.sportsapp.model.score.MathTeamTeam;
import com.lansator.sportsapp.simplelistener.EmptyIVH;
import com.lansator.sportsapp.simplelistener.ErrorIVH;
import com.lansator.sportsapp.widget.MatchResultTeamLayout;
import com.lansator.sportsapp.widget.PlayerImageView;

/**
 * Package: com.lansator.sportsapp.adapter.score
 * ClassName: MatchResultTeamAdapter
 * Description: 对阵
 */

public class MatchResultTeamAdapter extends SimpleRecyclerAdapter<IViewHolder, Object> {

    /**
     * Type codes shared by getItemViewType and onCreateViewHolder; TYPE_ERROR is the only public
     * one, and an Integer item of 4 selects the error holder.
     */
    private final static int TYPE_TEAM = 1;
    private final static int TYPE_TITLE = 2;
    private final static int TYPE_PLAYER = 3;
    public final static int TYPE_ERROR = 4;

    public MatchResultTeamAdapter(Context context) {
        super(context);
    }


    @Override
    public int getItemViewType(int position) {
        Object item = getItem(position);
        // A null item gets -1, which onCreateViewHolder sends to the empty holder through its
        // default case.
        if (item == null) {
            return -1;
        }

        if (item instanceof MathTeamTeam) {
            return TYPE_TEAM;
        } else if (item instanceof MatchTeamTitle) {
            return TYPE_TITLE;
        } else if (item instanceof MatchLineUp.HomeAway) {
            return TYPE_PLAYER;
        } else if (item instanceof Integer) {
            // An Integer item is returned as the code itself; for example 4 gives the error row,
            // and 0 or 9 fall to the default empty holder.
            return (Integer) item;
        }

        return -1;
    }

    @Override
    public void bindItem(IViewHolder holder, int position, View.OnClickListener listener) {
        // The base class binds first, passing the listener on; the null check and the
        // type-specific filling come after that call.
        super.bindItem(holder, position, listener);

        if (holder == null) {
            return;
        }

        // Dispatch is by holder class, and each cast of getItem assumes the item at this position
        // is the model that made getItemViewType choose this holder.
        if (holder instanceof TeamVH) {
            MathTeamTeam item = (MathTeamTeam) getItem(position);
            TeamVH teamVH = (TeamVH) holder;
            // The whole team header is drawn by MatchResultTeamLayout from the model.
            teamVH.teamLayout.setTeam(item);
        } else if (holder instanceof TitleVH) {
            MatchTeamTitle item = (MatchTeamTitle) getItem(position);
            TitleVH titleVH = (TitleVH) holder;
            titleVH.titleTv.setText(item.getTitle());
        } else if (holder instanceof PlayerVH) {
            MatchLineUp.HomeAway item = (MatchLineUp.HomeAway) getItem(position);
            PlayerVH playerVH = (PlayerVH) holder;
            // A missing home or away player blanks that half, so a recycled holder shows nothing
            // from before.
            MatchLineUp.Player home = item.getHome();
            if (home != null) {
                playerVH.homePlayerNameTv.setText(home.getName());
                playerVH.homePlayerPosTv.setText(home.getPosdesc());
                int pos = home.getPos();
                String shitNo = home.getShitNo();
                // Example: a home player with pos 0 gets player_icon_2, and any other pos gets
                // player_icon_3; the substitute image below reuses this same icon.
                int iconRes = getPlayerIconRes(pos, true);
                playerVH.homeMainPiv.setVisibility(View.VISIBLE);
                playerVH.homeMainPiv.setNumberAndImage(shitNo, iconRes);
                MatchLineUp.Substitutes substitutes = home.getSubstitutes();
                // INVISIBLE rather than GONE keeps the substitute block's space in the layout when
                // there is no substitute.
                playerVH.homeSubLl.setVisibility(substitutes == null ? View.INVISIBLE : View.VISIBLE);
                if (substitutes != null) {
                    String upshirtno = substitutes.getUpshirtno();
                    // Only the substitute's upshirtno is shown, drawn with the main player's icon.
                    playerVH.homeSubPiv.setNumberAndImage(upshirtno, iconRes);
                }
            } else {
                playerVH.homePlayerNameTv.setText("");
                playerVH.homePlayerPosTv.setText("");
                playerVH.homeMainPiv.setVisibility(View.INVISIBLE);
                playerVH.homeSubLl.setVisibility(View.INVISIBLE);
            }

            MatchLineUp.Player away = item.getAway();
            if (away != null) {
                playerVH.awayPlayerNameTv.setText(away.getName());
                playerVH.awayPlayerPosTv.setText(away.getPosdesc());
                int pos = away.getPos();
                String shitNo = away.getShitNo();
                // Passing false selects the away icons: player_icon_1 for pos 0 and player_icon_4
                // otherwise.
                int iconRes = getPlayerIconRes(pos, false);
                playerVH.awayMainPiv.setVisibility(View.VISIBLE);
                playerVH.awayMainPiv.setNumberAndImage(shitNo, iconRes);
                MatchLineUp.Substitutes substitutes = away.getSubstitutes();
                playerVH.awaySubLl.setVisibility(substitutes != null ? View.VISIBLE : View.INVISIBLE);
                if (substitutes != null) {
                    String upshirtno = substitutes.getUpshirtno();
                    playerVH.awaySubPiv.setNumberAndImage(upshirtno, iconRes);
                }
            } else {
                playerVH.awayPlayerNameTv.setText("");
                playerVH.awayPlayerPosTv.setText("");
                playerVH.awayMainPiv.setVisibility(View.INVISIBLE);
                playerVH.awaySubLl.setVisibility(View.INVISIBLE);
            }

        }
    }

    @Override
    public IViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view;
        // Each case pairs a layout with the holder class that bindItem checks for; the error and
        // empty holders are built from the context without inflating a row layout here.
        switch (viewType) {
            case TYPE_TEAM:
                view = inflater.inflate(R.layout.item_mr_team_team, parent, false);
                return new TeamVH(view);
            case TYPE_TITLE:
                view = inflater.inflate(R.layout.item_mr_team_title, parent, false);
                return new TitleVH(view);
            case TYPE_PLAYER:
                view = inflater.inflate(R.layout.item_mr_team_player, parent, false);
                return new PlayerVH(view);
            case TYPE_ERROR:
                return new ErrorIVH(getContext());
            default:
                return new EmptyIVH(getContext());
        }
    }

    /**
     * Chooses one of four icons from position and side: pos 0 gives icon 2 for home and icon 1 for
     * away, and any other pos gives icon 3 for home and icon 4 for away.
     */
    private int getPlayerIconRes(int pos, boolean isHome) {
        if (pos == 0) {
            return isHome ? R.drawable.player_icon_2 : R.drawable.player_icon_1;
        } else {
            return isHome ? R.drawable.player_icon_3 : R.drawable.player_icon_4;
        }
    }

    /**
     * Only teamLayout is written in bindItem; the two team name views are bound but never
     * set here.
     */
    public static class TeamVH extends IViewHolder {

        @BindView(R.id.home_team_tv)
        TextView homeTeamTv;

        @BindView(R.id.visit_team_tv)
        TextView visitTeamTv;

        @BindView(R.id.team_layout)
        MatchResultTeamLayout teamLayout;

        public TeamVH(View itemView) {
            super(itemView);
            // ButterKnife.bind fills the @BindView fields below through
            // MatchResultTeamAdapter$TeamVH_ViewBinding, which is why the fields are
            // package-visible.
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Section header row; bindItem fills titleTv from MatchTeamTitle.getTitle.
     */
    public static class TitleVH extends IViewHolder {

        @BindView(R.id.title_tv)
        TextView titleTv;

        public TitleVH(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * One row showing a home and an away player side by side, each with a name, a position text, a
     * main shirt image and a substitute block made of a layout and an image.
     */
    public static class PlayerVH extends IViewHolder {

        @BindView(R.id.home_sub_ll)
        LinearLayout homeSubLl;

        @BindView(R.id.home_player_name_tv)
        TextView homePlayerNameTv;

        @BindView(R.id.home_player_pos_tv)
        TextView homePlayerPosTv;

        @BindView(R.id.away_player_name_tv)
        TextView awayPlayerNameTv;

        @BindView(R.id.away_player_pos_tv)
        TextView awayPlayerPosTv;

        @BindView(R.id.away_sub_ll)
        LinearLayout awaySubLl;

        @BindView(R.id.home_sub_piv)
        PlayerImageView homeSubPiv;

        @BindView(R.id.home_main_piv)
        PlayerImageView homeMainPiv;

        @BindView(R.id.away_main_piv)
        PlayerImageView awayMainPiv;

        @BindView(R.id.away_sub_piv)
        PlayerImageView awaySubPiv;

        public PlayerVH(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
