/*
 * Hosts ChatSelectProductFragment under a toolbar whose send button turns the fragment's selected
 * ProductListItem into a PushNewProduct. The result is returned under EXTRA_KEY_PRODUCT with
 * RESULT_OK, and the activity finishes. When nothing is selected, the button only shows a prompt.
 */
package com.lansator.bst.biz.message.chat.product;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;
import android.support.v7.widget.Toolbar;
import android.view.View;

import com.lansator.bst.base.BaseActivity;
import com.lansator.bst.model.product.ProductListItem;
import com.lansator.bstapplib.R;
import com.lansator.sportsapp.model.socket.PushNewProduct;
import com.lansator.sportsapp.util.ToastUtil;
import com.lansator.sportsapp.util.ToolbarHelper;

/**
 * 选择产品
 */
public class ChatSelectProductActivity extends BaseActivity {

    /**
     * Result extra key; the value is put as a Parcelable PushNewProduct.
     */
    public static final String EXTRA_KEY_PRODUCT = "product";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_common_layout);

        Toolbar toolbar = findViewById(R.id.tool_bar);
        ToolbarHelper helper = new ToolbarHelper(this, toolbar, true);
        helper.setTitle("选择产品");
        // After recreation the fragment manager restores the fragment into the container, so it is
        // looked up first; reusing it keeps the button bound to the fragment that is shown and
        // holds the selection.
        final ChatSelectProductFragment restored = (ChatSelectProductFragment) getSupportFragmentManager()
                .findFragmentById(R.id.container_layout);
        final ChatSelectProductFragment fragment = restored != null ? restored : new ChatSelectProductFragment();
        helper.addTextButton("发送", 0, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (fragment.getSelectedItem() == null) {
                    ToastUtil.getInstance(ChatSelectProductActivity.this).show("请选择产品");
                } else {
                    ProductListItem item = fragment.getSelectedItem();
                    PushNewProduct product = new PushNewProduct();
                    product.setId(item.getProductId());
                    product.setHeadUrl(item.getHeadUrl());
                    product.setName(item.getProductName());
                    product.setGradeName(item.getGradeName());
                    product.setDesc(item.getProductDesc());
                    Intent data = new Intent();
                    // The cast picks the Parcelable overload of putExtra, so the caller reads the
                    // value back as a Parcelable.
                    data.putExtra(ChatSelectProductActivity.EXTRA_KEY_PRODUCT, (Parcelable) product);
                    setResult(Activity.RESULT_OK, data);
                    finish();
                }
            }
        });
        // Added only on first creation; adding it again after a restore would put a second copy in
        // the container.
        if (restored == null) {
            getSupportFragmentManager().beginTransaction()
                    .add(R.id.container_layout, fragment)
                    .commitAllowingStateLoss();
        }
    }
}
