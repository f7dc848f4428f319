/*
 * Shows one image-set news item as a swipeable pager and lets the user comment on it, share it and
 * vote on it. onCreate looks up the views, reads the NewsItem from the starting intent, then
 * attaches listeners and starts the image request; each resume reloads the comment and vote
 * counts. A vote is posted to the server and, if accepted, stored on the NewsItem and in the local
 * news database. loadCommentCount reads that stored state back to mark the item as already voted.
 * Leaving by Back or the left title text returns the NewsItem to the caller with result code 20,
 * so the caller sees its updated vote state.
 */
package com.lansator.sportsapp.biz.homepage;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.ab.http.AbRequestParams;
import com.ab.http.AbStringHttpResponseListener;
import com.lansator.bstapplib.R;
import com.lansator.database.NewsDbHelper;
import com.lansator.sportsapp.adapter.HomeNewsImageSetAdapter;
import com.lansator.sportsapp.biz.AbstractActivity;
import com.lansator.sportsapp.core.ApiUrls;
import com.lansator.sportsapp.core.AppConfig;
import com.lansator.sportsapp.core.AppHelper;
import com.lansator.sportsapp.core.JsonHelper;
import com.lansator.sportsapp.core.MyApplication;
import com.lansator.sportsapp.core.ShareHelper;
import com.lansator.sportsapp.core.ToastUtil;
import com.lansator.sportsapp.model.NewsCommentCount;
import com.lansator.sportsapp.model.NewsImageSet;
import com.lansator.sportsapp.model.NewsItem;
import com.lansator.sportsapp.widget.ExternalViewPager;
import com.lansator.sportsapp.widget.popup.DialogFactory;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;

/**
 * <pre>
 * 图集新闻项
 * </pre>
 */
public class NewsImageSetActivity extends AbstractActivity {

    private static final String TAG = "NewsImageSetActivity";
    private String newsDetailUrl = null;
    private Button commentButton;
    private Button caiButton;
    private Button zanButton;
    private View commentBar;
    private TextView caiText;
    private TextView zanText;
    private NewsItem newsItem;
    private ShareHelper shareHelper;
    private NewsCommentCount commentCount;
    private HomeNewsImageSetAdapter adapter = null;
    /**
     * Starts as an empty list from initData and is replaced by the parsed server list; it can
     * become null if that parse yields null.
     */
    private ArrayList<NewsImageSet> imageSets = null; // 图集信息
    private ExternalViewPager viewPager = null; // 图集ViewPager
    private TextView postCommentText;
    private LinearLayout zanLayout;
    private LinearLayout caiLayout;

    /**
     * Once either flag is set, the vote click handlers refuse further votes. The flags are set by
     * a click or restored from the database in loadCommentCount.
     */
    private boolean hasPraised;
    private boolean hasBuried;
    /**
     * Overwritten in loadCommentCount with the state read from the database, which can be null.
     */
    private Integer voteState = 2;

    /**
     * Sends the current vote for this news item, with app code, version and device id. The click
     * handlers set exactly one flag just before calling, so the type sent is 0 or 1.
     */
    private void submitVote() {
        String url = ApiUrls.AppInfoApproveOrNegativeUrl;

        AbRequestParams params = new AbRequestParams();
        params.put("newsId", String.valueOf(newsItem.getId()));

        // 0 = 踩, 1 = 赞, 2 = 未操作
        int voteType;

        // A bury is checked first, so if both flags were ever set the request would carry 0.
        if (hasBuried) {
            voteType = 0;
        } else if (hasPraised) {
            voteType = 1;
        } else {
            voteType = 2;
        }


        params.put("type", String.valueOf(voteType));
        params.put("App", String.valueOf(AppConfig.appCode));
        params.put("version", String.valueOf(MyApplication.getInstance().getVersionString(this)));
        params.put("Serial", AppHelper.getDeviceId(this));

        httpUtil.post(url, params, new AbStringHttpResponseListener() {
            @Override
            public void onFailure(int i, String s, Throwable throwable) {
                super.onFailure(i, s, throwable);
            }

            @Override
            public void onSuccess(int i, String s) {
                // Only a body of exactly "true" counts as accepted. The vote is then saved on the
                // item and in the database, where loadCommentCount finds it on later visits.
                if (s.equals("true")) {
                    newsItem.setHadCaiOrZan(voteType);
                    NewsDbHelper.getInstance(NewsImageSetActivity.this).save(newsItem);
                } else {
                    ToastUtil.show(NewsImageSetActivity.this, "提交失败", Toast.LENGTH_LONG);
                }
            }
        });
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // registerMuteReceiver must run first because it looks up the views. initData must come
        // next because it sets newsDetailUrl. bindListeners uses both.
        setContentView(R.layout.home_news_image_viewpage);
        registerMuteReceiver();
        initData();
        bindListeners();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // Back takes the same exit path as the left title text, so the caller always receives
            // the NewsItem with result code 20.
            showInvalidOperationAndExit();
        }

        return false;
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd("NewsImageSetActivity");
        MobclickAgent.onPause(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        MobclickAgent.onPageStart("NewsImageSetActivity");
        MobclickAgent.onResume(this);

        // Runs on every resume, so counts refresh when the user comes back from the comment list,
        // for example.
        loadCommentCount();
    }

    private void bindListeners() {
        commentButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The comment list opens only once the image set has loaded with at least one
                // entry.
                if (imageSets != null && !imageSets.isEmpty() && imageSets.get(0) != null) {
                    Intent intent = new Intent(NewsImageSetActivity.this,
                            CommentListActivity.class);
                    intent.putExtra("newsId", newsItem.getId());
                    intent.putExtra("goldtype", newsItem.getFGOLDTYPE());// 标志文章属性
                    intent.putExtra("activity", TAG);
                    startActivity(intent);
                }
            }
        });

        // 加载图片集
        httpUtil.get(newsDetailUrl, new AbStringHttpResponseListener() {
			
			@Override
			public void onFailure(int statusCode, String content, Throwable error) {
			
				super.onFailure(statusCode, content, error);
			}

            @Override
            public void onFinish() {
                dismissProgressDialog();
            }

            @Override
            public void onStart() {
                showProgressDialog();
            }

            @Override
            public void onSuccess(int statusCode, String response) {
                // The adapter and the share button are created only when this parse gives a
                // non-null list. If the request fails, the pager stays without an adapter.
                imageSets = JsonHelper.parseList(response, NewsImageSet.class);
                if (imageSets != null) {
                    setupContent();
                }
            }
        });

        // 图集滚动事件
        viewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            /******************* 以下仅仅为了方法函数完整才保留的函数定义 ******************/
            @Override
            public void onPageScrollStateChanged(int arg0) {
                // nothing to do
            }

            @Override
            public void onPageScrolled(int arg0, float arg1, int arg2) {
                // nothing to do
            }

            @Override
            public void onPageSelected(int arg0) {
                // nothing to do
            }
        });

        zanLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Allows one vote per item: a second tap on either button only shows which vote
                // was already given.
                if (hasPraised || hasBuried) {
                    if (hasPraised) {
                        ToastUtil.show(NewsImageSetActivity.this, "已赞过", Toast.LENGTH_SHORT);
                    } else {
                        ToastUtil.show(NewsImageSetActivity.this, "已踩过", Toast.LENGTH_SHORT);
                    }
                    return;
                }
                // Shows the server count plus one without waiting for the server. For example, 12
                // approvals display as 13. commentCount is an empty object from initData until
                // loadCommentCount succeeds.
                zanText.setText(String.valueOf(commentCount.getApprove() + 1));
                zanText.setTextColor(Color.rgb(255, 0, 0));
                zanButton.setBackgroundResource(R.drawable.ic_digg_pressed);
                hasPraised = true;
                submitVote();
            }
        });

        caiLayout.setOnClickListener(new View.OnClickListener() {
				
			@Override
			public void onClick(View v) {
                if (hasPraised || hasBuried) {
                    if (hasPraised) {
                        ToastUtil.show(NewsImageSetActivity.this, "已赞过", Toast.LENGTH_SHORT);
                    } else {
                        ToastUtil.show(NewsImageSetActivity.this, "已踩过", Toast.LENGTH_SHORT);
                    }

                    return;
                }
                // Same local +1 as the praise handler, applied to the negative count.
                caiText.setText(String.valueOf(commentCount.getNegative() + 1));
				caiText.setTextColor(Color.rgb(255, 0, 0));
				caiButton.setBackgroundResource(R.drawable.ic_bury_pressed);
                hasBuried = true;
                submitVote();
			}
		});

        leftText.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                showInvalidOperationAndExit();
            }
        });
    }

    private void showCommentDialog() {
        // imageSets is non-null from initData onward unless the image response parsed to null, so
        // this check only blocks the dialog in that case.
        if (imageSets != null) {
            DialogFactory.createTopDialog(this, R.style.CustomDialog, newsItem.getId(), newsItem
                    .getFGOLDTYPE(), null);
        }
    }


    private void showInvalidOperationAndExit() {
        Intent intent = new Intent();
        Bundle bundle = new Bundle();
        // Uses the same key for the extra and for the entry inside the Bundle, matching how
        // initData unpacks the incoming intent.
        bundle.putSerializable("newsItem", newsItem);

        intent.putExtra("newsItem", bundle);
        setResult(20, intent);

        finish();
    }


    /**
     * Despite its name, this only sets the title, looks up the views and wires the post-comment
     * text. The vote layouts are hidden here, so their click handlers only react if something else
     * makes them visible.
     */
    private void registerMuteReceiver() {
        setTitle(R.string.title_newsdetail);
        viewPager = (ExternalViewPager) findViewById(R.id.viewpage);
        postCommentText = (TextView) findViewById(R.id.tv_fbpl);
        postCommentText.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                showCommentDialog();
            }
        });
        commentButton = (Button) findViewById(R.id.btn_comment);
        commentBar = findViewById(R.id.comment_bar);
        caiText = (TextView) findViewById(R.id.tv_cai);
        zanText = (TextView) findViewById(R.id.tv_zan);
        caiButton = (Button) findViewById(R.id.btn_cai);
        zanButton = (Button) findViewById(R.id.btn_zan);
        zanLayout = (LinearLayout) findViewById(R.id.ll_zan);
        zanLayout.setVisibility(View.GONE);
        caiLayout = (LinearLayout) findViewById(R.id.ll_cai);
        caiLayout.setVisibility(View.GONE);
    }


    /**
     * Fills in the comment, approve and negative counts. It then restores the local vote state: 0
     * marks the item as buried, 1 marks it as praised, and null or any other value leaves the
     * buttons unmarked. A response that does not parse leaves the earlier counts and flags
     * untouched.
     */
    private void loadCommentCount() {
        String url = ApiUrls.AppInfoGetNewsCommentCountUrl + "?newsId=" + newsItem.getId();
        httpUtil.get(url, new AbStringHttpResponseListener() {
            @Override
            public void onFailure(int i, String s, Throwable throwable) {
                super.onFailure(i, s, throwable);
            }

            @Override
            public void onSuccess(int i, String s) {
                super.onSuccess(i, s);
                commentCount = JsonHelper.parseObjectQuietly(s, NewsCommentCount.class);
                if (commentCount != null) {
                    commentButton.setText(String.valueOf(commentCount.getComment()) + "评论");
                    zanText.setText(String.valueOf(commentCount.getApprove()));
                    caiText.setText(String.valueOf(commentCount.getNegative()));
                    voteState = NewsDbHelper.getInstance(NewsImageSetActivity.this).getCaiOrZanState(newsItem.getId());
                    if (voteState != null) {
                        if (voteState.intValue() == 0) {
                            caiText.setTextColor(Color.rgb(255, 0, 0));
                            caiButton.setBackgroundResource(R.drawable.ic_bury_pressed);
                            hasBuried = true;
                        } else if (voteState.intValue() == 1) {
                            zanText.setTextColor(Color.rgb(255, 0, 0));
                            zanButton.setBackgroundResource(R.drawable.ic_digg_pressed);
                            hasPraised = true;
                        }
                    }

                }
            }
        });
    }

    private void initData() {
        shareHelper = new ShareHelper(this);
        commentCount = new NewsCommentCount();
        Intent intent = getIntent();
        // The starting intent must carry a Bundle extra named "newsItem" that holds the item under
        // the same key. getBundleExtra returns null otherwise, and this line would throw.
        newsItem = (NewsItem) intent.getBundleExtra("newsItem").getSerializable("newsItem");
        newsDetailUrl = ApiUrls.AppHomeGetImageCollectionUrl + "?id=" + newsItem.getId();
        imageSets = new ArrayList<NewsImageSet>();
    }

    /**
     * 设置图集界面的内容
     */
    private void setupContent() {
        // Adds the share button only after the images exist, because the share popup uses the
        // first image's small image as its thumbnail.
        adapter = new HomeNewsImageSetAdapter(this, imageSets);
        viewPager.setAdapter(adapter);

        setRightImageAndListener(R.drawable.nav_share, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (shareHelper != null) {
                    shareHelper.showSharePopup(newsItem.getTitle(), imageSets.get(0).getSmallImg(),
                            newsItem.getTitle(), newsDetailUrl);
                }
            }
        });
    }

    /**
     * Each call flips the title bar and the comment bar together, so both are either shown or
     * hidden.
     */
    public void initTitleBar() {
        if (commentBar.getVisibility() == View.VISIBLE) {
            setTitleBarVisible(false);
            commentBar.setVisibility(View.GONE);
        } else {
            setTitleBarVisible(true);
            commentBar.setVisibility(View.VISIBLE);
        }
    }

}
