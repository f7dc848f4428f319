/*
 * DialogFragment that shows a progress layout without animation and can be shown or dismissed
 * after the host's state has been saved. show sets two private DialogFragment fields through
 * reflection, then adds itself with commitAllowingStateLoss; dismiss uses
 * dismissAllowingStateLoss. Each does nothing when the fragment's added state already matches.
 */
package com.lansator.sportsapp.widget;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.lansator.bstapplib.R;

import java.lang.reflect.Field;

public class LoadingDialog extends DialogFragment {

    @Override
    @Nullable
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        return inflater.inflate(R.layout.progress_dialog, container, false);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(DialogFragment.STYLE_NORMAL, R.style.NotAnimation);
    }

    /**
     * Searches from the instance's runtime class up through its superclasses for a declared field
     * with this name, private ones included. It returns the first match, or null once Object is
     * reached.
     */
    public static Field findFieldInHierarchy(Object instance, String fieldName) {
        Class cla = instance.getClass();
        while (cla != Object.class) {
            try {
                return cla.getDeclaredField(fieldName);
            } catch (Exception e) {
                cla = cla.getSuperclass();
            }
        }
        return null;
    }

    @Override
    public void show(FragmentManager manager, String tag) {
        // Skipped when already added, so repeated calls do not add the fragment twice.
        if (!isAdded()) {
            try {
                // Mirror the state DialogFragment.show() would set before committing with state loss allowed
                Field dismissedField = findFieldInHierarchy(this, "mDismissed");
                Field shownByMeField = findFieldInHierarchy(this, "mShownByMe");

                if (dismissedField != null) {
                    dismissedField.setAccessible(true);
                    dismissedField.set(this, false);
                }
                if (shownByMeField != null) {
                    shownByMeField.setAccessible(true);
                    shownByMeField.set(this, true);
                }
            } catch (Exception e) {
                // A reflection failure is only logged, and the fragment is still added.
                e.printStackTrace();
            }
            FragmentTransaction transaction = manager.beginTransaction();
            transaction.add(this,tag);
            transaction.commitAllowingStateLoss();
        }
    }

    @Override
    public void dismiss() {
        if (isAdded()) {
            super.dismissAllowingStateLoss();
        }
    }
}
