/*
 * Fills one match row from a MatchListModel: code number with league name, the pairing, the
 * handicap, and three odds columns. BaseListAdapter calls convert once per row with a ViewHolder
 * whose setters return the holder, which is what lets the calls chain. For each odds column, the
 * value text, whether its result marker shows and whether its cell is selected all come from the
 * odds entry at the same index.
 */
package com.lansator.sportsapp.adapter;

import android.content.Context;

import com.lansator.bstapplib.R;
import com.lansator.sportsapp.adapter.Base.BaseListAdapter;
import com.lansator.sportsapp.adapter.Base.ViewHolder;
import com.lansator.sportsapp.model.BstProductInfoItem;

import java.util.List;

public class MatchListAdapter2 extends BaseListAdapter<BstProductInfoItem.MatchListModel> {

    public MatchListAdapter2(Context context, int layoutId, List<BstProductInfoItem.MatchListModel> list) {
        super(context, layoutId, list);
    }

    @Override
    public void convert(ViewHolder holder, BstProductInfoItem.MatchListModel dataModel) {

        // The win, level and negative columns are filled only when exactly three odds exist; with
        // any other count they are cleared. If getMatchOdds returns null, this line throws.
        if (dataModel.getMatchOdds().size()==3){
            // Index 0 feeds the win column, 1 the level column and 2 the negative column. For each
            // entry, isIsRuslt drives the marker image and isIsSelect the selected state of its
            // cell.
            holder.setText(R.id.competition_win, dataModel.getMatchOdds().get(0).getVal())
                    .setText(R.id.level, dataModel.getMatchOdds().get(1).getVal())
                    .setText(R.id.negative, dataModel.getMatchOdds().get(2).getVal())
                    .setShown(R.id.competition_win_imge,dataModel.getMatchOdds().get(0).isIsRuslt())
                    .setShown(R.id.level_imge,dataModel.getMatchOdds().get(1).isIsRuslt())
                    .setShown(R.id.negative_imge,dataModel.getMatchOdds().get(2).isIsRuslt())

                    .setSelected(R.id.competition_win_view,dataModel.getMatchOdds().get(0).isIsSelect())
                    .setSelected(R.id.level_view,dataModel.getMatchOdds().get(1).isIsSelect())
                    .setSelected(R.id.negative_view,dataModel.getMatchOdds().get(2).isIsSelect());
        } else {
            // Each field that the other branch sets is reset here, so a reused row cannot keep an
            // earlier match's odds, markers or selection.
            holder.setText(R.id.competition_win, "")
                    .setText(R.id.level, "")
                    .setText(R.id.negative, "")
                    .setShown(R.id.competition_win_imge, false)
                    .setShown(R.id.level_imge, false)
                    .setShown(R.id.negative_imge, false)
                    .setSelected(R.id.competition_win_view, false)
                    .setSelected(R.id.level_view, false)
                    .setSelected(R.id.negative_view, false);
        }

        // cpNo and leagueName are joined with no separator between them, and the result becomes
        // one text.
        holder.setText(R.id.competition_time, dataModel.getCpNo()+dataModel.getLeagueName())
                .setText(R.id.competition_VS,dataModel.getMatchVs())
                .setText(R.id.competition_concede,dataModel.getConcede());
    }
}
