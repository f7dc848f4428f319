/*
 * Shows the account-switching screen: a list of stored accounts, newest login first, followed by a
 * row for logging in with a new account. The activity acts as the account delegate's listener, so
 * tapping a row logs out and then, after a delay, logs in as that account, while deleting a row
 * removes its stored entry. The toolbar's edit button toggles the delegate's edit mode, and a
 * subscription to LoginEvent reloads the list whenever a login is reported.
 */
package com.lansator.sportsapp.biz.usercenter.switches;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.lansator.adapterDelegate.LoadMoreDelegationAdapter;
import com.lansator.bst.base.BaseActivity;
import com.lansator.bst.model.user.UserAccountInfo;
import com.lansator.bst.util.ItemDecorationHelper;
import com.lansator.bstapplib.R;
import com.lansator.sportsapp.biz.usercenter.UserLoginActivity;
import com.lansator.sportsapp.model.User;
import com.lansator.sportsapp.model.evbus.LoginEvent;
import com.lansator.sportsapp.service.UserManager;
import com.lansator.sportsapp.util.ToolbarHelper;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class AccountSwitchesActivity extends BaseActivity implements View.OnClickListener, AccountItemDelegate.AccountActionListener {
    private LoadMoreDelegationAdapter adapter;

    /**
     * Replaces every item: the stored accounts in AccountStore order, then one LoginItem so the
     * new-login row is always last.
     */
    private void loadAccounts() {
        List<Object> list = new ArrayList<>();
        list.addAll(AccountStore.getAccounts(this));
        list.add(new NewAccountLoginItemDelegate.LoginItem());
        adapter.setItems(list);
    }

    private void initList() {
        RecyclerView recyclerView = findViewById(R.id.list_rv);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.addItemDecoration(ItemDecorationHelper.createDivider(this));
        adapter = new LoadMoreDelegationAdapter(false, null);
        accountDelegate = new AccountItemDelegate();
        accountDelegate.setListener(this);
        adapter.delegatesManager.addDelegate(accountDelegate);
        adapter.delegatesManager.addDelegate(new NewAccountLoginItemDelegate());
        recyclerView.setAdapter(adapter);

        loadAccounts();
        // From here on, each LoginEvent rebuilds the list through onLoginEvent.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onAccountSelect(final UserAccountInfo info) {
        // log out the current account first, then log in with the chosen one a moment later
        UserManager.getInstance().logout3(this);
        // The login runs 1000 ms later on the thread that created the Handler; the adapter is then
        // redrawn so the check mark follows the current session.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                UserManager.getInstance().login(AccountSwitchesActivity.this, info.getUser());
                adapter.notifyDataSetChanged();
            }
        }, 1000);
    }

    private TextView saveView;
    private AccountItemDelegate accountDelegate;

    @Override
    public void onClick(View v) {
        // Toggling edit mode changes every row, so the whole list is rebound.
        if (v == saveView) {
            accountDelegate.toggleEditMode();
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_account_switches);
        Toolbar toolbar = findViewById(R.id.tool_bar);
        ToolbarHelper helper = new ToolbarHelper(this, toolbar, true);
        helper.setTitle("账号切换");
        saveView = helper.addTextButton("编辑", R.id.user_info_save, this);

        // Must follow setContentView, because initList looks up the RecyclerView in the inflated
        // layout.
        initList();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregisters only if registered, so teardown works even when initList never registered
        // this activity.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    @Override
    public void onAccountDelete(UserAccountInfo info) {
        User user = info.getUser();
        User currentUser = UserManager.getInstance().getUser(this);
        // The stored entry is removed first; deleting the signed-in account then logs out and
        // replaces this screen with the login screen, otherwise the list is simply reloaded.
        AccountStore.removeAccount(this, user.getMemberId());
        if (TextUtils.equals(user.getMemberId(), currentUser.getMemberId())) {
            UserManager.getInstance().logout3(this);
            startActivity(new Intent(this, UserLoginActivity.class));
            finish();
        } else {
            loadAccounts();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLoginEvent(LoginEvent loginEvent) {
        loadAccounts();
    }
}
