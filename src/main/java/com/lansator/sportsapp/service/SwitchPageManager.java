/*
 * Holds one SwitchMultiPageAction whose stack of SwitchPageAction items drives a chain of page
 * switches. setMultiPageAction stores it and posts the top action on the default EventBus. A page
 * that finds its own class on top calls popIfTopPage, which removes that action, hands it to the
 * listener and posts the next one. When the last action is popped, the held multi-page action is
 * cleared, so later posts, checks and pops do nothing until a new one is set.
 */
package com.lansator.sportsapp.service;

import android.text.TextUtils;

import com.lansator.sportsapp.model.SwitchMultiPageAction;
import com.lansator.sportsapp.model.SwitchPageAction;

import java.util.Stack;

import org.greenrobot.eventbus.EventBus;

/**
 * 功能 ：数据是SwitchMultiPageAction，
 *         按栈顺序依次发送其中的页面切换Action
 */
public class SwitchPageManager {
    /**
     * Volatile so the double-checked locking in getInstance never hands out a partly built
     * instance.
     */
    private static volatile SwitchPageManager instance;

    private SwitchMultiPageAction multiPageAction;

    private SwitchPageManager() {
    }

    public static SwitchPageManager getInstance() {
        if (instance == null) {
            synchronized (SwitchPageManager.class) {
                if (instance == null) {
                    instance = new SwitchPageManager();
                }
            }
        }

        return instance;
    }

    private boolean hasActions() {
        return multiPageAction != null && multiPageAction.getActions() != null && !multiPageAction.getActions().isEmpty();
    }

    public void addAction(SwitchPageAction action) {
        // Adding is ignored while nothing is held; it never creates a new multi-page action.
        if (multiPageAction != null && multiPageAction.getActions() != null)
            multiPageAction.addAction(action);
    }

    public void postTopAction() {
        if (!hasActions()) return;

        // Peek, not pop: the posted action stays on the stack, so isTopPage keeps reporting its
        // page until popAction removes it.
        SwitchPageAction topAction = multiPageAction.getActions().peek();

        EventBus.getDefault().post(topAction);
    }

    public void setMultiPageAction(SwitchMultiPageAction action) {
        multiPageAction = action;

        postTopAction();

    }

    /**
     * 该类页面在顶层，也就是该类界面的Action在栈顶
     */
    public boolean isTopPage(Class pageClass) {
        if (!hasActions() || pageClass == null) return false;

        Class topPageClass = multiPageAction.getActions().peek().getClazz();

        return TextUtils.equals(pageClass.getCanonicalName(), topPageClass.getCanonicalName());
    }

    public SwitchPageAction popAction() {
        if (!hasActions()) return null;

        Stack<SwitchPageAction> actions = multiPageAction.getActions();

        SwitchPageAction pop = actions.pop();

        if (actions.isEmpty()) {
            // Dropping the emptied holder makes hasActions false, which turns every other method
            // into a no-op.
            multiPageAction = null;
        }

        return pop;
    }

    public void popIfTopPage(Class pageClass, PageSwitchListener listener) {
        if (SwitchPageManager.getInstance().isTopPage(pageClass)) {
            // The listener receives the popped action, the one for this page, and the new top is
            // posted only after it returns; listener must be non-null whenever the page is on top.
            listener.onPageSwitch(SwitchPageManager.getInstance().popAction());

            SwitchPageManager.getInstance().postTopAction();
        }
    }

    public interface PageSwitchListener {
        void onPageSwitch(SwitchPageAction next);
    }
}
