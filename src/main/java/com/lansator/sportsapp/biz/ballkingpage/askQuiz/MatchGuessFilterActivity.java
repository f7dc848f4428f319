/*
 * Lets the user pick several matches from a list and hands the picks back to the caller.
 * createIntent flags each item against the current selection and packs the list into the intent.
 * onCreate unpacks it into entities and shows it in a three-column grid above a reset/confirm bar.
 * onClick then returns either the flagged entries or an empty list under PARAM_SELECTED_ITEM with
 * RESULT_OK, and finishes.
 */
package com.lansator.sportsapp.biz.ballkingpage.askQuiz;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lansator.sportsapp.biz.AbstractActivity;
import com.lansator.sportsapp.biz.ballkingpage.adapter.MatchGuessFilterAdapter;
import com.lansator.sportsapp.model.ballKing.MatchGuessMenu;

import java.util.ArrayList;
import java.util.List;

/**
 * 赛事竞猜的赛事筛选：多选赛事，确定后把选中的赛事（params_selected_item）返回给 MatchGuessActivity，重置返回空集合
 */
public class MatchGuessFilterActivity extends AbstractActivity implements View.OnClickListener {
    public static final String PARAM_ITEMS = "params_items";
    public static final String PARAM_SELECTED_ITEM = "params_selected_item";

    /**
     * Shared with MatchGuessFilterAdapter; onClick reads the selected flag of each entry from this
     * same list.
     */
    private ArrayList<MatchGuessMenu.FilterEntity> entities;
    /**
     * Kept only so onClick can tell the reset button from the confirm button by reference.
     */
    private TextView resetTv;

    /**
     * An item is flagged when some entry in selected has the same id. For items with ids 1, 2 and
     * 3 and selected holding id 2, only item 2 ends up selected, and an empty selected clears
     * every flag. The flags are written onto the caller's own item objects.
     */
    public static Intent createIntent(Context context, List<MatchGuessMenu.FilterEntity> items, List<MatchGuessMenu.FilterEntity> selected) {
        ArrayList<MatchGuessMenu.FilterEntity> list = new ArrayList<>();
        for (MatchGuessMenu.FilterEntity item : items) {
            boolean isSelected = false;
            for (MatchGuessMenu.FilterEntity s : selected) {
                isSelected |= s.getId() == item.getId();
            }
            item.setSelected(isSelected);
            list.add(item);
        }
        return new Intent(context, MatchGuessFilterActivity.class).putExtra(PARAM_ITEMS, list);
    }

    @SuppressWarnings("unchecked")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle("赛事筛选");
        // The cast expects the ArrayList that createIntent put in; a missing extra gives an empty
        // grid instead of a crash.
        entities = (ArrayList<MatchGuessMenu.FilterEntity>) getIntent().getSerializableExtra(PARAM_ITEMS);
        if (entities == null) entities = new ArrayList<>();

        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        RecyclerView recyclerView = new RecyclerView(this);
        recyclerView.setLayoutManager(new GridLayoutManager(this, 3));
        recyclerView.setAdapter(new MatchGuessFilterAdapter(this, entities));
        // Height 0 with weight 1 lets the grid take all the space the button bar leaves.
        root.addView(recyclerView, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1));
        LinearLayout bar = new LinearLayout(this);
        resetTv = addButton(bar, "重置");
        addButton(bar, "确定");
        root.addView(bar, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        setContentView(root);
    }

    private TextView addButton(LinearLayout bar, String text) {
        TextView tv = new TextView(this);
        tv.setText(text);
        tv.setGravity(Gravity.CENTER);
        tv.setPadding(0, 30, 0, 30);
        tv.setOnClickListener(this);
        // Width 0 with weight 1 splits the bar evenly between the two buttons.
        bar.addView(tv, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
        return tv;
    }

    @Override
    public void onClick(View v) {
        ArrayList<MatchGuessMenu.FilterEntity> selected = new ArrayList<>();
        // Reset still returns RESULT_OK, with an empty list, so it is reported as a result with no
        // matches selected, not as a cancel.
        if (v != resetTv) {
            for (MatchGuessMenu.FilterEntity e : entities) {
                if (e.isSelected()) selected.add(e);
            }
        }
        setResult(Activity.RESULT_OK, new Intent().putExtra(PARAM_SELECTED_ITEM, selected));
        finish();
    }
}
