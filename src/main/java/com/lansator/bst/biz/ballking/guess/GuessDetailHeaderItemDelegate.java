/*
 * Renders the header row of a guess-detail list. The delegate inflates the header layout and hands
 * each holder the fragment manager it needs for the exchange dialog; on bind it shows the
 * signed-in user's bet score and passes the row's news data to the holder. The holder keeps that
 * news data and rebuilds a ViewFlipper with one clickable TextView per news entry whenever the
 * data changes. Every tap it handles (score, store, rank and each news line) goes through one
 * onClick, which first demands a login when the view's context is an Activity.
 */
package com.lansator.bst.biz.ballking.guess;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.support.annotation.NonNull;
import android.support.v4.app.FragmentManager;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.ViewFlipper;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lansator.adapterDelegate.AdapterDelegate;
import com.lansator.bst.widget.webview.CommonWebActivity;
import com.lansator.bstapplib.R;
import com.lansator.sportsapp.biz.ballkingpage.dialog.ExchangeScoreDialog;
import com.lansator.sportsapp.biz.ballkingpage.rankpage.BallRankActivity;
import com.lansator.sportsapp.biz.userhomepage.NewUserCenterActivity;
import com.lansator.sportsapp.biz.userhomepage.OtherUserCenterActivity;
import com.lansator.sportsapp.core.AppHelper;
import com.lansator.sportsapp.core.UserSession;
import com.lansator.sportsapp.model.User;
import com.lansator.sportsapp.model.ballKing.BallRollNews;
import com.lansator.sportsapp.service.UserManager;

import java.util.List;

public class GuessDetailHeaderItemDelegate extends AdapterDelegate<GuessDetailHeaderItemDelegate.HeaderItemData, GuessDetailHeaderItemDelegate.HeaderHolder> {
    /**
     * Passed to every holder this delegate creates, because holders cannot obtain it from their
     * views.
     */
    private FragmentManager fragmentManager;

    public GuessDetailHeaderItemDelegate(FragmentManager fm) {
        this.fragmentManager = fm;
    }

    @Override
    public HeaderHolder onCreateViewHolder(LayoutInflater inflater, ViewGroup parent, int viewType) {
        View v = inflater.inflate(R.layout.item_guess_detail_header, parent, false);
        return new HeaderHolder(v, fragmentManager);
    }

    @Override
    public void onBindViewHolder(List<?> items, HeaderItemData item, RecyclerView.Adapter adapter, HeaderHolder holder, int position) {
        Context context = holder.itemView.getContext();
        // The score is read from the user manager at each bind, not from the item, so it reflects
        // the current user state whenever the header is rebound.
        User user = UserManager.getInstance().getUser(context);
        holder.mPineappleTv.setText(String.valueOf(user.getBetScore()));

        // The holder decides whether the flipper needs rebuilding; passing the same object again
        // changes nothing.
        holder.updateNews(item.getData());
    }

    @Override
    public boolean isForViewType(@NonNull Object item) {
        return item instanceof HeaderItemData;
    }

    public static class HeaderItemData {
        private BallRollNews.DataEntity data;

        public BallRollNews.DataEntity getData() {
            return data;
        }

        public void setData(BallRollNews.DataEntity data) {
            this.data = data;
        }
    }

    static class HeaderHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        @BindView(R.id.pineapple_tv)
        TextView mPineappleTv;
        @BindView(R.id.change_score_ll)
        LinearLayout mChangeScoreLl;
        @BindView(R.id.store_tv)
        TextView mStoreTv;
        @BindView(R.id.rank_tv)
        TextView mRankTv;
        @BindView(R.id.news_vf)
        ViewFlipper mNewsVf;

        /**
         * Last news data rendered into the flipper; updateNews compares against it by reference
         * and the store click reads its url.
         */
        private BallRollNews.DataEntity newsData;

        private FragmentManager fragmentManager;

        public HeaderHolder(View itemView, FragmentManager fm) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            this.fragmentManager = fm;
            mPineappleTv.setOnClickListener(this);
            mStoreTv.setOnClickListener(this);
            mRankTv.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            Context context = v.getContext();
            // The login check runs only when the context is an Activity; from any other context
            // the tap goes straight to the id dispatch. When the check fails, the tap is dropped.
            if (context instanceof Activity) {
                if (!AppHelper.checkLoginOrRedirect((Activity) context)) {
                    return;
                }
            }
            int id = v.getId();
            if (id == R.id.pineapple_tv) {
                showExchangeDialog(context);
            } else if (id == R.id.rank_tv) {
                context.startActivity(new Intent(context, BallRankActivity.class));
            } else if (id == R.id.store_tv) {
                // The store action depends on the news data: with no data, or with a null or empty
                // url, the tap does nothing.
                if (null != newsData) {
                    String url = newsData.getUrl();
                    if ((TextUtils.isEmpty(url))) return;
                    context.startActivity(CommonWebActivity.createIntent(context, url));
                }
            } else if (id == R.id.guess_detail_roll_user) {
                if (v.getTag() != null && v.getTag() instanceof String) {
                    String memberId = (String) v.getTag();
                    // Matching the session member id sends the user to their own center instead of
                    // the other-user page.
                    if (TextUtils.equals(memberId, UserSession.getMemberId())) {
                        // 我自己
                        context.startActivity(new Intent(context, NewUserCenterActivity.class));
                    } else {
                        context.startActivity(OtherUserCenterActivity.newIntent(memberId, context));
                    }
                }
            }
        }

        private void updateNews(BallRollNews.DataEntity data) {
            // Rebuilds when the stored data is null or a different object. A null argument over a
            // null store still refreshes, which hides the flipper. Equal but distinct objects also
            // trigger a rebuild, because the test is by reference.
            if (null == newsData || data != newsData) {
                this.newsData = data;
                refreshNews();
            }
        }

        private void refreshNews() {
            if (null == newsData) {
                mNewsVf.setVisibility(View.GONE);
            } else {
                mNewsVf.setVisibility(View.VISIBLE);
                Context context = mNewsVf.getContext();
                List<BallRollNews.ListEntity> listEntities = newsData.getList();

                // Old lines are removed first, so each refresh replaces the flipper's children
                // instead of appending to them; an empty list leaves the flipper visible with no
                // children.
                mNewsVf.removeAllViews();
                for (BallRollNews.ListEntity listEntity : listEntities) {
                    TextView textView = new TextView(context);
                    FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT);
                    params.gravity = Gravity.CENTER;
                    textView.setGravity(Gravity.CENTER);
                    textView.setTextColor(Color.WHITE);
                    textView.setTextSize(12);
                    // Every line gets the same id so onClick can recognize a news-line tap; the
                    // tag tells which user was tapped.
                    textView.setId(R.id.guess_detail_roll_user);
                    // The entry builds its own styled text, with the app's yellow color passed in
                    // as the highlight color.
                    textView.setText(listEntity.getShowSpColor(context, ContextCompat.getColor(context, R.color.yellow)));
                    textView.setTag(listEntity.getMemberId());
                    textView.setOnClickListener(this);
                    mNewsVf.addView(textView, params);
                }
            }
        }

        private void showExchangeDialog(Context context) {
            // Casts the context to Activity, so this path relies on the header being shown inside
            // an Activity.
            ExchangeScoreDialog.show((Activity) context, fragmentManager);
        }
    }
}
