/*
 * Shows a paged, pull-to-refresh list of match scores for one date picked from a 15-day window,
 * filtered by the lotType given to newInstance. onCreate builds the date window and the shared
 * item list, and onCreateView wires the list, the two arrow buttons and the date label. Arrow taps
 * or a picker choice change dateIndex and ask the list for a first refresh. loadScores builds its
 * query from dateIndex and pageIndex, and onScoresLoaded merges the response, replacing rows on
 * page 1 and appending on later pages. Row taps open MatchDetailActivity, and each row's referral
 * button is routed back through onClick.
 */
package com.lansator.sportsapp.biz.fragment.matchpage;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageButton;
import android.widget.TextView;

import com.ab.http.AbStringHttpResponseListener;
import com.ab.util.AbDateUtil;
import com.ab.view.listener.AbOnListViewListener;
import com.ab.view.pullview.AbPullListView;
import com.lansator.bstapplib.R;
import com.lansator.sportsapp.adapter.MatchScoreAdapter;
import com.lansator.sportsapp.biz.fragment.BaseFragment;
import com.lansator.sportsapp.biz.matchpage.MatchDetailActivity;
import com.lansator.sportsapp.core.ApiUrls;
import com.lansator.sportsapp.core.AppConfig;
import com.lansator.sportsapp.core.AppHelper;
import com.lansator.sportsapp.core.ErrorToastUtil;
import com.lansator.sportsapp.core.JsonHelper;
import com.lansator.sportsapp.core.ProgressListener;
import com.lansator.sportsapp.core.UserSession;
import com.lansator.sportsapp.model.DataList;
import com.lansator.sportsapp.model.MatchScoresItem;
import com.lansator.sportsapp.model.Referral;
import com.lansator.sportsapp.widget.popup.DialogFactory;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class JcBdScoreFM extends BaseFragment implements View.OnClickListener {

	private static final String TAG = "JcBdScoreFM";

	private View rootView;
	private AbPullListView listView;
	private ImageButton prevButton, nextButton;
	private TextView timeView;

	private MatchScoreAdapter adapter;

	private List<MatchScoresItem> scoresItems;
	private DataList<MatchScoresItem> scoresData;

	/**
	 * Page numbers start at 1; page 1 means replace the rows, and any higher page means append,
	 * which is also how stopListLoading picks the indicator to stop.
	 */
	private int pageIndex = 1;
	/**
	 * Nothing in this class assigns leagueId, so every request sends leagueId=0.
	 */
	private int leagueId = 0;
	private List<String> dateList;
	/**
	 * Index into dateList, kept within 0 to size-1 by shiftDate and by the picker's choices.
	 */
	private int dateIndex;

	private String lotType;

	private void initViews() {
		listView = (AbPullListView) rootView.findViewById(R.id.mListView);
		listView.setPullRefreshEnable(true);
		// Load-more starts off and is switched on only when a response reports a next page.
		listView.setPullLoadEnable(false);
		listView.getHeaderView().setHeaderProgressBarDrawable(
				getResources().getDrawable(R.drawable.progress_circular));
		listView.getFooterView().setFooterProgressBarDrawable(
				getResources().getDrawable(R.drawable.progress_circular));
		listView.onFirstRefersh();
		listView.setAbOnListViewListener(new AbOnListViewListener() {

			@Override
			public void onLoadMore() {
				pageIndex++;
				loadScores();
			}

			@Override
			public void onRefresh() {
				pageIndex = 1;
				loadScores();
			}
		});
		listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view,
									int position, long id) {
				// Position 0 is skipped and item positions are shifted down by one, matching the
				// header row the pull list shows first.
				if (position>0){
					Intent intent = new Intent(getActivity(), MatchDetailActivity.class);
					Bundle bundle = new Bundle();
					// The item is wrapped in a Bundle, and that Bundle is stored in the intent
					// under the same key, so the reader must unwrap both levels.
					bundle.putSerializable("matchScoresItem", scoresItems.get(position-1));
					intent.putExtra("matchScoresItem", bundle);
					startActivity(intent);
				}
			}
		});
		prevButton = (ImageButton) rootView.findViewById(R.id.ib_left);
		prevButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				shiftDate(-1);
			}
		});
		nextButton = (ImageButton) rootView.findViewById(R.id.ib_right);
		nextButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				shiftDate(1);
			}
		});
		timeView = (TextView) rootView.findViewById(R.id.tv_time);
		timeView.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				showDatePicker();
			}
		});

		// At this point the label shows today, because onCreate has already run initDates and set
		// dateIndex to the centre of the window.
		updateDateText();
	}

	private void initAdapter() {
		adapter = new MatchScoreAdapter(getActivity(), scoresItems, this);
		listView.setAdapter(adapter);
	}
	
	// Dates from 7 days ago to 7 days ahead, today selected
	private void initDates() {
		dateList = new ArrayList<String>();
		// Offsets -7 through 7 give 15 dates, so index 7 is offset 0, which is today.
		for (int i = -7; i < 8; i++) {
			String date = AbDateUtil.getCurrentDateByOffset(
					"yyyy-MM-dd", Calendar.DATE, i);
			dateList.add(date);
		}
		dateIndex = 7;
	}

	private void stopListLoading() {
		// Stops the indicator that matches the request: the footer for a load-more, the header for
		// a refresh.
		if (pageIndex != 1) {
			listView.stopLoadMore();
		} else {
			listView.stopRefresh();
		}
	}

	private void onScoresLoaded() {
		// A null result from parsing still redraws the list and stops the indicator, so the
		// spinner never stays on.
		if (scoresData != null) {
			if (pageIndex == 1) {
				scoresItems.clear();
			}
			scoresItems.addAll(scoresData.getList());
			listView.setPullLoadEnable(scoresData.getNextPage());
		}
		adapter.notifyDataSetChanged();
		stopListLoading();
	}

	/**
	 * With 15 dates, index 0 hides the back arrow and index 14 hides the forward arrow; every
	 * other index shows both.
	 */
	private void updateArrows() {
		if (dateIndex == 0) {
			prevButton.setVisibility(View.INVISIBLE);
			nextButton.setVisibility(View.VISIBLE);
		} else if (dateIndex == dateList.size() - 1) {
			prevButton.setVisibility(View.VISIBLE);
			nextButton.setVisibility(View.INVISIBLE);
		} else {
			prevButton.setVisibility(View.VISIBLE);
			nextButton.setVisibility(View.VISIBLE);
		}
	}

	private void updateDateText() {
		timeView.setText(AppHelper.formatDateWithWeek(dateList.get(dateIndex)));
	}

	private void showDatePicker() {
		DialogFactory.showSelectDialog(getActivity(), R.style.CustomDialog,
				dateList, dateIndex, new ProgressListener() {
					@Override
					public void onProgress(int progress) {
						// The picker returns the chosen index as progress; choosing the date
						// already shown does nothing and starts no reload.
						if (dateIndex != progress){
							dateIndex = progress;
							updateArrows();
							listView.onFirstRefersh();
							updateDateText();
						}
					}
				});
	}

	/**
	 * Example: at index 14, shiftDate(1) gives 15, which is clamped back to 14, but the list still
	 * refreshes for that same date.
	 */
	private void shiftDate(int offset) {
		dateIndex = dateIndex + offset;
		if (dateIndex < 0) {
			dateIndex = 0;
		}
		if (dateIndex >= dateList.size()) {
			dateIndex = dateList.size() - 1;
		}
		updateArrows();
		listView.onFirstRefersh();
		updateDateText();
	}

	/**
	 * lotType is set straight on the field and feeds both the request URL and the analytics page
	 * name.
	 */
	public static JcBdScoreFM newInstance(String lotType) {
		JcBdScoreFM f = new JcBdScoreFM();
		f.lotType = lotType;
		return f;
	}

	@Override
	public void onVisible() {
		super.onVisible();
		// The fetch uses whatever dateIndex and pageIndex are current when the fragment becomes
		// visible.
		loadScores();
		MobclickAgent.onPageStart(TAG + lotType);
	}

	public void loadScores() {
		// The type parameter is fixed at 0, and the page size comes from AppConfig.
		String url = ApiUrls.AppMatchGetScoresUrl
				+ String.format("?date=%s&pageIndex=%s&pageSize=%s&type=%s"
								+ "&memberId=%s&leagueId=%s&lang=%s&lotType=%s",
						dateList.get(dateIndex), pageIndex,
						AppConfig.PAGE_SIZE, 0, UserSession.getMemberId(),
						leagueId, AppConfig.LANG,
						lotType);
		abHttpUtil.get(url, new AbStringHttpResponseListener() {
			@Override
			public void onFailure(int statusCode, String content,
					Throwable error) {
				stopListLoading();
				ErrorToastUtil.showErrorToast(getActivity(), error);
			}

			@SuppressWarnings("unchecked")
			@Override
			public void onSuccess(int statusCode, String content) {
				// The parsed page is kept in a field so that onScoresLoaded can read it.
				scoresData = JsonHelper.parseDataList(content, MatchScoresItem.class);
				onScoresLoaded();
			}

			@Override
			public void onStart() {
			}

			@Override
			public void onFinish() {
			}
		});
	}

	@Override
	public void onClick(View v) {
		int id = v.getId();
		// This fragment is the click listener handed to the adapter, and only the referral button
		// is handled; the row's item comes from the button's tag.
		if (id == R.id.ib_referrals) {
			if (AppHelper.checkLoginOrRedirect(getActivity())) {
				MatchScoresItem item = (MatchScoresItem) v.getTag();
				List<Referral> referrals = AppHelper
						.getReferralsByMatch(item.getMatchId());
				// One referral opens its product directly, several open the list for the match,
				// and none does nothing.
				if (referrals.size() == 1) {
					AppHelper.openProductDetail(getActivity(), referrals.get(0)
							.getProductId(), referrals.get(0).getProductName());
				} else if (referrals.size() > 1) {
					AppHelper.openReferralList(getActivity(), item.getMatchId());
				}
			}
		}
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Built once in onCreate, so the same list object outlives view recreation and is the one
		// the adapter reads.
		scoresItems = new ArrayList<MatchScoresItem>();
		initDates();
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		rootView = inflater
				.inflate(R.layout.fragment_jcbdscore, container, false);
		initViews();
		initAdapter();
		return rootView;
	}

	@Override
	public void onPause() {
		super.onPause();
		// Page end is logged only while the fragment is visible, pairing it with the onPageStart
		// call in onVisible.
		if (visibleToUser) {
			MobclickAgent.onPageEnd(TAG + lotType);
		}
	}
}
