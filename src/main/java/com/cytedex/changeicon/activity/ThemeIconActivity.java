/*
 * Screen that pages through eleven icon themes. initData builds one ThemeDetailaFragment per
 * theme, numbered from 1, and pairs them by position with the title list in ThemeIconPagerAdapter.
 * The tab layout follows the pager, both open at the "theme_page" extra, and all pages stay
 * loaded. A BitmapEvent on the event bus closes the screen through ThemeIconFinishListener.
 */
package com.cytedex.changeicon.activity;

import android.app.Activity;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dotools.umlibrary.UMPostUtils;
import com.cytedex.changeicon.R;
import com.cytedex.changeicon.base.XActivity;
import com.cytedex.changeicon.base.blankj.EventBus;
import com.cytedex.changeicon.base.router.ActivityRouter;
import com.cytedex.changeicon.fragment.ThemeDetailaFragment;
import com.cytedex.changeicon.view.ColorClipTabLayout;

import java.util.ArrayList;
import java.util.List;

public class ThemeIconActivity extends XActivity {

    @BindView(R.id.iv_back)
    ImageView back;
    /**
     * Filled in initData and read by the adapter's getItem. Its order must match the titles list.
     */
    List<ThemeDetailaFragment> fragments;
    @BindView(R.id.theme_type_tab)
    ColorClipTabLayout themeTypeTab;
    @BindView(R.id.title)
    RelativeLayout title;
    @BindView(R.id.type_view_pager)
    ViewPager typeViewPager;

    @Override
    public Object createPresenter() {
        return null;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_theme_icon;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // This is the page index passed to start(). A missing extra opens the first theme, and
        // callers must pass 0 to 10.
        int page = getIntent().getIntExtra("theme_page", 0);
        ArrayList<String> titles = new ArrayList<>();
        this.fragments = new ArrayList<>();
        int i = 0;
        while (i < 11) {
            ThemeDetailaFragment themeDetailaFragment = new ThemeDetailaFragment();
            // Theme numbers are one-based: position 0 gets theme 1 and position 10 gets theme 11.
            themeDetailaFragment.setThemeIndex(i + 1);
            this.fragments.add(i, themeDetailaFragment);
            i++;
        }
        // The eleven titles follow the same order as the fragments. The pager count comes from
        // this list, so adding a theme needs both a fragment and a title.
        titles.add("荣耀盛世");
        titles.add("简欧格调");
        titles.add("治愈系");
        titles.add("黑白极简");
        titles.add("初心不改");
        titles.add("可爱日记");
        titles.add("瞌睡小兔子");
        titles.add("元气可爱多");
        titles.add("怀旧时光");
        titles.add("夏日甜心");
        titles.add("秋天的茶");
        this.typeViewPager.setAdapter(new ThemeIconPagerAdapter(this, getSupportFragmentManager(), titles));
        this.themeTypeTab.setupWithViewPager(this.typeViewPager);
        this.themeTypeTab.setLastSelectedTabPosition(page);
        this.typeViewPager.setCurrentItem(page);
        // A limit equal to the page count keeps every theme fragment alive, so swiping back does
        // not rebuild them.
        this.typeViewPager.setOffscreenPageLimit(titles.size());
        EventBus.getDefault().subscribe(this, new ThemeIconFinishListener(this));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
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

    /**
     * Opens the screen through ActivityRouter, storing the page index under "theme_page", the key
     * initData reads.
     */
    public static void start(Activity context, int index) {
        ActivityRouter router = ActivityRouter.newIntent(context);
        router.to(ThemeIconActivity.class);
        router.putInt("theme_page", index);
        router.launch();
    }
}
