/*
 * Same withdrawal screen as the WeChat one, but with the gift channel and title.
 */
package com.lansator.bst.biz.user.partner.profit.withdraw;

/**
 * 礼品提现
 */
public class PartnerWithdrawalGiftActivity extends PartnerWithdrawalWxActivity {

    @Override
    protected String getChannel() {
        return PartnerWithdrawalWxFragment.CHANNEL_GIFT;
    }

    @Override
    protected String getPageTitle() {
        return "礼品提现";
    }
}
