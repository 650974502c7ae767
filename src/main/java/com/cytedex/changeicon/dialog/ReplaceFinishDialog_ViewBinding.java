/*
 * Wires ReplaceFinishDialog's image view. The constructor finds the view in the inflated source,
 * stores it in the dialog's field and attaches a debounced click listener that dismisses the
 * dialog; unbind reverses this and may run only once.
 */
package com.cytedex.changeicon.dialog;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.UiThread;

import com.cytedex.changeicon.R;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class ReplaceFinishDialog_ViewBinding implements Unbinder {
    private ReplaceFinishDialog target;

    private View iKnowView;

    @UiThread
    public ReplaceFinishDialog_ViewBinding(ReplaceFinishDialog target, View source) {
        this.target = target;

        View view;
        // Throws if the layout lacks this id; the description string is used only to build that
        // error message.
        view = Utils.findRequiredView(source, R.id.img_i_know, "field 'iKnow' and method 'onViewClicked'");
        target.iKnow = Utils.castView(view, R.id.img_i_know, "field 'iKnow'", ImageView.class);
        iKnowView = view;
        // The debouncing listener suppresses rapid repeated taps, so one quick double tap does not
        // dismiss twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.dismiss();
            }
        });
    }

    @Override
    public void unbind() {
        ReplaceFinishDialog target = this.target;
        // target doubles as the bound flag, so a second unbind fails here instead of dereferencing
        // cleared views.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.iKnow = null;

        // Removing the listener drops the view's reference to the dialog held by the anonymous
        // listener.
        iKnowView.setOnClickListener(null);
        iKnowView = null;

    }
}
