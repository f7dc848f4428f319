/*
 * Asks which team the user supports in a match room. show sets the room directly on the new
 * instance and adds it. onCreateView shows both team names and icons and makes both team layouts
 * clickable. onClick reports true for the host layout and false for the other through
 * OnTeamSelectListener. The dialog does not close itself after a choice.
 */
package com.lansator.sportsapp.biz.dklivechatpage.dialog;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.lansator.bstapplib.R;
import com.lansator.sportsapp.biz.fragment.BaseDialogFragment;
import com.lansator.sportsapp.model.dklive.ChatRoomDetail;

/**
 * 比赛直播间：让用户选择支持主队还是客队
 */
public class SelectTeamDialog extends BaseDialogFragment implements View.OnClickListener {

    /**
     * Set only by show, not through the arguments, so it is null after the fragment is recreated.
     * onCreate and onCreateView both check for that.
     */
    private ChatRoomDetail.DataEntity room;
    /**
     * Optional. When none is set, clicks on the team layouts do nothing.
     */
    private OnTeamSelectListener listener;

    public interface OnTeamSelectListener {
        void onTeamSelected(boolean isHome);
    }

    /**
     * The activity parameter is not read. room is set before the transaction, so it is in place
     * when onCreate runs.
     */
    public static SelectTeamDialog show(FragmentActivity activity, FragmentManager fragmentManager, ChatRoomDetail.DataEntity room) {
        SelectTeamDialog dialog = new SelectTeamDialog();
        dialog.room = room;
        fragmentManager.beginTransaction().add(dialog, SelectTeamDialog.class.getName()).commitAllowingStateLoss();
        return dialog;
    }

    public void setOnTeamSelectListener(OnTeamSelectListener listener) {
        this.listener = listener;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setFullScreen(false);
        // 房间数据不随状态保存，重建时没有数据就关闭
        if (room == null) dismissAllowingStateLoss();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_select_team, container, false);
        // Returns the bare layout when room is missing, since onCreate has already asked for
        // dismissal.
        if (room == null) return view;
        ((TextView) view.findViewById(R.id.select_team_host_tv)).setText(room.getHteam());
        ((TextView) view.findViewById(R.id.select_team_against_tv)).setText(room.getAteam());
        Glide.with(this).load(room.getHteamIcon()).into((ImageView) view.findViewById(R.id.select_team_host_iv));
        Glide.with(this).load(room.getAteamIcon()).into((ImageView) view.findViewById(R.id.select_team_against_iv));
        view.findViewById(R.id.select_team_host_layout).setOnClickListener(this);
        view.findViewById(R.id.select_team_against_layout).setOnClickListener(this);
        return view;
    }

    @Override
    public void onClick(View v) {
        if (listener != null) {
            // Any id other than the host layout counts as the away team.
            listener.onTeamSelected(v.getId() == R.id.select_team_host_layout);
        }
    }
}
