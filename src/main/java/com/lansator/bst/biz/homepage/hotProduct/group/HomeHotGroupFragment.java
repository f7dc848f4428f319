/*
 * Shows a sport label above a child container and places a HomeHotGroupListFragment for the chosen
 * value in it. A tap on the label opens the ProductTypePopupHelper popup, and its choice comes
 * back through onTypeSelected. initView selects "1" first. The switcher must be created in
 * onCreate and the label found in onCreateView before any selection runs.
 */
package com.lansator.bst.biz.homepage.hotProduct.group;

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

/**
 * 合买
 */

public class HomeHotGroupFragment extends BaseFragment  implements View.OnClickListener, ProductTypePopupHelper.OnTypeSelectedListener {
    private FragmentSwitcher switcher;

    private TextView typeTv;

    private String currentType;

    @Override
    public void initView() {
        super.initView();
        onTypeSelected("1");
    }

    @Override
    public void onTypeSelected(String type) {
        // A repeated choice is ignored. currentType starts as null, so the first selection always
        // switches.
        if(TextUtils.equals(currentType,type)){
            return;
        }
        // "2" is labelled basketball; every other value, including "1", is labelled football.
        if(TextUtils.equals(type,"2")){
            typeTv.setText("篮球");
        }else{
            typeTv.setText("足球");
        }
        currentType = type;
        // The value is appended to the class name, so the list for each sport is switched in under
        // its own tag.
        String tag = HomeHotGroupListFragment.class.getName() + type;
        Bundle bundle = new Bundle();
        // The value is passed under ARG_SPORT, the key the list fragment reads in its onCreate.
        bundle.putString(HomeHotGroupListFragment.ARG_SPORT,type);
        switcher.switchTo(HomeHotGroupListFragment.class,tag,bundle);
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
        View root = inflater.inflate(R.layout.fragment_home_hot_group, container, false);
        typeTv = root.findViewById(R.id.type_tv);
        typeTv.setOnClickListener(this);
        return root;
    }
}
