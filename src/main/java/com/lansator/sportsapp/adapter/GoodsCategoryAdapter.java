/*
 * Builds one row per product category, showing the category name, a horizontal strip of that
 * category's products and a "more" button. Tapping the button starts GoodsViewActivity for the
 * whole category. Tapping a product in the strip starts GoodsDetailActivity for that product.
 * getCount and getView both read the list given to the constructor, and every getView call
 * inflates a new row instead of reusing convertView.
 */
package com.lansator.sportsapp.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.TextView;

import com.lansator.bstapplib.R;
import com.lansator.sportsapp.biz.goodspage.GoodsDetailActivity;
import com.lansator.sportsapp.biz.goodspage.GoodsViewActivity;
import com.lansator.sportsapp.model.GoodsProductCategories;
import com.lansator.sportsapp.model.GoodsTopProducts;
import com.lansator.sportsapp.widget.HorizontalListView;

import java.util.List;

public class GoodsCategoryAdapter extends ImageBaseAdapter {

    /**
     * Its size is the row count, and getView indexes it by position, so it must be non-null and
     * cover every position the list asks for.
     */
    private List<GoodsProductCategories> categories=null;
    private Context mContext=null;
    /**
     * This and the two view fields below are overwritten on every getView call, so they hold only
     * the views of the row built last. The click listeners rely on the final local category, not
     * on these fields.
     */
    private HorizontalListView productListView=null;

    private TextView categoryNameView ;
    private Button moreButton;

    public GoodsCategoryAdapter(
            Context context, List<GoodsProductCategories> mons) {
        super(context);
        this.categories = mons;
        this.mContext=context;
    }

    @Override
    public int getCount() {
        return categories.size();
    }


    @Override
    @SuppressLint("ViewHolder")
    public View getView(int postion, View convertView, ViewGroup arg2) {
        final GoodsProductCategories category = categories.get(postion);

        // A new layout is inflated on every call and convertView is ignored, which is why the
        // method carries @SuppressLint("ViewHolder").
        View pagerView = inflater.inflate(R.layout.activity_goods_producte, null);

        categoryNameView=(TextView) pagerView.findViewById(R.id.tv_factegoryname);
        productListView=(HorizontalListView)pagerView.findViewById(R.id.product_listview);
        moreButton = (Button) pagerView.findViewById(R.id.bt_more);
        moreButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                Intent view = new Intent();
                view.setClass(mContext, GoodsViewActivity.class);
                // The category id and name go along with a team id and type fixed at 0.
                view.putExtra("cateId", category.getId());
                view.putExtra("teamId", 0);
                view.putExtra("name", category.getFCATEGORYNAME());
                view.putExtra("Type", 0);
                mContext.startActivity(view);
            }
        });


        categoryNameView.setText(category.getFCATEGORYNAME());

        // The strip gets its own adapter over this category's product list.
        GoodsImagePagerAdapter adapter=new GoodsImagePagerAdapter(mContext, category.getProducts());
        productListView.setAdapter(adapter);
        productListView.setTag(adapter);
        productListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The clicked position indexes the same getProducts() list that was handed to the
                // strip's adapter above, and that product's id is passed to the detail screen.
                GoodsTopProducts item=category.getProducts().get(position);
                Intent intent=new Intent(mContext,GoodsDetailActivity.class);
                intent.putExtra("productId", item.getId());
                mContext.startActivity(intent);
            }

        });
        return pagerView;
    }

}
