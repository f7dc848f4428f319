/*
 * Lists the signed-in member's uploads of one media type in a pull-to-refresh list, mixing uploads
 * still held locally with pages of server rows, where a tapped row opens AtlasPagerActivity.
 * loadPage is the core: on page 1 it reconciles pendingUploads with UploadManager's list by key
 * name and puts them at the top of items, then requests a page from the server and appends the
 * returned rows. After each page-1 request finishes it calls uploadPhotos on every pending upload
 * and then sets the refresh, load-more and empty views. Long-press cancels or deletes a row, and
 * UploadBean events on EventBus for the same media type reload page 1.
 */
package com.lansator.sportsapp.biz.fragment.bstpage;

import android.content.Intent;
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
import com.lansator.sportsapp.biz.AtlasPagerActivity;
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

public class PhotoUploadFM extends BaseListFM {


    /**
     * Shown while the delete request runs; it is built in onCreate, so deletePhoto depends on
     * onCreate having run.
     */
    LoadingDialog2 progressDialog;
    /**
     * Local uploads shown ahead of server rows on page 1; the list survives reloads, is reconciled
     * by key name on each page-1 load, and while it is non-empty pull-to-refresh stays off.
     */
    List<UploadBean> pendingUploads = new ArrayList<>();
    /**
     * Defaults to 1; initPullView returns it, so the request, the UploadManager lookup and the
     * event filter all follow it, and it should be set before the first load.
     */
    private int mediaType = 1;

    public void setMediaType(int mediaType) {
        this.mediaType = mediaType;
    }



    public PhotoUploadFM() {
        // Required empty public constructor
    }

    /**
     * Shared with the adapter: pending uploads first, then server rows in page order; null until
     * onCreate.
     */
    private List<UploadBean> items;

    /**
     * Written on each successful response and applied to load-more in onFinish; a failed request
     * keeps the previous value.
     */
    boolean hasNext = false;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        items = new ArrayList<>();
        progressDialog = new LoadingDialog2(getActivity());
            // Unregistered in onDestroy, so onUploadEvent can be called on the main thread from
            // creation until destruction.
            EventBus.getDefault().register(this);
    }

    /**
     * Posts a delete for one server row by id with type 1; Status 1 reloads from page 1 and toasts
     * the reply's Msg, any other status toasts errMsg, and a reply that is not JSON is only
     * printed.
     */
    private void deletePhoto(int id) {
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
                        // Reloading page 1 clears and rebuilds items, so the deleted row goes
                        // along with any later pages already loaded.
                        loadPage(1);
                        ToastUtil.makeText(getActivity(),jsonObject.optString("Msg"),Toast.LENGTH_SHORT).show();
                    }else{
                        ToastUtil.makeText(getActivity(),jsonObject.optString("errMsg"),Toast.LENGTH_SHORT).show();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Sets up the list's row listeners instead of clearing data: long-press asks for confirmation
     * before removing a row, and a tap opens the row in AtlasPagerActivity.
     */
    @Override
    protected void clearData() {
        getPullView().setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
                final UploadBean bean = (UploadBean) parent.getAdapter().getItem(position);
                final int mid = bean.getId();
                new AlertDialogBuilder(getActivity()).builder().setTitle("删除提示").setMsg("确定删除选择的相册?").setPositiveButton("确定", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // A row with an upload file is cancelled locally and never sent to the
                        // server; only rows without one go to deletePhoto.
                        if (bean.getUploadFile() != null){
                            bean.cancel();
                        }else{
                            deletePhoto(mid);
                        }
                    }
                }).setNegativeButton("取消", null).show();

                return true;
            }
        });
        getPullView().setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                UploadBean bean = (UploadBean) parent.getAdapter().getItem(position);
                // Only rows with a positive id open AtlasPagerActivity, with the id and title
                // passed as strings; any other row ignores the tap.
                if (bean.getId() > 0) {
                    Intent intent = new Intent(getActivity(), AtlasPagerActivity.class);
                    intent.putExtra(AtlasPagerActivity.ATLAS_ID_KEY, String.valueOf(bean.getId()));
                    intent.putExtra(AtlasPagerActivity.ATLAS_TITLE_KEY,String.valueOf(bean.getTitle()));
                    getActivity().startActivity(intent);
                }
            }
        });
    }


    @Override
    protected BaseAdapter createAdapter() {
        // Load-more starts enabled, and onFinish later sets it from hasNext.
        mPullView.setPullLoadEnable(true);
        // The adapter holds this same items list, so changes in loadPage show once
        // notifyDataSetChanged is called.
        return new UploadAdapter(getActivity(), items,true);
    }


    // Media type listed by this fragment; -1 disables loading
    public int initPullView() {
        return mediaType;
    }

    @Override
    public void loadPage(final int page) {
        // Media type -1 means there is nothing to load, so the refresh indicator is stopped and no
        // merge or request happens.
        if (initPullView() == -1){
            mPullView.stopRefresh();
            return;
        }
        // Stays empty without a current user or certificate, and the request still goes out with
        // cer left empty.
        String cer = "";
        if (UserSession.currentUser != null && UserSession.currentUser.getCryptoCer() != null) {
            cer = UserSession.currentUser.getCryptoCer();
        }

        // Pages hold 20 rows, and page is sent unchanged as pageIndex, so page 1 is the first
        // page.
        String url = ApiUrls.ApiLiveV53GetMyUploadUrl + "?memberId=" + UserSession.getMemberId() + "&cer=" + cer + "&mediaType=" + initPullView() + "&pageIndex=" + page + "&pageSize=20";
        // The logged URL masks the certificate; for example "...&cer=abc&mediaType=1..." is logged
        // as "...&cer=***&mediaType=1...".
        Log.i("aaa","我的上传列表:"+url.replace("&cer=" + cer + "&", "&cer=***&"));

        // items is emptied only for page 1, so a later page appends to the list. Pending uploads
        // are shown only on page 1.
        if (page == 1) {
            items.clear();

            // UploadManager keys its lists by the media type as a string, e.g. "1".
            List<UploadBean> bs = UploadManager.getInstance().getUploadList(initPullView() + "");
            // Matching by key name keeps the object already pending for each upload that is still
            // listed, drops those the manager no longer lists, and appends new ones. Example:
            // pending A,B with manager B,C removes A, then adds C, giving B,C.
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

                // Removing in a second loop avoids ConcurrentModificationException, which removing
                // from pendingUploads inside its own for-each loop would throw.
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
                // With nothing pending, the manager's list is copied in whole.
                pendingUploads.addAll(bs);
            }

            // Pending uploads are added before any server row, so they appear first.
            items.addAll(pendingUploads);
        }

        new AbHttpUtil(getActivity()).get(url, new AbStringHttpResponseListener() {
            @Override
            public void onSuccess(int statusCode, String content) {
                // An unparseable reply gives null, which leads to the generic load-failure toast.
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
                            for (ExpertLiveDetailItem expertLiveDetailItem : list){
                                // Each server row becomes an UploadBean of this fragment's media
                                // type, built from the author's background image, the title, the
                                // last update and the id that the tap handler later uses.
                                UploadBean uploadBean = new UploadBean(initPullView(),expertLiveDetailItem.getAuthor().getBgImg(), expertLiveDetailItem.getTitle(), expertLiveDetailItem.getLastUpdate(),expertLiveDetailItem.getId());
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
                // Called once the reply has been handled; it ends this page's loading indicator
                // and applies hasNext.
                stopPullLoading(page);
                mPullView.setPullLoadEnable(hasNext);

                // Uploading of pending items is started only after page-1 loads, never after a
                // load-more.
                if (page == 1) {
                    for (UploadBean bean : pendingUploads) {
                        bean.uploadPhotos();
                    }
                }

                // Pull-to-refresh is disabled while any upload is pending and enabled again once
                // none are.
                if (pendingUploads.size() > 0) {
                    mPullView.setPullRefreshEnable(false);
                } else {
                    mPullView.setPullRefreshEnable(true);
                }

                // An empty list is hidden in favour of the empty-data image.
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
        // Events for other media types are ignored. loadPage(1) rebuilds the pending rows
        // immediately, so the notify that follows shows them, and the server rows arrive later
        // with the reply.
        if (bean.getMediaType() == initPullView()) {
            loadPage(1);
            adapter.notifyDataSetChanged();
        }
    }
}
