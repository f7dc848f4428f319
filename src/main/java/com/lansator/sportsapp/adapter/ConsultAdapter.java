/*
 * Binds each consult question entry into a recycler row: a media-type icon, the reply's cover
 * image, the event's type name, name and begin time, and the question text. A tap on the row
 * reports that row's position through the ResultCallback given to setListener. The listener is
 * read when the tap happens, so it can be set after rows are bound.
 */
package com.lansator.sportsapp.adapter;

import android.content.Context;
import android.view.View;

import com.lansator.bstapplib.R;
import com.lansator.sportsapp.adapter.Base.CommonRecyclerAdapter;
import com.lansator.sportsapp.adapter.Base.ViewHolder;
import com.lansator.sportsapp.core.ResultCallback;
import com.lansator.sportsapp.model.myquestion.ConsultModel;

import java.util.List;

public class ConsultAdapter extends CommonRecyclerAdapter<ConsultModel.QuestionsEntity> {
    /**
     * Optional; while null, row taps do nothing.
     */
    ResultCallback listener;

    public void setListener(ResultCallback listener) {
        this.listener = listener;
    }

    public ConsultAdapter(Context context, int itemLayoutId, List<ConsultModel.QuestionsEntity> list) {
        super(context, itemLayoutId, list);

    }


    @Override
    public void convert(final ViewHolder holder, ConsultModel.QuestionsEntity data) {
        // Only media types 1 and 2 pick an icon here; any other value sets no icon in this method.
        switch (data.getMediaType()) {
            case 1:
                holder.setImageResource(R.id.vode_type, R.drawable.qustion_pay);
                break;
            case 2:
                holder.setImageResource(R.id.vode_type, R.drawable.vode_two);
                break;
        }
        holder.setImageUrl(R.id.img_question, data.getReplyInfo().getCoverUrl())
                .setText(R.id.tv_question_name, data.getEventInfo().getTypeName())
                .setText(R.id.tv_question_team, data.getEventInfo().getName())
                .setText(R.id.tv_question_time, data.getEventInfo().getBeginTime())
                .setText(R.id.tv_consult_context, data.getContent())
                .setOnClickListener(R.id.rl_view, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (listener != null) {
                            // Sends the holder's position at tap time as an int, not the entry
                            // itself.
                            listener.onResult(holder.getItemPosition());
                        }
                    }
                });
    }


}
