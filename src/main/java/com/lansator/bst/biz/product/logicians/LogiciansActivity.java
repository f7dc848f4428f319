/*
 * Fetches a LogiciansModel and shows one web page per entry as a tab, plus a corner button that
 * leads to further content. onCreate binds the views and starts the load with the activity as its
 * own callback. onResult fills the shared titles and fragments lists together and hands them to a
 * new pager adapter. It also keeps the model so the button handler can use it.
 */
package com.lansator.bst.biz.product.logicians;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;

import com.lansator.bst.base.BaseActivity;
import com.lansator.bst.biz.product.promotion.PromotionCallbacks;
import com.lansator.bst.biz.product.promotion.PromotionRepository;
import com.lansator.bst.model.logicians.LogiciansModel;
import com.lansator.bst.widget.webview.CommonWebActivity;
import com.lansator.bstapplib.R;
import com.lansator.sportsapp.adapter.RestoreFragmentPagerAdapter;
import com.lansator.sportsapp.biz.ballkingpage.fragment.WebViewFragment;
import com.lansator.sportsapp.biz.dklivechatpage.DKLiveActivity;
import com.lansator.sportsapp.util.NumberUtils;
import com.lansator.sportsapp.util.ToastUtil;
import com.lansator.sportsapp.widget.PagerSlidingTabStrip;

import java.util.ArrayList;
import java.util.List;

public class LogiciansActivity extends BaseActivity implements PromotionCallbacks.LogiciansCallback {
    @BindView(R.id.tab_layout)
    PagerSlidingTabStrip tab_layout;
    @BindView(R.id.more_view)
    ImageView more_view;
    @BindView(R.id.view_pager)
    ViewPager view_pager;
    ArrayList<String> titles;
    PromotionRepository presenter;
    LogiciansModel logiciansModel;
    private List<Fragment> fragments;

    /**
     * The more button does nothing until a model has loaded. A non-empty more URL opens a web
     * page. Only when the URL is empty does it fall back to the chat id, parsed as a long, and
     * with neither value the tap is ignored.
     */
    @OnClick({R.id.back_view, R.id.more_view})
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.back_view) {
            finish();
        } else if (id == R.id.more_view) {
            if (logiciansModel == null) return;

            if (TextUtils.isEmpty(logiciansModel.getMore_url())) {
                if (TextUtils.isEmpty(logiciansModel.getMore_chat())) return;

                Intent intent = DKLiveActivity.createIntent(this, NumberUtils.parseLong(logiciansModel.getMore_chat()));
                startActivity(intent);
            } else {
                Intent intent = CommonWebActivity.createIntentWithTitle(this, logiciansModel.getMore_url(), "更多玩法");
                startActivity(intent);
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_logicians);
        ButterKnife.bind(this);

        titles = new ArrayList<>();
        fragments = new ArrayList<>();
        presenter = new PromotionRepository();
        presenter.loadLogicians(this, this);
    }

    @Override
    public void onResult(boolean isSuccess, String msg, LogiciansModel logiciansModel) {
        // A failed or null result only shows the message, and any tabs already shown stay as they
        // were.
        if (isSuccess && logiciansModel != null) {
            this.logiciansModel = logiciansModel;
            // Both lists are cleared before refilling, so a repeated result does not append
            // duplicate tabs.
            fragments.clear();
            titles.clear();
            Glide.with(this).load(logiciansModel.getMore_icon()).crossFade().into(more_view);
            // Each entry adds its fragment and its title at the same index, which keeps the
            // pager's pages and titles aligned.
            for (int i = 0; i < logiciansModel.getList().size(); i++) {
                LogiciansModel.ListBean item = logiciansModel.getList().get(i);

                fragments.add(WebViewFragment.newInstance(item.getUrl(), true));
                titles.add(item.getTitle());
            }
            view_pager.setAdapter(new LogiciansPagerAdapter(getSupportFragmentManager(), titles));
            tab_layout.setViewPager(view_pager);
            view_pager.setCurrentItem(0);
        } else {
            ToastUtil.getInstance(this).show(msg);
        }
    }


    /**
     * Reads the activity's fragments list directly and counts pages by the titles list it is
     * given. That titles list is the activity's own, so the two stay in step as long as onResult
     * fills them together.
     */
    private class LogiciansPagerAdapter extends RestoreFragmentPagerAdapter {
        ArrayList<String> titles;

        public LogiciansPagerAdapter(FragmentManager fm, ArrayList<String> titles) {
            super(fm);
            this.titles = titles;
        }

        @Override
        public int getCount() {
            return titles.size();
        }

        @Override
        public Fragment getItem(int position) {
            return fragments.get(position);
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return titles.get(position);
        }
    }
}
