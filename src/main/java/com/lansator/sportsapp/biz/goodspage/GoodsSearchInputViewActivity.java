/*
 * Shows a search box that suggests product names while typing and opens the goods list for the
 * chosen search key. onCreate runs initTitleBar to hide the title bar and find the views, then
 * showInvalidOperationAndExit to create the HTTP helper, then registerMuteReceiver to wire the
 * listeners. That order matters because the listeners use both the views and the helper. Each text
 * change fetches matching products, and their names are added to one shared suggestions list that
 * backs the dropdown. The search button passes the typed text, or a non-default hint when nothing
 * is typed, to GoodsViewActivity.
 */
package com.lansator.sportsapp.biz.goodspage;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.ImageView;

import com.ab.http.AbHttpUtil;
import com.ab.http.AbStringHttpResponseListener;
import com.lansator.bstapplib.R;
import com.lansator.sportsapp.biz.AbstractActivity;
import com.lansator.sportsapp.core.ApiUrls;
import com.lansator.sportsapp.core.AppConfig;
import com.lansator.sportsapp.core.JsonHelper;
import com.lansator.sportsapp.model.GoodsSearchProduct;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

/**
 * <p>
 * 商品搜索输入 activity<br>
 */

public class GoodsSearchInputViewActivity extends AbstractActivity {
    private static final String TAG = "GoodsSearchInputViewActivity";

    protected AbHttpUtil httpUtil2;
    private ImageView backImage;
    private AutoCompleteTextView searchInput;
    private Button searchButton;
    private ArrayAdapter<String> suggestAdapter;
    private List<GoodsSearchProduct> searchResults;
    /**
     * Created once in registerMuteReceiver and not cleared by any code here, so names from every
     * reply accumulate in it.
     */
    private List<String> suggestions;

    private void initTitleBar() {
        this.setTitleBarVisible(false);

        this.backImage = (ImageView) findViewById(R.id.LeftImg_back);
        this.searchInput = (AutoCompleteTextView) this.findViewById(R.id.searchInputTextView);
        this.searchButton = (Button)this.findViewById(R.id.ib_search);

        // A threshold of 1 lets the dropdown open after a single typed character.
        searchInput.setThreshold(1);
    }

    private void showInvalidOperationAndExit() {
        // Must exist before the first text change, since afterTextChanged sends its request
        // through it.
        httpUtil2 = new AbHttpUtil(this);
    }

    private void registerMuteReceiver() {
        backImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Closes the screen without starting a search.
                GoodsSearchInputViewActivity.this.finish();
            }
        });

        this.searchButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                Intent intent = new Intent(GoodsSearchInputViewActivity.this, GoodsViewActivity.class);
                String key = "";
                // Only the emptiness test uses the trimmed text; a non-empty key is sent as typed,
                // surrounding spaces included.
                String text=  searchInput.getText().toString().trim();
                if ((text).equals("")) {
                    String  hint  =searchInput.getHint().toString().trim();
                    if  (!(hint).equals(getResources().getString(R.string.goodsSearch))) {//当输入文字为空时判断Hint中的文字是否被默认

                        // Only a hint that differs from the default prompt becomes the key; with
                        // the default hint the key stays empty.
                        key=searchInput.getHint().toString();
                    }
                }else {
                    key=searchInput.getText().toString();
                }

                // Every search launch sends type 1 and the same title; only key varies.
                intent.putExtra("type", 1);
                intent.putExtra("key", key);
                intent.putExtra("name", "搜索结果");
                startActivity(intent);
            }
        });

        this.suggestions = new ArrayList<String>();
        searchInput.setOnClickListener(new View.OnClickListener() {

            public void onClick(View v) {

            }
        });

        searchInput.addTextChangedListener(new TextWatcher() {

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void afterTextChanged(Editable s) {

                // One request per text change, so fast typing sends several requests whose replies
                // can arrive out of order; the text is encoded before it is appended to the query.
                String url = ApiUrls.AppProductSearchUrl + "?key=" + Uri.encode(s.toString()) + "&num=" + AppConfig.RESULT_NUM;

                httpUtil2.get(url, new AbStringHttpResponseListener() {
                    @Override
                    public void onFailure(int i, String s, Throwable throwable) {
                        super.onFailure(i, s, throwable);
                    }

                    @Override
                    public void onSuccess(int i, String s) {
                        super.onSuccess(i, s);

                        searchResults = new ArrayList<GoodsSearchProduct>();

                        // Replaces the empty list made on the line above; the parse can yield
                        // null, which the check below handles by leaving the dropdown as it was.
                        searchResults = JsonHelper.parseList(s, GoodsSearchProduct.class);

                        if (searchResults != null) {
                            for (GoodsSearchProduct item : searchResults) {

                                suggestions.add(item.getFPRODUCTNAME());
                                System.out.println("item.getFPRODUCTNAME=" + item.getFPRODUCTNAME());
                            }
                            // A new adapter is built on each reply over the same suggestions list,
                            // and the dropdown is then forced open rather than left to the view's
                            // own filtering.
                            suggestAdapter = new ArrayAdapter<String>(GoodsSearchInputViewActivity.this,
                                    android.R.layout.simple_dropdown_item_1line, suggestions);
                            searchInput.setAdapter(suggestAdapter);
                            suggestAdapter.notifyDataSetInvalidated();
                            searchInput.showDropDown();
                        }
                    }

                });

            }
        });
    }

    @Override
    protected void onCreate(Bundle arg0) {
        super.onCreate(arg0);
        setContentView(R.layout.activity_goods_producte_search_inputview);
        // Views are found first because the two following calls and the listeners depend on them.
        this.initTitleBar();
        this.showInvalidOperationAndExit();
        this.registerMuteReceiver();
        this.setStatusBarVisible(false);
    }

    @Override
    public void onPause() {
        super.onPause();
        // The page name matches the one in onResume so each start and end reported to analytics
        // pair up.
        MobclickAgent.onPageEnd("GoodsSearchInputViewActivity");
        MobclickAgent.onPause(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        MobclickAgent.onPageStart("GoodsSearchInputViewActivity");
        MobclickAgent.onResume(this);
    }
}
