package com.lansator.bst.biz.home.user.score;

import com.lansator.bst.base.BaseFragment;

/**
 * A simple {@link Fragment} subclass.
 */
public class UserScoreCenterFragment extends BaseFragment {


    /**
     * A public no-argument constructor lets the framework recreate this fragment from saved state.
     */
    public UserScoreCenterFragment() {
        // Required empty public constructor
    }


}
