/*
 * Lists the fixed occupations, returns the tapped one's text as the result and closes.
 */
package com.lansator.bst.biz.account;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.lansator.bst.base.BaseActivity;
import com.lansator.bstapplib.R;
import com.lansator.sportsapp.util.ToolbarHelper;

/**
 * 选择职业，结果放在 "params:select_item" 中返回
 */
public class SelectPositionActivity extends BaseActivity {

    /**
     * The adapter and the click handler share this array, and position indexes straight into it,
     * so the row shown and the text returned always match.
     */
    private static final String[] POSITIONS = {"学生", "上班族", "个体经营", "自由职业", "退休", "其他"};

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_select_list);
        new ToolbarHelper(this, (Toolbar) findViewById(R.id.tool_bar), true).setTitle("选择职业");
        ListView listView = (ListView) findViewById(R.id.list_view);
        listView.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, POSITIONS));
        listView.setOnItemClickListener((parent, view, position, id) -> {
            // Leaving with back sets no result, so the caller gets RESULT_CANCELED and no extra.
            setResult(RESULT_OK, new Intent().putExtra("params:select_item", POSITIONS[position]));
            finish();
        });
    }
}
