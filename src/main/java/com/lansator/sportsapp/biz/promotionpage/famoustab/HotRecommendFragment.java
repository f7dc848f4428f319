/*
 * Shows one centred, clickable TextView as the free-recommend entry from a RedPage item, and on
 * click opens the item's url with its title. The data may arrive before or after the view is
 * created; showRedPage runs on both paths and does nothing until both exist.
 */
package com.lansator.sportsapp.biz.promotionpage.famoustab;

import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.lansator.sportsapp.biz.fragment.BaseFragment;
import com.lansator.sportsapp.core.AppHelper;
import com.lansator.sportsapp.model.main.RedPage;

/**
 * 热门推荐：显示免费推荐入口（红页数据的标题），点击打开其链接
 */
public class HotRecommendFragment extends BaseFragment implements View.OnClickListener {
    private TextView entryTv;
    private RedPage.DataBean redPage;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        entryTv = new TextView(getContext());
        entryTv.setGravity(Gravity.CENTER);
        // The padding is 40 pixels, not dp, so its visual size varies with screen density.
        entryTv.setPadding(0, 40, 0, 40);
        entryTv.setOnClickListener(this);
        showRedPage();
        return entryTv;
    }

    public void setRedPageData(RedPage.DataBean data) {
        redPage = data;
        showRedPage();
    }

    private void showRedPage() {
        if (entryTv == null || redPage == null) return;
        entryTv.setText(redPage.getTitle());
        // When isStatus is false the entry is hidden, though its text is still set.
        entryTv.setVisibility(redPage.isStatus() ? View.VISIBLE : View.GONE);
    }

    @Override
    public void onClick(View v) {
        if (redPage != null) AppHelper.openUrl(getActivity(), redPage.getUrl(), redPage.getTitle());
    }
}
