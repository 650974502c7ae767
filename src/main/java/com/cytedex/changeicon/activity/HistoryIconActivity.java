/*
 * Lists every saved History row, newest id first, in a five-column grid, or shows an empty-state
 * layout when the table has none. Rows come from LitePal, and the grid adapter is wrapped twice so
 * items fade in and scale in. Unless FeatureFlags.historyFromMenu is set, the screen also
 * subscribes a HistoryIconFinishListener to the app's EventBus. Other screens open it through
 * start, and analytics page timing is reported in onResume and onPause.
 */
package com.cytedex.changeicon.activity;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.view.animation.OvershootInterpolator;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.droidlover.xrecyclerview.XRecyclerView;

import com.dotools.umlibrary.UMPostUtils;
import com.cytedex.changeicon.R;
import com.cytedex.changeicon.adapter.HistoryIconRecAdapter;
import com.cytedex.changeicon.base.XActivity;
import com.cytedex.changeicon.base.blankj.EventBus;
import com.cytedex.changeicon.base.router.ActivityRouter;
import com.cytedex.changeicon.constant.FeatureFlags;
import com.cytedex.changeicon.model.History;

import jp.wasabeef.recyclerview.adapters.AlphaInAnimationAdapter;
import jp.wasabeef.recyclerview.adapters.AnimationAdapter;
import jp.wasabeef.recyclerview.adapters.ScaleInAnimationAdapter;

import org.litepal.LitePal;

public class HistoryIconActivity extends XActivity {

    @BindView(R.id.back)
    ImageView back;
    @BindView(R.id.xHistory)
    XRecyclerView xHistory;
    @BindView(R.id.null_layout)
    RelativeLayout nullLayout;
    /**
     * Created only when history rows exist; it stays null in the empty state.
     */
    HistoryIconRecAdapter historyAdapter;

    @Override
    public int getLayoutId() {
        return R.layout.activity_history_icon;
    }

    @Override
    public Object createPresenter() {
        return null;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // The finish listener is registered only while historyFromMenu is false. IconSeletedActivity
        // clears that flag before opening this screen from its more-history button.
        if (!FeatureFlags.historyFromMenu){
            EventBus.getDefault().subscribe(this,new HistoryIconFinishListener(this));
        }

        // This query only chooses between grid and empty layout; with LitePal's auto-increment
        // ids, "id desc" puts the newest row first.
        if (LitePal.order("id  desc").find(History.class).size()>0) {
            historyAdapter = new HistoryIconRecAdapter(context);
            // Wrapping order: HistoryIconRecAdapter holds the data, AlphaInAnimationAdapter fades
            // items in over 1000 ms with an overshoot curve, and the outer ScaleInAnimationAdapter
            // adds scaling. setData goes to the innermost adapter.
            AnimationAdapter animationAdapter = new AlphaInAnimationAdapter(historyAdapter);
            animationAdapter.setDuration(1000);
            animationAdapter.setInterpolator(new OvershootInterpolator());
            // With false, the animation plays again each time an item is bound, such as when
            // scrolling back, not only the first time.
            animationAdapter.setFirstOnly(false);
            historyAdapter.setData(LitePal.order("id  desc").find(History.class));

            // Five columns: for example, 12 rows fill two full rows of five and a third row of
            // two.
            xHistory.gridLayoutManager(this, 5);
            xHistory.setAdapter(new ScaleInAnimationAdapter(animationAdapter));
            xHistory.setVisibility(View.VISIBLE);
            nullLayout.setVisibility(View.GONE);
        }else {
            xHistory.setVisibility(View.GONE);
            nullLayout.setVisibility(View.VISIBLE);
        }

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Paired with onActivityResume below; keep both calls or neither.
        UMPostUtils.INSTANCE.onActivityPause(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        UMPostUtils.INSTANCE.onActivityResume(this);
    }

    /**
     * Launches with no extras. The flag read in initData decides whether the finish listener is
     * subscribed, so callers set it before calling this; IconSeletedActivity clears it first.
     */
    public static void start(Activity activity){
        ActivityRouter router = ActivityRouter.newIntent(activity);
        router.to(HistoryIconActivity.class);
        router.launch();
    }
}
