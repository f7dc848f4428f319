/*
 * Inflates a shared layout with a toolbar and a container. In initViews it sets the toolbar title
 * and adds the content fragment to the container. Subclasses change the page by overriding
 * getTitle and createContent.
 */
package com.lansator.bst.biz.message;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.lansator.bst.base.BaseFragment;
import com.lansator.bstapplib.R;

/**
 * 消息 tab of the home screen: a titled page holding the message center.
 */
public class MessageIndexFragment extends BaseFragment {

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.activity_common_layout, container, false);
    }

    @Override
    public void initViews() {
        super.initViews();
        ((Toolbar) getView().findViewById(R.id.tool_bar)).setTitle(getTitle());
        // Adds the child only when the container is empty, so a fragment restored with its child
        // already present does not get a second one.
        if (getChildFragmentManager().findFragmentById(R.id.container_layout) == null) {
            // Allowing state loss lets the commit go through even after state was saved; the added
            // child may then be missing on restore.
            getChildFragmentManager().beginTransaction().add(R.id.container_layout, createContent()).commitAllowingStateLoss();
        }
    }

    protected String getTitle() {
        return "消息";
    }

    protected Fragment createContent() {
        return new MessageCenterFragment();
    }
}
