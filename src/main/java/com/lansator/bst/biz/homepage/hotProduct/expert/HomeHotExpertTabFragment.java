/*
 * Shows a sport label above a child container and places a HomeHotExpertFragment for the chosen
 * sport in that container. Tapping the label opens the ProductTypePopupHelper popup, whose choice
 * returns through onTypeSelected. initView starts with sport "1". onTypeSelected needs the
 * switcher from onCreate and the label from onCreateView, so it must not run before both.
 */
package com.lansator.bst.biz.homepage.hotProduct.expert;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.lansator.bst.base.BaseFragment;
import com.lansator.bst.biz.homepage.hotProduct.ProductTypePopupHelper;
import com.lansator.bstapplib.R;
import com.lansator.sportsapp.biz.score.FragmentSwitcher;

public class HomeHotExpertTabFragment extends BaseFragment implements View.OnClickListener, ProductTypePopupHelper.OnTypeSelectedListener {

    private FragmentSwitcher switcher;

    private TextView sportTv;

    private String currentSport;

    @Override
    public void initView() {
        super.initView();
        onTypeSelected("1");
    }

    @Override
    public void onTypeSelected(String sport) {
        // Choosing the sport already shown does nothing. On the first call currentSport is still
        // null, so the switch goes ahead.
        if(TextUtils.equals(currentSport,sport)){
            return;
        }
        // Only "2" gets the basketball label; "1" and any other value show football.
        if(TextUtils.equals(sport,"2")){
            sportTv.setText("篮球");
        }else{
            sportTv.setText("足球");
        }
        currentSport = sport;
        // Appending the sport gives each sport its own tag, for example the class name followed by
        // "2".
        String tag = HomeHotExpertFragment.class.getName() + sport;
        Bundle bundle = new Bundle();
        bundle.putString(HomeHotExpertFragment.SPORT_KEY,sport);
        switcher.switchTo(HomeHotExpertFragment.class,tag,bundle);
    }

    @Override
    public void onClick(View v) {
        ProductTypePopupHelper.showPopup(getContext(),v,this);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        switcher = new FragmentSwitcher(getActivity(),getChildFragmentManager(), R.id.container_fl);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.fragment_home_hot_expert_tab, container, false);
        sportTv = root.findViewById(R.id.sport_tv);
        sportTv.setOnClickListener(this);
        return root;
    }
}
