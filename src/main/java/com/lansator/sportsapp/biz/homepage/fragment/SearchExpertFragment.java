/*
 * Searches experts by nickname as a paged list built on a pull-to-refresh list base class, and
 * lets the user follow or unfollow an expert from a row. search stores the term and hands off to
 * the base class's loadLiveData. loadPage builds a GET URL from the member id, the encoded
 * nickname and the page, and fills the adapter from the response. A follow click first requires a
 * logged-in user, sends the toggled follow state, shows the result and reloads page 1.
 */
package com.lansator.sportsapp.biz.homepage.fragment;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.Toast;

import com.ab.http.AbStringHttpResponseListener;
import com.lansator.sportsapp.adapter.Base.BaseLoadMoreRecyclerAdapter;
import com.lansator.sportsapp.adapter.SearchExpertReviewAaptert;
import com.lansator.sportsapp.biz.fragment.BasePtrRecycViewFM;
import com.lansator.sportsapp.core.ApiUrls;
import com.lansator.sportsapp.core.AppHelper;
import com.lansator.sportsapp.core.JsonHelper;
import com.lansator.sportsapp.core.LogUtil;
import com.lansator.sportsapp.core.UserSession;
import com.lansator.sportsapp.core.ToastUtil;
import com.lansator.sportsapp.model.ABaseModel;
import com.lansator.sportsapp.model.BaseModel;
import com.lansator.sportsapp.model.ExpertSearchModle;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.List;

/**
 *  搜索页-搜索专家
 */
public class SearchExpertFragment extends BasePtrRecycViewFM{
    /**
     * Search term sent as nickName; it starts empty and is set by search or setNickName.
     */
    String nickName="";
    String hintText="请输入昵称";

    /**
     * Advanced only when a response reports more data and reset to 1 after a follow change;
     * loadPage itself uses its page argument.
     */
    int pageIndex=1;

    @Override
    protected void initView() {

    }

    @Override
    protected BaseLoadMoreRecyclerAdapter createAdapter() {
        // The adapter is stored in the base class's adapter field as well as returned; the click
        // handler reads the row back from it by position.
        adapter=new SearchExpertReviewAaptert(getActivity(), new SearchExpertReviewAaptert.OnExpertFollowClickListener() {
            @Override
            public void onClick(int position) {
                if(AppHelper.checkLoginOrRedirect(getActivity())){
                    ExpertSearchModle.DataEntity.ListEntity modle= (ExpertSearchModle.DataEntity.ListEntity) adapter.getItem(position);
                    String experId=String.valueOf(modle.getExpertId());
                    //是否关注（true 已关注，false 未关注
                    if(modle.isIsAttention()){
                        followExpert(0,experId);
                    }else{
                        followExpert(1,experId);
                    }
                }
            }
        });
        return adapter;
    }

    @Override
    protected RecyclerView.ItemDecoration createItemDecoration() {
        // No divider is drawn between rows.
        return null;
    }

    @Override
    protected RecyclerView.LayoutManager createLayoutManager() {
        return new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false);
    }

    public String getNickName() {
        return nickName;
    }

    public String getHintText() {
        return hintText;
    }

    @Override
    protected void loadPage(int page) {
        String url= null;
        try {
            // Only the nickname is URL-encoded, as UTF-8; memberId and page are appended as they
            // are, with a fixed page size of 20.
            url = ApiUrls.ApiLiveV53GetSearchForNickNameUrl+"?memberId="+ UserSession.getMemberId()+"&nickName="+ URLEncoder.encode(nickName,"UTF-8")+"&pageIndex="+page+"&pageSize=20";
        } catch (UnsupportedEncodingException e) {
        }
        LogUtil.logMessage("aaa","加载更多:"+url);
        // Paired with hideLoading in onFinish, which also ends the refresh.
        showLoading();
        httpUtil.get(url, new AbStringHttpResponseListener() {

            @Override
            public void onFinish() {
                super.onFinish();
                hideLoading();
                refreshComplete();
            }

            @Override
            public void onSuccess(int statusCode, String content) {
                ExpertSearchModle modle= JsonHelper.parseObjectQuietly(content, ExpertSearchModle.class);
                if(modle!=null){
                    // Only status 1 with a data section changes the list; any other response
                    // leaves it untouched.
                    if(modle.getStatus()==1){
                        if(modle.getData()!=null){
                            List<ExpertSearchModle.DataEntity.ListEntity> list=modle.getData().getList();
                            // The first page replaces the results, even when it is empty.
                            if(page==1){
                                adapter.clear();
                            }
                            if(list!=null && list.size()>0){
                                adapter.addAll(list);
                            }
                            // hasNext is passed to setHasMore and to both setLoadMore arguments,
                            // and it also decides whether pageIndex advances.
                            adapter.setHasMore(modle.getData().isHasNext());
                            adapter.setLoadMore(modle.getData().isHasNext(),modle.getData().isHasNext());// 还有更多
                            adapter.notifyDataSetChanged();
                            if(modle.getData().isHasNext()){
                                pageIndex++;
                            }
                        }
                    }
                }
            }
        });
    }

    /**
     * Loads the first page for the new term, so a new term always starts from the first page.
     */
    public void search(String text){
        nickName=text;
        loadLiveData();
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    /**
     * Type 1 follows and 0 unfollows; the type also picks the success message.
     */
    private void followExpert(final int type, String experId){
        String url = ApiUrls.ApiLiveSetAttentionUrl+"?expertId="+experId+"&memberid="+ UserSession.getMemberId()+"&type="+type;
        httpUtil.get(url, new AbStringHttpResponseListener() {

            @Override
            public void onSuccess(int statusCode, String content) {
                super.onSuccess(statusCode, content);
                ABaseModel modle = JsonHelper.parseObjectQuietly(content, BaseModel.class);
                if(modle!=null){
                    if(modle.getStatus()==1){
                        String message=type==1?"关注成功":"取消关注";
                        ToastUtil.show(getActivity(),message, Toast.LENGTH_LONG);
                    } else{
                        ToastUtil.show(getActivity(),modle.getMsg(), Toast.LENGTH_LONG);
                    }
                    // Any parsed response, success or not, fetches page 1 again so the list shows
                    // the current follow flags; a response that cannot be parsed only shows a
                    // failure toast.
                    pageIndex=1;
                    loadPage(pageIndex);
                }else{
                    ToastUtil.show(getActivity(),"操作失败,稍后重试", Toast.LENGTH_LONG);
                }
            }

        });
    }

}
