/*
 * Binds ThemeIconActivity in the ButterKnife style. It fills the activity's four view fields from
 * the given root and makes the back button close the activity through a debouncing listener.
 * unbind clears the fields and that listener, and throws if called twice.
 */
package com.cytedex.changeicon.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cytedex.changeicon.R;
import com.cytedex.changeicon.view.ColorClipTabLayout;

public class ThemeIconActivity_ViewBinding implements Unbinder {
    private ThemeIconActivity target;
    /**
     * Kept only so unbind can remove the back listener, which captures the activity.
     */
    private View viewBack;

    @UiThread
    public ThemeIconActivity_ViewBinding(ThemeIconActivity themeIconActivity, View view) {
        this.target = themeIconActivity;
        View backView = Utils.findRequiredView(view, R.id.iv_back, "field 'back' and method 'onViewClicked'");
        themeIconActivity.back = Utils.castView(backView, R.id.iv_back, "field 'back'", ImageView.class);
        this.viewBack = backView;
        backView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view2) {
                // Clicking back finishes the activity directly instead of calling a handler on it.
                themeIconActivity.finish();
            }
        });
        themeIconActivity.title = Utils.findRequiredViewAsType(view, R.id.title, "field 'title'", RelativeLayout.class);
        themeIconActivity.themeTypeTab = Utils.findRequiredViewAsType(view, R.id.theme_type_tab, "field 'themeTypeTab'", ColorClipTabLayout.class);
        themeIconActivity.typeViewPager = Utils.findRequiredViewAsType(view, R.id.type_view_pager, "field 'typeViewPager'", ViewPager.class);
    }

    @Override
    public void unbind() {
        ThemeIconActivity themeIconActivity = this.target;
        // A null target means unbind already ran.
        if (themeIconActivity == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        themeIconActivity.back = null;
        themeIconActivity.title = null;
        themeIconActivity.themeTypeTab = null;
        themeIconActivity.typeViewPager = null;
        this.viewBack.setOnClickListener(null);
        this.viewBack = null;
    }
}
