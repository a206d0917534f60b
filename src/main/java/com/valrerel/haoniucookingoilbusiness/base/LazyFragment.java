package com.valrerel.haoniucookingoilbusiness.base;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

/**
 * Base of the pager pages. lazyLoad runs each time the page becomes visible, and once right
 * after initViews when the page is already visible. A page can get its visible hint before its
 * view exists, so subclasses ignore calls that come before initViews.
 */
public abstract class LazyFragment extends BaseFragment {

    protected Context context;
    private boolean viewMade;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.context = context;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        if (!viewMade) {
            viewMade = true;
            if (getUserVisibleHint()) {
                lazyLoad();
            }
        }
        return view;
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser) {
            lazyLoad();
        }
    }

    /**
     * 页面可见时加载数据；subclasses call super first.
     */
    protected void lazyLoad() {
    }
}
