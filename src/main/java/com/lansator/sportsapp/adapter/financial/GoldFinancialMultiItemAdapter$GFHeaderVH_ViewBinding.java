/*
 * Connects a GFHeaderVH holder to the views inside its item view. The constructor looks up sixteen
 * views by resource id under source and stores each one in a field of the holder. unbind later
 * nulls those same fields and drops the holder reference. The constructor must run before the
 * holder's fields are read, and unbind may run only once per binding.
 */
package com.lansator.sportsapp.adapter.financial;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.github.siyamed.shapeimageview.RoundedImageView;
import com.lansator.bstapplib.R;
import com.lansator.sportsapp.widget.RoundProgressBar;

public class GoldFinancialMultiItemAdapter$GFHeaderVH_ViewBinding implements Unbinder {
    /**
     * Holder being filled. It is set in the constructor and nulled by unbind, so null means the
     * binding is already cleared.
     */
    private GoldFinancialMultiItemAdapter.GFHeaderVH target;

    @UiThread
    public GoldFinancialMultiItemAdapter$GFHeaderVH_ViewBinding(GoldFinancialMultiItemAdapter.GFHeaderVH target, View source) {
        this.target = target;
        // findRequiredViewAsType searches source for the id and casts the result. It throws
        // IllegalStateException, with a message naming the quoted field, if no view has the id or
        // the view is not of the given class. A layout missing any of these ids therefore fails
        // here at bind time, not later through a null field.
        target.expertHeaderIv = Utils.findRequiredViewAsType(source, R.id.expert_header_iv, "field 'expertHeaderIv'", RoundedImageView.class);
        target.productNameTv = Utils.findRequiredViewAsType(source, R.id.product_name_tv, "field 'productNameTv'", TextView.class);
        target.monthWinRateRp = Utils.findRequiredViewAsType(source, R.id.month_win_rate_rp, "field 'monthWinRateRp'", RoundProgressBar.class);
        target.tenWinRateRp = Utils.findRequiredViewAsType(source, R.id.ten_win_rate_rp, "field 'tenWinRateRp'", RoundProgressBar.class);
        target.attentionTv = Utils.findRequiredViewAsType(source, R.id.attention_tv, "field 'attentionTv'", TextView.class);
        target.attentionCountTv = Utils.findRequiredViewAsType(source, R.id.attention_count_tv, "field 'attentionCountTv'", TextView.class);
        target.noteTv = Utils.findRequiredViewAsType(source, R.id.note_tv, "field 'noteTv'", TextView.class);
        target.payMainTitleTv = Utils.findRequiredViewAsType(source, R.id.pay_main_title_tv, "field 'payMainTitleTv'", TextView.class);
        target.paySubTitleTv = Utils.findRequiredViewAsType(source, R.id.pay_sub_title_tv, "field 'paySubTitleTv'", TextView.class);
        target.payLl = Utils.findRequiredViewAsType(source, R.id.pay_ll, "field 'payLl'", LinearLayout.class);
        target.setMsgLl = Utils.findRequiredViewAsType(source, R.id.set_msg_ll, "field 'setMsgLl'", LinearLayout.class);
        // Field names need not match the ids: msgSettingIv is found through imag_set_msg and
        // msgSettingLine through set_img_line. Renaming an id in the layout means changing it here
        // as well.
        target.msgSettingIv = Utils.findRequiredViewAsType(source, R.id.imag_set_msg, "field 'msgSettingIv'", ImageView.class);
        target.msgSettingLine = Utils.findRequiredViewAsType(source, R.id.set_img_line, "field 'msgSettingLine'", ImageView.class);
        target.setMsgTv = Utils.findRequiredViewAsType(source, R.id.set_msg_tv, "field 'setMsgTv'", TextView.class);
        target.msgSettingInfoTv = Utils.findRequiredViewAsType(source, R.id.set_msginfo_tv, "field 'msgSettingInfoTv'", TextView.class);
        // kfTv is cast to ImageView, so the view with id kf_tv must be an ImageView or a subclass
        // of it.
        target.kfTv = Utils.findRequiredViewAsType(source, R.id.kf_tv, "field 'kfTv'", ImageView.class);
    }

    @Override // butterknife.Unbinder
    @CallSuper
    public void unbind() {
        // The holder is read into a local and the field is nulled before the views are cleared.
        // Because of this, a second unbind call throws instead of silently doing nothing.
        GoldFinancialMultiItemAdapter.GFHeaderVH target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        target.expertHeaderIv = null;
        target.productNameTv = null;
        target.monthWinRateRp = null;
        target.tenWinRateRp = null;
        target.attentionTv = null;
        target.attentionCountTv = null;
        target.noteTv = null;
        target.payMainTitleTv = null;
        target.paySubTitleTv = null;
        target.payLl = null;
        target.setMsgLl = null;
        target.msgSettingIv = null;
        target.msgSettingLine = null;
        target.setMsgTv = null;
        target.msgSettingInfoTv = null;
        target.kfTv = null;
    }
}
