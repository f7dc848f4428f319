/*
 * Builds its whole UI in code: a four-column media grid with a hidden folder list stacked over it,
 * plus a bottom text bar that toggles that list. onCreate starts a background thread that queries
 * MediaStore for the flagged types. Back on the UI thread it fills the folder adapter and selects
 * group 0. Choosing a group hides the list, shows the group's name and swaps the grid items.
 * Choosing a file returns it and finishes.
 */
package com.lansator.bst.common.selectMedia.ui;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lansator.bst.base.BaseActivity;
import com.lansator.bst.common.selectMedia.bean.MediaBean;
import com.lansator.bst.common.selectMedia.bean.MediaGroup;
import com.lansator.bst.common.selectMedia.ui.adapter.MediaAdapter;
import com.lansator.bst.common.selectMedia.ui.adapter.MediaGroupAdapter;
import com.lansator.bst.common.selectMedia.widget.GridSpacingItemDecoration;
import com.lansator.bst.common.selectMedia.widget.LineItemDecoration;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Picks one image or video of the device, newest first, grouped by folder; the bottom bar opens the
 * list of folders. The type is a set of flags: {@link #TYPE_IMAGE} and/or {@link #TYPE_VIDEO}. The
 * picked file comes back as the MediaBean extra "result:media" with RESULT_OK.
 */
public class SelectMediaActivity extends BaseActivity implements MediaAdapter.OnMediaClickListener,
        MediaGroupAdapter.OnGroupClickListener {
    /**
     * These are bit flags, so TYPE_IMAGE | TYPE_VIDEO = 6 asks for both. loadGroups maps them onto
     * MediaBean's own 0/1 types.
     */
    public static final int TYPE_VIDEO = 2;
    public static final int TYPE_IMAGE = 4;
    public static final String RESULT_MEDIA = "result:media";
    private static final String EXTRA_TYPE = "type";

    private MediaAdapter mediaAdapter;
    private MediaGroupAdapter groupAdapter;
    private RecyclerView groupList;
    private TextView groupText;

    public static Intent newIntent(Context context, int type) {
        return new Intent(context, SelectMediaActivity.class).putExtra(EXTRA_TYPE, type);
    }

    public static Intent createIntent(Context context, int type) {
        return newIntent(context, type);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // This is 2 dp in pixels. At density 3 it is 6 px, which gives the bar 48 px of side
        // padding and 36 px of top and bottom padding.
        int spacing = Math.round(2 * getResources().getDisplayMetrics().density);
        mediaAdapter = new MediaAdapter(this);
        mediaAdapter.setClickListener(this);
        RecyclerView mediaGrid = new RecyclerView(this);
        mediaGrid.setLayoutManager(new GridLayoutManager(this, 4));
        mediaGrid.addItemDecoration(new GridSpacingItemDecoration(4, spacing, false));
        mediaGrid.setAdapter(mediaAdapter);

        groupAdapter = new MediaGroupAdapter(this);
        groupAdapter.setClickListener(this);
        groupList = new RecyclerView(this);
        groupList.setLayoutManager(new LinearLayoutManager(this));
        groupList.addItemDecoration(new LineItemDecoration(LineItemDecoration.VERTICAL, 1, Color.LTGRAY));
        groupList.setBackgroundColor(Color.WHITE);
        groupList.setVisibility(View.GONE);
        groupList.setAdapter(groupAdapter);

        FrameLayout content = new FrameLayout(this);
        content.addView(mediaGrid);
        // The list is added after the grid so that, when visible, it draws on top of the grid.
        content.addView(groupList);
        groupText = new TextView(this);
        groupText.setGravity(Gravity.CENTER_VERTICAL);
        groupText.setPadding(spacing * 8, spacing * 6, spacing * 8, spacing * 6);
        groupText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                groupList.setVisibility(groupList.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
            }
        });
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        // A height of 0 with weight 1 lets the content take all the height left over after the
        // bar.
        root.addView(content, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1));
        root.addView(groupText);
        setContentView(root);

        // Without an extra, only images are queried.
        final int type = getIntent().getIntExtra(EXTRA_TYPE, TYPE_IMAGE);
        // The query runs off the main thread. groups.get(0) always exists, because loadGroups
        // always adds "全部", even when it is empty.
        new Thread(new Runnable() {
            @Override
            public void run() {
                final List<MediaGroup> groups = loadGroups(type);
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // A finishing activity's views are no longer filled in.
                        if (!isFinishing()) {
                            groupAdapter.setGroups(groups);
                            onGroupClick(0, groups.get(0));
                        }
                    }
                });
            }
        }).start();
    }

    /** The group of all files first, then one group per folder. */
    private List<MediaGroup> loadGroups(int type) {
        List<MediaBean> all = new ArrayList<>();
        // LinkedHashMap keeps the folders in the order they are first seen, which is the order
        // their groups appear after "全部".
        Map<String, List<MediaBean>> folders = new LinkedHashMap<>();
        // Images are queried before videos, so "全部" lists all images newest first and then all
        // videos newest first; the two are not merged by date.
        if ((type & TYPE_IMAGE) != 0) {
            query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, MediaBean.TYPE_IMAGE, all, folders);
        }
        if ((type & TYPE_VIDEO) != 0) {
            query(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, MediaBean.TYPE_VIDEO, all, folders);
        }
        List<MediaGroup> groups = new ArrayList<>();
        groups.add(new MediaGroup("全部", all));
        for (Map.Entry<String, List<MediaBean>> folder : folders.entrySet()) {
            groups.add(new MediaGroup(folder.getKey(), folder.getValue()));
        }
        return groups;
    }

    private void query(Uri uri, int mediaType, List<MediaBean> all, Map<String, List<MediaBean>> folders) {
        // Column 0 is the file path and column 1 is the folder name. The same two columns serve
        // the video query too.
        String[] columns = {MediaStore.MediaColumns.DATA, MediaStore.Images.ImageColumns.BUCKET_DISPLAY_NAME};
        Cursor cursor;
        try {
            // The query sorts newest first by the date the file was added.
            cursor = getContentResolver().query(uri, columns, null, null, MediaStore.MediaColumns.DATE_ADDED + " DESC");
        } catch (SecurityException e) {
            // Without the storage permission the picker shows nothing.
            return;
        }
        // A null cursor adds nothing, so the group just stays smaller.
        if (cursor == null) {
            return;
        }
        try {
            while (cursor.moveToNext()) {
                MediaBean media = new MediaBean(cursor.getString(0), mediaType);
                all.add(media);
                String folder = cursor.getString(1);
                if (!folders.containsKey(folder)) {
                    folders.put(folder, new ArrayList<MediaBean>());
                }
                folders.get(folder).add(media);
            }
        } finally {
            cursor.close();
        }
    }

    @Override
    public void onGroupClick(int position, MediaGroup group) {
        groupList.setVisibility(View.GONE);
        groupText.setText(group.getName());
        mediaAdapter.setItems(group.getMediaList());
    }

    @Override
    public void onItemClick(int position, MediaBean media) {
        // MediaBean is Parcelable, so the whole object travels in the result extra.
        setResult(Activity.RESULT_OK, new Intent().putExtra(RESULT_MEDIA, media));
        finish();
    }
}
