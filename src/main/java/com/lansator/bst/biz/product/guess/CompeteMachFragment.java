/*
 * Hosts a guessing screen for one live ID and league ID inside a child-fragment container, and can
 * switch that container to a chat room. The arguments set by newInstance are read back in
 * onActivityCreated. That method builds both child fragments and shows the guess fragment first.
 * Clicks on the guess fragment's title image come back through onClick, which then shows the chat
 * fragment.
 */
package com.lansator.bst.biz.product.guess;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;

import com.lansator.bst.base.BaseFragment;
import com.lansator.bstapplib.R;
import com.lansator.sportsapp.biz.dklivechatpage.newchatroom.NewChatRoomFragment;
import com.lansator.sportsapp.util.FragmentSwitcher;

public class CompeteMachFragment extends BaseFragment implements View.OnClickListener {


    public String liveId;
    public String leagueId;
    CompeteGuessFragment guessFragment;
    NewChatRoomFragment chatFragment;
    private FragmentSwitcher fragmentSwitcher;

    /**
     * The bundle keys, including the capitalised "liveID", must match the keys read in
     * onActivityCreated, or the IDs arrive there as null.
     */
    public static CompeteMachFragment newInstance(String liveId,String leagueId) {
        CompeteMachFragment fragment = new CompeteMachFragment();
        Bundle bundle = new Bundle();
        bundle.putString("liveID",liveId);
        bundle.putString("leagueId",leagueId);
        fragment.setArguments(bundle);
        return fragment;
    }


    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_compete_mach, container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    /**
     * The children are built here, after the view exists. If no arguments were set, both IDs stay
     * null and are passed on to the children as null.
     */
    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        Bundle bundle = getArguments();
        if (bundle != null) {
            liveId = bundle.getString("liveID");
            leagueId = bundle.getString("leagueId");

        }
        // The switcher works on the child fragment manager, so both children belong to this
        // fragment and R.id.context_view has to be in this fragment's own layout.
        fragmentSwitcher = new FragmentSwitcher(getChildFragmentManager());
        guessFragment = CompeteGuessFragment.newInstance(liveId,leagueId);
        // Registering this fragment as the title click listener is what lets onClick switch the
        // container to chat.
        guessFragment.setTitleClickListener(this);
        chatFragment = NewChatRoomFragment.newInstance(1,liveId);
        fragmentSwitcher.addFragmentWithTag(R.id.context_view, guessFragment, false, "competeGuessFragment", true);
        // This flag is set only after the switcher and guessFragment exist, so reloadGuessFragment
        // can rely on both.
        guessLoaded = true;
    }

    int matchState = 0;
    private boolean guessLoaded;

    /**
     * Does nothing before onActivityCreated has run. After that it hands the same guessFragment
     * instance back to the switcher under the same tag.
     */
    public void reloadGuessFragment(){
        if (!guessLoaded){
            return;
        }
        fragmentSwitcher.addFragmentWithTag(R.id.context_view, guessFragment, false, "competeGuessFragment", true);
    }



    /**
     * Only the title image id is handled, and any other view reaching this listener is ignored.
     * The chat fragment is added without a tag.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.title_guess_image:
                fragmentSwitcher.addFragmentWithTag(R.id.context_view, chatFragment, false, null, true);
                break;
        }
    }


}
