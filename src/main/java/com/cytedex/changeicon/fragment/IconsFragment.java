/*
 * Shows icon themes in a vertical list once a presenter has loaded them, with a loading view shown
 * in between. initData starts a timer that, after 2000 ms, asks IconsPresenter to load the themes
 * on the timer's thread. showLoading and showIcons switch visibility between the list and the
 * loading view.
 */
package com.cytedex.changeicon.fragment;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;

import cn.droidlover.xrecyclerview.XRecyclerView;

import com.dotools.umlibrary.UMPostUtils;
import com.mingle.widget.LoadingView;
import com.cytedex.changeicon.R;
import com.cytedex.changeicon.adapter.IconsParentAdapter;
import com.cytedex.changeicon.base.XLazyFragment;
import com.cytedex.changeicon.model.IconCategory;
import com.cytedex.changeicon.present.IconsPresenter;

import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

public class IconsFragment extends XLazyFragment {

    @BindView(R.id.x_recycler)
    XRecyclerView xRecycler;
    @BindView(R.id.loadView)
    LoadingView loadView;

    /**
     * Created on the first showIcons call and reused after that, so later calls only replace its
     * data.
     */
    IconsParentAdapter adapter;
    // Runs the delayed theme load; cancelled, with its thread, when the fragment is destroyed.
    Timer timer;


    public void showLoading() {
        xRecycler.setVisibility(View.GONE);
        loadView.setVisibility(View.VISIBLE);
    }


    @Override
    public void onPause() {
        super.onPause();
        UMPostUtils.INSTANCE.onFragmentPause(getActivity(), "icons_page");

    }

    @Override
    public void onResume() {
        super.onResume();
        UMPostUtils.INSTANCE.onFragmentResume(getActivity(), "icons_page");

    }


    public void showIcons(List<IconCategory> data) {
        xRecycler.setVisibility(View.VISIBLE);
        loadView.setVisibility(View.GONE);
        if (adapter == null) adapter = new IconsParentAdapter(getActivity());
        adapter.setData(data);
        // A new vertical layout manager is built and the adapter is reattached on every call.
        LinearLayoutManager manager = new LinearLayoutManager(getActivity());
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        xRecycler.setLayoutManager(manager);
        xRecycler.setAdapter(adapter);
    }


    @Override
    public Object createPresenter() {
        return new IconsPresenter();
    }


    @Override
    public void initData(Bundle savedInstanceState) {
        UMPostUtils.INSTANCE.onEvent(getActivity(), "icon_bottom_show");
        timer = new Timer();
        // The task runs on the Timer's own background thread, not the main thread, about 2 seconds
        // after initData.
        timer.schedule(new TimerTask() {
            @Override
            public void run() {
                ((IconsPresenter) getPresenter()).loadThemes(getActivity());
            }
        }, 2000);
    }

    @Override
    public void onDestroy() {
        // Cancelling before super drops a load that is still pending if the fragment is destroyed
        // within those 2 seconds.
        if (timer != null) timer.cancel();
        super.onDestroy();
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_icons;
    }
}
