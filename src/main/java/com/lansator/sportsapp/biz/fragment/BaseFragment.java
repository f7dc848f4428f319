package com.lansator.sportsapp.biz.fragment;

public abstract class BaseFragment extends android.support.v4.app.Fragment {
}
