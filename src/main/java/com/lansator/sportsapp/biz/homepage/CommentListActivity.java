/*
 * Shows a paged list of comments for one item, with pull-to-refresh, load-more and a button to
 * post a comment. The item id and gold type come from intent extras or, when the inherited
 * groupJson is set, from its Id and FGOLDTYPE fields. Each load builds a URL from the source
 * activity, newsId and pageIndex. A successful page 1 replaces the list and later pages append to
 * it, with load-more enabled from the response's hasNext. Posting a comment reloads from page 1.
 */
package com.lansator.sportsapp.biz.homepage;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.ab.http.AbStringHttpResponseListener;
import com.ab.view.listener.AbOnListViewListener;
import com.ab.view.pullview.AbPullListView;
import com.lansator.bstapplib.R;
import com.lansator.sportsapp.adapter.CommentListAdapter;
import com.lansator.sportsapp.biz.AbstractActivity;
import com.lansator.sportsapp.core.AppConfig;
import com.lansator.sportsapp.core.ApiUrls;
import com.lansator.sportsapp.core.ErrorToastUtil;
import com.lansator.sportsapp.core.JsonHelper;
import com.lansator.sportsapp.core.ValueCallback2;
import com.lansator.sportsapp.model.NewsComment;
import com.lansator.sportsapp.model.NewsCommentArray;
import com.lansator.sportsapp.widget.popup.DialogFactory;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;

/**
 * 进入后的评论列表
 */
public class CommentListActivity extends AbstractActivity {
	private static final String PAGE_NAME = "CommentListActivity";
	private NewsCommentArray commentArray;
	/**
	 * The same list instance is handed to the adapter, so clear and addAll change what it shows;
	 * onCreate creates it before initTitleBar builds the adapter.
	 */
	private List<NewsComment> comments;
	private CommentListAdapter commentAdapter;
	private TextView postButton;
	private int newsId = 0;
	private int goldType = 0;
	private AbPullListView listView = null;
	/**
	 * 1-based page to request; onLoadMore raises it before the request, and it is lowered again if
	 * that request fails.
	 */
	private int pageIndex = 1;

	String sourceActivity = "";
	
	private void initTitleBar() {
		listView = (AbPullListView)findViewById(R.id.mListView);
		listView.setPullRefreshEnable(true);
		// Load-more stays off until a response's hasNext turns it on.
		listView.setPullLoadEnable(false);
        
        listView.getHeaderView().setHeaderProgressBarDrawable(this.getResources().getDrawable(R.drawable.progress_circular));
        listView.getFooterView().setFooterProgressBarDrawable(this.getResources().getDrawable(R.drawable.progress_circular));

		commentAdapter = new CommentListAdapter(this, comments);
		listView.setAdapter(commentAdapter);
		listView.setAbOnListViewListener(new AbOnListViewListener() {
			@Override
			public void onLoadMore() {
				pageIndex++;
				registerMuteReceiver();
			}
			@Override
			public void onRefresh() {
				pageIndex=1;
				registerMuteReceiver();
			}
		});
		postButton=(TextView)findViewById(R.id.tv_fbpl);
		postButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				showCommentDialog();
			}
		});
	}

	/**
	 * Extras are read first, then groupJson overrides them. A JSONException on Id keeps both
	 * extras values, while one on FGOLDTYPE keeps the new newsId with the extra's goldType.
	 * groupJson is cleared so it is used once, and then the first page loads.
	 */
	private void showInvalidOperationAndExit() {
		newsId = this.getIntent().getIntExtra("newsId", 0);
		// sourceActivity is null when the extra is missing (a router link), which means a news
		// source.
		sourceActivity = this.getIntent().getStringExtra("activity");
		goldType = this.getIntent().getIntExtra("goldtype", 0);
		if (groupJson != null) {
			try {
				newsId = groupJson.getInt("Id");
				goldType=groupJson.getInt("FGOLDTYPE");
			} catch (JSONException e) {
			}
			groupJson = null;
		}
		registerMuteReceiver();
	}

	/**
	 * 加载评论列表
	 */
	private void registerMuteReceiver() {
		// The mall source uses the salon reply endpoint and every other source uses news comments;
		// newsId 42 on page 2 gives ?newsId=42&pageIndex=2&pageSize= followed by
		// AppConfig.PAGE_SIZE.
		String url = "";
				
		if("GoodsPoloShirtInfoDetailActivity".equals(sourceActivity)){				
			url = ApiUrls.AppMallGetSalonReplyUrl
				+ "?newsId="
				+ newsId + "&pageIndex=" + pageIndex + "&pageSize="+AppConfig.PAGE_SIZE;	
		}else{
			url = ApiUrls.AppInfoGetNewsCommentsUrl
				+ "?newsId="
				+ newsId + "&pageIndex=" + pageIndex + "&pageSize="+AppConfig.PAGE_SIZE;	
	
		}
		
		httpUtil.get(url, new AbStringHttpResponseListener() {
			@Override
			public void onFailure(int statusCode, String content, Throwable error) {
				ErrorToastUtil.showErrorToast(CommentListActivity.this, error);
				// Undoes the increment from onLoadMore so the same page is asked for again next
				// time, and stops whichever indicator is running.
				if(pageIndex!=1){
					pageIndex--;
					listView.stopLoadMore();
				}else{
					listView.stopRefresh();
				}
			}
			@Override
			public void onFinish() {
			}
			@Override
			public void onStart() {
			}
			@Override
			public void onSuccess(int statusCode, String content) {
				commentArray = JsonHelper
						.parseObjectQuietly(content, NewsCommentArray.class);
				showComments();
			}
		});
	}

	/**
	 * When the parsed result is null the list is left as it is, but the adapter is still notified
	 * and the matching indicator still stopped.
	 */
	private void showComments() {
		if (commentArray != null) {
			// Page 1 replaces the list on first load, refresh and after posting; later pages
			// append.
			if(pageIndex == 1){
				comments.clear();
			}
			comments.addAll(commentArray.getComments());
			listView.setPullLoadEnable(commentArray.getHasNext());
		}
		commentAdapter.notifyDataSetChanged();
		if(pageIndex!=1){
			listView.stopLoadMore();
		}else{
			listView.stopRefresh();
		}
	}

	/**
	 * Both dialogs get newsId and goldType; the variant is used for the same source that
	 * registerMuteReceiver sends to the salon reply endpoint.
	 */
	private void showCommentDialog() {
		if("GoodsPoloShirtInfoDetailActivity".equals(sourceActivity)){
			DialogFactory.createTopDialogVariant(this, R.style.CustomDialog, newsId,
					goldType, new ValueCallback2() {
						@Override
						public void onValue(int value) {
							// After posting, the list is reloaded from page 1.
							pageIndex = 1;
							registerMuteReceiver();
						}
					});
		}else{
			DialogFactory.createTopDialog(this, R.style.CustomDialog, newsId, goldType,
					new ValueCallback2() {
						@Override
						public void onValue(int value) {
							pageIndex = 1;
							registerMuteReceiver();
						}
					});	
		}

	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_commentlist);
		setTitle(R.string.title_comment);
		comments = new ArrayList<NewsComment>();
		initTitleBar();
		showInvalidOperationAndExit();
	}

	@Override
	public void onPause() {
		super.onPause();
		MobclickAgent.onPageEnd(PAGE_NAME);
		MobclickAgent.onPause(this);
	}

	@Override
	public void onResume() {
		super.onResume();
		MobclickAgent.onPageStart(PAGE_NAME);
		MobclickAgent.onResume(this);
		listView.onFirstRefersh();
	}
}
