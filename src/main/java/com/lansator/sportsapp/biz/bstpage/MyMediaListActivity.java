/*
 * Upload screen with video, audio and photo tabs. On a fresh start onCreate sends the video or
 * photo list from the intent to UploadManager. It then sets the title and builds the three tab
 * fragments in a ViewPager linked to a TabLayout. The tab that opens first comes from the showTag
 * extra. Page start and end, resume and pause are reported to MobclickAgent.
 */
package com.lansator.sportsapp.biz.bstpage;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;

import com.lansator.bstapplib.R;
import com.lansator.sportsapp.biz.AbstractActivity;
import com.lansator.sportsapp.biz.fragment.bstpage.MediaUploadFM;
import com.lansator.sportsapp.biz.fragment.bstpage.PhotoUploadFM;
import com.lansator.sportsapp.core.UploadManager;
import com.lansator.sportsapp.model.PhotoModel;
import com.lansator.sportsapp.model.UploadBean;
import com.lansator.sportsapp.model.VideoData;
import com.lansator.sportsapp.widget.adapter.TabPagerAdapter;
import com.lansator.sportsapp.widget.datewidget.TextUtil;
import com.umeng.analytics.MobclickAgent;

import java.io.File;
import java.util.List;

/*选择上传媒体*/

public class MyMediaListActivity extends AbstractActivity {
  private static final String TAG = "MyMediaListActivity";
  private TabLayout tabLayout;
  private ViewPager viewPager;

  private VideoData videoData;
  private UploadBean uploadData;
  private List<PhotoModel> photos;

  /**
   * Tab indices follow the order in which fragments are added; each fragment's media type is its
   * index plus one (0 to 1, 1 to 2, 2 to 3).
   */
  public static final int TAB_VIDEO = 0;
  public static final int TAB_AUDIO = 1;
  public static final int TAB_PHOTO = 2;

  private File sampleFile = new File(
      "/storage/sdcard1/DCIM/Camera/VID_20160717_154103.mp4");

  private int initialTab;

  private MediaUploadFM videoFragment;
  private MediaUploadFM audioFragment;
  private PhotoUploadFM photoFragment;

  private void initTitleBar() {
    setTitle(R.string.bst_upload);
  }

  private void initTabs() {
    // Defaults to the video tab; LocalVideoActivity sets it to the upload data's media type minus
    // one.
    initialTab = getIntent().getIntExtra("showTag", TAB_VIDEO);
    tabLayout = (TabLayout) findViewById(R.id.tablayout);
    viewPager = (ViewPager) findViewById(R.id.viewpage);
    TabPagerAdapter adapter = new TabPagerAdapter(getSupportFragmentManager());

    videoFragment = new MediaUploadFM();
    videoFragment.setMediaType(1);
    adapter.addFragment(videoFragment, "视频");

    audioFragment = new MediaUploadFM();
    audioFragment.setMediaType(2);
    adapter.addFragment(audioFragment, "音频");

    photoFragment = new PhotoUploadFM();
    photoFragment.setMediaType(3);
    adapter.addFragment(photoFragment, "相册");

    viewPager.setAdapter(adapter);
    tabLayout.setupWithViewPager(viewPager);
    // Selecting the page after linking the TabLayout keeps the highlighted tab in step with it.
    viewPager.setCurrentItem(initialTab);
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_hint);
    // The video and the upload data come from the extras bundle that LocalVideoActivity fills.
    videoData = getIntent().getExtras().getParcelable(LocalVideoActivity.EXTRA_VIDEO_DATA);
    uploadData = (UploadBean) getIntent().getExtras().getSerializable(LocalVideoActivity.EXTRA_UPLOAD_DATA);
    // The saved-state check stops a recreated activity, for example after rotation, from starting
    // the same upload again.
    if (null == savedInstanceState && null != videoData) {
      String videoUrl = videoData.getThumbnailUrl();
      File localFile = new File(videoData.getPath());
      // A missing or empty file has length 0, so nothing is uploaded for it.
      if (localFile.length() > 0) {
        UploadManager.getInstance().uploadBean(videoUrl, localFile, uploadData);
      }
    }
    photos = getIntent().getExtras().getParcelableArrayList(LocalVideoActivity.EXTRA_UPLOAD_PHOTOS);
    if (null == savedInstanceState && null != photos) {
      // The upload type comes from the folder of the first photo, and all photos go in one
      // uploadFiles call with the title extra.
      String type = TextUtil.getFolderPath(photos.get(0).uri);
      String photosTitle = getIntent().getStringExtra(LocalVideoActivity.EXTRA_UPLOAD_PHOTOS_TITLE);
      File[] photoFiles = new File[photos.size()];
      for (int i = 0; i < photoFiles.length; i++) {
        photoFiles[i] = new File(photos.get(i).uri);
      }
      UploadManager.getInstance().uploadFiles(type, photosTitle, photoFiles);
    }
    initTitleBar();
    initTabs();
  }

  @Override
  public void onPause() {
    super.onPause();
    MobclickAgent.onPageEnd(TAG);
    MobclickAgent.onPause(this);
  }

  @Override
  public void onResume() {
    super.onResume();
    MobclickAgent.onPageStart(TAG);
    MobclickAgent.onResume(this);
  }
}
