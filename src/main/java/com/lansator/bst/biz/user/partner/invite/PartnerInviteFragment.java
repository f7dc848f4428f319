/*
 * Shows how many trial entitlements the user has earned, shows a rule image, and offers two share
 * buttons that open a share sheet with different target sets. onCreate builds the LoadStatusView
 * and the API client first, because onCreateView takes its root view from that LoadStatusView.
 * lazyLoad then calls loadInfo. A failed response shows the error state, and its retry comes back
 * through onRetry to loadInfo. A successful response is kept in inviteInfo and rendered by
 * showInfo. inviteInfo is only assigned after a successful load, and shareWx and shareQq both read
 * it.
 */
package com.lansator.bst.biz.user.partner.invite;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.text.Spanned;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.lansator.api.ResponseCallback;
import com.lansator.api.ApiResponse;
import com.lansator.bst.api.home.UserColumnApi;
import com.lansator.bst.base.BaseFragment;
import com.lansator.bst.model.user.partner.PartnerInviteInfo;
import com.lansator.bst.util.ImageLoader;
import com.lansator.bstapplib.R;
import com.lansator.sportsapp.biz.fragment.bstpage.ShareFragment;
import com.lansator.sportsapp.util.LoadStatusView;
import com.lansator.sportsapp.util.SpanUtil;

/**
 * 邀请好友
 */

public class PartnerInviteFragment extends BaseFragment implements LoadStatusView.OnRetryListener, View.OnClickListener {

    private LoadStatusView stateLayout;
    private TextView numText;
    private ImageView wxIcon,qqIcon,ruleIcon;

    private UserColumnApi userColumnApi;
    private PartnerInviteInfo inviteInfo;

    /**
     * One request per call. Retries and lazy loading both end up here, so each call replaces
     * inviteInfo with the latest response.
     */
    private void loadInfo(){
        userColumnApi.loadPartnerInvite(new ResponseCallback<PartnerInviteInfo>() {
            @Override
            public void onResult(@NonNull ApiResponse<PartnerInviteInfo> response) {
                if(response.hasError()){
                    stateLayout.showError();
                }else {
                    // The view switches to content before rendering so the populated views are the
                    // ones shown.
                    stateLayout.showContent();
                    // The response is cached so the share handlers can read its share data when an
                    // icon is tapped later.
                    inviteInfo = response.getData();
                    showInfo();
                }
            }
        });
    }

    private void showInfo(){
        // The count is formatted into brackets. For example, getNum() of 3 gives "已获得体验资格 : [3次]"
        // before highlighting.
        String numStr = String.format("已获得体验资格 : [%s次]",inviteInfo.getNum());
        // The fragment may be detached by the time the callback arrives, and the color lookup
        // needs a Context, so the count text is left unchanged in that case.
        if(getContext() != null){
            int numColor = ContextCompat.getColor(getContext(),R.color.main_color);
            Spanned spanned = SpanUtil.highlight(numStr,numColor);
            numText.setText(spanned);
        }
        // The rule image is loaded into ruleIcon independently of the Context check, so it is
        // attempted even when the count text was skipped.
        ImageLoader.displayAdjustHeight(inviteInfo.getRule(),ruleIcon,0);
    }


    /**
     * This returns silently when the response had no share block. Otherwise it opens the share
     * sheet with the target array {2,3}, while shareWx passes {0,1}.
     */
    private void shareQq(){
        PartnerInviteInfo.ShareInfo shareInfo = inviteInfo.getShare();
        if(shareInfo == null){
            return;
        }
        ShareFragment fragment = ShareFragment.newInstanceWithMedia(shareInfo.getTitle(),shareInfo.getDesc(),shareInfo.getImg(),
                shareInfo.getUrl(),new int[]{2,3});
        // The share sheet is added as a fragment with no container, under the tag "wx", on this
        // fragment's child manager. Committing with allowed state loss lets the transaction go
        // through even after state has been saved.
        getChildFragmentManager().beginTransaction().add(fragment,"wx").commitAllowingStateLoss();
    }




    private void shareWx(){
        PartnerInviteInfo.ShareInfo shareInfo = inviteInfo.getShare();
        if(shareInfo == null){
            return;
        }
        ShareFragment fragment = ShareFragment.newInstanceWithMedia(shareInfo.getTitle(),shareInfo.getDesc(),shareInfo.getImg(),
                shareInfo.getUrl(),new int[]{0,1});
        // This adds the sheet the same way as shareQq; only the target array differs.
        getChildFragmentManager().beginTransaction().add(fragment,"wx").commitAllowingStateLoss();
    }

    /**
     * Loading waits for BaseFragment's lazy trigger instead of starting in onCreate.
     */
    @Override
    public void lazyLoad() {
        super.lazyLoad();
        loadInfo();
    }

    @Override
    public void onRetry() {
        loadInfo();
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if(id == R.id.wx_iv){
            shareWx();
        }else if(id == R.id.qq_iv){
            shareQq();
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // stateLayout is created here, before onCreateView, because onCreateView asks it for the
        // content view.
        stateLayout = new LoadStatusView.Builder(getContext()).build();
        stateLayout.setOnRetryListener(this);
        userColumnApi = new UserColumnApi(getContext());
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The inflated layout is owned by stateLayout, and the view it returns becomes this
        // fragment's root, so the loading, error and content switching covers the whole screen.
        View view = stateLayout.setContentById(R.layout.fragment_partner_invite);
        numText = (TextView) view.findViewById(R.id.num_tv);
        wxIcon = (ImageView) view.findViewById(R.id.wx_iv);
        qqIcon = (ImageView) view.findViewById(R.id.qq_iv);
        ruleIcon = (ImageView) view.findViewById(R.id.rule_iv);

        // Only the share icons are clickable. ruleIcon just displays the loaded image.
        wxIcon.setOnClickListener(this);
        qqIcon.setOnClickListener(this);
        return view;
    }
}
