/*
 * Shows one match's guessing history as a list that mixes the user's answered questions with
 * question items that have a selection, and lets the user answer or claim a prize. A load is two
 * chained requests: loadRecords asks the repository for records, the record onResult clears the
 * list and adds the answered GuessModel rows, then asks for guess detail, and the GuessGroup
 * onResult appends the matching items. Answer and prize clicks reach onClick through the row
 * adapter and send a GET request, and on success the whole list loads again; a successful claim
 * also posts RedDataEvbus. A DkGuessEvent from the event bus triggers the same reload.
 */
package com.lansator.sportsapp.biz.dklivechatpage.newchatroom.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ab.http.AbHttpUtil;
import com.ab.http.AbRequestParams;
import com.ab.http.AbStringHttpResponseListener;
import com.lansator.adapterDelegate.LoadMoreDelegationAdapter;
import com.lansator.bst.base.BaseFragment;
import com.lansator.bst.biz.product.guess.GuessGroup;
import com.lansator.bst.biz.product.guess.NullDataAdapter;
import com.lansator.bst.biz.product.promotion.PromotionCallbacks;
import com.lansator.bst.biz.product.promotion.PromotionRepository;
import com.lansator.bst.model.guess.GuessModel;
import com.lansator.bstapplib.R;
import com.lansator.sportsapp.core.ApiUrls;
import com.lansator.sportsapp.core.JsonHelper;
import com.lansator.sportsapp.core.UserSession;
import com.lansator.sportsapp.model.ABaseModel;
import com.lansator.sportsapp.model.GuessReceiveData;
import com.lansator.sportsapp.model.dklive.DkGuessEvent;
import com.lansator.sportsapp.model.dklive.GuessingRecordModel;
import com.lansator.sportsapp.model.evbus.RedDataEvbus;
import com.lansator.sportsapp.util.ToastUtil;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 竞猜记录
 */
public class GuessingRecordFragment extends BaseFragment implements View.OnClickListener, PromotionCallbacks.GuessDetailCallback, PromotionCallbacks.GuessingRecordCallback {

    /**
     * NewChatRoomFragment passes its room id under this key.
     */
    public static final String MATCH_ID_KEY = "matchid"; //比赛匹配id


    /**
     * Holds one mixed list; GuessModel items are drawn by GuessRecordAdapter and other item types
     * by the other delegates added in onActivityCreated.
     */
    private LoadMoreDelegationAdapter adapter;
    /**
     * Scratch lists rebuilt for each response: answeredList is cleared on every record result,
     * selectedList only on a successful detail result.
     */
    ArrayList<GuessModel> answeredList = new ArrayList<>();
    List<GuessGroup.GuessItem> selectedList = new ArrayList<>();

    PromotionRepository presenter;

    String matchId;//比赛编号
    /**
     * Set to true when a record load fails or returns an empty list.
     */
    boolean isLastPage;
    boolean isRefreshing;

    @BindView(R.id.guess_record_recycler)
    RecyclerView mRecordRecycler;

    public GuessingRecordFragment() {
        // Required empty public constructor
    }

    public static GuessingRecordFragment newInstance(String matchId) {
        Bundle args = new Bundle();
        args.putString(MATCH_ID_KEY, matchId);
        GuessingRecordFragment fragment = new GuessingRecordFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_guessingrecord, container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroy() {
        // Pairs with the register call in onActivityCreated, so the fragment gets no bus events
        // after it is destroyed.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Registered here and unregistered only in onDestroy; the check keeps a recreated view
        // from registering the same fragment twice.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        // Created before loadRecords runs, because loadRecords does nothing while presenter is
        // null.
        presenter = new PromotionRepository();

        // A new adapter is built on each onActivityCreated and replaces any adapter already on the
        // RecyclerView.
        adapter = new LoadMoreDelegationAdapter(false, null);
        mRecordRecycler.setLayoutManager(new LinearLayoutManager(getActivity()));

        adapter.delegatesManager.addDelegate(new GuessRecordAdapter(this));
        adapter.delegatesManager.addDelegate(new UserGuessLogAdapter());
        adapter.delegatesManager.addDelegate(new NullDataAdapter());

        mRecordRecycler.setAdapter(adapter);

        Bundle args = getArguments();
        // Without arguments matchId stays null and nothing loads; onDkGuessEvent then ignores
        // events too.
        if (args != null) {
            matchId = args.getString(MATCH_ID_KEY);
            loadRecords();
        }
    }

    @Override
    public void onClick(View v) {
        // The tag on the clicked answer or prize view is the row's GuessModel, set in
        // GuessRecordAdapter; a click on default_load_error_text just loads again.
        int viewId = v.getId();
        if (viewId == R.id.is_lingqu_image) {
            claimPrize((GuessModel) v.getTag());
        } else if (viewId == R.id.default_load_error_text) {
            loadRecords();
        } else if (viewId == R.id.guessing_answer1_tv) {
            submitAnswer((GuessModel) v.getTag(), "1");

            parseAnswerTime((GuessModel) v.getTag());
        } else if (viewId == R.id.guessing_answer2_tv) {
            submitAnswer((GuessModel) v.getTag(), "2");

            parseAnswerTime((GuessModel) v.getTag());
        }
    }

    /**
     * Sends memberid, qid and liveid with c=Lives and a=guessprize as a GET. On code 0 with data
     * it posts RedDataEvbus, shows the server message and reloads; otherwise it shows errMsg. A
     * network failure or an unparseable body shows a generic error toast.
     */
    private void claimPrize(final GuessModel model) {
        String url = ApiUrls.PhpApiPhpPath;
        final AbRequestParams params = new AbRequestParams();
        params.put("memberid", UserSession.getMemberId());
        params.put("qid", model.getQid());
        params.put("liveid", model.getLiveid());
        params.put("c","Lives");
        params.put("a","guessprize");

        AbHttpUtil<Object> client = new AbHttpUtil<>(getActivity());
        client.get(url, params, new AbStringHttpResponseListener() {
            @Override
            public void onFailure(int statusCode, String content, Throwable error) {
                super.onFailure(statusCode, content, error);
                ToastUtil.from(getActivity()).show("网络异常");
            }

            @Override
            public void onFinish() {
                super.onFinish();
            }

            @Override
            public void onSuccess(int statusCode, String content) {
                super.onSuccess(statusCode, content);
                GuessReceiveData data = JsonHelper.parseObjectQuietly(content, GuessReceiveData.class);
                // A body that cannot be parsed is treated the same as a network failure.
                if (data == null) {
                    ToastUtil.from(getActivity()).show("网络异常");
                    return;
                }
                if (data.getCode() == 0 && data.getData() != null) {
                    // Posted before the reload, so other bus subscribers hear of the claim at
                    // once.
                    EventBus.getDefault().post(new RedDataEvbus());
                    ToastUtil.from(getActivity()).show(data.getData().getMsg());
                    loadRecords();
                } else {
                    ToastUtil.from(getActivity()).show(data.getErrMsg());
                }
            }
        });
    }

    /**
     * Sends the chosen answer ("1" or "2" from onClick) with a=addanswer to the same endpoint;
     * code 0 reloads the list so the row shows the answer, and any other code shows errMsg.
     */
    private void submitAnswer(final GuessModel model, String answer) {
        String url = ApiUrls.PhpApiPhpPath;
        final AbRequestParams params = new AbRequestParams();
        params.put("memberid", UserSession.getMemberId());
        params.put("qid", model.getQid());
        params.put("liveid", model.getLiveid());
        params.put("myanswer", answer);
        params.put("c", "Lives");
        params.put("a", "addanswer");
        AbHttpUtil<Object> client = new AbHttpUtil<>(getActivity());
        client.get(url, params, new AbStringHttpResponseListener() {
            @Override
            public void onFinish() {
                super.onFinish();
            }

            @Override
            public void onSuccess(int statusCode, String content) {
                super.onSuccess(statusCode, content);
                ABaseModel data = JsonHelper.parseObjectQuietly(content, ABaseModel.class);
                // An unparseable body is dropped without a message.
                if (data == null) return;
                if (data.getCode() == 0) {
                    loadRecords();
                } else {
                    ToastUtil.from(getActivity()).show(data.getErrMsg());
                }
            }
        });

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onDkGuessEvent(DkGuessEvent dkGuessEvent) {
        // Events are ignored until a match id has been read from the arguments.
        if(matchId == null) return;
        loadRecords();
    }

    /**
     * clearItems runs first, so each reload replaces the list instead of adding to it. Only
     * records with a non-null answer are kept; for example 5 records of which 2 have answers give
     * 2 rows.
     */
    @Override
    public void onResult(boolean isSuccess, String errMsg, GuessingRecordModel model) {
        adapter.clearItems();
        answeredList.clear();
        if(isSuccess) {
            // On success model.getData() is used without a null check.
            if (model.getData().size() > 0) {
                for(int i = 0 ; i < model.getData().size() ; i++) {
                    if(model.getData().get(i).getAnswer() != null) {
                        answeredList.add(model.getData().get(i));
                    }
                }

                adapter.addItems(answeredList);
            } else {
                isLastPage = true;
            }
        } else {
            isLastPage = true;
            ToastUtil.from(getActivity()).show(errMsg);
        }


        // The detail request starts only after the record rows are in, so its items land below
        // them; it is sent even when the record load failed.
        presenter.loadGuessDetail(getActivity(), matchId, this);//加载赛事竞猜问题
    }

    @Override
    public void onResult(boolean isSuccess, String errMsg, GuessGroup guessGroup) {
        // On failure the list keeps only what the record result added.
        if(isSuccess) {
            selectedList.clear();
            List<GuessGroup.GuessItem> guessItems = guessGroup.getItems();
            for(int i1 = 0 ; i1 < guessItems.size() ; i1++) {
                GuessGroup.GuessItem item = guessItems.get(i1);
                // Keeps items with exactly two answers where at least one is selected; an item
                // with three answers is skipped even if one is selected.
                if(item.getAnswers().size() == 2) {
                    if(item.getAnswers().get(0).isSelect() || item.getAnswers().get(1).isSelect()) {
                        selectedList.add(item);
                    }
                }
            }
            // Appended without clearing, relying on the clearItems call in the record onResult
            // that runs just before.
            adapter.addItems(selectedList);
        }
    }

    private void parseAnswerTime(GuessModel data) {
        if (data.getAnswer_time() == null) return;
        Integer.parseInt(data.getAnswer_time());
    }

    /**
     * The single reload path used at start, on retry, after an answer or claim and on bus events;
     * the result comes back through the GuessingRecordModel onResult.
     */
    private void loadRecords() {
        if (presenter != null) {
            presenter.loadGuessingRecords(getActivity(), matchId, this);
        }
    }
}
