/*
 * Image picker over the device's external image store, shown as a three-column grid with a camera
 * tile as its header. start passes the maximum selection count and a broadcast action in the
 * intent. showInvalidOperationAndExit, called by the base onCreate, reads them, creates the
 * adapter and sets up the confirm button, which copies the selection into PhotoData.list, sets
 * RESULT_OK, sends a local broadcast with that action and finishes. loadData queries all images
 * newest first on a background task and refills the adapter. A photo taken with the camera is
 * scanned into the media store, and the reload that follows calls addSelection.
 */
package com.lansator.sportsapp.biz;

import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.v4.content.LocalBroadcastManager;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.Toast;

import com.lansator.bstapplib.R;
import com.lansator.sportsapp.adapter.PhotoAdapter;
import com.lansator.sportsapp.model.PhotoData;
import com.lansator.sportsapp.model.PhotoModel;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Date;
import java.util.Locale;

public class CustomPhotoGalleryActivity extends BasePtrRecycViewActivity<PhotoAdapter> {

    private static final String KEY_MAX_SELECT = "MAX_SELECT";
    private static final String KEY_FILTER_ACTION = "FILTER_ACTION";

    /**
     * Target file of the current camera capture; it is set on each tap of the camera tile and read
     * when the camera returns.
     */
    private File photoFile;
    private Uri photoUri;

    /**
     * Read from the intent, defaulting to 0 when the caller gives none.
     */
    private int maxSelect = 0;
    private String filterAction;//过滤标志

    /**
     * Set only by the media scan callback, so the next completed load knows a new photo was taken.
     */
    private boolean needRefresh = false;


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 1 is the one the camera tile uses when it starts the camera.
        if (requestCode == 1 && resultCode == Activity.RESULT_OK && photoFile != null) {
            // Scanning first makes the new file visible to the MediaStore query that loadData
            // runs.
            MediaScannerConnection.scanFile(this, new String[]{photoFile.getAbsolutePath()},
                    null, new MediaScannerConnection.OnScanCompletedListener() {
                        @Override
                        public void onScanCompleted(String path, Uri uri) {
                            needRefresh = true;
                            loadData(1);
                        }
                    });
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setupPhotoHeader();
        showInvalidOperationAndExit();
    }

    @Override
    protected void initTitleBar() {

    }

    @Override
    protected RecyclerView.ItemDecoration registerMuteReceiver() {
        return null;
    }

    @Override
    protected void loadData(int currentPage) {
        // The page number is ignored, so every call reloads the whole image list.
        new PhotoLoadTask().execute();
    }

    @Override
    protected RecyclerView.LayoutManager createLayoutManager() {
        // GridLayoutManager extends LinearLayoutManager, which satisfies the base class's cast for
        // the endless scroll listener.
        return new GridLayoutManager(this, 3);
    }

    /**
     * 添加拍照入口并监听选择变化
     */
    protected void setupPhotoHeader() {
        ImageView imageView = new ImageView(this);
        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String status = Environment.getExternalStorageState();
                // The camera writes into public DCIM, so capture is only offered when external
                // storage is mounted; otherwise a toast asks for an SD card.
                if (status.equals(Environment.MEDIA_MOUNTED)) {
                    Intent intent = new Intent();
                    intent.setAction(MediaStore.ACTION_IMAGE_CAPTURE);
                    intent.addCategory(Intent.CATEGORY_DEFAULT);
                    // A timestamp down to the millisecond keeps the names of successive captures
                    // distinct.
                    String fileName = new SimpleDateFormat("yyyyMMddHHmmssSSS", Locale.getDefault()).format(new Date()) + ".jpg";
                    photoFile = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM), fileName);
                    photoUri = Uri.fromFile(photoFile);
                    // EXTRA_OUTPUT makes the camera save the full image to photoFile rather than
                    // return it in the result.
                    intent.putExtra(MediaStore.EXTRA_OUTPUT, photoUri);
                    startActivityForResult(intent, 1);
                } else {
                    Toast.makeText(CustomPhotoGalleryActivity.this, "请确认已经插入SD卡", Toast.LENGTH_SHORT).show();
                }
            }
        });
        imageView.setImageResource(R.drawable.message_takephoto_icon);
        // adapter already exists here, because the base onCreate ran setupRecycler before this
        // method.
        adapter.addHeaderView(imageView);

        adapter.setSelectionListener(new PhotoAdapter.SelectionListener() {
            @Override
            public void onSelectionChanged(int position, boolean isSeleted) {
                // The enabled state follows only the item just toggled, and the label shows the
                // total count; for example, two selected with maxSelect 9 gives 选择(2/9).
                setRightEnabled(isSeleted);
                setRightText("选择(" + adapter.getSelectedItems().size() + "/" + maxSelect + ")");
            }
        });
    }

    @Override
    protected PhotoAdapter showInvalidOperationAndExit() {
        // Runs from the base onCreate before any adapter exists, so the intent values are read
        // here first.
        maxSelect = getIntent().getIntExtra(KEY_MAX_SELECT, 0);
        filterAction = getIntent().getStringExtra(KEY_FILTER_ACTION);
        setTitle("选择图片");
        setRightTextAndListener("选择(0/" + maxSelect + ")", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Collection<PhotoModel> data = adapter.getSelectedItems().values();
                // The selection reaches the receiver through this static list, since neither the
                // result nor the broadcast carries data.
                PhotoData.list = new ArrayList<>(data);
                setResult(RESULT_OK, null);
                Intent intent = new Intent();
                // Receivers registered for filterAction learn from this broadcast that the
                // selection is ready.
                intent.setAction(filterAction);
                LocalBroadcastManager.getInstance(CustomPhotoGalleryActivity.this).sendBroadcast(intent);
                finish();
            }
        });
        setRightEnabled(false);
        return new PhotoAdapter(this, maxSelect);
    }

    /**
     * A non-static inner task, so it uses the enclosing activity's content resolver and adapter.
     */
    class PhotoLoadTask extends AsyncTask<Void, String, String> {

        private final ArrayList<PhotoModel> items = new ArrayList<>();

        @Override
        protected String doInBackground(Void... params) {

            String[] projection = {MediaStore.Images.Media.DATA, MediaStore.Images.Media._ID};
            Cursor cursor = getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                    projection, null, null, MediaStore.Images.Media.DATE_MODIFIED + " DESC");
            int count = cursor.getCount();
            // The items are collected on the background thread; the adapter is cleared and
            // filled on the main thread in onPostExecute.

            for (int i = 0; i < count; i++) {
                int idx = 0;
                // 选取指定位置的那一个，cursor默认是-1，所以先要next到0的位置
                cursor.moveToPosition(i);
                PhotoModel data = new PhotoModel();
                // 取路径
                idx = cursor.getColumnIndex(MediaStore.Images.Media.DATA);
                data.uri = cursor.getString(idx);
                items.add(data);
            }

            // The cursor is closed here.
            cursor.close();
            return null;
        }

        @Override
        protected void onPostExecute(String s) {
            super.onPostExecute(s);
            // The items are replaced wholesale, so after each load the list mirrors the media
            // store.
            adapter.clearItems();
            for (PhotoModel item : items) {
                adapter.addItem(item);
            }
            // needRefresh is reset after a capture, so only the load that follows it calls
            // addSelection.
            if (needRefresh) {
                adapter.addSelection();
            }
            needRefresh = false;
            adapter.notifyDataSetChanged();

            //刷新结束
            completeRefresh();
        }
    }

    /**
     * Request code 1 comes back to the caller's onActivityResult with no data; the selection
     * itself is in PhotoData.list.
     */
    public static void start(Activity activity, int maxSelect, String actionFilter) {
        Intent intent = new Intent(activity, CustomPhotoGalleryActivity.class);
        intent.putExtra(KEY_MAX_SELECT, maxSelect);
        intent.putExtra(KEY_FILTER_ACTION, actionFilter);
        activity.startActivityForResult(intent, 1);
    }
}
