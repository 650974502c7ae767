/*
 * Shows installed apps in a three-column grid with search. initData asks AppListPresenter, which
 * createPresenter builds, to load the user's apps. It also attaches the search listeners and two
 * event-bus subscriptions tied to this activity, and logs a page view. showApps takes the loaded
 * list, fills one reusable AppRecAdapter and installs it behind animation wrappers.
 */
package com.cytedex.changeicon.activity;

import android.app.Activity;
import android.content.pm.PackageInfo;
import android.os.Bundle;
import android.view.animation.OvershootInterpolator;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.BindView;

import cn.droidlover.xrecyclerview.XRecyclerView;

import com.dotools.umlibrary.UMPostUtils;
import com.cytedex.changeicon.R;
import com.cytedex.changeicon.adapter.AppRecAdapter;
import com.cytedex.changeicon.base.XActivity;
import com.cytedex.changeicon.base.blankj.EventBus;
import com.cytedex.changeicon.base.router.ActivityRouter;
import com.cytedex.changeicon.present.AppListPresenter;

import java.util.List;

import jp.wasabeef.recyclerview.adapters.AlphaInAnimationAdapter;
import jp.wasabeef.recyclerview.adapters.AnimationAdapter;
import jp.wasabeef.recyclerview.adapters.ScaleInAnimationAdapter;

public class AppListActivity extends XActivity {
    @BindView(R.id.back)
    ImageView back;
    @BindView(R.id.search_edit)
    EditText searchEdit;
    @BindView(R.id.app_list)
    XRecyclerView appList;
    AppRecAdapter adapter;

    public static void start(Activity activity) {
        ActivityRouter router = ActivityRouter.newIntent(activity);
        router.to(AppListActivity.class);
        router.launch();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_app_list;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        ((AppListPresenter) getPresenter()).loadUserApps(this);
        searchEdit.addTextChangedListener(new AppListSearchWatcher(this));
        searchEdit.setOnKeyListener(new AppListEnterKeyListener(this));
        // Both subscriptions register this activity as the subscriber, each with its own handler.
        EventBus.getDefault().subscribe(this,new AppListFinishOnMainEvent(this));
        EventBus.getDefault().subscribe(this,new AppListFinishOnAltEvent(this));
        UMPostUtils.INSTANCE.onEvent(this,"app_choose_page_show");
    }

    @Override
    public Object createPresenter() {
        return new AppListPresenter();
    }

    @Override
    protected void onPause() {
        super.onPause();
        UMPostUtils.INSTANCE.onActivityPause(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        UMPostUtils.INSTANCE.onActivityResume(this);
    }

    public void showApps(List<PackageInfo> appList) {
        // The adapter is made once and reused when showApps runs again; only its data is replaced.
        if (adapter == null) {
            adapter = new AppRecAdapter(AppListActivity.this);
        }
        // Set on every call, so the grid has three columns whatever layout it had before.
        this.appList.gridLayoutManager(context, 3);
        AnimationAdapter animationAdapter = new AlphaInAnimationAdapter(adapter);
        animationAdapter.setDuration(1000);
        animationAdapter.setInterpolator(new OvershootInterpolator());
        // false animates items each time they are bound, not only when they first appear. The
        // alpha fade runs for 1000 ms with an overshoot curve, and the scale wrapper is applied
        // outside it.
        animationAdapter.setFirstOnly(false);
        adapter.setData(appList);
        this.appList.setAdapter(new ScaleInAnimationAdapter(animationAdapter));
    }

}
