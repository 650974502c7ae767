/*
 * Fixes the start-up order for every screen. The layout must be set before ButterKnife binds
 * fields, and the presenter is created and attached before initData. As a result, initData can use
 * both the views and the presenter. Only an XPresent presenter gets the activity attached, and
 * createPresenter may return null.
 */
package com.cytedex.changeicon.base;

import android.app.Activity;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.ButterKnife;

import com.cytedex.changeicon.base.blankj.EventBus;
import com.cytedex.changeicon.present.XPresent;

/**
 * Base screen: sets getLayoutId(), binds the views, makes the presenter, then runs initData. Its
 * bus subscriptions end when it is destroyed.
 */
public abstract class XActivity extends AppCompatActivity {
    public Activity context;
    private Object presenter;

    public abstract int getLayoutId();

    public abstract Object createPresenter();

    public abstract void initData(Bundle savedInstanceState);

    public Object getPresenter() {
        return presenter;
    }

    @Override
    @SuppressWarnings("unchecked")
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        context = this;
        setContentView(getLayoutId());
        ButterKnife.bind(this);
        presenter = createPresenter();
        if (presenter instanceof XPresent) {
            ((XPresent<Object>) presenter).attachV(this);
        }
        initData(savedInstanceState);
    }

    @Override
    protected void onDestroy() {
        // Drops every bus callback registered under this activity, so none of them keeps running
        // or holds the screen after it is gone.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }
}
