/*
 * Wraps a FragmentManager so that a fragment is shown again if already present, or added
 * otherwise. A fragment's identity is a tag built from the container id, the fragment class name
 * and an optional extra tag. showOrAddFragment is the hub: it can hide every fragment first, looks
 * up the built tag, and then shows the match or adds the new one. Every transaction gets the
 * animations from setAnimations, so set them before the calls they should affect.
 */
package com.lansator.sportsapp.util;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.text.TextUtils;

import java.util.List;

public class FragmentSwitcher {
    private FragmentManager fragmentManager;
    private int enterAnim, exitAnim;

    public FragmentSwitcher(FragmentManager fragmentManager) {
        this.fragmentManager = fragmentManager;
    }

    /**
     * Returns this for chaining; until it is called both animation ids are 0.
     */
    public FragmentSwitcher setAnimations(int enterAnim, int exitAnim) {
        this.enterAnim = enterAnim;
        this.exitAnim = exitAnim;
        return this;
    }

    /**
     * Hides the other fragments first, and with commit true runs the add at once.
     */
    public void addFragmentWithTag(int id, Fragment fragment, boolean addToBackStack, String tag, boolean commit) {
        showOrAddFragment(id, fragment, addToBackStack, tag, true, commit);
    }

    private FragmentTransaction newTransaction() {
        return fragmentManager.beginTransaction().setCustomAnimations(enterAnim, exitAnim);
    }

    /**
     * Leaves the other fragments visible, and the add stays pending until the manager runs it.
     */
    public void addFragment(int id, Fragment fragment, boolean addToBackStack) {
        showOrAddFragment(id, fragment, addToBackStack, null, false, false);
    }

    public void addFragmentExecuting(int id, Fragment fragment, boolean addToBackStack, boolean commit) {
        showOrAddFragment(id, fragment, addToBackStack, null, false, commit);
    }

    private String buildFragmentTag(int id, Class<? extends Fragment> clazz, String tag) {
        // Id 7, class com.x.HomeFragment and tag "a" give "7com.x.HomeFragmenta"; a null or empty
        // tag adds nothing.
        return id + clazz.getName() + (TextUtils.isEmpty(tag) ? "" : tag);
    }

    public void addFragmentNamed(int id, Fragment fragment, boolean addToBackStack, String tag) {
        showOrAddFragment(id, fragment, addToBackStack, tag, true, false);
    }

    public void showOrAddFragment(int id, Fragment fragment, boolean addToBackStack, String tag, boolean hideOthers, boolean commit) {
        if (fragmentManager == null || fragment == null) {
            return;
        }
        if (hideOthers) {
            // Hiding happens before the lookup, so a matching fragment is hidden and then shown
            // again in a later transaction.
            hideAllFragments();
        }
        // Looks up by the class of the passed instance, so a fresh instance of a class already
        // shown is discarded and the existing one is reused.
        Fragment existFragment = findFragment(id, fragment.getClass(), tag);
        if (existFragment != null) {
            showFragment(existFragment);
        } else {
            addFragmentIfAbsent(id, fragment, addToBackStack, tag, commit);
        }
    }

    public Fragment findFragment(int id, Class<? extends Fragment> cls, String tag) {
        String fragmentTag = buildFragmentTag(id, cls, tag);
        return fragmentManager.findFragmentByTag(fragmentTag);
    }

    public void addFragmentIfAbsent(int id, Fragment fragment, boolean addToBackStack, String tag, boolean commit) {
        if(fragment == null){
            return;
        }

        // A fragment that is already attached is skipped, and no transaction is made.
        if (!fragment.isAdded()) {
            FragmentTransaction transaction = newTransaction();
            String fragmentTag = buildFragmentTag(id, fragment.getClass(), tag);
            if (addToBackStack) {
                // The back stack entry is named with the raw tag, not the built one.
                transaction.addToBackStack(tag);
            }
            transaction.add(id, fragment, fragmentTag).commit();
            // commit only schedules the transaction; executePendingTransactions runs it now, so an
            // immediate findFragment can see it.
            if (commit) {
                fragmentManager.executePendingTransactions();
            }
        }
    }

    public void replaceFragment(int id, Fragment fragment) {
        // Adds with no tag, so findFragment never finds a fragment placed this way.
        newTransaction().replace(id, fragment).commit();
    }

    public void showFragment(Fragment fragment) {
        if (fragment != null) {
            newTransaction().show(fragment).commit();
        }
    }

    public void hideFragment(Fragment fragment) {
        if (fragment != null) {
            newTransaction().hide(fragment).commit();
        }
    }

    public void removeFragment(Fragment fragment) {
        if (fragment != null) {
            newTransaction().remove(fragment).commit();
        }
    }

    public void hideAllFragments() {
        // Each fragment is hidden in its own transaction; null entries are skipped by
        // hideFragment.
        List<Fragment> fragments = fragmentManager.getFragments();
        if (fragments != null && !fragments.isEmpty()) {
            for (Fragment fragment : fragments) {
                hideFragment(fragment);
            }
        }
    }
}
