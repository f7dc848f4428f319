/*
 * Shows a list of date strings in a dialog with one entry marked as selected, and reports the
 * tapped row index through the progress listener before closing. The constructor only stores its
 * arguments. Views are looked up and wired in onCreate, so the list and the close button exist
 * only after the dialog is first shown.
 */
package com.lansator.sportsapp.widget;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageButton;
import android.widget.ListView;

import com.lansator.bstapplib.R;
import com.lansator.sportsapp.adapter.DateListAdapter;
import com.lansator.sportsapp.core.ProgressListener;

import java.util.ArrayList;
import java.util.List;

/**
 * 描述:通用日期选择
 */
public class DateSearchDialog extends Dialog {

    private List<String> dates = new ArrayList<>();
    private ListView dateListView;
    private ImageButton closeButton;
    private int selectedIndex;

    private DateListAdapter adapter;
    private Context context;
    private ProgressListener listener;

    public DateSearchDialog(Context context, int theme, List<String> dates,
                            int selectedIndex, ProgressListener listener) {
        super(context, theme);
        this.context = context;
        this.listener = listener;
        this.selectedIndex = selectedIndex;
        this.dates = dates;

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_searchdate);
        initViews();
    }

    private void initViews() {
        // listview
        dateListView = ((ListView) findViewById(R.id.lv_datelist));
        // The adapter receives the caller's list itself and the initial index, and DateListAdapter
        // decides how the selected row is marked.
        adapter = new DateListAdapter(context, dates, selectedIndex);
        dateListView.setAdapter(adapter);
        dateListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, View view,
                                    int position, long id) {
                // The listener gets the adapter position, not the string, so callers map it back
                // into the same dates list they passed in; tapping the third row reports 2.
                listener.onProgress(position);
                dismiss();
            }
        });

        // 关闭
        closeButton = (ImageButton) findViewById(R.id.ib_close);
        closeButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // Closing this way never calls the listener, so no selection is reported.
                dismiss();
            }
        });
    }

}
