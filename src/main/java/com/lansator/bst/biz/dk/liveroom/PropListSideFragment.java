/*
 * Side-panel variant of PropListFragment that adds no behaviour of its own.
 */
package com.lansator.bst.biz.dk.liveroom;

import com.lansator.bst.model.dkactvity.PropItemEntity;

import java.util.List;

/**
 * The prop list opened beside the full-screen player; the same list and sending as PropListFragment.
 */
public class PropListSideFragment extends PropListFragment {

    public static PropListSideFragment newInstance(String mediaId, String roomId, List<PropItemEntity> props) {
        PropListSideFragment fragment = new PropListSideFragment();
        // Reuses the argument bundle built by PropListFragment.newInstance, so both read the same
        // keys.
        fragment.setArguments(PropListFragment.newInstance(mediaId, roomId, props).getArguments());
        return fragment;
    }
}
