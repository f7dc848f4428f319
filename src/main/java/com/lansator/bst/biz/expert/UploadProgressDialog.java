/*
 * Shows upload progress as percentage text, with show and dismiss made tolerant of a host whose
 * state is already saved. show sets DialogFragment's private mDismissed and mShownByMe flags by
 * reflection, matching what the base show does. It then adds the fragment through
 * commitAllowingStateLoss. dismiss routes to dismissAllowingStateLoss for the same reason.
 */
package com.lansator.bst.biz.expert;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lansator.bstapplib.R;
import com.lansator.bstapplib.R2;

import java.lang.reflect.Field;

public class UploadProgressDialog extends DialogFragment {

    @BindView(R2.id.progress_tv)
    TextView progressTv;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_upload_progress, container, false);
        ButterKnife.bind(this,view);
        return view;
    }

    @Override
    public void show(FragmentManager manager, String tag) {
        // Only a dialog that is not yet attached gets added, so repeated show calls do not stack
        // copies.
        if (!isAdded()){
            try {
                Field mDismissedField = findField(this, "mDismissed");
                Field mShownByMeField = findField(this, "mShownByMe");
                if(mDismissedField!=null){
                    mDismissedField.setAccessible(true);
                    mDismissedField.set(this,false);
                }
                if(mShownByMeField!=null){
                    mShownByMeField.setAccessible(true);
                    mShownByMeField.set(this,true);
                }

            } catch (Exception e) {
                e.printStackTrace();
            }
            FragmentTransaction ft = manager.beginTransaction();
            ft.add(this, tag);
            ft.commitAllowingStateLoss();
        }
    }

    /**
     * Looks up a declared field in the object's class or any of its superclasses.
     */
    public static Field findField(Object object,String fieldName){
        Class<?> superClass = object.getClass();

        while (superClass != Object.class){
            try {
                // getDeclaredField sees only fields declared in that exact class, so a miss moves
                // up one superclass. The search stops before Object and then returns null.
                return superClass.getDeclaredField(fieldName);
            } catch (Exception e) {
                superClass = superClass.getSuperclass();
            }
        }
        return null;
    }

    @Override
    public void dismiss() {
        // Calls the parent's state-loss-tolerant dismissal instead of the normal one.
        super.dismissAllowingStateLoss();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(DialogFragment.STYLE_NORMAL, R.style.NotAnimation);
    }

    public void setProgress(int progress) {
        // progressTv is null before the view is bound and after unbind, so early or late updates
        // are dropped.
        if (progressTv != null)
            progressTv.setText(progress + "%");
    }
}
