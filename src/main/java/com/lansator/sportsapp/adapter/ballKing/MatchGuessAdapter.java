/*
 * Feeds a RecyclerView of football guessing rows: date title rows that expand or collapse,
 * win/draw/lose rows with two odds groups, single-market handicap or over/under rows, rows showing
 * both markets, and live guessing rows. Each entity's getViewType picks the layout and holder in
 * onCreateItemViewHolder, and onBindItemViewHolder routes the entity to the matching bind method.
 * Choices are stored on the data: check states on the entity or its first company, plus the
 * adapter-wide selectedPosition for single-market rows. Each click changes that state and then
 * calls notifyDataSetChanged, so every row repaints from it. Screens receive the events through
 * three listener interfaces set by setters, and each may be left null.
 */
package com.lansator.sportsapp.adapter.ballKing;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.util.SparseBooleanArray;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lansator.bstapplib.R;
import com.lansator.sportsapp.adapter.Base.BaseLoadMoreRecyclerAdapter;
import com.lansator.sportsapp.biz.ballkingpage.askQuiz.GuessDetailActivity;
import com.lansator.sportsapp.biz.ballkingpage.askQuiz.MatchGuessActivity;
import com.lansator.sportsapp.biz.ballkingpage.askQuiz.RealTimeGuessActivity;
import com.lansator.sportsapp.core.AppHelper;
import com.lansator.sportsapp.core.ImageLoadUtil;
import com.lansator.sportsapp.core.LogUtil;
import com.lansator.sportsapp.model.LaunchBstModel;
import com.lansator.sportsapp.widget.CircleImageView;
import com.lansator.sportsapp.widget.CircleProgressView;

import java.util.ArrayList;
import java.util.List;

/**
 * 竞猜适配器
 */

public class MatchGuessAdapter extends BaseLoadMoreRecyclerAdapter<LaunchBstModel.MatchListEntity, RecyclerView.ViewHolder> {
    /**
     * View types returned by getItemType. TYPE_ASIA and TYPE_OVER_UNDER share one layout and
     * holder, and bindAsia tells them apart by the entity's view type.
     */
    public static final int TYPE_TITLE = 0;
    public static final int TYPE_MULTI = 1;
    public static final int TYPE_ASIA = 2;
    public static final int TYPE_OVER_UNDER = 3;
    public static final int TYPE_GUESSING_COMPETITION = 4;

    /**
     * Values for displayMode, kept apart from the view types even where the numbers match.
     * bindAsia draws its selection highlight only when displayMode equals TYPE_ASIA_SELECT.
     */
    public static final int TYPE_MULTI_SELECT = 1;
    public static final int TYPE_ASIA_SELECT = 2;
    /**
     * View type for rows that show handicap and over/under odds together, bound by bindAsiaAndBs.
     */
    public static final int TYPE_ASIA_AND_BS = 5;

    public static final int TYPE_EXTRA = 7;

    /**
     * Expanded flag per title row, keyed by adapter position and read with a default of false, so
     * a title that was never clicked counts as collapsed. Because the key is the position,
     * inserting or removing rows above a title makes it read another row's flag.
     */
    private SparseBooleanArray expandedStates = new SparseBooleanArray();

    /**
     * Any of these listeners may stay null. The odds and guess paths check before calling, and a
     * title click with no toggle listener changes nothing.
     */
    private OnGroupToggleListener toggleListener;
    private OnOddsSelectedListener oddsSelectListener;
    private OnGuessActionListener guessActionListener;

    /**
     * Adapter position of the one single-market row holding a selection, or -1 when there is none.
     * Clicking an option on another row moves it there, so at most one row shows the highlight.
     */
    private int selectedPosition = -1;
    /**
     * Starts as TYPE_MULTI_SELECT, so single-market highlights stay hidden until
     * setDisplayMode(TYPE_ASIA_SELECT) is called.
     */
    private int displayMode = TYPE_MULTI_SELECT;

    public MatchGuessAdapter(Context context) {
        super(context);
    }

    /**
     * The row type comes from the entity itself, so each item must carry one of the TYPE_
     * constants handled in onCreateItemViewHolder.
     */
    @Override
    public int getItemType(int position) {
        LaunchBstModel.MatchListEntity entity = getItem(position);
        return entity.getViewType();
    }

    /**
     * The mode is read only during binding, and no refresh is made here, so rows already on screen
     * keep their look until they are rebound.
     */
    public void setDisplayMode(int displayMode) {
        this.displayMode = displayMode;
    }

    /**
     * Collects entities whose own check state is not -1, which covers choices made on the
     * win/draw/lose rows and any state held on the entity of a both-market row. Single-market rows
     * store their choice on the company data, so those choices are not found here. The list is
     * empty when nothing is checked.
     */
    public List<LaunchBstModel.MatchListEntity> getCheckedEntities() {
        List<LaunchBstModel.MatchListEntity> checkedEntities = new ArrayList<>();
        for (LaunchBstModel.MatchListEntity entity : getItems()) {
            if (entity.getCheckBoxState() != -1) {
                checkedEntities.add(entity);
            }
        }
        return checkedEntities;
    }

    /**
     * 清空竞猜选项
     */
    public void clearSelection() {
        // Only the row index is reset, and the check states already stored on company data stay.
        // No notify is made, so a highlight stays on screen until the rows are rebound, and
        // bindAsia then hides it because no row matches -1.
        selectedPosition = -1;
    }

    public int getSelectedPosition() {
        return selectedPosition;
    }

    public void setToggleListener(OnGroupToggleListener toggleListener) {
        this.toggleListener = toggleListener;
    }

    public void setOddsSelectListener(OnOddsSelectedListener oddsSelectListener) {
        this.oddsSelectListener = oddsSelectListener;
    }

    public void setGuessActionListener(OnGuessActionListener guessActionListener) {
        this.guessActionListener = guessActionListener;
    }

    /**
     * 比赛条目的点击事件
     */
    private View.OnClickListener itemClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            if (v.getTag() == null || !(v.getTag() instanceof LaunchBstModel.MatchListEntity)) {
                return;
            }

            LaunchBstModel.MatchListEntity entity = (LaunchBstModel.MatchListEntity) v.getTag();
            switch (v.getId()) {
                case R.id.match_guess_host_team_tv:
                case R.id.match_guess_against_team_tv:
                    mContext.startActivity(new Intent(mContext, MatchGuessActivity.class));
                    break;
                case R.id.match_guess_content_layout:
                    mContext.startActivity(GuessDetailActivity.newIntent(mContext, entity.getTeamHName(), entity.getTeamAName(),
                            String.valueOf(entity.getMatchId())));
                    break;
                default:
                    break;
            }
        }
    };

    @Override
    public RecyclerView.ViewHolder onCreateItemViewHolder(ViewGroup parent, int viewType) {
        // Each TYPE_ constant needs a case here and a matching cast in onBindItemViewHolder. A
        // type not listed reaches the end and returns null.
        View view = null;
        switch (viewType) {
            case TYPE_TITLE:
                view = mInflater.inflate(R.layout.item_match_guess_title, parent, false);
                return new TitleHolder(view);
            case TYPE_MULTI:
                view = mInflater.inflate(R.layout.item_match_guess_multi, parent, false);
                return new MultiHolder(view);
            case TYPE_ASIA:
            case TYPE_OVER_UNDER:
                view = mInflater.inflate(R.layout.item_match_guess_asia, parent, false);
                return new AsiaHolder(view);
            case TYPE_GUESSING_COMPETITION:
                view = mInflater.inflate(R.layout.item_ballpromotion, parent, false);
                return new GuessingCompetition(view);
            case TYPE_ASIA_AND_BS:
                view = mInflater.inflate(R.layout.item_match_guess_asia_and_big_small, parent, false);
                return new AsiaAndBSHolder(view);
            default:
                break;
        }
        return null;
    }

    @Override
    public void onBindItemViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The type is read again from the entity rather than from the holder, so each cast below
        // holds only while the entity's view type matches the one the holder was created for.
        int viewType = getItemType(position);
        LaunchBstModel.MatchListEntity entity = getItem(position);
        // Default tag for every row. bindAsiaAndBs overwrites it with the entity so that
        // itemClickListener can act on those rows.
        holder.itemView.setTag(entity.getMatchDate());
        switch (viewType) {
            case TYPE_TITLE:
                bindTitle((TitleHolder) holder, position, entity);
                break;
            case TYPE_MULTI:
                bindMulti((MultiHolder) holder, entity, position);
                break;
            case TYPE_OVER_UNDER:
            case TYPE_ASIA:
                bindAsia((AsiaHolder) holder, entity, position);
                break;
            case TYPE_GUESSING_COMPETITION:
                bindCompetition((GuessingCompetition) holder, entity, position);
                break;
            case TYPE_ASIA_AND_BS:
                bindAsiaAndBs((AsiaAndBSHolder) holder, entity, position);
                break;
            default:
                break;
        }
    }

    private void bindCompetition(GuessingCompetition holder, final LaunchBstModel.MatchListEntity entity, final int position) {
        String time = entity.getLeagueName() + " " + entity.getEndTime() + "截止";
        // The header shows the league name followed by the game time and a minute mark.
        holder.mLeagueTimeTv.setText(entity.getLeagueName() + entity.getGameTime() + " '");
        holder.mLeftTeamTv.setText(entity.getTeamHName());
        holder.mRightTeamTv.setText(entity.getTeamAName());
        // The ring is scaled to a maximum of 90, so a game time of 45 gives half of that maximum.
        holder.circle_progress.setMaxProgress(90);
        holder.circle_progress.setProgress(entity.getGameTime());
        // A new listener is set at each bind, so after recycling a click uses the entity of the
        // row now shown.
        holder.mguessView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mContext, RealTimeGuessActivity.class);
                LogUtil.logMessage("aaa", entity.getMatchId());
                // The match id is passed as a string extra under the key "matchId".
                intent.putExtra("matchId", entity.getMatchId() + "");
                mContext.startActivity(intent);

            }
        });

        ImageLoadUtil.getInstance().display(entity.gethTeamImg(), holder.mLeftTeamImage);
        ImageLoadUtil.getInstance().display(entity.getaTeamImg(), holder.mRightTeamImage);
    }

    /**
     * 标题
     */
    private void bindTitle(final TitleHolder holder, final int position, final LaunchBstModel.MatchListEntity entity) {
        // isViewColor picks between two background colours for the title band.
        if (entity.isViewColor()) {
            holder.matchGuessTitleBbg.setBackgroundResource(R.color.ball_king_guess_divider);
        } else {
            holder.matchGuessTitleBbg.setBackgroundResource(R.color.guess_bg);
        }

        holder.titleTv.setText(entity.getMatchDate());
        // The icon comes from expandedStates at this position, so a recycled holder shows the
        // arrow of the row it now holds.
        Boolean isOpen = expandedStates.get(position, false);
        int drawableId = R.drawable.icon_ball_king_time_drop_down;
        if (isOpen) {
            drawableId = R.drawable.icon_ball_king_time_drop_up;
        }

        holder.titleTv.setCompoundDrawablesWithIntrinsicBounds(0, 0, drawableId, 0);

        holder.titleTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With no toggle listener, a click changes neither the stored flag nor the icon.
                if (toggleListener == null) {
                    return;
                }

                // The stored flag is read at click time and flipped, and the icon is set on this
                // holder directly without a rebind.
                Boolean isExpand = expandedStates.get(position, false);
                int id = R.drawable.icon_ball_king_time_drop_down;
                if (isExpand) {
                    toggleListener.onGroupExpand(entity, position);
                    expandedStates.put(position, false);
                    id = R.drawable.icon_ball_king_time_drop_up;
                } else {
                    toggleListener.onGroupCollapse(entity, position);
                    expandedStates.put(position, true);
                }
                holder.titleTv.setCompoundDrawablesWithIntrinsicBounds(0, 0, id, 0);
            }
        });
    }

    /**
     * 多种玩法
     */
    private void bindMulti(MultiHolder holder, final LaunchBstModel.MatchListEntity entity, final int position) {
        // The first odds group uses the handicap odds and shows the rq value; the second group
        // uses the plain odds, with its handicap fixed at "0".
        String time = entity.getLeagueName() + " " + entity.getEndTime() + "截止";
        holder.mLeagueTimeTv.setText(time);
        holder.mLeftTeamTv.setText(entity.getTeamHName());
        holder.mRightTeamTv.setText(entity.getTeamAName());
        // Team images are hidden in this layout.
        holder.mLeftImgIv.setVisibility(View.GONE);
        holder.mRightImgIv.setVisibility(View.GONE);
        holder.mRq1Tv.setText(String.valueOf(entity.getRq()));
        holder.mRq2Tv.setText("0");
        // Odds are shown with two decimal places, so a win odds of 1.5 reads "胜1.50".
        holder.mWin1OddsTv.setText(String.format("胜%.2f", entity.getWOddsRq()));
        holder.mDraw1OddsTv.setText(String.format("平%.2f", entity.getDOddsRq()));
        holder.mLose1OddsTv.setText(String.format("负%.2f", entity.getLOddsRq()));
        holder.mWin2OddsTv.setText(String.format("胜%.2f", entity.getWOdds()));
        holder.mDraw2OddsTv.setText(String.format("平%.2f", entity.getDOdds()));
        holder.mLose2OddsTv.setText(String.format("负%.2f", entity.getLOdds()));

        // States 1 to 3 are win, draw and lose of the handicap group, and 4 to 6 are the same for
        // the plain group. updateOddsSelection uses the same numbering.
        holder.mWin1OddsTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                toggleCheck(entity, 1, position);
            }
        });

        holder.mDraw1OddsTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                toggleCheck(entity, 2, position);
            }
        });

        holder.mLose1OddsTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                toggleCheck(entity, 3, position);
            }
        });

        holder.mWin2OddsTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                toggleCheck(entity, 4, position);
            }
        });

        holder.mDraw2OddsTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                toggleCheck(entity, 5, position);
            }
        });

        holder.mLose2OddsTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                toggleCheck(entity, 6, position);
            }
        });

        // The highlight is drawn from the entity's stored state, so it survives rebinds and
        // recycling.
        updateOddsSelection(holder, entity.getCheckBoxState());
    }

    /**
     * Each entity holds one choice: clicking the option already chosen clears it to -1, and any
     * other option replaces it. For example, with state 4, clicking mWin2OddsTv gives -1 and
     * clicking mDraw1OddsTv gives 2. notifyDataSetChanged rebinds all rows, so updateOddsSelection
     * repaints this one.
     */
    private void toggleCheck(LaunchBstModel.MatchListEntity entity, int state, int position) {
        if (entity.getCheckBoxState() == state) {
            entity.setCheckBoxState(-1);
        } else {
            entity.setCheckBoxState(state);
        }
        notifyDataSetChanged();
    }

    private void updateOddsSelection(MultiHolder holder, int state) {
        // Every option is cleared first because the holder may come from another row. Then at most
        // one is set, and -1 or any value outside 1 to 6 leaves all options clear.
        holder.mWin1OddsTv.setSelected(false);
        holder.mDraw1OddsTv.setSelected(false);
        holder.mLose1OddsTv.setSelected(false);
        holder.mWin2OddsTv.setSelected(false);
        holder.mDraw2OddsTv.setSelected(false);
        holder.mLose2OddsTv.setSelected(false);
        switch (state) {
            case 1:
                holder.mWin1OddsTv.setSelected(true);
                break;
            case 2:
                holder.mDraw1OddsTv.setSelected(true);
                break;
            case 3:
                holder.mLose1OddsTv.setSelected(true);
                break;
            case 4:
                holder.mWin2OddsTv.setSelected(true);
                break;
            case 5:
                holder.mDraw2OddsTv.setSelected(true);
                break;
            case 6:
                holder.mLose2OddsTv.setSelected(true);
                break;
            default:
                break;
        }
    }

    /**
     * 亚盘，大小球
     */
    private void bindAsia(AsiaHolder holder, final LaunchBstModel.MatchListEntity entity, final int position) {
        // The entity's view type decides which market entry this row looks for in the loop below.
        final int itemViewType = entity.getViewType();
        String time = entity.getLeagueName() + " " + entity.getEndTime() + "截止";
        holder.mLeagueTimeTv.setText(time);
        holder.mLeftTeamTv.setText(entity.getTeamHName());
        holder.mRightTeamTv.setText(entity.getTeamAName());

        ImageLoadUtil.getInstance().display(entity.gethTeamImg(), holder.mLeftImgIv);
        ImageLoadUtil.getInstance().display(entity.getaTeamImg(), holder.mRightImgIv);
        List<LaunchBstModel.CompanysData> companys = entity.getCompanys();
        // Listeners and highlights are cleared before anything else, so a recycled holder keeps no
        // click target or highlight from an earlier row, even when the early returns below fire.
        holder.mLeftOddsTv.setOnClickListener(null);
        holder.mRightOddsTv.setOnClickListener(null);
        holder.mLeftOddsTv.setSelected(false);
        holder.mRightOddsTv.setSelected(false);

        // With no company, or no odds under the first company, the three texts are blank and the
        // options cannot be clicked.
        if (companys.size() <= 0) {
            holder.mLeftOddsTv.setText("");
            holder.mDrawOddsTv.setText("");
            holder.mRightOddsTv.setText("");
            return;
        }

        // Only the first company's odds are shown and selected.
        final LaunchBstModel.CompanysData companysData = companys.get(0);
        List<LaunchBstModel.CompanysData.OddsListEntity> oddsLists = companysData.getOddsList();

        if (oddsLists.size() <= 0) {
            holder.mLeftOddsTv.setText("");
            holder.mDrawOddsTv.setText("");
            holder.mRightOddsTv.setText("");
            return;
        }

        // Each pass sets the same two listeners, since they use only companysData, entity and
        // position. The loop stops at the first entry whose type matches the row: "an" for
        // TYPE_ASIA or "ou" for TYPE_OVER_UNDER. If none matches, the texts end blank but the
        // listeners from the last pass stay.
        for (final LaunchBstModel.CompanysData.OddsListEntity oddsList : oddsLists) {
            // The highlight is drawn only on the selected row and only in TYPE_ASIA_SELECT mode.
            // State 1 lights the left option and 2 the right. Every other row keeps the reset made
            // above, because holders are recycled.
            if (position == selectedPosition && displayMode == TYPE_ASIA_SELECT) {
                holder.mLeftOddsTv.setSelected(companysData.getCheckBoxState() == 1);
                holder.mRightOddsTv.setSelected(companysData.getCheckBoxState() == 2);
            }

            holder.mLeftOddsTv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // A user who is not logged in goes through the login check and nothing is
                    // selected. The cast requires the adapter's context to be an Activity.
                    if (!AppHelper.checkLoginOrRedirect((Activity) mContext)) {
                        return;
                    }

                    // Clicking the side already chosen on the selected row clears it. Otherwise
                    // side 1 is stored on the first company and this row becomes selectedPosition.
                    // For example, with selectedPosition 3 and state 1, clicking left on row 3
                    // gives -1 and -1, while clicking left on row 5 stores 1 there and sets
                    // selectedPosition to 5.
                    if (companysData.getCheckBoxState() == 1 && selectedPosition == position) {
                        companysData.setCheckBoxState(-1);
                        selectedPosition = -1;
                    } else {
                        companysData.setCheckBoxState(1);
                        selectedPosition = position;
                    }

                    // The listener receives the entity, not the company; the chosen side is the
                    // check state of that entity's first company.
                    if (oddsSelectListener != null) {
                        oddsSelectListener.onOddsSelected(entity);
                    }

                    // A full rebind is used so that the previously selected row loses its
                    // highlight and this row gains it.
                    notifyDataSetChanged();
                }
            });
            holder.mRightOddsTv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (!AppHelper.checkLoginOrRedirect((Activity) mContext)) {
                        return;
                    }

                    // Same rule as the left option, using side 2.
                    if (companysData.getCheckBoxState() == 2 && selectedPosition == position) {
                        companysData.setCheckBoxState(-1);
                        selectedPosition = -1;
                    } else {
                        companysData.setCheckBoxState(2);
                        selectedPosition = position;
                    }

                    if (oddsSelectListener != null) {
                        oddsSelectListener.onOddsSelected(entity);
                    }

                    notifyDataSetChanged();
                }
            });

            // The break ends the loop at the first matching entry, so later entries of the same
            // type are not shown.
            if (itemViewType == TYPE_ASIA && "an".equals(oddsList.getType())) {
                holder.mLeftOddsTv.setText(String.format("主队%s", oddsList.getHOdds()));
                holder.mDrawOddsTv.setText(String.format("%s", oddsList.getConcede()));
                holder.mRightOddsTv.setText(String.format("客队%s", oddsList.getAOdds()));
                break;
            } else if (itemViewType == TYPE_OVER_UNDER && "ou".equals(oddsList.getType())) {
                holder.mLeftOddsTv.setText(String.format("大球%s", oddsList.getHOdds()));
                holder.mDrawOddsTv.setText(String.format("%s", oddsList.getConcede()));
                holder.mRightOddsTv.setText(String.format("小球%s", oddsList.getAOdds()));
                break;
            } else {
                holder.mLeftOddsTv.setText("");
                holder.mDrawOddsTv.setText("");
                holder.mRightOddsTv.setText("");
            }
        }
    }

    private void bindAsiaAndBs(AsiaAndBSHolder holder, final LaunchBstModel.MatchListEntity entity, final int position) {
        holder.matchLeagueTv.setText(entity.getLeagueName());
        holder.matchTimeTv.setText(String.format("%s截止", entity.getEndTime()));
        holder.matchLiveTv.setVisibility(entity.isLive() ? View.VISIBLE : View.GONE);
        holder.crazyLabelIv.setVisibility(entity.hasGuess() ? View.VISIBLE : View.GONE);

        ImageLoadUtil.getInstance().displayWithPlaceholder(entity.gethTeamImg(), holder.hostTeamIv, R.drawable.bg_default_header_small);
        ImageLoadUtil.getInstance().displayWithPlaceholder(entity.getaTeamImg(), holder.againstTeamIv, R.drawable.bg_default_header_small);
        holder.hostTeamTv.setText(entity.getTeamHName());
        holder.againstTeamTv.setText(entity.getTeamAName());

        // Each of the four options lights when the entity's check state equals its LaunchBstModel
        // constant, and every other option is set unselected, which clears leftovers from a
        // recycled holder.
        int checkedState = entity.getCheckBoxState();
        holder.asiaHostOddsTv.setSelected(checkedState == LaunchBstModel.CHECK_STATE_ASIA_HOST);
        holder.asiaAgainstOddsTv.setSelected(checkedState == LaunchBstModel.CHECK_STATE_ASIA_AGAINST);

        holder.bsBigOddsTv.setSelected(checkedState == LaunchBstModel.CHECK_STATE_BS_BIG);
        holder.bsSmallOddsTv.setSelected(checkedState == LaunchBstModel.CHECK_STATE_BS_SMALL);

        // Shows the number of people who have already joined the guess.
        holder.betCountTv.setText(String.format("已有%s人参加竞猜", entity.getTjCount()));

        // Listeners and texts are cleared first, so a row without odds shows nothing from an
        // earlier row and has no odds click targets.
        holder.asiaHostOddsTv.setOnClickListener(null);
        holder.asiaAgainstOddsTv.setOnClickListener(null);
        holder.bsBigOddsTv.setOnClickListener(null);
        holder.bsSmallOddsTv.setOnClickListener(null);
        holder.asiaHostOddsTv.setText("");
        holder.asiaConcedeTv.setText("");
        holder.asiaAgainstOddsTv.setText("");
        holder.bsConcedeTv.setText("");
        holder.bsBigOddsTv.setText("");
        holder.bsSmallOddsTv.setText("");

        // Only the first company is read. With no company or no odds, the row keeps the blank
        // texts set above.
        List<LaunchBstModel.CompanysData> companys = entity.getCompanys();
        if (companys.size() > 0) {
            final LaunchBstModel.CompanysData companysData = companys.get(0);
            List<LaunchBstModel.CompanysData.OddsListEntity> oddsLists = companysData.getOddsList();
            if (oddsLists.size() > 0) {
                // 只处理前两条匹配的盘口
                boolean matchedOnce = false;
                // For example, with entries [an, ou] both markets are filled and the loop breaks
                // at ou. With [an, an, ou] the second handicap entry overwrites the first and ends
                // the loop, so the over/under options stay blank.
                for (final LaunchBstModel.CompanysData.OddsListEntity oddsList : oddsLists) {
                    // 亚盘
                    if ("an".equals(oddsList.getType())) {
                        holder.asiaConcedeTv.setText(oddsList.getConcede());
                        holder.asiaHostOddsTv.setText(oddsList.getHOdds());
                        holder.asiaAgainstOddsTv.setText(oddsList.getAOdds());

                        // Side 1 stands for host and 2 for away. Each button gets its own item,
                        // built at bind time, whose label is the side prefix followed by the odds.
                        MatchOddsItem hItem = new MatchOddsItem(entity, companysData, oddsList, 1);
                        MatchOddsItem aItem = new MatchOddsItem(entity, companysData, oddsList, 2);
                        hItem.setLabel("主" + oddsList.getHOdds());
                        aItem.setLabel("客" + oddsList.getAOdds());
                        hItem.setTitle("6");
                        aItem.setTitle("6");
                        holder.asiaHostOddsTv.setOnClickListener(new GuessActionClickListener(hItem));
                        holder.asiaAgainstOddsTv.setOnClickListener(new GuessActionClickListener(aItem));
                        if (matchedOnce) {
                            break;
                        }
                        matchedOnce = true;
                    }

                    // 大小盘
                    if ("ou".equals(oddsList.getType())) {
                        holder.bsConcedeTv.setText(String.format("%s", oddsList.getConcede()));
                        holder.bsBigOddsTv.setText(String.format("大%s", oddsList.getHOdds()));
                        holder.bsSmallOddsTv.setText(String.format("小%s", oddsList.getAOdds()));

                        // Same side numbering as above: 1 for big and 2 for small.
                        MatchOddsItem bigItem = new MatchOddsItem(entity, companysData, oddsList, 1);
                        MatchOddsItem smallItem = new MatchOddsItem(entity, companysData, oddsList, 2);
                        bigItem.setTitle("5");
                        smallItem.setTitle("5");
                        bigItem.setLabel("大" + oddsList.getHOdds());
                        smallItem.setLabel("小" + oddsList.getAOdds());
                        holder.bsBigOddsTv.setOnClickListener(new GuessActionClickListener(bigItem));
                        holder.bsSmallOddsTv.setOnClickListener(new GuessActionClickListener(smallItem));
                        if (matchedOnce) {
                            break;
                        }
                        matchedOnce = true;
                    }
                }
            }
        }

        // Tags the entity so that itemClickListener can read it, replacing the date tag set in
        // onBindItemViewHolder.
        holder.hostTeamTv.setTag(entity);
        holder.againstTeamTv.setTag(entity);
        holder.itemView.setTag(entity);
        holder.itemView.setOnClickListener(itemClickListener);
    }

    /**
     * Holds one prebuilt item per option button. guessActionListener is read at click time, so it
     * can be set after binding, and a null listener makes the click do nothing.
     */
    private class GuessActionClickListener implements View.OnClickListener {
        private MatchOddsItem guessItem;

        GuessActionClickListener(MatchOddsItem guessItem) {
            this.guessItem = guessItem;
        }

        @Override
        public void onClick(View v) {
            if (guessActionListener != null) {
                guessActionListener.onGuessAction(guessItem);
            }
        }
    }

    static class TitleHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.match_guess_title_tv)
        TextView titleTv;
        @BindView(R.id.match_guess_title_bbg)
        LinearLayout matchGuessTitleBbg;


        TitleHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Views of the win/draw/lose row: the first group of odds views holds the handicap odds and
     * the second holds the plain odds.
     */
    static class MultiHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.match_guess_league_time_tv)
        TextView mLeagueTimeTv;
        @BindView(R.id.match_guess_left_img_iv)
        ImageView mLeftImgIv;
        @BindView(R.id.match_guess_right_img_iv)
        ImageView mRightImgIv;
        @BindView(R.id.match_guess_left_team_tv)
        TextView mLeftTeamTv;
        @BindView(R.id.match_guess_right_team_tv)
        TextView mRightTeamTv;
        @BindView(R.id.match_guess_text_rq1_tv)
        TextView mRq1Tv;
        @BindView(R.id.match_guess_text_rq2_tv)
        TextView mRq2Tv;
        @BindView(R.id.match_guess_win_odds1_tv)
        TextView mWin1OddsTv;
        @BindView(R.id.match_guess_draw_odds1_tv)
        TextView mDraw1OddsTv;
        @BindView(R.id.match_guess_lose_odds1_tv)
        TextView mLose1OddsTv;
        @BindView(R.id.match_guess_odds1_layout)
        LinearLayout mOdds1Layout;
        @BindView(R.id.match_guess_odds2_layout)
        LinearLayout mOdds2Layout;
        @BindView(R.id.match_guess_win_odds2_tv)
        TextView mWin2OddsTv;
        @BindView(R.id.match_guess_draw_odds2_tv)
        TextView mDraw2OddsTv;
        @BindView(R.id.match_guess_lose_odds2_tv)
        TextView mLose2OddsTv;

        MultiHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * One holder serves both handicap and over/under rows; the left, draw and right odds views
     * show either market.
     */
    static class AsiaHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.match_guess_league_time_tv)
        TextView mLeagueTimeTv;
        @BindView(R.id.match_guess_left_img_iv)
        ImageView mLeftImgIv;
        @BindView(R.id.match_guess_left_odds_tv)
        TextView mLeftOddsTv;
        @BindView(R.id.match_guess_left_team_tv)
        TextView mLeftTeamTv;
        @BindView(R.id.match_guess_draw_odds_tv)
        TextView mDrawOddsTv;
        @BindView(R.id.match_guess_right_img_iv)
        ImageView mRightImgIv;
        @BindView(R.id.match_guess_right_odds_tv)
        TextView mRightOddsTv;
        @BindView(R.id.match_guess_right_team_tv)
        TextView mRightTeamTv;

        AsiaHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Views of the row that shows both markets, with a concede text and two option views for each
     * market.
     */
    static class AsiaAndBSHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.asia_bs_match_league_tv)
        TextView matchLeagueTv;
        @BindView(R.id.asia_bs_match_time_tv)
        TextView matchTimeTv;
        @BindView(R.id.asia_bs_match_live_tv)
        TextView matchLiveTv;
        @BindView(R.id.asai_bs_crazy_label_iv)
        ImageView crazyLabelIv;
        @BindView(R.id.asia_bs_host_team_iv)
        CircleImageView hostTeamIv;
        @BindView(R.id.asia_bs_host_team_tv)
        TextView hostTeamTv;
        @BindView(R.id.asia_bs_against_team_iv)
        CircleImageView againstTeamIv;
        @BindView(R.id.asia_bs_against_team_tv)
        TextView againstTeamTv;
        @BindView(R.id.asia_bs_asia_concede_tv)
        TextView asiaConcedeTv;
        @BindView(R.id.asia_bs_asia_host_odds_tv)
        TextView asiaHostOddsTv;
        @BindView(R.id.asia_bs_asia_against_odds_tv)
        TextView asiaAgainstOddsTv;
        @BindView(R.id.asia_bs_bs_concede_tv)
        TextView bsConcedeTv;
        @BindView(R.id.asia_bs_bs_big_odds_tv)
        TextView bsBigOddsTv;
        @BindView(R.id.asia_bs_bs_small_odds_tv)
        TextView bsSmallOddsTv;
        @BindView(R.id.asia_bs_bet_count_tv)
        TextView betCountTv;

        AsiaAndBSHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Views of the live guessing row, including the progress ring and the layout that opens the
     * live guessing screen.
     */
    static class GuessingCompetition extends RecyclerView.ViewHolder {
        @BindView(R.id.item_bp_league_time_tv)
        TextView mLeagueTimeTv;
        @BindView(R.id.circle_progress)
        CircleProgressView circle_progress;
        @BindView(R.id.item_bp_left_team_tv)
        TextView mLeftTeamTv;
        @BindView(R.id.item_bp_left_iv)
        ImageView mLeftTeamImage;
        @BindView(R.id.item_bp_right_team_tv)
        TextView mRightTeamTv;
        @BindView(R.id.item_bp_right_iv)
        ImageView mRightTeamImage;
        @BindView(R.id.item_bp_guess_view)
        LinearLayout mguessView;


        GuessingCompetition(View convertView) {
            super(convertView);
            ButterKnife.bind(this, convertView);
        }
    }

    /**
     * 标题栏展开、收起的回调
     */
    public interface OnGroupToggleListener {
        /**
         * Both callbacks receive the entity and adapter position of the clicked title row.
         */
        void onGroupExpand(LaunchBstModel.MatchListEntity entity, int position);

        void onGroupCollapse(LaunchBstModel.MatchListEntity entity, int position);
    }

    /**
     * 选择赔率后的回调
     */
    public interface OnOddsSelectedListener {
        /**
         * Called after every left or right option click on a single-market row, whether the click
         * selected or cleared a side.
         */
        void onOddsSelected(LaunchBstModel.MatchListEntity entity);
    }

    /**
     * 点击竞猜选项后的回调
     */
    public interface OnGuessActionListener {
        /**
         * Receives the item built at bind time for the clicked option of a both-market row.
         */
        void onGuessAction(MatchOddsItem bstRecord);
    }
}
