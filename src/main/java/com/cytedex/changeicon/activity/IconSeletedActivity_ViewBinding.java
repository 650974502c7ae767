/*
 * Binds IconSeletedActivity to its layout in the ButterKnife style. The constructor finds each
 * required view under the given root and casts it into the matching activity field. It sends
 * clicks on nine of those views through debouncing listeners to the activity's single
 * onViewClicked. The clickable views are also held in this binder's fields, because unbind needs
 * them to remove the listeners. unbind clears the activity's fields and those listeners, and after
 * that the binder cannot be used again.
 */
package com.cytedex.changeicon.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.droidlover.xrecyclerview.XRecyclerView;

import com.cytedex.changeicon.R;

public class IconSeletedActivity_ViewBinding implements Unbinder {
    /**
     * Activity being bound. unbind nulls it, and a null value is how a repeated unbind is
     * detected.
     */
    private IconSeletedActivity target;
    /**
     * Each clickable root view is kept here only so unbind can detach its listener. The activity's
     * own field holds the same object cast to a narrower type.
     */
    private View viewBack;
    private View viewMoreIcon;
    private View viewWangzheTag;
    private View viewKeaiTag;
    private View viewFuguTag;
    private View viewBaishiTag;
    private View viewMoreHistoryIcon;
    private View viewTihuan;
    private View viewAddIconLayout;

    /**
     * Must run on the UI thread. A missing id makes findRequiredView throw, and the quoted
     * description names the field and method in the error. A view of the wrong class makes
     * castView throw, so layout types and activity field types must stay in step.
     */
    @UiThread
    public IconSeletedActivity_ViewBinding(IconSeletedActivity iconSeletedActivity, View view) {
        this.target = iconSeletedActivity;
        // For clickable views the untyped View is found first and then cast. The same object then
        // serves both the listener and the typed field.
        View backView = Utils.findRequiredView(view, R.id.back, "field 'back' and method 'onViewClicked'");
        iconSeletedActivity.back = Utils.castView(backView, R.id.back, "field 'back'", ImageView.class);
        this.viewBack = backView;
        // DebouncingOnClickListener ignores a click that arrives while a previous one is still
        // being debounced, so a rapid double tap reaches onViewClicked once. The tapped view is
        // passed on so the shared handler can tell the controls apart.
        backView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view2) {
                iconSeletedActivity.onViewClicked(view2);
            }
        });
        // addIconClick gets no listener here. IconSeletedBitmapListener later sets its image to
        // the selected bitmap.
        iconSeletedActivity.addIconClick = Utils.findRequiredViewAsType(view, R.id.add_icon_click, "field 'addIconClick'", ImageView.class);
        View moreIconView = Utils.findRequiredView(view, R.id.more_icon_click, "field 'moreIconClick' and method 'onViewClicked'");
        iconSeletedActivity.moreIconClick = Utils.castView(moreIconView, R.id.more_icon_click, "field 'moreIconClick'", TextView.class);
        this.viewMoreIcon = moreIconView;
        moreIconView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view2) {
                iconSeletedActivity.onViewClicked(view2);
            }
        });
        // The wangzhe, keai, fugu and baishi tag views repeat the back-button pattern and share
        // one handler. The only difference between their clicks is the view passed along.
        View wangzheTagView = Utils.findRequiredView(view, R.id.wangzhe_tag_click, "field 'wangzheTagClick' and method 'onViewClicked'");
        iconSeletedActivity.wangzheTagClick = Utils.castView(wangzheTagView, R.id.wangzhe_tag_click, "field 'wangzheTagClick'", ImageView.class);
        this.viewWangzheTag = wangzheTagView;
        wangzheTagView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view2) {
                iconSeletedActivity.onViewClicked(view2);
            }
        });
        View keaiTagView = Utils.findRequiredView(view, R.id.keai_tag_click, "field 'keaiTagClick' and method 'onViewClicked'");
        iconSeletedActivity.keaiTagClick = Utils.castView(keaiTagView, R.id.keai_tag_click, "field 'keaiTagClick'", ImageView.class);
        this.viewKeaiTag = keaiTagView;
        keaiTagView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view2) {
                iconSeletedActivity.onViewClicked(view2);
            }
        });
        View fuguTagView = Utils.findRequiredView(view, R.id.fugu_tag_click, "field 'fuguTagClick' and method 'onViewClicked'");
        iconSeletedActivity.fuguTagClick = Utils.castView(fuguTagView, R.id.fugu_tag_click, "field 'fuguTagClick'", ImageView.class);
        this.viewFuguTag = fuguTagView;
        fuguTagView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view2) {
                iconSeletedActivity.onViewClicked(view2);
            }
        });
        View baishiTagView = Utils.findRequiredView(view, R.id.baishi_tag_click, "field 'baishiTagClick' and method 'onViewClicked'");
        iconSeletedActivity.baishiTagClick = Utils.castView(baishiTagView, R.id.baishi_tag_click, "field 'baishiTagClick'", ImageView.class);
        this.viewBaishiTag = baishiTagView;
        baishiTagView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view2) {
                iconSeletedActivity.onViewClicked(view2);
            }
        });
        View moreHistoryIconView = Utils.findRequiredView(view, R.id.more_history_icon_click, "field 'moreHistoryIconClick' and method 'onViewClicked'");
        iconSeletedActivity.moreHistoryIconClick = Utils.castView(moreHistoryIconView, R.id.more_history_icon_click, "field 'moreHistoryIconClick'", TextView.class);
        this.viewMoreHistoryIcon = moreHistoryIconView;
        moreHistoryIconView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view2) {
                iconSeletedActivity.onViewClicked(view2);
            }
        });
        // appIcon and appName need no listener, so each is found and cast in a single call.
        iconSeletedActivity.appIcon = Utils.findRequiredViewAsType(view, R.id.app_icon, "field 'appIcon'", ImageView.class);
        iconSeletedActivity.appName = Utils.findRequiredViewAsType(view, R.id.app_name, "field 'appName'", TextView.class);
        View tihuanView = Utils.findRequiredView(view, R.id.tihuan_click, "field 'tihuanClick', method 'onViewClicked', and method 'onViewClicked'");
        iconSeletedActivity.tihuanClick = Utils.castView(tihuanView, R.id.tihuan_click, "field 'tihuanClick'", TextView.class);
        this.viewTihuan = tihuanView;
        tihuanView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view2) {
                iconSeletedActivity.onViewClicked(view2);
            }
        });
        // This view is bound as a LinearLayout, unlike the other clickable views. castView fails
        // at bind time if the layout declares a different type.
        View addIconLayoutView = Utils.findRequiredView(view, R.id.add_icon_layout_click, "field 'addIconLayoutClick' and method 'onViewClicked'");
        iconSeletedActivity.addIconLayoutClick = Utils.castView(addIconLayoutView, R.id.add_icon_layout_click, "field 'addIconLayoutClick'", LinearLayout.class);
        this.viewAddIconLayout = addIconLayoutView;
        addIconLayoutView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view2) {
                iconSeletedActivity.onViewClicked(view2);
            }
        });
        // xHistory is the XRecyclerView and nullLayout a RelativeLayout. Neither has a listener,
        // so unbind only nulls them.
        iconSeletedActivity.xHistory = Utils.findRequiredViewAsType(view, R.id.xHistory, "field 'xHistory'", XRecyclerView.class);
        iconSeletedActivity.nullLayout = Utils.findRequiredViewAsType(view, R.id.null_layout, "field 'nullLayout'", RelativeLayout.class);
    }

    @Override
    public void unbind() {
        IconSeletedActivity iconSeletedActivity = this.target;
        // target doubles as the bound flag. A second unbind finds it null and throws
        // IllegalStateException instead of touching the views twice.
        if (iconSeletedActivity == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        // Nulling every activity field stops the activity from holding views after unbind. Any
        // later use of these fields in the activity will see null.
        iconSeletedActivity.back = null;
        iconSeletedActivity.addIconClick = null;
        iconSeletedActivity.moreIconClick = null;
        iconSeletedActivity.wangzheTagClick = null;
        iconSeletedActivity.keaiTagClick = null;
        iconSeletedActivity.fuguTagClick = null;
        iconSeletedActivity.baishiTagClick = null;
        iconSeletedActivity.moreHistoryIconClick = null;
        iconSeletedActivity.appIcon = null;
        iconSeletedActivity.appName = null;
        iconSeletedActivity.tihuanClick = null;
        iconSeletedActivity.addIconLayoutClick = null;
        iconSeletedActivity.xHistory = null;
        iconSeletedActivity.nullLayout = null;
        // Clearing each listener drops the anonymous listener that captured the activity, so the
        // views no longer reference it. Each stored view is then released too.
        this.viewBack.setOnClickListener(null);
        this.viewBack = null;
        this.viewMoreIcon.setOnClickListener(null);
        this.viewMoreIcon = null;
        this.viewWangzheTag.setOnClickListener(null);
        this.viewWangzheTag = null;
        this.viewKeaiTag.setOnClickListener(null);
        this.viewKeaiTag = null;
        this.viewFuguTag.setOnClickListener(null);
        this.viewFuguTag = null;
        this.viewBaishiTag.setOnClickListener(null);
        this.viewBaishiTag = null;
        this.viewMoreHistoryIcon.setOnClickListener(null);
        this.viewMoreHistoryIcon = null;
        this.viewTihuan.setOnClickListener(null);
        this.viewTihuan = null;
        this.viewAddIconLayout.setOnClickListener(null);
        this.viewAddIconLayout = null;
    }
}
