/*
 * Reuses the message tab page and changes only its title and child fragment, so the same toolbar
 * and container hold the group chat list instead of the message center.
 */
package com.lansator.bst.biz.message;

import android.support.v4.app.Fragment;

import com.lansator.bst.biz.message.group.MessageGroupFragment;

/**
 * 交流群 tab of the home screen: a titled page holding the group chat columns.
 */
public class MessageGroupIndexFragment extends MessageIndexFragment {

    @Override
    protected String getTitle() {
        return "交流群";
    }

    @Override
    protected Fragment createContent() {
        return new MessageGroupFragment();
    }
}
