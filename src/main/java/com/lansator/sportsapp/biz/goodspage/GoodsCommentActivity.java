/*
 * Lists a product's comments page by page and lets a logged-in user publish a new one. onCreate
 * creates the comment list, then wires the pull list, adapter and publish button. It then reads
 * the product id and the total comment count from the intent and requests page one. Every request
 * goes through registerMuteReceiver, which reads the shared pageIndex. showComments then replaces
 * or extends the list and works out from the passed count whether more pages exist.
 */
package com.lansator.sportsapp.biz.goodspage;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.ab.http.AbStringHttpResponseListener;
import com.ab.view.listener.AbOnListViewListener;
import com.ab.view.pullview.AbPullListView;
import com.lansator.bstapplib.R;
import com.lansator.sportsapp.adapter.CommentAdapter;
import com.lansator.sportsapp.biz.AbstractActivity;
import com.lansator.sportsapp.core.ApiUrls;
import com.lansator.sportsapp.core.AppConfig;
import com.lansator.sportsapp.core.AppHelper;
import com.lansator.sportsapp.core.ErrorToastUtil;
import com.lansator.sportsapp.core.JsonHelper;
import com.lansator.sportsapp.core.ValueCallback2;
import com.lansator.sportsapp.model.ProductComment;
import com.lansator.sportsapp.widget.popup.DialogFactory;

import java.util.ArrayList;
import java.util.List;

public class GoodsCommentActivity extends AbstractActivity {

	private List<ProductComment> comments;
	private CommentAdapter adapter;
	/**
	 * Product whose comments are fetched. It stays 0 when the intent has no productId extra.
	 */
	private int productId = 0;

	private AbPullListView listView = null;
	private int pageIndex = 1;
	/**
	 * Comment total passed in by the opening screen. It is not changed after a new comment is
	 * published.
	 */
	private int commentCount = 0;
	private TextView publishButton;

	private void initTitleBar() {
		listView = (AbPullListView) findViewById(R.id.mListView);
		listView.setPullRefreshEnable(true);
		listView.setPullLoadEnable(false);

		// 设置进度条的样式
		listView.getHeaderView().setHeaderProgressBarDrawable(
				this.getResources().getDrawable(R.drawable.progress_circular));
		listView.getFooterView().setFooterProgressBarDrawable(
				this.getResources().getDrawable(R.drawable.progress_circular));

		// The comments list must already exist when this runs, which is why onCreate creates it
		// first. The adapter keeps that list, and showComments changes it in place.
		adapter = new CommentAdapter(this, comments);
		listView.setAdapter(adapter);
		listView.setAbOnListViewListener(new AbOnListViewListener() {
			@Override
			public void onRefresh() {
				pageIndex = 1;
				registerMuteReceiver();
			}

			@Override
			public void onLoadMore() {
				pageIndex += 1;
				registerMuteReceiver();
			}
		});
		publishButton = (TextView) findViewById(R.id.tv_fbpl);
		publishButton.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// The comment dialog opens only when the login check returns true.
				if (AppHelper.checkLoginOrRedirect(GoodsCommentActivity.this)) {
					showCommentDialog();
				}
			}
		});
	}

	private void showInvalidOperationAndExit() {
		productId = getIntent().getIntExtra("productId", 0);
		commentCount = getIntent().getIntExtra("commentCount", 0);
		registerMuteReceiver();
	}

	private void registerMuteReceiver() {
		// Asks for page pageIndex of productId's comments, using the configured page size.
		String surl = ApiUrls.AppMallGetProductCommentsPageUrl + "?productId=" + productId + "&pageIndex=" + pageIndex
				+ "&pageSize=" + AppConfig.PAGE_SIZE;

		HttpClient.get(surl, new AbStringHttpResponseListener() {
			@Override
			public void onFailure(int arg0, String arg1, Throwable arg2) {
				ErrorToastUtil.showErrorToast(GoodsCommentActivity.this, arg2);
			}

			@Override
			public void onFinish() {
			}

			@Override
			public void onStart() {
			}

			@Override
			public void onSuccess(int arg0, String resp) {
				// If parsing gives null, the rows are not updated, but showComments still stops
				// the spinner.
				List<ProductComment> cs = JsonHelper.parseList(resp, ProductComment.class);
				showComments(cs);
			}

		});
	}

	private void showCommentDialog() {
		DialogFactory.createTopPopupDialog(this, R.style.CustomDialog, productId, new ValueCallback2() {

			@Override
			public void onValue(int value) {
				// After the dialog reports a value, this reloads whatever page pageIndex currently
				// points at.
				registerMuteReceiver();
			}
		});
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.activity_commentlist);

		setTitle(R.string.title_comment);
		comments = new ArrayList<ProductComment>();
		initTitleBar();
		showInvalidOperationAndExit();

	}

	private void showComments(List<ProductComment> cs) {
		if (cs != null) {
			if (pageIndex == 1) {
				comments.clear();
			}
			comments.addAll(cs);
		}

		// Load-more stays on while the pages fetched so far could still fall short of the total.
		// For example, with a page size of 10 and 25 comments, page 2 gives 20 <= 26 so it stays
		// on, while page 3 gives 30 > 26 so it turns off.
		listView.setPullLoadEnable(AppConfig.PAGE_SIZE * pageIndex <= commentCount + 1);

		adapter.notifyDataSetChanged();
		// The footer spinner belongs to load-more requests, and the header spinner belongs to page
		// one.
		if (pageIndex != 1) {
			listView.stopLoadMore();
		} else {
			listView.stopRefresh();
		}
	}
}
