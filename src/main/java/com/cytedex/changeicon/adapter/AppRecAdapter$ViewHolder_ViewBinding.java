/*
 * Wires the three views of an app row into AppRecAdapter.ViewHolder and releases them again.
 * ButterKnife.bind in the holder's constructor finds this class by the holder's binary name plus
 * "_ViewBinding", and runs this constructor to fill the fields.
 */
package com.cytedex.changeicon.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cytedex.changeicon.R;

public class AppRecAdapter$ViewHolder_ViewBinding implements Unbinder {
    private AppRecAdapter.ViewHolder target;

    @UiThread
    public AppRecAdapter$ViewHolder_ViewBinding(final AppRecAdapter.ViewHolder target, View source) {
        this.target = target;
        // Each lookup throws if the id is missing from the row layout or the view has another
        // class. The quoted text names the field in that error.
        target.launcher = Utils.findRequiredViewAsType(source, R.id.launcher, "field 'launcher'", ImageView.class);
        target.appName = Utils.findRequiredViewAsType(source, R.id.app_name, "field 'appName'", TextView.class);
        target.itemClick = Utils.findRequiredViewAsType(source, R.id.item_click, "field 'itemClick'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        AppRecAdapter.ViewHolder target = this.target;
        if (target == null) {
            return;
        }
        // Clearing target first makes a second unbind stop at the null check above.
        this.target = null;
        target.launcher = null;
        target.appName = null;
        target.itemClick = null;
    }
}
