/*
 * Base for fragments that follows BaseActivity's setup order, so subclasses only name a layout and
 * fill in initView and bindEvent. skipAct starts activities from the host activity.
 */
package com.prilania.commonlibrary.base;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import butterknife.ButterKnife;

/**
 * onCreateView inflates onSetLayoutId, binds the views, then runs initView and bindEvent.
 */
public abstract class BaseFragment extends Fragment implements View.OnClickListener {
    protected Context mContext;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The host activity, which skipAct uses to build its intents.
        mContext = getActivity();
        // attachToRoot is false because the fragment system adds the returned view to the
        // container itself.
        View view = inflater.inflate(onSetLayoutId(), container, false);
        ButterKnife.bind(this, view);
        initView();
        bindEvent();
        return view;
    }

    public abstract int onSetLayoutId();

    public abstract void initView();

    public abstract void bindEvent();

    public void skipAct(Class<?> clz) {
        startActivity(new Intent(mContext, clz));
    }

    public void skipAct(Class<?> clz, Bundle bundle) {
        Intent intent = new Intent(mContext, clz);
        intent.putExtras(bundle);
        startActivity(intent);
    }
}
