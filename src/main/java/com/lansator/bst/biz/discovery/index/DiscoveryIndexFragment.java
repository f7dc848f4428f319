/*
 * Shows the discovery screen by inflating fragment_discovery_index into the container without
 * attaching it, which leaves attaching to the fragment framework; it keeps no state and loads no
 * data.
 */
package com.lansator.bst.biz.discovery.index;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.lansator.bst.base.BaseFragment;
import com.lansator.bstapplib.R;

/**
 * Des: 发现Fragment
 */

public class DiscoveryIndexFragment extends BaseFragment {
    @Override
    @Nullable
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_discovery_index, container, false);
    }
}
