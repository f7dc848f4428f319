/*
 * Shows a player's basic profile (age, height, weight, nationality, birth date, position) and a
 * list of transfers, each transfer as a row with a thin divider. Data may arrive before or after
 * the view exists: setData stores it, and onCreateView replays it once the views are bound, so
 * whichever comes second fills the screen.
 */
package com.lansator.sportsapp.biz.fragment.data.player;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ab.util.AbViewUtil;
import com.lansator.bst.base.BaseFragment;
import com.lansator.bstapplib.R;
import com.lansator.sportsapp.model.data.PlayerBasicInfo;

public class PlayerBaseFragment extends BaseFragment {
    private View rootView;
    /**
     * Set after ButterKnife binding; until then setData only stores its argument, because the
     * bound TextViews would still be null.
     */
    private boolean isViewReady = false;


    @BindView(R.id.player_info_base_age_tv)
    TextView mAgeTv;
    @BindView(R.id.player_info_base_height_tv)
    TextView mHeightTv;
    @BindView(R.id.player_info_base_weight_tv)
    TextView mWeightTv;
    @BindView(R.id.player_info_base_nationality_tv)
    TextView mNationalityTv;
    @BindView(R.id.player_info_base_birthday_tv)
    TextView mBirthdayTv;
    @BindView(R.id.player_info_base_position_tv)
    TextView mPositionTv;
    @BindView(R.id.player_info_base_transfer_layout)
    LinearLayout mTransferLayout;

    private PlayerBasicInfo.DataEntity data;

    /**
     * The bundle is empty, so every value the fragment shows comes through setData.
     */
    public static PlayerBaseFragment newInstance() {
        PlayerBaseFragment fragment = new PlayerBaseFragment();
        Bundle bundle = new Bundle();
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Appends one row plus a 0.5dp divider per transfer, so the divider also follows the last row.
     * Existing children are not removed here; setData removes them first. It needs a non-null
     * transfer list.
     */
    private void addTransferViews() {
        for (PlayerBasicInfo.TransferInfo transferInfo : data.getTransferList()) {
            View itemView = LayoutInflater.from(getActivity()).inflate(R.layout.item_player_transfer_view, mTransferLayout, false);
            TextView timeTv = (TextView) itemView.findViewById(R.id.player_info_transfer_time_tv);
            TextView teamTv = (TextView) itemView.findViewById(R.id.player_info_transfer_team_tv);
            timeTv.setText(transferInfo.getTransferTime());
            teamTv.setText(transferInfo.getTeamName());
            mTransferLayout.addView(itemView);

            View line = new View(getActivity());
            // The divider height is given as 0.5 dp and converted to pixels for the device's
            // screen density, so it stays hairline-thin on any screen.
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, AbViewUtil.dip2px(getActivity(), 0.5f));
            line.setBackgroundColor(getResources().getColor(R.color.player_info_line));
            mTransferLayout.addView(line, params);
        }
    }

    /**
     * A null argument returns at once and keeps any earlier data, so calling setData(null) never
     * clears what is shown.
     */
    public void setData(PlayerBasicInfo.DataEntity data) {
        if (data == null) {
            return;
        }
        this.data = data;
        if (!isViewReady) {
            return;
        }
        mAgeTv.setText(data.getAge());
        mHeightTv.setText(data.getHeight());
        mWeightTv.setText(data.getWeight());
        mNationalityTv.setText(data.getNationality());
        mBirthdayTv.setText(data.getBirth());
        mPositionTv.setText(data.getPostion());
        // Clearing first keeps repeated setData calls from stacking duplicate transfer rows.
        mTransferLayout.removeAllViews();
        addTransferViews();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_player_info_base, container, false);
        ButterKnife.bind(this, rootView);
        isViewReady = true;
        // Applies data delivered before the view existed; if none was delivered, data is still
        // null and setData returns without touching the views.
        setData(data);
        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }
}
