/*
 * Swaps fragments inside one container view of an activity by hiding the visible one and showing
 * or adding the next, so each fragment it switches to keeps its state. currentFragment holds the
 * last fragment shown, and the next switch hides it first. switchTo looks up a reusable fragment
 * by tag and creates one from its class only when none exists, committing at once. showFragment
 * works from a given instance instead, and findOrCreateFragment only resolves or builds an
 * instance without attaching it.
 */
package com.lansator.sportsapp.biz.score;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;

/**
 * Program : Fragment之间的切换
 */

public class FragmentSwitcher {

    /**
     * Last fragment shown by this switcher; null for a new switcher, even when the manager already
     * holds restored fragments.
     */
    private Fragment currentFragment;
    private int containerId;
    private FragmentManager fragmentManager;
    private FragmentActivity activity;

    public FragmentSwitcher(FragmentActivity activity, FragmentManager fragmentManager,  int containerId) {
        this.activity = activity;
        this.fragmentManager = fragmentManager;
        this.containerId = containerId;
    }

    /**
     * 跳转到相应的fragment
     *
     * @param fragment 要跳转的fragment
     * @param tag      fragment的tag
     */
    public void showFragment(Fragment fragment, String tag) {
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        if (currentFragment != null) transaction.hide(currentFragment);
        // A fragment counts as present only if it is added and still in the manager's list;
        // otherwise it is added under tag.
        if(fragment.isAdded() && fragmentManager.getFragments().contains(fragment))
            transaction.show(fragment);
        else
            transaction.add(containerId, fragment, tag);
        currentFragment = fragment;
        // Queued rather than run immediately, unlike switchTo; allowing state loss keeps a call
        // after onSaveInstanceState from throwing.
        transaction.commitAllowingStateLoss();
    }

    /**
     * 切换到对应的fragment,如果已经存在就复用，不存在就新建
     *
     * @param fragmentClass fragment对应的class
     * @param tag           tag
     * @param bundle        需要传递的参数
     * @return 要切换的fragment对象，注意：因为可能复用，所以返回的fragment不一定是new出来的
     */
    public Fragment switchTo(Class<? extends Fragment> fragmentClass, String tag, Bundle bundle) {
        String name = fragmentClass.getName();

        FragmentTransaction transaction = fragmentManager.beginTransaction();

        // A new switcher over restored fragments has no current one, so it hides those in its
        // container.
        if (currentFragment != null) transaction.hide(currentFragment);
        else for (Fragment f : fragmentManager.getFragments()) if (f.getId() == containerId) transaction.hide(f);

        // The tag is the reuse key: when a fragment with it exists, bundle is ignored and that
        // instance is shown as it is.
        Fragment fragment = fragmentManager.findFragmentByTag(tag);
        if (fragment == null) {
            fragment = Fragment.instantiate(activity, name, bundle);
            transaction.add(containerId, fragment, tag);
        } else {
            transaction.show(fragment);
        }
        // Runs synchronously, so the fragment can be found by tag when this returns and the next
        // switch can reuse it.
        transaction.commitNowAllowingStateLoss();

        currentFragment = fragment;
        return fragment;
    }

    public Fragment getCurrentFragment() {
        return currentFragment;
    }

    /**
     * Returns the tagged fragment, or a new unattached one with bundle as its arguments that the
     * caller must add. The cast is unchecked, so a tag held by a fragment of another class fails
     * only where the caller uses the result as T.
     */
    public  <T extends Fragment> T findOrCreateFragment(Class<T> clazz,  String tag, Bundle bundle){
        String name = clazz.getName();
        Fragment fragment=fragmentManager.findFragmentByTag(tag);
        if(fragment==null){
            fragment= Fragment.instantiate(activity,name,bundle);
        }
        return (T)fragment;
    }
}
