/*
 * Lists questions for viewers as RecyclerView rows, each a QuestionContentHolder filled by bindAt.
 * A row tap opens AskDetailActivity for that question's id. The holder's buttons open popups for
 * text input or award choice. Their results, like the other button events, go to the
 * QuestionActionListener set by setActionListener. The award popup receives whatever
 * setAwardValues last stored, which is null before the first call.
 */
package com.lansator.sportsapp.adapter.ask;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.lansator.bstapplib.R;
import com.lansator.sportsapp.adapter.Base.BaseLoadMoreRecyclerAdapter;
import com.lansator.sportsapp.biz.ask.AskDetailActivity;
import com.lansator.sportsapp.biz.ask.InputPopup;
import com.lansator.sportsapp.biz.ask.QuestionContentHolder;
import com.lansator.sportsapp.biz.ask.fragment.AwardPricePopup;
import com.lansator.sportsapp.core.ImageLoadUtil;
import com.lansator.sportsapp.model.ask.AskAwardValues;
import com.lansator.sportsapp.model.ask.AskLookerList;

import java.util.List;

public class AskLookerAdapter extends BaseLoadMoreRecyclerAdapter<AskLookerList.QuestionsEntity, RecyclerView.ViewHolder> {

    /**
     * Null until setActionListener is called. Each forwarding step checks it when the event
     * happens, so events arriving while it is null are not forwarded.
     */
    private QuestionActionListener actionListener;
    private ImageLoadUtil imageLoader;
    private List<AskAwardValues.ValuesEntity> awardValues;

    public AskLookerAdapter(Context context) {
        super(context);
        imageLoader = ImageLoadUtil.getInstance();
    }

    public void setActionListener(QuestionActionListener actionListener) {
        this.actionListener = actionListener;
    }

    @Override
    public void onBindItemViewHolder(RecyclerView.ViewHolder holder, final int position) {
        // The cast holds only because onCreateItemViewHolder always returns a QuestionContentHolder.
        QuestionContentHolder bh = (QuestionContentHolder) holder;

        final AskLookerList.QuestionsEntity item = getItem(position);

        // Holders are recycled, so the click handler and action listener below are replaced on
        // every bind to capture this item and position.
        bh.bindAt(item, position);

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                context.startActivity(AskDetailActivity.createIntent(context, item.getQuestionId()));
            }
        });

        bh.setListener(new QuestionContentHolder.OnQuestionActionListener() {
            @Override
            public void onExpandClick() {
                // Asks RecyclerView to rebind this position, which runs bindAt again for the same
                // item.
                AskLookerAdapter.this.notifyItemChanged(position);
            }

            @Override
            public void onAnswerClick(final View anchorView) {
                // Each tap creates a new popup, and the filter limits input to 80 characters.
                final InputPopup popup = new InputPopup(context);
                popup.addFilter(new InputPopup.MaxLengthFilter(context, 80));
                popup.setSendListener(new InputPopup.OnSendListener() {
                    @Override
                    public void onSend(String text) {
                        // The text is cleared and the popup closed only when a listener exists.
                        // Without one, the popup stays open with its text.
                        if (actionListener != null) {
                            actionListener.onReplySubmitted(item, text);

                            popup.setText("");
                            popup.dismiss();
                        }
                    }
                });
                popup.show(anchorView);
            }

            @Override
            public void onCommentClick(final View anchorView) {
                final InputPopup popup = new InputPopup(context);
                popup.addFilter(new InputPopup.MaxLengthFilter(context, 80));
                popup.setSendListener(new InputPopup.OnSendListener() {
                    @Override
                    public void onSend(String text) {
                        if (actionListener != null) {
                            actionListener.onReplySubmitted(item, text);

                            popup.setText("");
                            popup.dismiss();
                        }
                    }
                });
                popup.show(anchorView);
            }

            @Override
            public void onTipClick(View anchorView) {
                // A new award popup is shown under the anchor. The chosen value goes to
                // onAwardGiven, and the popup closes whether or not a listener is set.
                final AwardPricePopup p = new AwardPricePopup(context, awardValues);
                p.showAsDropDown(anchorView);
                p.setOnPriceSelectListener(new AwardPricePopup.OnPriceSelectListener() {
                    @Override
                    public void onPriceSelected(AskAwardValues.ValuesEntity valuesEntity) {
                        if (actionListener != null) {
                            actionListener.onAwardGiven(item, valuesEntity);
                        }

                        p.dismiss();
                    }
                });
            }

            @Override
            public void onShareClick(AskLookerList.QuestionsEntity item) {
                if (actionListener != null) {
                    actionListener.onQuestionClicked(item);
                }
            }

            @Override
            public void onPayClick(AskLookerList.QuestionsEntity item) {
                if (actionListener != null) {
                    actionListener.onQuestionLiked(item);
                }
            }

            @Override
            public void onItemClick(AskLookerList.QuestionsEntity item) {
                if (actionListener != null) {
                    actionListener.onQuestionShared(item);
                }
            }
        });
    }

    public void setAwardValues(List<AskAwardValues.ValuesEntity> awardValues) {
        this.awardValues = awardValues;
    }

    @Override
    public RecyclerView.ViewHolder onCreateItemViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context)
                .inflate(R.layout.item_ask_lookers, parent, false);
        return new QuestionContentHolder(context, view);
    }

    public interface QuestionActionListener {
        void onQuestionClicked(AskLookerList.QuestionsEntity item);

        void onAwardGiven(AskLookerList.QuestionsEntity item, AskAwardValues.ValuesEntity values);

        void onReplySubmitted(AskLookerList.QuestionsEntity item, String content);

        void onQuestionLiked(AskLookerList.QuestionsEntity item);

        void onQuestionShared(AskLookerList.QuestionsEntity item);
    }
}
