/*
 * Shows one themed icon set. The title and the list of image paths arrive as Intent extras; the
 * paths fill a five-column grid with fade and scale animations, and an IconDetailsBackgroundLoader
 * is started with the same paths. The activity also subscribes an IconDetailsFinishListener, given
 * itself, to the app's EventBus. start is the entry point that packs the extras that initData
 * reads.
 */
package com.cytedex.changeicon.activity;

import android.app.Activity;
import android.os.Bundle;
import android.view.animation.OvershootInterpolator;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import cn.droidlover.xrecyclerview.XRecyclerView;

import com.cytedex.changeicon.R;
import com.cytedex.changeicon.adapter.ThemeIconDetailsRecAdapter;
import com.cytedex.changeicon.base.XActivity;
import com.cytedex.changeicon.base.blankj.EventBus;
import com.cytedex.changeicon.base.router.ActivityRouter;

import java.util.ArrayList;

import jp.wasabeef.recyclerview.adapters.AlphaInAnimationAdapter;
import jp.wasabeef.recyclerview.adapters.AnimationAdapter;
import jp.wasabeef.recyclerview.adapters.ScaleInAnimationAdapter;

public class IconDetailsAct extends XActivity {

    @BindView(R.id.back)
    ImageView back;
    @BindView(R.id.details_title)
    TextView detailsTitle;
    @BindView(R.id.details_recycler)
    XRecyclerView detailsRecycler;
    @BindView(R.id.details_bg)
    LinearLayout detailsBg;
    /**
     * Holds the path list for the grid; created in initData.
     */
    ThemeIconDetailsRecAdapter adapter;

    @Override
    public int getLayoutId() {
        return R.layout.activity_icon_details;
    }

    @Override
    public Object createPresenter() {
        return null;
    }

    @Override
    public void initData(Bundle savedInstanceState) {

        // getStringArrayListExtra returns null when the extra is absent; the same list then goes
        // to both the loader and the adapter.
        ArrayList<String> paths = getIntent().getStringArrayListExtra("path");
        String title = getIntent().getStringExtra("title");
        detailsTitle.setText(title);

        // Started before the grid is set up, with the same path list the adapter shows.
        new IconDetailsBackgroundLoader(this, paths).execute();

        adapter = new ThemeIconDetailsRecAdapter(context);
        // The inner wrapper fades items in over 1000 ms with an overshoot curve; the outer
        // ScaleInAnimationAdapter adds scaling on top.
        AnimationAdapter animationAdapter = new AlphaInAnimationAdapter(adapter);
        animationAdapter.setDuration(1000);
        animationAdapter.setInterpolator(new OvershootInterpolator());
        // With false, the animation plays on every bind, not only the first one.
        animationAdapter.setFirstOnly(false);
        adapter.setData(paths);

        // Five columns: for example, 7 paths fill one row of five and a second row of two.
        detailsRecycler.gridLayoutManager(context, 5);
        detailsRecycler.setAdapter(new ScaleInAnimationAdapter(animationAdapter));

        EventBus.getDefault().subscribe(this, new IconDetailsFinishListener(this));
    }

    /**
     * The paths travel under the "path" key that initData reads.
     */
    public static void start(Activity activity, String title, ArrayList<String> paths) {
        ActivityRouter router = ActivityRouter.newIntent(activity);
        router.to(IconDetailsAct.class);
        router.putString("title", title);
        router.putStringArrayList("path", paths);
        router.launch();
    }


}
