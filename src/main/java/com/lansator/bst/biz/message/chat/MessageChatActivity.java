/*
 * Hosts the one-to-one chat. It reads the chat type and customer id from explicit extras and lets
 * router data override them. It then commits a MessageChatFragment and gives it a ChatPresenter2
 * built from the type, the customer and an optional product or tip. The fragment reports the
 * customer back through CustomerListener, and the toolbar title, empty at first, becomes that
 * customer's nickname.
 */
package com.lansator.bst.biz.message.chat;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;
import android.support.v7.widget.Toolbar;

import com.lansator.bst.base.BaseActivity;
import com.lansator.bst.model.message.MessageChatInfo;
import com.lansator.bst.util.IntentExtraReader;
import com.lansator.bstapplib.R;
import com.lansator.sportsapp.model.home.TjListItem;
import com.lansator.sportsapp.model.socket.PushNewProduct;
import com.lansator.sportsapp.util.ToolbarHelper;

/**
 * One-to-one chat with customer service (router 6200, whose data may give "type" and
 * "customerId"). Without them it opens chat type "0" with the default customer; a product or a
 * tip passed in is shown in the chat.
 */
public class MessageChatActivity extends BaseActivity implements MessageChatFragment.CustomerListener {
    /**
     * Extra keys. The first two also name the router data fields read in onCreate.
     */
    private static final String EXTRA_TYPE = "type";
    private static final String EXTRA_CUSTOMER = "customerId";
    private static final String EXTRA_PRODUCT = "product";
    private static final String EXTRA_TJ = "tj";

    private ToolbarHelper toolbarHelper;

    public static Intent createIntent(Context context, String type, String customerId) {
        return createIntent(context, type, customerId, null);
    }

    public static Intent createIntent(Context context, String type, String customerId, PushNewProduct product) {
        Intent intent = new Intent(context, MessageChatActivity.class);
        intent.putExtra(EXTRA_TYPE, type);
        intent.putExtra(EXTRA_CUSTOMER, customerId);
        // The cast selects the Parcelable overload of putExtra, matching getParcelableExtra in
        // onCreate.
        intent.putExtra(EXTRA_PRODUCT, (Parcelable) product);
        return intent;
    }

    public static Intent createIntentForTj(Context context, TjListItem item) {
        // A tip opens the default chat: type "0" with an empty customer id.
        Intent intent = createIntent(context, "0", "");
        intent.putExtra(EXTRA_TJ, item);
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_common_layout);
        toolbarHelper = new ToolbarHelper(this, (Toolbar) findViewById(R.id.tool_bar), true);
        toolbarHelper.setTitle("");

        Intent intent = getIntent();
        String type = intent.getStringExtra(EXTRA_TYPE);
        String customerId = intent.getStringExtra(EXTRA_CUSTOMER);
        IntentExtraReader reader = new IntentExtraReader(intent);
        // When router data is present it wins over the explicit extras, each field falling back to
        // its extra when missing.
        if (reader.hasGroupData()) {
            type = reader.getString(EXTRA_TYPE, type);
            customerId = reader.getString(EXTRA_CUSTOMER, customerId);
        }
        MessageChatFragment fragment = new MessageChatFragment();
        // Committed first so the presenter's requests get the attached fragment's context.
        getSupportFragmentManager().beginTransaction().replace(R.id.container_layout, fragment).commitNow();
        // A null type becomes "0" and a null customer becomes the empty string, so the presenter
        // never receives null for either.
        fragment.setPresenter(new ChatPresenter2(fragment, type == null ? "0" : type, customerId == null ? "" : customerId,
                (PushNewProduct) intent.getParcelableExtra(EXTRA_PRODUCT), (TjListItem) intent.getParcelableExtra(EXTRA_TJ)));
        fragment.setCustomerListener(this);
    }

    @Override
    public void onCustomerChanged(MessageChatInfo.CustomerEntity customer) {
        toolbarHelper.setTitle(customer.getNickname());
    }
}
