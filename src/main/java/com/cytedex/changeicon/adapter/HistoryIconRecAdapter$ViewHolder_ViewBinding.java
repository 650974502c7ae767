/*
 * Looks up the history row's image and its clickable layout by id, and stores them in
 * HistoryIconRecAdapter.ViewHolder. ButterKnife.bind in the holder's constructor locates this
 * class by the holder's binary name with "_ViewBinding" appended. unbind nulls both fields and the
 * target, so a repeat call returns early.
 */
package com.cytedex.changeicon.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cytedex.changeicon.R;

public class HistoryIconRecAdapter$ViewHolder_ViewBinding implements Unbinder {
    private HistoryIconRecAdapter.ViewHolder target;

    @UiThread
    public HistoryIconRecAdapter$ViewHolder_ViewBinding(final HistoryIconRecAdapter.ViewHolder target, View source) {
        this.target = target;
        target.themeImg = Utils.findRequiredViewAsType(source, R.id.theme_img, "field 'themeImg'", ImageView.class);
        target.itemClick = Utils.findRequiredViewAsType(source, R.id.item_click, "field 'itemClick'", RelativeLayout.class);
    }

    @Override
    public void unbind() {
        HistoryIconRecAdapter.ViewHolder target = this.target;
        if (target == null) {
            return;
        }
        this.target = null;
        target.themeImg = null;
        target.itemClick = null;
    }
}
