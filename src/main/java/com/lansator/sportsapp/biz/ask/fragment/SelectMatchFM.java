/*
 * Bottom dialog for picking a match from a schedule. The schedule and a question type arrive as
 * fragment arguments, and the type decides which days are offered. The user narrows the choice by
 * day, then league, then a wheel of "home VS away" titles. onViewCreated fills a default choice,
 * and the two row clicks open WheelPickerPopup lists that rebuild the league list, match list and
 * wheel data in that order. The positive button hands the stored id, day, league and title to the
 * listener. Every lookup rescans the schedule list and compares days as yyyy-MM-dd strings from
 * one shared formatter.
 */
package com.lansator.sportsapp.biz.ask.fragment;

import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.aigestudio.wheelpicker.WheelPicker;
import com.lansator.bstapplib.R;
import com.lansator.sportsapp.model.MatchSchedulesModel;
import com.lansator.sportsapp.widget.TriangleView;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Set;

public class SelectMatchFM extends DialogFragment {
    /**
     * Argument keys written by newInstance and read back in onCreate.
     */
    private static final String QUESTION_TYPE_KEY = "question_type";
    private static final String MATCH_DATA_KEY = "match_data";

    @BindView(R.id.date_tv)
    TextView dateTv;
    @BindView(R.id.date_triangle_view)
    TriangleView dateTriangleView;
    @BindView(R.id.sel_date_ll)
    LinearLayout selDateLl;
    @BindView(R.id.match_tv)
    TextView matchTv;
    @BindView(R.id.match_triangle_view)
    TriangleView matchTriangleView;
    @BindView(R.id.sel_match_ll)
    LinearLayout selMatchLl;
    @BindView(R.id.wheel_view)
    WheelPicker wheelView;
    @BindView(R.id.negative_tv)
    TextView negativeTv;
    @BindView(R.id.positive_tv)
    TextView positiveTv;
    @BindView(R.id.fragment_container)
    FrameLayout rootFl;
    private OnMatchSelectedListener listener;
    /**
     * Chooses the day filter in getAvailableDates: 1 keeps matches after the start of the
     * schedule's own day, 2 keeps every match, and 0 or any other value adds no day.
     */
    private int questionType;

    private MatchSchedulesModel matchData;


    /**
     * Sorted yyyy-MM-dd strings offered in the day popup.
     */
    private List<String> dates;
    /**
     * Distinct league names for selectedDate; they come from a HashSet, so their order is the
     * set's iteration order, not the schedule order.
     */
    private List<String> leagueNames;
    /**
     * Parallel to matches: matchTitles.get(i) is the title of matches.get(i), so one wheel
     * position indexes both.
     */
    private List<String> matchTitles;
    private List<MatchSchedulesModel.ListEntity> matches;
    /**
     * The choice passed to the listener on confirm; these stay null if onViewCreated returned
     * before setting them.
     */
    private String selectedDate;
    private String selectedLeague;
    private String selectedMatch;
    private String selectedMatchId;

    /**
     * Shared by every day comparison; it uses the device's default time zone, so day boundaries
     * follow that zone.
     */
    SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINESE);

    /**
     * Collects the days that have matches, using a set to drop duplicates and then sorting.
     * yyyy-MM-dd strings sort in calendar order, so the first entry is the earliest day. Returns
     * an empty list if the day start cannot be parsed or the schedule has no list.
     */
    private List<String> getAvailableDates() {
        List<String> dates = new ArrayList<>();

        long dayStartMillis = getDayStartMillis();

        if (dayStartMillis == -1L) {
            return dates;
        }

        if (matchData != null) {
            Set<String> dateHashSet = new HashSet<>();
            List<MatchSchedulesModel.ListEntity> list = matchData.getList();
            if (list != null && !list.isEmpty()) {
                for (MatchSchedulesModel.ListEntity listEntity : list) {
                    long matchTimeStampe = listEntity.getMatchTime().getTime();
                    switch (questionType) {
                        case 0:
                            // no op
                            break;
                        case 1:
                            // 只保留当天开始之后的比赛
                            if (matchTimeStampe > dayStartMillis) {
                                dateHashSet.add(formatDate(matchTimeStampe));
                            }
                            break;
                        case 2:
                            dateHashSet.add(formatDate(matchTimeStampe));
                            break;
                        default:
                            break;
                    }

                }
            }
            dates.addAll(dateHashSet);
            Collections.sort(dates);
        }
        return dates;
    }

    /**
     * Truncates the schedule's own timestamp to midnight by formatting it to yyyy-MM-dd and
     * parsing it back; for example, a stamp at 15:30 becomes 00:00 of the same day. The value -1
     * tells callers that parsing failed.
     */
    private long getDayStartMillis() {
        long stampTime = matchData.getTime().getTime();
        String startTime = dateFormat.format(stampTime);
        try {
            return dateFormat.parse(startTime).getTime();
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return -1L;
    }

    /**
     * Prefers the schedule's own day when it is among the offered days, and otherwise the earliest
     * offered day. With no offered days it still returns the schedule's day.
     */
    private String pickDefaultDate() {
        String backDate = dateFormat.format(matchData.getTime().getTime());
        if (dates == null || dates.isEmpty()) {
            return backDate;
        }
        boolean hasToday = false;
        for (String date : dates) {
            if (date.equals(backDate)) {
                hasToday = true;
                break;
            }
        }
        if (hasToday) {
            return backDate;
        }

        return dates.get(0);
    }

    /**
     * Builds one title per match in the same order, which keeps the parallel indexing with
     * matches.
     */
    public List<String> buildMatchTitles(List<MatchSchedulesModel.ListEntity> matches) {
        List<String> titles = new ArrayList<>();
        if (matches != null && !matches.isEmpty()) {
            for (MatchSchedulesModel.ListEntity match : matches) {
                titles.add(match.getTeamHName() + " VS " + match.getTeamAName());
            }
        }
        return titles;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Runs here because by this point both the dialog window and the fragment's view exist,
        // and configureDialogWindow needs both.
        configureDialogWindow();
    }

    @OnClick({R.id.sel_date_ll, R.id.sel_match_ll, R.id.negative_tv, R.id.positive_tv})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.sel_date_ll:
                // The day list gets the height of the container below the day row and is shown one
                // pixel under it.
                int dateHeight = rootFl.getHeight() - selDateLl.getHeight();
                WheelPickerPopup datePopup = new WheelPickerPopup(getContext(), dateHeight, dates);
                datePopup.showAsDropDown(selDateLl, 0, 1);
                datePopup.setOnWheelSelectListener(new WheelPickerPopup.OnWheelSelectListener() {
                    @Override
                    public void onWheelSelected(String item) {
                        selectedDate = item;
                        dateTv.setText(selectedDate);

                        leagueNames = getLeagueNames(selectedDate);
                        // With no league for the chosen day, the popup stays open and the match
                        // row keeps its old text and data.
                        if (leagueNames == null || leagueNames.isEmpty()) {
                            return;
                        }
                        // A new day resets the league to the first one in set order.
                        selectedLeague = leagueNames.get(0);
                        matchTv.setText(selectedLeague);

                        matches = filterMatches(selectedDate, selectedLeague);
                        matchTitles = buildMatchTitles(matches);
                        wheelView.setData(matchTitles);
                        // Keeps the wheel's current position and rereads the title and id at that
                        // position from the new lists.
                        syncSelectedMatch();
                        // Opens the league list straight away so a league is picked for the new
                        // day, then closes the day list.
                        onClick(selMatchLl);
                        datePopup.dismiss();
                    }
                });
                break;
            case R.id.sel_match_ll:
                // There is nothing to choose until a day with leagues has been picked.
                if (leagueNames == null || leagueNames.isEmpty()) {
                    return;
                }
                // The league list fills the container below both rows.
                int leagueHeight = rootFl.getHeight() - selMatchLl.getHeight() - selDateLl.getHeight();
                WheelPickerPopup leaguePopup = new WheelPickerPopup(getContext(), leagueHeight, leagueNames);
                leaguePopup.showAsDropDown(selMatchLl, 0, 1);
                leaguePopup.setOnWheelSelectListener(new WheelPickerPopup.OnWheelSelectListener() {
                    @Override
                    public void onWheelSelected(String item) {
                        selectedLeague = item;
                        matchTv.setText(selectedLeague);

                        // Changing the league keeps the day and rebuilds only the match list and
                        // the wheel.
                        matches = filterMatches(selectedDate, selectedLeague);
                        matchTitles = buildMatchTitles(matches);
                        wheelView.setData(matchTitles);
                        syncSelectedMatch();
                        leaguePopup.dismiss();
                    }
                });
                break;
            case R.id.negative_tv:
                dismiss();
                break;
            case R.id.positive_tv:
                if (listener != null) {
                    // Sends whatever is stored when confirming; wheel scrolling keeps these fields
                    // current through the listener set in onViewCreated.
                    listener.onMatchSelected(selectedMatchId, selectedDate, selectedLeague, selectedMatch);
                }
                dismiss();
                break;
            default:
                break;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(DialogFragment.STYLE_NORMAL, R.style.CustomDialog);

        Bundle arguments = getArguments();

        // Without arguments, questionType stays 0 and matchData stays null.
        if (arguments != null) {
            questionType = arguments.getInt(QUESTION_TYPE_KEY);
            matchData = arguments.getParcelable(MATCH_DATA_KEY);
        }

    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        View rootView = inflater.inflate(R.layout.fragment_select_match, container, false);
        ButterKnife.bind(this, rootView);
        return rootView;
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }


    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Fills the default selection in the order day, league, match, and stops at the first
        // empty step so the later views keep their layout defaults.
        dates = getAvailableDates();
        if (dates == null || dates.isEmpty()) {
            return;
        }
        selectedDate = pickDefaultDate();
        dateTv.setText(selectedDate);
        leagueNames = getLeagueNames(selectedDate);
        if (leagueNames == null || leagueNames.isEmpty()) {
            return;
        }
        // 默认选择第一个赛事
        selectedLeague = leagueNames.get(0);
        matchTv.setText(selectedLeague);

        matches = filterMatches(selectedDate, selectedLeague);
        matchTitles = buildMatchTitles(matches);

        if (matches == null || matches.isEmpty()) {
            return;
        }
        wheelView.setData(matchTitles);
        // 滚轮默认选择的赛事
        selectedMatch = matchTitles.get(0);
        selectedMatchId = matches.get(0).getMatchId();
        // The listener reads the matches and matchTitles fields at callback time, so it sees lists
        // that the popups replace later. It is registered only when the first default match list
        // is non-empty.
        wheelView.setOnItemSelectedListener(new WheelPicker.OnItemSelectedListener() {
            @Override
            public void onItemSelected(WheelPicker wheelPicker, Object o, int position) {
                selectedMatch = matchTitles.get(position);
                selectedMatchId = matches.get(position).getMatchId();
            }
        });
    }

    /**
     * Scans the whole schedule for matches whose formatted day equals currentDate and returns each
     * league once. The day-start check only guards against a parse failure; the day match itself
     * uses string equality.
     */
    public List<String> getLeagueNames(String currentDate) {
        Set<String> leagueHashSet = new HashSet<>();
        List<String> leagueNames = new ArrayList<>();
        long dayStartMillis = getDayStartMillis();
        if (dayStartMillis == -1L) {
            return leagueNames;
        }
        if (matchData != null) {
            List<MatchSchedulesModel.ListEntity> list = matchData.getList();
            if (list != null && !list.isEmpty()) {
                for (MatchSchedulesModel.ListEntity listEntity : list) {
                    long matchTimeStampe = listEntity.getMatchTime().getTime();
                    if (currentDate.equals(formatDate(matchTimeStampe))) {
                        leagueHashSet.add(listEntity.getLeagueName());
                    }
                }
            }
            leagueNames.addAll(leagueHashSet);
        }
        return leagueNames;
    }

    /**
     * Turns the dialog into a full-width sheet at the bottom with the area behind it dimmed. Once
     * the content has been laid out, it caps the height at two thirds of the screen.
     */
    public void configureDialogWindow() {
        Window dialogWindow = getDialog().getWindow();
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        // set alpha
        lp.dimAmount = 0.4F;
        lp.gravity = Gravity.BOTTOM;
        getDialog().getWindow().setAttributes(lp);
        getDialog().setCanceledOnTouchOutside(true);
        getDialog().getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        getDialog().getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);

        View view = getView();
        if (view != null) {
            view.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                @Override
                public void onGlobalLayout() {
                    // 获取View的高
                    int selfHeight = view.getMeasuredHeight();
                    int screenHeight = getScreenHeight(getContext());
                    // Example: a 1920 px screen gives 1920 * 2 / 3 = 1280, so taller content gets
                    // a fixed 1280 px window and shorter content keeps WRAP_CONTENT.
                    int realHeight = screenHeight * 2 / 3;
                    if (selfHeight > realHeight) {
                        getDialog().getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, realHeight);
                    }
                    // The listener removes itself after its first call, so the cap is checked only
                    // once; the older removal method is used at API 16 and below.
                    if (Build.VERSION.SDK_INT > Build.VERSION_CODES.JELLY_BEAN) {
                        view.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                    } else {
                        view.getViewTreeObserver().removeGlobalOnLayoutListener(this);
                    }
                }
            });
        }


    }

    private String formatDate(long timeStamp) {
        return dateFormat.format(timeStamp);
    }

    /**
     * Rereads the title and id at the wheel's current position; this relies on matchTitles and
     * matches having just been rebuilt together.
     */
    private void syncSelectedMatch() {
        int position = wheelView.getCurrentItemPosition();
        selectedMatch = matchTitles.get(position);
        selectedMatchId = matches.get(position).getMatchId();
    }

    /**
     * Stores the schedule and type as arguments so onCreate reads them, including after the system
     * recreates the fragment.
     */
    public static SelectMatchFM newInstance(MatchSchedulesModel data, int type) {
        SelectMatchFM selectMatchFM = new SelectMatchFM();
        Bundle bundle = new Bundle();
        bundle.putParcelable(MATCH_DATA_KEY, data);
        bundle.putInt(QUESTION_TYPE_KEY, type);
        selectMatchFM.setArguments(bundle);
        return selectMatchFM;
    }

    private int getScreenHeight(Context context) {
        DisplayMetrics dm = context.getResources().getDisplayMetrics();
        return dm.heightPixels;
    }

    public void setOnMatchSelectedListener(OnMatchSelectedListener listener) {
        this.listener = listener;
    }

    /**
     * Returns the matches on the given day in the given league. A HashSet gathers them, so entries
     * equal by equals are dropped and the result order is the set's order; that order then fixes
     * the wheel's titles and ids.
     */
    public List<MatchSchedulesModel.ListEntity> filterMatches(String date, String league) {

        Set<MatchSchedulesModel.ListEntity> secondFilter = new HashSet<>();

        List<MatchSchedulesModel.ListEntity> matches = new ArrayList<>();

        if (matchData != null) {
            List<MatchSchedulesModel.ListEntity> list = matchData.getList();
            if (list != null && !list.isEmpty()) {
                for (MatchSchedulesModel.ListEntity listEntity : list) {
                    String currentDate = formatDate(listEntity.getMatchTime().getTime());
                    String leagueName = listEntity.getLeagueName();

                    if (date.equals(currentDate) && league.equals(leagueName)) {
                        secondFilter.add(listEntity);
                    }
                }
            }
            matches.addAll(secondFilter);
        }
        return matches;
    }

    /**
     * Called on confirm with the stored selection; any argument may be null when no default could
     * be set.
     */
    public interface OnMatchSelectedListener {
        void onMatchSelected(String matchId, String date, String league, String matchTitle);
    }
}
