/*
 * Translates a numeric page code into a chain of tab-switch actions for nested fragments and hands
 * that chain to SwitchPageManager. The constructor fills a SparseArray once, mapping page codes to
 * SwitchPageAction objects. navigateTo splits a code into its decimal digits and looks up each
 * prefix code in that table. Each found action gets its tab index from the digit just below it,
 * and the chain ends with the shared MainFragment action, chosen by the top digit. The action
 * objects are created once per process and reused, so each call overwrites the page, and the args
 * when given, left by the previous call.
 */
package com.lansator.sportsapp.biz.home.navigation;

import android.os.Bundle;
import android.util.SparseArray;

import com.lansator.bst.biz.discovery.index.DiscoveryIndexFragment;
import com.lansator.bst.biz.home.MainFragment;
import com.lansator.bst.biz.homepage.home.HomePageParentFragment;
import com.lansator.bst.biz.homepage.lottery.LotteryFragment;
import com.lansator.bst.biz.master.MasterFragment;
import com.lansator.bst.biz.message.MessageIndexFragment;
import com.lansator.bst.biz.message.dk.MessageDkIndexFragment;
import com.lansator.bst.biz.product.ExpertIndexFragment;
import com.lansator.bst.biz.product.expert.ExpertFragment;
import com.lansator.bst.biz.product.free.v10.ProductFreeIndexFragment;
import com.lansator.bst.biz.product.index.ExpertAnalysisFragment;
import com.lansator.bst.biz.product.index.ExpertFootballRankFragment;
import com.lansator.bst.biz.product.lottery.LotteryProductFragment;
import com.lansator.bst.biz.product.newVip.NewVipFragment;
import com.lansator.bst.biz.product.promotion.NewPromotionProductFragment;
import com.lansator.bst.biz.product.rank.attention.ExpertRankAttentionListFragment;
import com.lansator.bst.biz.product.rank.list.ExpertRankKindFragment;
import com.lansator.bst.biz.user.MineIndexFragment;
import com.lansator.bst.biz.user.UserIndexFragment;
import com.lansator.bst.biz.worldCup.WorldCupFragment;
import com.lansator.bst.biz.worldCup.WorldCupStrategyFragment;
import com.lansator.bst.biz.worldCup.WorldCupTabFragment;
import com.lansator.bst.biz.worldCup.analysis.WorldCupAnalysisFragment;
import com.lansator.bst.common.navigation.PageRouter;
import com.lansator.sportsapp.biz.homepage.score.ScoreTabFragment;
import com.lansator.sportsapp.biz.onlinepage.NewBoleLiveFragment;
import com.lansator.sportsapp.model.SwitchMultiPageAction;
import com.lansator.sportsapp.model.SwitchPageAction;
import com.lansator.sportsapp.service.SwitchPageManager;

/**
 * 页面编码：最高位为底部Tab序号（从1开始），其余每一位为对应层级页面内的Tab序号（从1开始）
 */
public class PageNavigator {
    /**
     * Codes follow the class's digit scheme: 21330 reads as bottom tab 2, then tab 1, then tab 3
     * inside the next page, then tab 3 inside that one, and a trailing 0 means that level selects
     * nothing. Each *_ALIAS constant shares its value with another constant.
     */
    public static final int MESSAGE_DK_TAB_1 = 41000;
    public static final int FOOTBALL_RANK_TAB_2 = 22200;
    public static final int LOTTERY_PRODUCT_TAB_1 = 21310;
    public static final int LOTTERY_PRODUCT_TAB_2 = 21320;
    public static final int LOTTERY_PRODUCT_TAB_3 = 21330;
    public static final int LOTTERY_PRODUCT_TAB_4 = 21340;
    public static final int MESSAGE = 50000;
    public static final int WORLD_CUP = 60000;
    public static final int MASTER = 70000;
    public static final int DISCOVERY = 80000;
    public static final int MINE = 90000;
    public static final int HOME_TAB_1 = 11000;
    public static final int HOME_TAB_2 = 12000;
    public static final int SCORE_TAB = 13000;
    public static final int HOME_TAB_4 = 14000;
    public static final int HOME_TAB_5 = 15000;
    public static final int HOME_TAB_6 = 16000;
    public static final int HOME_TAB_8 = 18000;
    public static final int HOME_TAB_7 = 17000;
    public static final int HOME_TAB_9 = 19000;
    public static final int HOME_TAB_7_ALIAS = 17000;
    public static final int PROMOTION_PRODUCT = 21200;
    public static final int EXPERT_ANALYSIS = 21000;
    public static final int EXPERT = 21100;
    public static final int EXPERT_FOOTBALL_RANK = 22000;
    public static final int EXPERT_TAB_4 = 24000;
    public static final int NEW_VIP_TAB_2 = 23200;
    public static final int EXPERT_ANALYSIS_ALIAS = 21000;
    public static final int EXPERT_FOOTBALL_RANK_ALIAS = 22000;
    public static final int LOTTERY = 30000;
    public static final int HOME_TAB_4_ALIAS = 14000;
    public static final int WORLD_CUP_SUB_TAB_1 = 61100;
    public static final int WORLD_CUP_SUB_TAB_2 = 61200;
    public static final int WORLD_CUP_STRATEGY = 62000;
    public static final int MESSAGE_ALIAS = 50000;

    /**
     * volatile makes the instance written inside the synchronized block visible to threads that
     * read it outside the lock in getInstance.
     */
    private static volatile PageNavigator instance;

    private SparseArray<SwitchPageAction> pageActions = new SparseArray<>();

    // 将MainFragment注入action栈
    private SwitchPageAction mainAction = new SwitchPageAction(MainFragment.class);

    /**
     * Double-checked locking: the outer null test skips the lock once the instance is built, and
     * the inner test stops two threads that both saw null from each creating one.
     */
    public static PageNavigator getInstance() {
        if (instance == null) {
            synchronized (PageNavigator.class) {
                if (instance == null) {
                    instance = new PageNavigator();
                }
            }
        }

        return instance;
    }

    /**
     * Keys are the prefix codes that navigateTo looks up: a code with trailing zeros names the
     * page that hosts the tabs encoded by the next digit down. Codes without an entry here produce
     * no action and are passed over.
     */
    private PageNavigator() {
        SwitchPageAction homePageAction = new SwitchPageAction(HomePageParentFragment.class);
        SwitchPageAction expertPageAction = new SwitchPageAction(ExpertIndexFragment.class);
        SwitchPageAction lotteryAction = new SwitchPageAction(LotteryFragment.class);
        SwitchPageAction dkAction = new SwitchPageAction(MessageDkIndexFragment.class);
        SwitchPageAction miAction = new SwitchPageAction(MessageIndexFragment.class);
        SwitchPageAction liveAction = new SwitchPageAction(NewBoleLiveFragment.class);
        SwitchPageAction myAction = new SwitchPageAction(UserIndexFragment.class);
        pageActions.put(10000, homePageAction);
        pageActions.put(20000, expertPageAction);
        {
            pageActions.put(EXPERT_ANALYSIS, new SwitchPageAction(ExpertAnalysisFragment.class));
            pageActions.put(EXPERT_FOOTBALL_RANK, new SwitchPageAction(ExpertFootballRankFragment.class));
            // SparseArray.put replaces the value for a key that is already present, so after this
            // block 23000 maps to the NewVipFragment action.
            pageActions.put(23000, new SwitchPageAction(ExpertRankKindFragment.class));
            pageActions.put(23000, new SwitchPageAction(ExpertRankAttentionListFragment.class));
            pageActions.put(EXPERT, new SwitchPageAction(ExpertFragment.class));
            pageActions.put(PROMOTION_PRODUCT, new SwitchPageAction(NewPromotionProductFragment.class));
            pageActions.put(21300, new SwitchPageAction(LotteryProductFragment.class));
            pageActions.put(23000, new SwitchPageAction(NewVipFragment.class));
        }
        pageActions.put(LOTTERY, lotteryAction);
        pageActions.put(40000, dkAction);
        pageActions.put(42000, liveAction);
        pageActions.put(SCORE_TAB, new SwitchPageAction(ScoreTabFragment.class));
        pageActions.put(WORLD_CUP, new SwitchPageAction(WorldCupTabFragment.class));
        pageActions.put(61000, new SwitchPageAction(WorldCupFragment.class));
        pageActions.put(WORLD_CUP_STRATEGY, new SwitchPageAction(WorldCupStrategyFragment.class));
        pageActions.put(63000, new SwitchPageAction(WorldCupAnalysisFragment.class));
        pageActions.put(MESSAGE, miAction);
        pageActions.put(DISCOVERY, new SwitchPageAction(DiscoveryIndexFragment.class));
        pageActions.put(MASTER, new SwitchPageAction(MasterFragment.class));
        pageActions.put(MINE, new SwitchPageAction(MineIndexFragment.class));
        pageActions.put(110000, new SwitchPageAction(ProductFreeIndexFragment.class));
    }

    /**
     * 52000 has no entry, so the call resolves to the MessageIndexFragment action at 50000 with
     * tab index 1, and MainFragment gets bottom tab index 4. The boolean result is dropped.
     */
    public void navigateToMessageSecondTab(Bundle args) {
        navigateTo(52000, args);
    }

    /**
     * Returns false for codes outside 10000..100000 or when no prefix of the code has an action.
     * Otherwise it stores the chain in SwitchPageManager and returns true. Actions are added
     * innermost page first and MainFragment last.
     */
    public boolean navigateTo(int pageCode, Bundle args) {
        if (pageCode < 10000 || pageCode > 100000) {
            return false;
        }

        // Digit count of the code: 5 for 10000..99999 and 6 only for 100000. The arrays below hold
        // one entry per digit, least significant digit first.
        int level = String.valueOf(pageCode).length();
        int[] subPageCodes = new int[level];
        int[] pageIndexes = new int[level];
        // For each i, pageIndexes[i] is the i-th digit from the right and subPageCodes[i] is the
        // code with its lowest i digits zeroed. For 21310 the digits are [0,1,3,1,2] and the
        // prefixes are [21310,21310,21300,21000,20000].
        for (int i = 0; i < level; i++) {
            int pow = (int) Math.pow(10, i);
            int base = pageCode / pow;
            int currlevelPageIndex = base % 10;
            subPageCodes[i] = base * pow;
            pageIndexes[i] = currlevelPageIndex;
        }

        SwitchMultiPageAction multiPageAction = new SwitchMultiPageAction();
        // The tab for the page at subPageCodes[i] is the digit one place lower, pageIndexes[i-1].
        // For i = 0 there is no lower digit, so 0 is used and setPage gets -1. Continuing 21310:
        // 21300 gets tab 0 from digit 1, 21000 gets tab 2 from digit 3, and 20000 gets tab 0 from
        // digit 1.
        for (int i = 0; i < level; i++) {
            int subPageCode = subPageCodes[i];
            int pageIndex = i > 0 ? pageIndexes[i - 1] : 0;
            SwitchPageAction subPageAction = pageActions.get(subPageCode);
            if (subPageAction != null) {
                // 序号减一对应到Tab索引
                subPageAction.setPage(pageIndex - 1);
                // With null args, setArgs is skipped, so this reused action is not given new args
                // on this call.
                if (args != null) {
                    subPageAction.setArgs(args);
                }
                multiPageAction.addAction(subPageAction);
            }
        }

        // No prefix matched a table entry, so nothing is dispatched and mainAction keeps its
        // previous page.
        if (multiPageAction.getActions().isEmpty()) {
            return false;
        }

        // The top digit picks MainFragment's bottom tab: for 21310 the digit is 2, which gives
        // index 1.
        mainAction.setPage(pageIndexes[level - 1] - 1);
        multiPageAction.addAction(mainAction);
        SwitchPageManager.getInstance().setMultiPageAction(multiPageAction);
        return true;
    }

    /**
     * Rewrites some page codes to PageRouter constants and hands the result to PageRouter instead
     * of SwitchPageManager. A code with no matching case reaches the router unchanged, and the
     * method returns true whatever the router does.
     */
    private boolean dispatchMapped(int pageCode, Bundle args) {
        int mappedPageId = -1;
        switch (pageCode) {
            case HOME_TAB_4:
                mappedPageId = PageRouter.HOME_TAB_4;
                break;
            case HOME_TAB_5:
                mappedPageId = PageRouter.HOME_TAB_5;
                break;
            case EXPERT:
                mappedPageId = PageRouter.EXPERT;
                break;
            case LOTTERY_PRODUCT_TAB_1:
                mappedPageId = LOTTERY_PRODUCT_TAB_1;
                break;
            case LOTTERY_PRODUCT_TAB_2:
                mappedPageId = LOTTERY_PRODUCT_TAB_2;
                break;
            case LOTTERY_PRODUCT_TAB_3:
                mappedPageId = LOTTERY_PRODUCT_TAB_3;
                break;
            case LOTTERY_PRODUCT_TAB_4:
                mappedPageId = LOTTERY_PRODUCT_TAB_4;
                break;
            case LOTTERY:
                mappedPageId = PageRouter.LOTTERY;
                break;
            case MESSAGE_DK_TAB_1:
                mappedPageId = PageRouter.MESSAGE_DK_TAB_1;
                break;
        }

        if (mappedPageId != -1) {
            pageCode = mappedPageId;
        }

        PageRouter.getInstance().navigateTo(pageCode, args);
        return true;
    }
}
