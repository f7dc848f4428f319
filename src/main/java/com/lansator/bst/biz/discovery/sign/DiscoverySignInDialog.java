/*
 * Dialog that lists sign-in rewards in a four-column grid and signs the user in when the get
 * button is pressed. Views and the adapter are set up in onViewCreated, and the grid and first
 * load follow in onActivityCreated. A successful sign-in shows the server's message, posts
 * sendPlaySuccess, dismisses the dialog and reports true to the OnSignInListener. A failed one
 * shows the error message, keeps the dialog open and reports false. The close button reports false
 * and dismisses.
 */
package com.lansator.bst.biz.discovery.sign;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.FrameLayout;

import com.lansator.adapterDelegate.LoadMoreDelegationAdapter;
import com.lansator.api.ApiResponse;
import com.lansator.api.ResponseCallback;
import com.lansator.bst.api.discovery.DiscoveryServerApi;
import com.lansator.bst.model.discovery.DiscoverySignInfo;
import com.lansator.bstapplib.R;
import com.lansator.sportsapp.biz.fragment.BaseDialogFragment;
import com.lansator.sportsapp.model.evbus.sendPlaySuccess;
import com.lansator.sportsapp.util.LoadStatusView;
import com.lansator.sportsapp.util.ToastUtil;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * 发现_签到提示弹窗
 */

public class DiscoverySignInDialog extends BaseDialogFragment implements LoadStatusView.OnRetryListener, View.OnClickListener {
    FrameLayout container;
    RecyclerView recyclerView;
    private LoadStatusView pageState;
    private DiscoveryServerApi serverApi;
    private LoadMoreDelegationAdapter adapter;
    /**
     * Optional; every call site checks it for null.
     */
    private OnSignInListener listener;

    /**
     * On success the order is toast, broadcast, dismiss, then listener, so the listener runs after
     * dismissal has been requested.
     */
    private void signIn() {
        serverApi.loadSignTask(new ResponseCallback<String>() {
            @Override
            public void onResult(ApiResponse<String> apiResponse) {
                if (apiResponse.hasError()) {
                    ToastUtil.getInstance(getContext()).show(apiResponse.getMessage());
                    if (listener != null) {
                        listener.onSignInFinished(false);
                    }
                } else {
                    ToastUtil.getInstance(getContext()).show(apiResponse.getData());
                    EventBus.getDefault().post(new sendPlaySuccess());
                    dismissAllowingStateLoss();
                    if (listener != null) {
                        listener.onSignInFinished(true);
                    }
                }
            }
        });
    }

    /**
     * Failure shows the error view with retry, an empty list shows a no-data message, and
     * otherwise the rewards fill the grid.
     */
    private void loadSignList() {
        serverApi.loadSignTasks(new ResponseCallback<List<DiscoverySignInfo>>() {
            @Override
            public void onResult(ApiResponse<List<DiscoverySignInfo>> apiResponse) {
                if (apiResponse.hasError()) {
                    pageState.showError();
                } else {
                    List<DiscoverySignInfo> list = apiResponse.getData();
                    if (list.isEmpty()) {
                        pageState.showError("暂无相关数据");
                    } else {
                        pageState.showContent();
                        adapter.setItems(list);
                    }
                }
            }
        });
    }


    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Four columns: seven rewards, for example, fill one full row and three cells of the next.
        recyclerView.setLayoutManager(new GridLayoutManager(getContext(), 4));
        // The adapter already exists here because onViewCreated runs before onActivityCreated.
        recyclerView.setAdapter(adapter);
        loadSignList();
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        // Closing reports false before the dialog is dismissed.
        if (id == R.id.close_iv) {
            if (listener != null) {
                listener.onSignInFinished(false);
            }
            dismissAllowingStateLoss();
        } else if (id == R.id.get_tv) {
            signIn();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTouchOutsideCancel(false);
        pageState = new LoadStatusView.Builder(getContext())
                .build();
        pageState.setOnRetryListener(this);
        serverApi = new DiscoveryServerApi(getContext());
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The title feature is removed before the layout is inflated, since window features must
        // be requested before the dialog's content is set.
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        return inflater.inflate(R.layout.fragment_discovery_sign_in, container, false);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Requests still pending on serverApi are disposed with the view.
        serverApi.disposeAll();
    }

    @Override
    public void onStart() {
        super.onStart();
        Window window = getDialog().getWindow();
        if (window != null) {
            // Replaces the default dialog background with a transparent one, so only the inflated
            // layout is drawn.
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        container = (FrameLayout) view.findViewById(R.id.container_fl);
        recyclerView = (RecyclerView) view.findViewById(R.id.list_rv);
        view.findViewById(R.id.get_tv).setOnClickListener(this);
        view.findViewById(R.id.close_iv).setOnClickListener(this);
        // The recycler view becomes the content that pageState shows or hides.
        pageState.setContent(recyclerView);
        adapter = new LoadMoreDelegationAdapter(false, null);
        adapter.delegatesManager.addDelegate(new DiscoverySignItemDelegate());
    }

    public void setListener(OnSignInListener listener) {
        this.listener = listener;
    }

    @Override
    public void onRetry() {
        loadSignList();
    }

    public interface OnSignInListener {
        void onSignInFinished(boolean success);
    }
}
