/*
 * Shows the report title and the fixed reasons as a list, each reason wrapped in a ReportContent.
 * Submitting sends the first selected reason through DkLiveRepository.sendChatMessage, together
 * with the sender, message and room ids from the arguments. Without a selection, submitting only
 * shows a toast. The result callback shows a toast and closes the dialog only on success.
 */
package com.lansator.bst.biz.dk.liveroom;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.lansator.adapterDelegate.LoadMoreDelegationAdapter;
import com.lansator.bst.api.dklive.DkLiveCallbacks;
import com.lansator.bst.api.dklive.DkLiveRepository;
import com.lansator.bstapplib.R;
import com.lansator.sportsapp.model.ABaseModel;
import com.lansator.sportsapp.model.dklive.ReportContent;
import com.lansator.sportsapp.service.UserManager;
import com.lansator.sportsapp.util.ToastUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * Reports a chat message's sender: the user picks one reason and submits it with the message.
 */
public class ReportUserDialog extends DialogFragment implements View.OnClickListener, DkLiveCallbacks.ChatSendCallback {
    /**
     * Order matters: a reason's index plus one is sent as its code.
     */
    private static final String[] REASONS = {"广告", "色情低俗", "人身攻击", "违法信息", "其他"};
    private static final String KEY_TITLE = "title";
    private static final String KEY_UID = "uid";
    private static final String KEY_NICKNAME = "nickname";
    private static final String KEY_LIVE_ID = "liveId";
    private static final String KEY_MSG_ID = "msgId";
    private static final String KEY_ROOM_ID = "roomId";

    /**
     * Rows whose select flags onClick reads; the ReportUserID delegate draws them from this list.
     */
    private List<ReportContent> reasons = new ArrayList<>();

    /**
     * All six values travel in the arguments bundle and are read back in onCreateView and onClick.
     */
    public static ReportUserDialog newInstance(String title, String uid, String nickname, String liveId, String msgId, String roomId) {
        Bundle args = new Bundle();
        args.putString(KEY_TITLE, title);
        args.putString(KEY_UID, uid);
        args.putString(KEY_NICKNAME, nickname);
        args.putString(KEY_LIVE_ID, liveId);
        args.putString(KEY_MSG_ID, msgId);
        args.putString(KEY_ROOM_ID, roomId);
        ReportUserDialog dialog = new ReportUserDialog();
        dialog.setArguments(args);
        return dialog;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_report_user, container, false);
        ((TextView) view.findViewById(R.id.title_tv)).setText(getArguments().getString(KEY_TITLE));
        for (String reason : REASONS) {
            reasons.add(new ReportContent(reason));
        }
        RecyclerView listRv = view.findViewById(R.id.list_rv);
        listRv.setLayoutManager(new LinearLayoutManager(getContext()));
        LoadMoreDelegationAdapter adapter = new LoadMoreDelegationAdapter(false, null);
        adapter.delegatesManager.addDelegate(new ReportUserID());
        adapter.setItems(reasons);
        listRv.setAdapter(adapter);
        view.findViewById(R.id.submit_tv).setOnClickListener(this);
        return view;
    }

    @Override
    public void onClick(View v) {
        // Only the first selected reason in list order is sent. For example, 人身攻击 at index 2 is
        // sent with code 3, and returning right after keeps it to one request.
        for (int i = 0; i < reasons.size(); i++) {
            if (reasons.get(i).isSelect()) {
                Bundle args = getArguments();
                // The reporter's name comes from the current user's nickname.
                new DkLiveRepository().sendChatMessage(getContext(), UserManager.getInstance().getUser(getContext()).getNickName(),
                        args.getString(KEY_UID), args.getString(KEY_NICKNAME), args.getString(KEY_LIVE_ID),
                        reasons.get(i).getContent(), i + 1, args.getString(KEY_MSG_ID), args.getString(KEY_ROOM_ID), this);
                return;
            }
        }
        // Reached only when nothing is selected; the dialog stays open.
        ToastUtil.getInstance(getContext()).show("请选择举报原因");
    }

    @Override
    public void onChatSent(boolean success, ABaseModel result) {
        // The response may arrive after the dialog has left its activity, when there is no context
        // for a toast.
        if (getContext() != null) {
            ToastUtil.getInstance(getContext()).show(success ? "举报成功" : "举报失败");
        }
        // A failed report leaves the dialog open for another try. dismissAllowingStateLoss avoids
        // an exception if state was already saved.
        if (success) {
            dismissAllowingStateLoss();
        }
    }
}
