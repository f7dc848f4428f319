/*
 * Abstract base fragment that calls lazyLoad once the fragment has a view and is visible to the
 * user, using dataLoaded to avoid loading again. Whichever of onViewCreated or setUserVisibleHint
 * first sees both conditions triggers the load. dispatchVisibility lets a host force a load on
 * entering and reset the flag on leaving.
 */
package com.lansator.sportsapp.biz.fragment.bstpage;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.Toast;

import com.lansator.bst.base.BaseFragment;

public abstract class  LazyLoadFragment extends BaseFragment {

    /**
     * Reset by markUnloaded or by leaving through dispatchVisibility, so the next visible moment
     * loads again.
     */
    private boolean dataLoaded;

    public void markLoaded() {
        dataLoaded = true;
    }

    public void markUnloaded() {
        dataLoaded = false;
    }

    public abstract void lazyLoad();

    public void showToast(CharSequence text) {
        Toast.makeText(getActivity(), text, Toast.LENGTH_LONG).show();
    }

    public void dispatchVisibility(boolean isEntering) {
        if (isEntering) {
            // Loads without checking or setting dataLoaded.
            lazyLoad();
        } else {
            markUnloaded();
        }
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Covers a fragment that was marked visible before its view existed.
        if (getUserVisibleHint() && isVisible() && !dataLoaded) {
            lazyLoad();
            dataLoaded = true;
        }
    }

    protected void onFragmentVisible() {

    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);

        // Runs on every visible hint once a view exists, even when data is already loaded.
        if (isVisibleToUser && getView() != null) {
            onFragmentVisible();
        }

        if (isVisibleToUser && getView() != null && !dataLoaded) {
            lazyLoad();
            dataLoaded = true;
        }
    }
}
