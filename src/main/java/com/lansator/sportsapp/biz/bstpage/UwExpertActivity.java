/*
 * Loads an expert's prices and a match schedule in parallel, then builds a header fragment and
 * three question-type tab pages once both responses have succeeded. The two network callbacks
 * share the priceLoaded and matchLoaded flags. Whichever success arrives second removes the
 * loading cover and runs setupTabs. Any failure shows an error cover whose retry listener resends
 * only the requests that have not yet succeeded. The commonReply extra selects between a single
 * public price and a list of per-expert prices with a bundle discount.
 */
package com.lansator.sportsapp.biz.bstpage;

import android.graphics.Rect;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lansator.bstapplib.R;
import com.lansator.callback.FinanceCallbacks;
import com.lansator.app.helper.AskApiService;
import com.lansator.api.http.RequestManager;
import com.lansator.sportsapp.adapter.RestoreFragmentPagerAdapter;
import com.lansator.sportsapp.biz.AbstractActivity;
import com.lansator.sportsapp.biz.ask.fragment.AskExpertTabFragment;
import com.lansator.sportsapp.biz.ask.fragment.ExpertHeaderCommonReplyFM;
import com.lansator.sportsapp.biz.ask.fragment.ExpertHeaderFM;
import com.lansator.sportsapp.model.MatchSchedulesModel;
import com.lansator.sportsapp.model.bookask.AskExpertList;
import com.lansator.sportsapp.model.bookask.AskExpertPriceResult;
import com.lansator.sportsapp.model.bookask.ExpertPrice;
import com.lansator.sportsapp.model.evbus.RemoveExpertEvent;
import com.lansator.sportsapp.util.FragmentSwitcher;
import com.lansator.sportsapp.util.PageStateManager;
import com.lansator.sportsapp.util.ViewSizeUtil;
import com.lansator.sportsapp.widget.PagerSlidingTabStrip;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class UwExpertActivity extends AbstractActivity implements FinanceCallbacks.AskExpertPriceCallback, FinanceCallbacks.MatchSchedulesCallback {

    /**
     * Intent extra keys read once in onCreate; without extras expertId stays null and commonReply
     * stays false, which selects the per-expert mode.
     */
    public static final String EXTRA_EXPERT_ID = "expert_id";
    public static final String EXTRA_COMMON_REPLY = "common_reply";
    private static final String TAG = UwExpertActivity.class.getSimpleName();
    /**
     * Selects which price string of each ExpertPrice calcTotalPrice parses and sums.
     */
    private static final String TYPE_VIDEO = "1";
    private static final String TYPE_SOUND = "2";

    /**
     * Supplies both the page titles and the page count of the pager adapter.
     */
    private String[] tabTitles;
    private List<AskExpertTabFragment> fragments;
    private FragmentSwitcher fragmentSwitcher;
    private AskApiService requestHelper;

    /**
     * Only the top edge is set, to the action-bar height, and the same rect is passed to every
     * cover call.
     */
    private Rect contentRect;
    private RetryClickListener retryListener;

    private List<ExpertPrice> expertPrices;
    private MatchSchedulesModel matchSchedules;

    private double publicPrice;
    private String expertId;
    private boolean commonReply;

    /**
     * Both start false, and each response callback overwrites its own flag. The tabs and the cover
     * removal need both to be true.
     */
    private boolean priceLoaded;
    private boolean matchLoaded;

    @BindView(R.id.root_ll)
    LinearLayout rootLl;

    @BindView(R.id.tab_indicator)
    PagerSlidingTabStrip tabIndicator;

    @BindView(R.id.content_vp)
    ViewPager contentVp;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_uw_expert);
        // Registration lets onRemoveExpert receive events; it is paired with the unregister in
        // onDestroy.
        EventBus.getDefault().register(this);
        ButterKnife.bind(this);
        hideTitleLayout();
        clearRootBackground();

        tabTitles = getResources().getStringArray(R.array.uw_expert_tab);

        fragmentSwitcher = new FragmentSwitcher(getSupportFragmentManager());
        requestHelper = new AskApiService();

        contentRect = new Rect(0, ViewSizeUtil.getActionBarHeight(this), 0, 0);
        retryListener = new RetryClickListener();

        if (getIntent() != null && getIntent().getExtras() != null) {
            Bundle bundle = getIntent().getExtras();
            expertId = bundle.getString(EXTRA_EXPERT_ID);
            commonReply = bundle.getBoolean(EXTRA_COMMON_REPLY);
        }

        // The cover is shown before either request is sent and is removed only by refreshLoading.
        PageStateManager.getInstance().showCover(rootLl, contentRect);
        // Both requests are tagged with TAG, which is the key passed to cancel in onDestroy.
        requestHelper.fetchExpertPrices(this, TAG, expertId, this);
        requestHelper.fetchMatchSchedules(this, TAG, 2, this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        RequestManager.getInstance().cancel(TAG);
        EventBus.getDefault().unregister(this);
    }

    @OnClick({R.id.LeftImg_Abstract})
    void onClick(View view) {
        if (view.getId() == R.id.LeftImg_Abstract) {
            finish();
        }
    }

    /**
     * Called after each successful response, it does nothing until both flags are true. Then
     * commonReply picks the header and the tab data. The offscreen limit equals the fragment
     * count, so all three pages stay in memory.
     */
    private void setupTabs() {
        if (commonReply && matchLoaded && priceLoaded) {
            // The price is turned into a string by concatenation; for example, 12.0 becomes
            // "12.0".
            ExpertHeaderCommonReplyFM commonReplyFM = ExpertHeaderCommonReplyFM.newInstance(publicPrice
                    + "");
            fragmentSwitcher.replaceFragment(R.id.fragment_container, commonReplyFM);


            fragments = new ArrayList<>();
            // One fragment is built for each question type 1, 2 and 3, in page order.
            fragments.add(createTabFragment(1));
            fragments.add(createTabFragment(2));
            fragments.add(createTabFragment(3));

            contentVp.setOffscreenPageLimit(fragments.size());
            contentVp.setAdapter(new TabPagerAdapter2());
            tabIndicator.setViewPager(contentVp);
        } else if (!commonReply && matchLoaded && priceLoaded) {
            ExpertHeaderFM f = ExpertHeaderFM.newInstance(expertPrices);
            fragmentSwitcher.replaceFragment(R.id.fragment_container, f);
            String text = buildExpertNames(expertPrices);
            double totalVideoPrice = calcTotalPrice(expertPrices, TYPE_VIDEO);
            double totalSoundPrice = calcTotalPrice(expertPrices, TYPE_SOUND);

            fragments = new ArrayList<>();
            fragments.add(createSoundTabFragment(text, totalVideoPrice, totalSoundPrice, expertPrices, 1));
            fragments.add(createSoundTabFragment(text, totalVideoPrice, totalSoundPrice, expertPrices, 2));
            fragments.add(createSoundTabFragment(text, totalVideoPrice, totalSoundPrice, expertPrices, 3));

            contentVp.setOffscreenPageLimit(fragments.size());
            contentVp.setAdapter(new TabPagerAdapter2());
            tabIndicator.setViewPager(contentVp);
        }
    }

    private AskExpertTabFragment createTabFragment(int questionType) {
        // In common-reply mode there is no name text and no expert list, and publicPrice is used
        // for both the video and the sound price.
        AskExpertList askExpertList = new AskExpertList("", publicPrice, publicPrice, expertId, questionType, null, true);
        return AskExpertTabFragment.newInstance(askExpertList);
    }

    private AskExpertTabFragment createSoundTabFragment(String text, double totalVideoPrice,
                                                        double totalSoundPrice,
                                                        List<ExpertPrice> expertPrices, int questionType) {
        // Each fragment gets its own list object, but the ExpertPrice elements are shared between
        // fragments.
        List<ExpertPrice> temp = new ArrayList<>();
        temp.addAll(expertPrices);
        AskExpertList askExpertList = new AskExpertList(text, totalVideoPrice, totalSoundPrice, expertId, questionType, temp, false);
        return AskExpertTabFragment.newInstance(askExpertList);
    }

    /**
     * Sums the chosen price over all experts, then applies the discount. For two experts priced
     * "10" and "20" the video total is 30 × 0.9, about 27. A null or empty list gives 0. A price
     * string that cannot be parsed throws NumberFormatException out of this method.
     */
    private double calcTotalPrice(List<ExpertPrice> data, String type) {
        double price = 0;
        if (data != null && !data.isEmpty()) {
            for (ExpertPrice e : data) {
                if (type.equals(TYPE_VIDEO)) {
                    price += Double.parseDouble(e.getVideoPrice());
                } else if (type.equals(TYPE_SOUND)) {
                    price += Double.parseDouble(e.getSoundPrice());
                }
            }

            // bundle discount: three or more experts 80%, two experts 90%
            double discountPercent;
            int size = data.size();
            if (size >= 3) {
                discountPercent = 0.8f;
            } else if (size >= 2) {
                discountPercent = 0.9f;
            } else {
                // A single expert pays the plain sum, with no discount.
                return price;
            }

            price = price * discountPercent;
        }

        return price;
    }

    private String buildExpertNames(List<ExpertPrice> expertPrices) {
        StringBuilder builder = new StringBuilder();
        if (expertPrices != null && !expertPrices.isEmpty()) {
            for (ExpertPrice e : expertPrices) {
                if (builder.length() > 0) {
                    builder.append(",");
                }

                builder.append("@").append(e.getName());
            }
        }
        return builder.toString();
    }

    @Override
    public void onResult(int code, @Nullable AskExpertPriceResult result) {
        // Each flag records whether the last response succeeded with a body. The retry listener
        // uses the flags to decide which requests to resend.
        priceLoaded = code == 200 && result != null;
        refreshLoading();

        if (priceLoaded && result != null) {
            expertPrices = result.getData().getExpertInfos();
            try {
                // If parsing fails, publicPrice keeps its previous value, which is 0 before the
                // first success.
                publicPrice = Double.parseDouble(result.getData().getPublicPrice());
            } catch (Exception ignored) {
            }

            setupTabs();
        } else {
            // The error cover is shown even while the other request may still be pending.
            showRetry();
        }
    }

    @Override
    public void onResult(int code, @Nullable MatchSchedulesModel result) {
        matchLoaded = code == 200 && result != null;

        // This runs before the branch, so the cover disappears as soon as the second success
        // arrives.
        refreshLoading();

        if (matchLoaded && result != null) {
            matchSchedules = result;
            setupTabs();
        } else {
            showRetry();
        }
    }

    private void refreshLoading() {
        // In either mode the overlay is hidden only once both requests have succeeded, like the
        // tabs.
        if (matchLoaded && priceLoaded) {
            PageStateManager.getInstance().removeCover(rootLl);
        }
    }

    private void showRetry() {
        PageStateManager.getInstance().showErrorCover(rootLl, contentRect,
                "加载失败,点击重新加载", retryListener);
    }

    public String getCurrentTabTitle() {
        int currentItem = contentVp.getCurrentItem();
        // The current page index is used directly into tabTitles.
        return tabTitles[currentItem];
    }

    public MatchSchedulesModel getMatchSchedules() {
        return matchSchedules;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRemoveExpert(RemoveExpertEvent e) {
        // The page closes only when the event reports that no experts remain.
        if (e.surplus == 0) {
            finish();
        }
    }

    /**
     * The page count comes from tabTitles, while the pages come from fragments, so the title array
     * is expected to have one entry for each of the three fragments.
     */
    private class TabPagerAdapter2 extends RestoreFragmentPagerAdapter {

        public TabPagerAdapter2() {
            super(getSupportFragmentManager());
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return tabTitles[position];
        }

        @Override
        public int getCount() {
            return tabTitles.length;
        }

        @Override
        public Fragment getItem(int position) {
            return fragments.get(position);
        }
    }

    private class RetryClickListener implements View.OnClickListener {

        @Override
        public void onClick(View v) {
            // The cover is shown again before only the failed requests are resent, so a request
            // that already succeeded is not fetched twice.
            PageStateManager.getInstance().showCover(rootLl, contentRect);

            if (!priceLoaded) {
                requestHelper.fetchExpertPrices(UwExpertActivity.this, TAG, expertId, UwExpertActivity.this);
            }

            if (!matchLoaded) {
                requestHelper.fetchMatchSchedules(UwExpertActivity.this, TAG, 2, UwExpertActivity.this);
            }
        }
    }
}
