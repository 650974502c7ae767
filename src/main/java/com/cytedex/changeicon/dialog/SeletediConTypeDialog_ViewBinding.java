/*
 * Connects SeletediConTypeDialog's six text views to the inflated layout. For each id, the
 * constructor finds the required view, casts it, stores it in the matching dialog field, keeps its
 * own reference and attaches a debounced listener that forwards to onViewClicked. unbind undoes
 * all of this and may be called only once.
 */
package com.cytedex.changeicon.dialog;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;

import com.cytedex.changeicon.R;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class SeletediConTypeDialog_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind, which then treats null as already unbound.
     */
    private SeletediConTypeDialog target;

    /**
     * The binding keeps its own view references so unbind can still detach listeners after the
     * dialog's fields are cleared.
     */
    private View albumClickView;
    private View zdyClickView;
    private View yayyClickView;
    private View cancelClickView;
    private View themeClickView;
    private View historyClickView;

    @UiThread
    public SeletediConTypeDialog_ViewBinding(SeletediConTypeDialog target, View source) {
        this.target = target;

        // One local is reused for each of the six lookups below.
        View view;
        // Throws if the id is missing from the source layout, using the description text in the
        // error.
        view = Utils.findRequiredView(source, R.id.album_click, "field 'albumClick' and method 'onViewClicked'");
        // Fails if the found view is not a TextView, so the layout must use TextView or a
        // subclass.
        target.albumClick = Utils.castView(view, R.id.album_click, "field 'albumClick'", TextView.class);
        albumClickView = view;
        // Debouncing drops rapid repeat taps, which keeps a quick double tap from reporting a
        // choice twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // The clicked view is passed on so onViewClicked can switch on its id.
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.zdy_clik, "field 'zdyClik' and method 'onViewClicked'");
        target.zdyClik = Utils.castView(view, R.id.zdy_clik, "field 'zdyClik'", TextView.class);
        zdyClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.yayy_clik, "field 'yayyClik' and method 'onViewClicked'");
        target.yayyClik = Utils.castView(view, R.id.yayy_clik, "field 'yayyClik'", TextView.class);
        yayyClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.cancel_click, "field 'cancelClick' and method 'onViewClicked'");
        target.cancelClick = Utils.castView(view, R.id.cancel_click, "field 'cancelClick'", TextView.class);
        cancelClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.theme_click, "field 'themeClick' and method 'onViewClicked'");
        target.themeClick = Utils.castView(view, R.id.theme_click, "field 'themeClick'", TextView.class);
        themeClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // This is the last of the six bindings; every one follows the same find, cast, store and
        // listen steps.
        view = Utils.findRequiredView(source, R.id.history_click, "field 'historyClick' and method 'onViewClicked'");
        target.historyClick = Utils.castView(view, R.id.history_click, "field 'historyClick'", TextView.class);
        historyClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    /**
     * The target reference is cleared first, so a failing or repeated call cannot reuse it, and
     * then the fields and listeners are released.
     */
    @Override
    public void unbind() {
        SeletediConTypeDialog target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulls the dialog's view fields so the dialog no longer holds the layout's views.
        target.albumClick = null;
        target.zdyClik = null;
        target.yayyClik = null;
        target.cancelClick = null;
        target.themeClick = null;
        target.historyClick = null;

        // Detaching each listener breaks the reference from the view back to the dialog through
        // the anonymous listener.
        albumClickView.setOnClickListener(null);
        albumClickView = null;
        zdyClickView.setOnClickListener(null);
        zdyClickView = null;
        yayyClickView.setOnClickListener(null);
        yayyClickView = null;
        cancelClickView.setOnClickListener(null);
        cancelClickView = null;
        themeClickView.setOnClickListener(null);
        themeClickView = null;
        historyClickView.setOnClickListener(null);
        historyClickView = null;

    }
}
