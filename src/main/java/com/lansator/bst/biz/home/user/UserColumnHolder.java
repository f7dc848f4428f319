/*
 * Holds the icon, title and count badge views shared by column tiles and the more tile.
 */
package com.lansator.bst.biz.home.user;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lansator.bstapplib.R;

public class UserColumnHolder extends RecyclerView.ViewHolder {
    @BindView(R.id.icon_iv)
    ImageView mIconIv;
    @BindView(R.id.title_tv)
    TextView mTitleTv;
    @BindView(R.id.new_tv)
    TextView mNewTv;

    public UserColumnHolder(View itemView) {
        super(itemView);
        // Fills the three fields through UserColumnHolder_ViewBinding.
        ButterKnife.bind(this,itemView);
    }
}
