/*
 * Lists the signed-in member's uploads of one media type in a pull-to-refresh list, mixing uploads
 * still held locally with pages fetched from the server. loadPage drives the flow: on page 1 it
 * reconciles pendingUploads with UploadManager's list and puts them at the head of items, then
 * requests a page of server rows and appends them. When the request finishes, each pending upload
 * is started and the refresh, load-more and empty views are set. Long-press cancels or deletes a
 * row, a tap plays it, and UploadBean events on EventBus for the same media type reload page 1.
 */
package com.lansator.sportsapp.biz.fragment.bstpage;

import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.Toast;

import com.ab.http.AbHttpUtil;
import com.ab.http.AbRequestParams;
import com.ab.http.AbStringHttpResponseListener;
import com.lansator.sportsapp.adapter.UploadAdapter;
import com.lansator.sportsapp.core.AppHelper;
import com.lansator.sportsapp.core.ApiUrls;
import com.lansator.sportsapp.core.JsonHelper;
import com.lansator.sportsapp.core.MyApplication;
import com.lansator.sportsapp.core.ToastUtil;
import com.lansator.sportsapp.core.UploadManager;
import com.lansator.sportsapp.core.UserSession;
import com.lansator.sportsapp.model.ExpertLiveDetailItem;
import com.lansator.sportsapp.model.MediaUploadModle;
import com.lansator.sportsapp.model.UploadBean;
import com.lansator.sportsapp.widget.AlertDialogBuilder;
import com.lansator.sportsapp.widget.LoadingDialog2;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

public class MediaUploadFM extends BaseListFM {

    /**
     * Shown for the delete request and dismissed when it finishes; it is created in onCreate, so
     * deleteMedia cannot run before that.
     */
    LoadingDialog2 progressDialog;
    /**
     * Locally held uploads shown ahead of server rows on page 1; the list is kept across loads,
     * reconciled by key name on each page-1 load, and its size decides whether pull-to-refresh is
     * allowed.
     */
    List<UploadBean> pendingUploads = new ArrayList<>();
    /**
     * Defaults to 1; it should be set before the first load, since the request, the UploadManager
     * lookup and the event filter all read it through initPullView.
     */
    private int mediaType = 1;

    public void setMediaType(int mediaType) {
        this.mediaType = mediaType;
    }

    public MediaUploadFM() {
        // Required empty public constructor
    }

    /**
     * Rows backing the adapter, with pending uploads first and then server rows in page order;
     * null until onCreate runs.
     */
    private List<UploadBean> items;

    /**
     * Written on each successful response and applied to load-more in onFinish, so a failed
     * request leaves the previous value in effect.
     */
    boolean hasNext = false;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        items = new ArrayList<>();
        progressDialog = new LoadingDialog2(getActivity());
        // Paired with unregister in onDestroy, so onUploadEvent can be called on the main thread
        // for the fragment's whole lifetime.
        EventBus.getDefault().register(this);
    }

    /**
     * Posts a delete for one server row by id with type 1; on Status 1 it reloads from page 1 and
     * toasts the reply's Msg, otherwise it toasts errMsg, and a reply that is not JSON is only
     * printed.
     */
    private void deleteMedia(int id) {
        String url = ApiUrls.ApiLiveV53DeleteOrRestoreMediaUrl;
        AbRequestParams params = new AbRequestParams();
        params.put("memberId", String.valueOf(UserSession.getMemberId()));
        params.put("cer", MyApplication.getLoginUserInfo().getCryptoCer());
        params.put("mediaId", String.valueOf(id));
        params.put("type", "1");
        new AbHttpUtil(getActivity()).post(url, params, new AbStringHttpResponseListener() {
            @Override
            public void onFinish() {
                super.onFinish();
                progressDialog.dismiss();
            }

            @Override
            public void onStart() {
                super.onStart();
                progressDialog.show();
            }

            @Override
            public void onSuccess(int statusCode, String content) {
                super.onSuccess(statusCode, content);
                try {
                    JSONObject jsonObject = new JSONObject(content);
                    int status = jsonObject.optInt("Status");
                    if (status == 1) {
                        // A page-1 reload clears items and rebuilds them, which drops the deleted
                        // row along with any later pages already appended.
                        loadPage(1);
                        ToastUtil.makeText(getActivity(), jsonObject.optString("Msg"), Toast.LENGTH_SHORT).show();
                    } else {
                        ToastUtil.makeText(getActivity(), jsonObject.optString("errMsg"), Toast.LENGTH_SHORT).show();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }


    /**
     * Sets up the list's row listeners rather than clearing anything: long-press asks for
     * confirmation before removing a row, and a tap starts playback.
     */
    @Override
    protected void clearData() {
        getPullView().setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
                final UploadBean bean = (UploadBean) parent.getAdapter().getItem(position);
                final int mid = bean.getId();
                new AlertDialogBuilder(getActivity()).builder().setTitle("删除提示").setMsg("确定删除选择的视频?").setPositiveButton("确定", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // A row that carries an upload file is cancelled locally instead of being
                        // deleted on the server; only rows without one go to deleteMedia.
                        if (bean.getUploadFile() != null) {
                            bean.cancel();
                        }else{
                            deleteMedia(mid);
                        }
                    }
                }).setNegativeButton("取消", null).show();
                return true;
            }
        });
        getPullView().setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                UploadBean uploadBean = (UploadBean) parent.getAdapter().getItem(position);

                // Server rows carry the detail item attached in loadPage, and it is handed on as
                // is to start playback.
                ExpertLiveDetailItem item = uploadBean.getDetailItem();

                AppHelper.playExpertLive(getActivity(), item);
            }
        });
    }


    @Override
    protected BaseAdapter createAdapter() {
        // Load-more starts enabled; onFinish later sets it from hasNext.
        mPullView.setPullLoadEnable(true);
        // The adapter is given the items list itself, so loadPage's changes appear once
        // notifyDataSetChanged is called.
        return new UploadAdapter(getActivity(), items, true);
    }

    // Media type listed by this fragment; -1 disables loading
    public int initPullView() {

        return mediaType;
    }

    @Override
    public void loadPage(final int page) {
        // Media type -1 means there is nothing to load: the refresh indicator is stopped, and
        // neither the merge nor the request happens.
        if (initPullView() == -1) {
            mPullView.stopRefresh();
            return;
        }
        // Stays empty when no user or certificate is known, and the request then goes out with an
        // empty cer value.
        String cer = "";
        if (UserSession.currentUser != null && UserSession.currentUser.getCryptoCer() != null) {
            cer = UserSession.currentUser.getCryptoCer();
        }

        // Pages hold 20 rows, and page is sent unchanged as pageIndex, so page 1 is the first
        // page.
        String url = ApiUrls.ApiLiveV53GetMyUploadUrl + "?memberId=" + UserSession.getMemberId() + "&cer=" + cer + "&mediaType=" + initPullView() + "&pageIndex=" + page + "&pageSize=20";
        // The logged URL hides the certificate; for example "...&cer=abc&mediaType=1..." is logged
        // as "...&cer=***&mediaType=1...".
        Log.i("aaa", "我的上传列表:" + url.replace("&cer=" + cer + "&", "&cer=***&"));

        // items is emptied only for page 1, so a later page appends to the list. Pending uploads
        // appear only on page 1.
        if (page == 1) {
            items.clear();

            // The manager keys its lists by the media type as a string, e.g. "1" for the default
            // type.
            List<UploadBean> bs = UploadManager.getInstance().getUploadList(initPullView() + "");
            // Matching is by key name, so an upload already pending keeps its existing object;
            // those the manager no longer lists are dropped and new ones are appended. Example:
            // pending A,B with manager B,C drops A, then adds C, leaving B,C.
            if (!(pendingUploads.size() == 0)) {

                List<UploadBean> needRemove = new ArrayList<>();
                List<UploadBean> needAdd = new ArrayList<>();

                for (UploadBean uploadBean : pendingUploads) {
                    boolean exist = false;
                    for (UploadBean bean : bs) {
                        if (uploadBean.getKey_name().equals(bean.getKey_name())) {
                            exist = true;
                            break;
                        }
                    }
                    if (!exist) {
                        //该任求已被取消，不再显示
                        needRemove.add(uploadBean);
                    }
                }

                // Removal runs in a separate loop because removing from pendingUploads while
                // iterating over it would throw ConcurrentModificationException.
                for (UploadBean bean : needRemove) {
                    pendingUploads.remove(bean);
                }

                for (UploadBean bean : bs) {
                    boolean exist = false;
                    for (UploadBean uploadBean : pendingUploads) {
                        if (uploadBean.getKey_name().equals(bean.getKey_name())) {
                            exist = true;
                            break;
                        }
                    }
                    if (!exist) {
                        needAdd.add(bean);
                    }
                }

                for (UploadBean bean : needAdd) {
                        pendingUploads.add(bean);
                }
            } else {
                // With nothing pending yet, the manager's list is taken whole.
                pendingUploads.addAll(bs);
            }

            // Pending uploads are added before any server row, so they head the list.
            items.addAll(pendingUploads);
        }

        new AbHttpUtil(getActivity()).get(url, new AbStringHttpResponseListener() {
            @Override
            public void onSuccess(int statusCode, String content) {
                // A reply that cannot be parsed gives null and the generic load-failure toast.
                MediaUploadModle medias = JsonHelper.parseObjectQuietly(content, MediaUploadModle.class);
                if (medias != null) {
                    if (medias.getStatus() == 1) {
                        List<ExpertLiveDetailItem> list = medias.getData().getList();
                        hasNext = medias.getData().isHasNext();
                        // On page 1, rows an earlier answer added go (only the pending uploads
                        // stay), so two loads of a page that overlap, such as the first load and
                        // the first refresh, show them once.
                        if (page == 1) {
                            items.retainAll(pendingUploads);
                        }
                        if (list.size() > 0) {
                            for (ExpertLiveDetailItem expertLiveDetailItem : list) {
                                // Each server row is wrapped in an UploadBean of this fragment's
                                // media type, built from the author's background image, the title,
                                // the last update and the id.
                                UploadBean uploadBean = new UploadBean(initPullView(), expertLiveDetailItem.getAuthor().getBgImg(), expertLiveDetailItem.getTitle(), expertLiveDetailItem.getLastUpdate(), expertLiveDetailItem.getId());
                                uploadBean.setDetailItem(expertLiveDetailItem);
                                items.add(uploadBean);
                            }
                        }
                        adapter.notifyDataSetChanged();
                    } else {
                        ToastUtil.makeText(getActivity(), medias.getMsg(), Toast.LENGTH_SHORT).show();
                    }
                } else {
                    ToastUtil.makeText(getActivity(), "加载失败", Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFinish() {
                // Runs after the reply is handled; it ends this page's loading indicator and
                // applies hasNext to load-more.
                stopPullLoading(page);
                mPullView.setPullLoadEnable(hasNext);

                // Only page-1 loads start the pending uploads; a load-more leaves them alone.
                if (page == 1) {
                    for (UploadBean bean : pendingUploads) {
                        bean.initiateMultipartUpload();
                    }
                }

                // Pull-to-refresh is off while any upload is pending and comes back once none are.
                if (pendingUploads.size() > 0) {
                    mPullView.setPullRefreshEnable(false);
                } else {
                    mPullView.setPullRefreshEnable(true);
                }

                // With no rows at all, the list is hidden and the empty-data image is shown
                // instead.
                if (items.size() > 0) {
                    mPullView.setVisibility(View.VISIBLE);
                    ivNullData.setVisibility(View.GONE);
                } else {
                    mPullView.setVisibility(View.GONE);
                    ivNullData.setVisibility(View.VISIBLE);
                }
            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onUploadEvent(UploadBean bean) {
        // Events for other media types are ignored. The page-1 load rebuilds the pending rows at
        // once, so the notify right after shows them, and the server rows follow when the reply
        // arrives.
        if (bean.getMediaType() == initPullView()) {
            loadPage(1);
            adapter.notifyDataSetChanged();
        }
    }
}
