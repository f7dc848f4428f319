/*
 * Shows a match-info page built from one DkChatDetailInfo passed as a Parcelable argument. The
 * page has five sections: an expert grid, the members of both sides, the venue, analysis text and
 * a horizontally snapping list of TjListItem cards. onCreate reads the info and onCreateView looks
 * up every view through initViews. updateContent, called from onLazyLoad, then fills each section
 * and hides a section's title and body together when its data is empty. onItemClick remembers the
 * clicked card and opens AnalysisDetailActivity for a result; an OK result updates that card's
 * status and redraws the card list.
 */
package com.lansator.bst.biz.message.dk.chat.info;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.LinearSnapHelper;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SnapHelper;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lansator.adapterDelegate.LoadMoreDelegationAdapter;
import com.lansator.bst.base.BaseFragment;
import com.lansator.bst.biz.product.analysis.detail.AnalysisDetailActivity;
import com.lansator.bst.biz.product.analysis.list.AnalysisListItemDelegate;
import com.lansator.bst.model.message.dk.DkChatDetailInfo;
import com.lansator.bst.util.ImageLoader;
import com.lansator.bstapplib.R;
import com.lansator.sportsapp.model.home.TjListItem;
import com.lansator.sportsapp.widget.CircleImageView;

import java.util.List;

/**
 * Description : 对局信息的 Fragment
 */

public class DkChatMatchInfoFragment extends BaseFragment implements AnalysisListItemDelegate.OnItemClickListener {

    /**
     * Bundle key that newInstance writes and onCreate reads back; both sides must use the same
     * key.
     */
    private static final String INFO_KEY = "info";

    /**
     * Request code passed to startActivityForResult in onItemClick and checked in
     * onActivityResult, so results for other requests are ignored.
     */
    private static final int REQUEST_DETAIL = 0x111;

    // 专家列表布局
    private LinearLayout expertTitleLl;
    private TextView expertTitleTv;
    private RecyclerView expertListRv;

    // 对局成员布局
    private LinearLayout teamMemberTitleLl;
    private TextView teamMemberTitleTv;

    private LinearLayout hTeamMemberLl;
    private CircleImageView hTeamIv;
    private TextView hTeamTv;
    private TextView hTeamMemberTv;

    private LinearLayout aTeamMemberLl;
    private CircleImageView aTeamIv;
    private TextView aTeamTv;
    private TextView aTeamMemberTv;

    // 对局地点
    private LinearLayout groundTitleLl;
    private TextView groundTitleTv;
    private ImageView groundIv;
    private TextView groundTv;

    // 情况分析
    private LinearLayout analysisTitleLl;
    private TextView analysisTitleTv;

    private FrameLayout analysisContentFl;
    private TextView analysisContentTv;

    // 推荐区间
    private LinearLayout tjTitleLl;
    private TextView tjTitleTv;

    private FrameLayout tjListFl;
    private RecyclerView tjListRv;

    /**
     * Read from the arguments in onCreate; updateContent dereferences it without a null check, so
     * the fragment has to be built through newInstance.
     */
    private DkChatDetailInfo info;
    /**
     * Kept in a field so onActivityResult can refresh the card list; it is assigned only when the
     * card list is non-empty.
     */
    private LoadMoreDelegationAdapter tjAdapter;
    /**
     * Card last passed to onItemClick, whose status is changed when the detail screen returns
     * RESULT_OK; only the most recent click is kept.
     */
    private TjListItem pendingTjItem;

    /**
     * Stores the info in the arguments Bundle rather than in a constructor, because the arguments
     * are what onCreate reads.
     */
    public static DkChatMatchInfoFragment newInstance(DkChatDetailInfo info) {
        Bundle bundle = new Bundle();

        bundle.putParcelable(INFO_KEY, info);

        DkChatMatchInfoFragment fragment = new DkChatMatchInfoFragment();
        fragment.setArguments(bundle);

        return fragment;
    }

    @Override
    public void onLazyLoad() {
        // Both the views from onCreateView and the info from onCreate must already exist here,
        // since every section is filled in one pass.
        super.onLazyLoad();
        updateContent();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Only an OK result for REQUEST_DETAIL changes anything; a cancelled detail screen leaves
        // the card as it was.
        if (requestCode == REQUEST_DETAIL && resultCode == Activity.RESULT_OK) {
            if (pendingTjItem != null) {
                pendingTjItem.setStatus("1");
            }

            // A full refresh is used because the clicked position is not stored, only the item.
            tjAdapter.notifyDataSetChanged();
        }
    }

    private void updateContent() {
        // getExpert() and getTj() are checked with isEmpty() directly, so both are expected to
        // return non-null lists.
        List<DkChatDetailInfo.ExpertEntity> expertList = info.getExpert();
        if (expertList.isEmpty()) {
            expertTitleLl.setVisibility(View.GONE);
            expertListRv.setVisibility(View.GONE);
        } else {
            expertTitleLl.setVisibility(View.VISIBLE);
            expertListRv.setVisibility(View.VISIBLE);

            // Columns are capped at three. For example, 2 experts give 2 columns in one row, and 5
            // experts give 3 columns, filling one row and two cells of the next.
            int spanCount = expertList.size() < 3 ? expertList.size() : 3;

            expertListRv.setLayoutManager(new GridLayoutManager(getContext(), spanCount));

            // A new adapter is built on each call, so a second call replaces the grid contents
            // instead of appending to them.
            LoadMoreDelegationAdapter adapter = new LoadMoreDelegationAdapter(false, null);
            adapter.delegatesManager.addDelegate(new ExpertItemDelegate());

            expertListRv.setAdapter(adapter);

            adapter.setItems(expertList);

            expertTitleTv.setText(info.getExpertTitle());
        }

        String hTeamMember = info.getHteammember();
        String aTeamMember = info.getAteammember();
        // The members block needs both sides: if either side's member text is empty, the title and
        // both rows are hidden, so one side never shows alone.
        if (TextUtils.isEmpty(hTeamMember) || TextUtils.isEmpty(aTeamMember)) {
            teamMemberTitleLl.setVisibility(View.GONE);
            hTeamMemberLl.setVisibility(View.GONE);
            aTeamMemberLl.setVisibility(View.GONE);
        } else {
            teamMemberTitleLl.setVisibility(View.VISIBLE);
            hTeamMemberLl.setVisibility(View.VISIBLE);
            aTeamMemberLl.setVisibility(View.VISIBLE);

            teamMemberTitleTv.setText(info.getTeamMemberTitle());

            ImageLoader.displayCircle(info.getHteamIcon(), hTeamIv, R.drawable.bg_default_header_small);
            hTeamTv.setText(info.getHteam());
            hTeamMemberTv.setText(hTeamMember);

            ImageLoader.displayCircle(info.getAteamIcon(), aTeamIv, R.drawable.bg_default_header_small);
            aTeamTv.setText(info.getAteam());
            aTeamMemberTv.setText(aTeamMember);
        }

        String matchground = info.getMatchground();
        String matchgroundimg = info.getMatchgroundimg();
        // Unlike the members block, the venue section shows when either the name or the picture
        // exists; each one is then shown or hidden on its own below.
        if (TextUtils.isEmpty(matchground) && TextUtils.isEmpty(matchgroundimg)) {
            groundTitleLl.setVisibility(View.GONE);
            groundIv.setVisibility(View.GONE);
            groundTv.setVisibility(View.GONE);
        } else {
            groundTitleLl.setVisibility(View.VISIBLE);
            groundTitleTv.setText(info.getMatchGroundTitle());

            // With only an image and no name, the title and the image show and the text view stays
            // hidden.
            if (TextUtils.isEmpty(matchground)) {
                groundTv.setVisibility(View.GONE);
            } else {
                groundTv.setVisibility(View.VISIBLE);
                groundTv.setText(matchground);
            }

            if (TextUtils.isEmpty(matchgroundimg)) {
                groundIv.setVisibility(View.GONE);
            } else {
                groundIv.setVisibility(View.VISIBLE);
                ImageLoader.display(matchgroundimg, groundIv, R.drawable.shape_solid_gray);
            }
        }

        String analysis = info.getAnalysis();
        // The section depends on the analysis text alone; an empty text hides the title even when
        // getAnalysisTitle() has a value.
        if (TextUtils.isEmpty(analysis)) {
            analysisTitleLl.setVisibility(View.GONE);
            analysisContentFl.setVisibility(View.GONE);
        } else {
            analysisTitleLl.setVisibility(View.VISIBLE);
            analysisContentFl.setVisibility(View.VISIBLE);

            analysisTitleTv.setText(info.getAnalysisTitle());
            analysisContentTv.setText(info.getAnalysis());
        }

        List<TjListItem> tjList = info.getTj();
        if (tjList.isEmpty()) {
            tjTitleLl.setVisibility(View.GONE);
            tjListFl.setVisibility(View.GONE);
        } else {
            tjTitleLl.setVisibility(View.VISIBLE);
            tjListFl.setVisibility(View.VISIBLE);

            tjTitleTv.setText(info.getTjTitle());

            // Cards form a single horizontal row; the LinearSnapHelper below settles the card
            // nearest the centre after a scroll or fling.
            tjListRv.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));

            tjAdapter = new LoadMoreDelegationAdapter(false, null);
            TjItemDelegate tjItemDelegate = new TjItemDelegate();
            SnapHelper snapHelper = new LinearSnapHelper();
            snapHelper.attachToRecyclerView(tjListRv);
            tjAdapter.delegatesManager.addDelegate(tjItemDelegate);

            tjAdapter.setItems(tjList);

            tjListRv.setAdapter(tjAdapter);
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Arguments are null when the fragment is created without newInstance, and info then stays
        // null.
        if (getArguments() != null) {
            info = getArguments().getParcelable(INFO_KEY);
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        View view = inflater.inflate(R.layout.fragment_dk_chat_match_info, container, false);

        initViews(view);

        return view;
    }

    /**
     * Each id must exist in fragment_dk_chat_match_info with a view type matching its cast, or the
     * cast fails here or later calls fail in updateContent.
     */
    private void initViews(View view) {
        // 专家列表布局
        expertTitleLl = (LinearLayout) view.findViewById(R.id.expert_title_ll);
        expertTitleTv = (TextView) view.findViewById(R.id.expert_title_tv);
        expertListRv = (RecyclerView) view.findViewById(R.id.expert_list_rv);

        // 对局成员布局
        teamMemberTitleLl = (LinearLayout) view.findViewById(R.id.team_member_title_ll);
        teamMemberTitleTv = (TextView) view.findViewById(R.id.team_member_title_tv);

        hTeamMemberLl = (LinearLayout) view.findViewById(R.id.h_team_member_ll);
        hTeamIv = (CircleImageView) view.findViewById(R.id.h_team_iv);
        hTeamTv = (TextView) view.findViewById(R.id.h_team_tv);
        hTeamMemberTv = (TextView) view.findViewById(R.id.h_team_member_tv);

        aTeamMemberLl = (LinearLayout) view.findViewById(R.id.a_team_member_ll);
        aTeamIv = (CircleImageView) view.findViewById(R.id.a_team_iv);
        aTeamTv = (TextView) view.findViewById(R.id.a_team_tv);
        aTeamMemberTv = (TextView) view.findViewById(R.id.a_team_member_tv);

        // 对局地点
        groundTitleLl = (LinearLayout) view.findViewById(R.id.ground_title_ll);
        groundTitleTv = (TextView) view.findViewById(R.id.ground_title_tv);
        groundIv = (ImageView) view.findViewById(R.id.ground_iv);
        groundTv = (TextView) view.findViewById(R.id.ground_tv);

        // 情况分析
        analysisTitleLl = (LinearLayout) view.findViewById(R.id.analysis_title_ll);
        analysisTitleTv = (TextView) view.findViewById(R.id.analysis_title_tv);
        analysisContentFl = (FrameLayout) view.findViewById(R.id.analysis_content_fl);
        analysisContentTv = (TextView) view.findViewById(R.id.analysis_content_tv);

        // 推荐区间
        tjTitleLl = (LinearLayout) view.findViewById(R.id.tj_title_ll);
        tjTitleTv = (TextView) view.findViewById(R.id.tj_title_tv);
        tjListFl = (FrameLayout) view.findViewById(R.id.tj_list_fl);
        tjListRv = (RecyclerView) view.findViewById(R.id.tj_list_rv);
    }

    @Override
    public void onItemClick(TjListItem item, int position) {
        // The item is stored before the launch so onActivityResult knows which card to update.
        pendingTjItem = item;
        startActivityForResult(AnalysisDetailActivity.createIntent(getContext(), item.getId()), REQUEST_DETAIL);
    }
}
