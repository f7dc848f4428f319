/*
 * Load-more adapter for a guess detail list. It registers five item delegates under the fixed
 * view-type keys 10 through 14 and acts as the listener hub for them. Bet selections from the
 * header binder go to actionListener, and answer selections go to answerListener. Each callback
 * does nothing while its listener is unset. The content binder and the detail header delegate both
 * receive the FragmentManager passed in, and the content binder also receives this adapter.
 */
package com.lansator.sportsapp.biz.ballkingpage.adapter;

import android.content.Context;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentManager;

import com.lansator.adapterDelegate.LoadMoreDelegationAdapter;
import com.lansator.adapterDelegate.delegate.LoadMoreDelegate;
import com.lansator.bst.biz.ballking.guess.GuessDetailHeaderItemDelegate;
import com.lansator.bst.biz.ballking.guess.GuessQuestionChildItemDelegate;
import com.lansator.bst.biz.ballking.guess.GuessQuestionItemDelegate;
import com.lansator.bst.model.ballking.GuessAnswer;
import com.lansator.sportsapp.adapter.ballKing.MatchOddsItem;
import com.lansator.sportsapp.biz.ballkingpage.adapter.viewholder.GuessContentViewBinder;
import com.lansator.sportsapp.biz.ballkingpage.adapter.viewholder.GuessHeaderViewBinder;
import com.lansator.sportsapp.biz.ballkingpage.adapter.viewholder.GuessQuestionChildID;
import com.lansator.sportsapp.biz.ballkingpage.adapter.viewholder.GuessRankTitleViewBinder;

public class GuessDetailAdapter extends LoadMoreDelegationAdapter implements GuessHeaderViewBinder.BetSelectListener,
        GuessQuestionChildID.OnAnswerClickListener,
        GuessQuestionChildItemDelegate.AnswerSelectListener{


    /**
     * loadMore and the optional loadMoreListener go straight to the superclass. The listener may
     * be null.
     */
    public GuessDetailAdapter(Context context,FragmentManager fragmentManager,boolean loadMore, @Nullable LoadMoreDelegate.LoadMoreListener loadMoreListener) {
        super(loadMore, loadMoreListener);
        // The header binder receives this adapter both as a constructor argument and as its
        // bet-selection listener.
        GuessHeaderViewBinder guessHeaderViewBinder = new GuessHeaderViewBinder(this);
        guessHeaderViewBinder.setListener(this);
        GuessQuestionItemDelegate guessQuestionItemDelegate = new GuessQuestionItemDelegate();
        guessQuestionItemDelegate.setAnswerListener(this);
        // Each key is the view type under which a delegate is registered. Each delegate needs its
        // own key.
        delegatesManager.addDelegate(10, guessHeaderViewBinder);
        delegatesManager.addDelegate(11 , new GuessContentViewBinder(context, this,fragmentManager));
        delegatesManager.addDelegate(12 , guessQuestionItemDelegate);
        delegatesManager.addDelegate(13 , new GuessRankTitleViewBinder());
        delegatesManager.addDelegate(14 , new GuessDetailHeaderItemDelegate(fragmentManager));
    }

    @Override
    public void onBetSelected(MatchOddsItem item) {
        // Listeners are set after construction and are optional, so a selection made before one is
        // set is dropped.
        if (actionListener != null) {
            actionListener.onAction(item);
        }
    }

    @Override
    public void onAnswerSelected(GuessAnswer item) {
        if (answerListener != null) {
            answerListener.onAnswerSelected(item);
        }
    }

    public interface OnGuessActionListener {
        void onAction(MatchOddsItem item);
    }

    /**
     * The answer listener is reachable only through its setter, while actionListener is a public
     * field and can also be assigned directly.
     */
    private GuessQuestionChildID.OnAnswerClickListener answerListener;
    public OnGuessActionListener actionListener;

    public void setAnswerListener(GuessQuestionChildID.OnAnswerClickListener answerListener) {
        this.answerListener = answerListener;
    }

    public void setActionListener(OnGuessActionListener actionListener) {
        this.actionListener = actionListener;
    }
}
