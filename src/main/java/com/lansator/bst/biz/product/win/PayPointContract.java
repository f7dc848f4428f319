/*
 * Pairs a phone-change presenter, which submits a phone plus code and requests verification codes,
 * with a view that shows the code button state and countdown text.
 */
package com.lansator.bst.biz.product.win;

import com.ab.http.AbHttpResponseListener;
import com.lansator.api.ResponseCallback;
import com.lansator.bst.base.BasePresenter;
import com.lansator.bst.base.BaseView;
import com.lansator.sportsapp.model.Update;

public interface PayPointContract {
    interface PayPointPresenter extends BasePresenter {
        void submitPhone(String phone,String code,AbHttpResponseListener listener);
        void requestVerifyCode(String mobile, ResponseCallback<Update> callback);
    }

    interface PayPointView extends BaseView<PayPointPresenter> {
        /**
         * PayPointPresenterImpl sends true when its countdown starts and false when it ends.
         */
        void setObtainCodeEnabled(boolean enabled);
        void setCountdownText(String text);

    }



}
