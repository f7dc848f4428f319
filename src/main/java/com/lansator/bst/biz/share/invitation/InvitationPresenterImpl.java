/*
 * Loads the invite-prize info, works out progress-bar values for each prize tier on an IO thread,
 * and hands the result to the view on the main thread. It also signs and submits prize-claim
 * requests. fetchInviteInfo feeds the API response into an RxJava chain that runs assignProgress,
 * switching threads through RxSchedulers.applyIoToMain. The view, the API object and the latest Rx
 * subscription are kept as fields, and onDetach releases both the API's requests and that
 * subscription.
 */
package com.lansator.bst.biz.share.invitation;

import com.lansator.api.ApiResponse;
import com.lansator.api.ResponseCallback;
import com.lansator.bst.api.ActionResultApi;
import com.lansator.bst.api.share.ShareInvitationApi;
import com.lansator.bst.model.share.ShareInviteInfo;
import com.lansator.bst.util.RxSchedulers;
import com.lansator.sportsapp.service.UserManager;
import com.lansator.sportsapp.util.NumberUtils;
import com.lansator.sportsapp.util.SpanUtil;

import io.reactivex.ObservableOnSubscribe;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;

import io.reactivex.annotations.NonNull;

import java.util.List;
import java.util.Map;

public class InvitationPresenterImpl implements ShareInvitationContract.InvitationPresenter {
    private ShareInvitationContract.InvitationView view;
    private ShareInvitationApi api;
    /**
     * Holds only the most recent progress subscription; each successful load overwrites it, and
     * onDetach disposes just this one.
     */
    private Disposable disposable;

    public InvitationPresenterImpl(ShareInvitationContract.InvitationView view) {
        this.view = view;
        api = new ShareInvitationApi(view.getContext());
    }

    @Override
    public void start() {
        fetchInviteInfo();
    }

    @Override
    public void onDetach() {
        // Releases the API object's pending requests through its disposeAll; the progress
        // subscription is separate and is disposed below.
        api.disposeAll();
        if (disposable != null && !disposable.isDisposed()) {
            disposable.dispose();
        }
    }

    @Override
    public void loadInviteInfo() {
        fetchInviteInfo();
    }

    /**
     * Shared by start and loadInviteInfo. A response error goes straight to showLoadError.
     * Otherwise the view is updated only when the data has a my_prize entry with a non-empty prize
     * list; in any other case neither view method is called.
     */
    private void fetchInviteInfo() {
        api.loadInvitePrize(new ResponseCallback<ShareInviteInfo>() {
            @Override
            public void onResult(ApiResponse<ShareInviteInfo> response) {
                if (response.hasError()) {
                    view.showLoadError();
                } else {
                    final ShareInviteInfo inviteInfo = response.getData();
                    ShareInviteInfo.MyPrizeEntity myPrize = inviteInfo.getMy_prize();
                    if (myPrize != null && myPrize.getPrizes().size() != 0) {
                        // Observable.create routes any exception thrown inside subscribe,
                        // including one from the progress arithmetic, to the error consumer below,
                        // which shows the load error.
                        disposable = Observable.create(new ObservableOnSubscribe<ShareInviteInfo>() {
                            @Override
                            public void subscribe(ObservableEmitter<ShareInviteInfo> e) throws Exception {
                                List<ShareInviteInfo.PrizesEntity> prizes = myPrize.getPrizes();
                                // Converted with NumberUtils.toInt and compared against each
                                // prize's quota value in assignProgress.
                                int consume = NumberUtils.toInt(myPrize.getConsume());

                                // Mutates the prize entities in place, so the inviteInfo emitted
                                // next already carries the computed progress values.
                                assignProgress(prizes, consume);

                                e.onNext(inviteInfo);
                                e.onComplete();
                            }
                        }).compose(RxSchedulers.<ShareInviteInfo>applyIoToMain())
                        .subscribe(new Consumer<ShareInviteInfo>() {
                            @Override
                            public void accept(@NonNull ShareInviteInfo inviteInfo) throws Exception {
                                view.showInviteInfo(inviteInfo);
                            }
                        }, new Consumer<Throwable>() {
                            @Override
                            public void accept(@NonNull Throwable throwable) throws Exception {
                                view.showLoadError();
                            }
                        });
                    }
                }
            }
        });
    }

    /**
     * 计算进度
     */
    private void assignProgress(List<ShareInviteInfo.PrizesEntity> prizes, int consume) {
        // Each prize has a pre bar leading into it and an after bar leading out of it, both 0 to
        // 100. The gap between neighbouring quotas is split in half: the first half fills the
        // previous prize's after bar, and the second half fills the current prize's pre bar.
        // Example with quotas 10, 20, 40 and consume 25: prize 0 gets pre min(250,100)=100. Prize
        // 1 has 20<25, so both of its adjoining bars are 100. Prize 2 gives total 20 and progress
        // 25, so prize 1 after=50 and prize 2 pre=0.
        for (int i = 0; i < prizes.size(); i++) {
            //1.第一个奖品的处理
            ShareInviteInfo.PrizesEntity cPrize = prizes.get(i);
            if (i == 0) {
                // Only the first prize measures from zero. Consume 5 against quota 10 gives 50,
                // and anything at or past the quota is capped at 100; integer division truncates.
                cPrize.setPreProgress(Math.min(consume * 100 / cPrize.getQuotaVal(), 100));
                continue;
            }
            //2.处理相邻关系
            ShareInviteInfo.PrizesEntity pPrize = prizes.get(i - 1); //上一个奖品
            //a.超100
            if (cPrize.getQuotaVal() < consume) {
                pPrize.setAfterProgress(100);
                cPrize.setPreProgress(100);
                continue;
            }
            //b.超0
            if (pPrize.getQuotaVal() > consume) {
                pPrize.setAfterProgress(0);
                cPrize.setPreProgress(0);
                continue;
            }
            //c.正常
            int total = cPrize.getQuotaVal() - pPrize.getQuotaVal(); //相邻两个奖品的间隔
            // Here the previous quota is at or below consume, which is at or below the current
            // quota, so progress lies between 0 and 100 before the split.
            int progress = (consume - pPrize.getQuotaVal()) * 100 / total; //相对于相邻两个奖品的进度
            // Past the midpoint, the after bar is full and the remainder is rescaled to the pre
            // bar: progress 70 gives 20*100/50=40. At or below 50, the after bar gets progress
            // doubled, so 30 gives 60.
            if (progress > 50) {
                pPrize.setAfterProgress(100);
                progress -= 50;
                cPrize.setPreProgress(progress * 100 / 50);
            } else {
                pPrize.setAfterProgress(progress * 100 / 50);
                cPrize.setPreProgress(0);
            }
        }
    }

    @Override
    public void receivePrize(Map<String, String> params, ShareInviteInfo.PrizesEntity prizes) {
        // The signing inputs are the current user's member id, the prize's id and type, and a Unix
        // timestamp in seconds.
        String memberId = UserManager.getInstance().getUser(view.getContext()).getMemberId();
        String prizeId = prizes.getId();
        String type = prizes.getType();
        String timestamp = String.valueOf(System.currentTimeMillis() / 1000);
        //签名原文：{前缀}{memberId}{prizeId}{type}{timestamp}{后缀}
        String sign = SpanUtil.hash("SIGN_PREFIX_PLACEHOLDER" + memberId + prizeId + type + timestamp + "SIGN_SUFFIX_PLACEHOLDER");
        // Writes into the caller's map: any keys it already had are sent as well, and keys with
        // these names are overwritten.
        params.put("prizeId", prizeId);
        params.put("type", type);
        params.put("timestamp", timestamp);
        params.put("sign", sign);
        view.showLoading();
        api.receivePrize(params, new ResponseCallback<ActionResultApi.ActionResult>() {
            @Override
            public void onResult(ApiResponse<ActionResultApi.ActionResult> response) {
                // hideLoading runs on both outcomes, pairing with showLoading above. On error the
                // server message is shown, otherwise a fixed success text.
                view.hideLoading();
                view.showReceiveResult(!response.hasError(), response.hasError() ? response.getMessage() : "领取成功");
            }
        });
    }
}
