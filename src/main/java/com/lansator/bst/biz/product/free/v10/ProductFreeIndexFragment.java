/*
 * Shows a fixed layout with no behaviour of its own: onCreateView inflates the free-index layout
 * against the container without attaching it, leaving attachment to the fragment framework.
 */
package com.lansator.bst.biz.product.free.v10;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.lansator.bst.base.BaseFragment;
import com.lansator.bstapplib.R;

public class ProductFreeIndexFragment extends BaseFragment {

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_product_free_index, container, false);
    }
}
