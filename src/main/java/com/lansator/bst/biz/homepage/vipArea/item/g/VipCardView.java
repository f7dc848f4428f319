package com.lansator.bst.biz.homepage.vipArea.item.g;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

/**
 * Describe: 显示视图接口
 */
public interface VipCardView {

    /**
     * 创建/获取自身布局
     *
     * @param inflater 布局填充
     * @param rootView 父视图
     * @return 自身布局
     */
    View createView(LayoutInflater inflater, ViewGroup rootView);

    /**
     * Returns the context the card was constructed with; the cards cast it to an Activity for
     * dialogs and navigation.
     */
    Context getContext();

    /**
     * 显示布局
     */
    void show();

    /**
     * 隐藏布局
     */
    void hide();
}
