/*
 * Same withdrawal screen as the WeChat one, but with the Alipay channel and title.
 */
package com.lansator.bst.biz.user.partner.profit.withdraw;

/**
 * 支付宝提现
 */
public class PartnerWithdrawalAliActivity extends PartnerWithdrawalWxActivity {

    @Override
    protected String getChannel() {
        return PartnerWithdrawalWxFragment.CHANNEL_ALI;
    }

    @Override
    protected String getPageTitle() {
        return "支付宝提现";
    }
}
