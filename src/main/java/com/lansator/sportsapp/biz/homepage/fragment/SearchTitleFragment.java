/*
 * Searches live items by title and shows the results as a paged vertical list. A caller sets the
 * keyword through searchKeyword, which stores it and then calls the inherited loadLiveData. Each
 * page request goes through loadPage, which fetches up to 20 results for the current member and
 * fills the shared adapter. Tapping a result needs a logged-in user. A type 1 item starts a
 * purchase check through ExpertLivePresenter, and any other item is played directly.
 */
package com.lansator.sportsapp.biz.homepage.fragment;

import android.support.v4.util.ArrayMap;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.ab.http.AbHttpUtil;
import com.ab.http.AbStringHttpResponseListener;
import com.lansator.sportsapp.adapter.Base.BaseLoadMoreRecyclerAdapter;
import com.lansator.sportsapp.adapter.SearchTitleReviewAaptert;
import com.lansator.sportsapp.biz.fragment.BasePtrRecycViewFM;
import com.lansator.sportsapp.core.ApiUrls;
import com.lansator.sportsapp.core.AppHelper;
import com.lansator.sportsapp.core.JsonHelper;
import com.lansator.sportsapp.core.LogUtil;
import com.lansator.sportsapp.core.ResultCallback;
import com.lansator.sportsapp.core.UserSession;
import com.lansator.sportsapp.model.ExpertLiveDetailItem;
import com.lansator.sportsapp.model.TitleSearchModle;
import com.lansator.sportsapp.util.ExpertLivePresenter;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.List;

public class SearchTitleFragment extends BasePtrRecycViewFM implements ResultCallback<ArrayMap> {

	String hint;// 提示文字

	String keyword;// 搜索关键字

	/**
	 * Set in createAdapter so the click listener can pass this fragment to ExpertLivePresenter as
	 * its ResultCallback. Inside the anonymous listener, this would refer to the listener instead.
	 */
	SearchTitleFragment owner;

	/**
	 * Starts at 1 and is advanced in loadPage whenever a response reports another page. The
	 * request itself uses the page argument passed to loadPage.
	 */
	int pageIndex;

	public SearchTitleFragment() {
		this.hint = "请输入标题";
		this.keyword = "";
		this.pageIndex = 1;
	}

	@Override
	protected BaseLoadMoreRecyclerAdapter createAdapter() {
		owner=this;
		 adapter=new SearchTitleReviewAaptert(getActivity(), new SearchTitleReviewAaptert.OnItemClickListener() {
			@Override
			public void onClick(int position) {
				// The item is read at tap time. Nothing happens unless checkLoginOrRedirect
				// returns true and the item is non-null.
				final ExpertLiveDetailItem expertLiveDetailItem = (ExpertLiveDetailItem) adapter.getItem(position);
				if (AppHelper.checkLoginOrRedirect(getActivity())) {
					if (expertLiveDetailItem != null) {
                        if (expertLiveDetailItem.getType() == 1) {
                            if (AppHelper.checkLoginOrRedirect(getActivity())) {
                                new ExpertLivePresenter(getActivity(), new AbHttpUtil(getActivity()), expertLiveDetailItem,
                                        owner).checkPurchase(1);
                            }
                        } else {
                            AppHelper.playExpertLive(getActivity(), expertLiveDetailItem);
                        }
					}
				}
			}
		});
		 return adapter;
	}

	@Override
	public void onResult(ArrayMap result) {

	}

	@Override
	protected RecyclerView.LayoutManager createLayoutManager() {
		return new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false);
	}

	@Override
	protected RecyclerView.ItemDecoration createItemDecoration() {
		return null;
	}

	public String getKeyword() {
		return keyword;
	}

	public String getHint() {
		return hint;
	}

	@Override
	protected void initView() {

	}

	@Override
	protected void loadPage(final int page) {
		String url = null;
		try {
			// Example: keyword "a b" on page 2 gives ...&title=a+b&pageIndex=2&pageSize=20,
			// because URLEncoder writes a space as a plus sign.
			url = ApiUrls.ApiLiveV53GetSearchForTitleUrl+"?memberId="+ UserSession.getMemberId()+"&title="+URLEncoder.encode(keyword,"UTF-8")+"&pageIndex="+page+"&pageSize=20";
		} catch (UnsupportedEncodingException e) {
		}
		LogUtil.logMessage("aaa","加载:"+url);
		showLoading();
		httpUtil.get(url, new AbStringHttpResponseListener() {
			@Override
			public void onSuccess(int statusCode, String content) {
				TitleSearchModle modle = JsonHelper.parseObjectQuietly(content, TitleSearchModle.class);
				// A response that fails to parse, has a status other than 1, or carries no data
				// leaves the list as it was; onFinish still runs.
				if (modle!=null&&modle.getStatus()==1&&modle.getData()!=null){
					List<ExpertLiveDetailItem> lists = modle.getData().getList();
					// Only the first page replaces the list, even when it is empty; later pages append.
					if (page==1){
						adapter.clear();
					}
					if (lists!=null&&lists.size()>0){
						adapter.addItems(lists);
					}
					// hasNext goes to both setHasMore and setLoadMoreState, so the adapter's
					// paging state follows the server's answer for this page.
					adapter.setHasMore(modle.getData().isHasNext());
					adapter.setLoadMoreState(modle.getData().isHasNext(),modle.getData().isHasNext());
					adapter.notifyDataSetChanged();
					if (modle.getData().isHasNext()){
						pageIndex++;
					}
				}
			}

			@Override
			public void onFinish() {
				// Ends the pull-to-refresh and hides the loading indicator shown just before the
				// request.
				super.onFinish();
				finishRefresh();
				hideLoading();
			}
		});
	}

	/**
	 * 加载搜索结果
	 * 
	 * @param keyword 关键字
	 */
	public void searchKeyword(String keyword) {
		// The keyword must be stored first, because loadPage reads the field when it builds the
		// URL.
		setKeyword(keyword);
		loadLiveData();
	}

	public void setKeyword(String keyword) {
		this.keyword = keyword;
	}
}
