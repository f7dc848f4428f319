/*
 * Shows a three-column grid of chosen photos and uploads them from the toolbar button. The adapter
 * gets the GALLERY_ACTION string and a cap of 9, and a local broadcast with that action makes this
 * screen pull PhotoData.list into the adapter. upload() posts each photo as its own request and
 * counts outstanding replies in pending. The screen closes only when all replies are back and none
 * failed.
 */
package com.lansator.sportsapp.biz;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.support.v4.content.LocalBroadcastManager;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;

import com.ab.http.AbHttpUtil;
import com.ab.http.AbRequestParams;
import com.ab.http.AbStringHttpResponseListener;
import com.lansator.bst.base.BaseActivity;
import com.lansator.bstapplib.R;
import com.lansator.sportsapp.adapter.UploadPhotoReviewAaptert;
import com.lansator.sportsapp.core.ApiUrls;
import com.lansator.sportsapp.core.UserSession;
import com.lansator.sportsapp.model.PhotoData;
import com.lansator.sportsapp.model.PhotoModel;
import com.lansator.sportsapp.util.ToastUtil;
import com.lansator.sportsapp.util.ToolbarHelper;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * 上传图片：从图库选图（最多 9 张），逐张传到图片服务器
 */
public class UploadPhotoActivity extends BaseActivity {

    private static final String GALLERY_ACTION = "upload_photo";
    private UploadPhotoReviewAaptert adapter;
    /**
     * Requests still without a reply. While above zero, a new upload() call sends nothing.
     */
    private int pending;
    /**
     * Set by any failed request in the current batch, so the last success does not finish the
     * screen.
     */
    private boolean failed;

    private final BroadcastReceiver galleryReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // PhotoData.list is a static hand-off; when it is null there is nothing to add.
            if (PhotoData.list == null) return;
            adapter.addItems(PhotoData.list);
            adapter.refresh();
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_toolbar_list);
        ToolbarHelper toolbarHelper = new ToolbarHelper(this, (Toolbar) findViewById(R.id.tool_bar), true);
        toolbarHelper.setTitle("上传图片");
        toolbarHelper.addTextButton("上传", 0, v -> upload());
        RecyclerView recyclerView = (RecyclerView) findViewById(R.id.recycler_view);
        recyclerView.setLayoutManager(new GridLayoutManager(this, 3));
        adapter = new UploadPhotoReviewAaptert(this, GALLERY_ACTION, 9);
        recyclerView.setAdapter(adapter);
        // Registered here and unregistered in onDestroy, so gallery results are only taken while
        // this activity exists.
        LocalBroadcastManager.getInstance(this).registerReceiver(galleryReceiver, new IntentFilter(GALLERY_ACTION));
    }

    @Override
    protected void onDestroy() {
        LocalBroadcastManager.getInstance(this).unregisterReceiver(galleryReceiver);
        super.onDestroy();
    }

    private void upload() {
        // Copied so later changes to the adapter's list do not alter the batch being sent.
        List<PhotoModel> photos = new ArrayList<>(adapter.getPhotos());
        adapter.refresh();
        if (photos.isEmpty() || pending > 0) return;
        pending = photos.size();
        failed = false;
        AbHttpUtil httpUtil = new AbHttpUtil(this);
        for (PhotoModel photo : photos) {
            AbRequestParams params = new AbRequestParams();
            params.put("memberId", String.valueOf(UserSession.getMemberId()));
            params.put("Filedata", new File(photo.uri));
            httpUtil.post(ApiUrls.LegacyUploadImgUrl, params, new AbStringHttpResponseListener() {
                @Override
                public void onFailure(int statusCode, String content, Throwable error) {
                    ToastUtil.getInstance(UploadPhotoActivity.this).show("上传失败");
                    failed = true;
                    pending--;
                }

                @Override
                public void onSuccess(int statusCode, String content) {
                    // Pre-decrement: with 3 photos the third success makes pending 0, and the
                    // screen finishes only if no failure was seen. onFailure also decrements, so
                    // one failure and two successes leave pending at 0 with the screen still open.
                    if (--pending == 0 && !failed) {
                        ToastUtil.getInstance(UploadPhotoActivity.this).show("上传成功");
                        finish();
                    }
                }
            });
        }
    }
}
