package com.lansator.sportsapp.biz.fragment;

public abstract class BasePtrRecycViewFM<A extends android.support.v7.widget.RecyclerView.Adapter> extends BaseFragment {
}
