/*
 * Binds the single image view of a preview cell into ThemeIconRecAdapter.ViewHolder.
 * ButterKnife.bind finds this class through the holder's binary name plus "_ViewBinding". unbind
 * nulls the field and drops the target, so a repeat call returns early.
 */
package com.cytedex.changeicon.adapter;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cytedex.changeicon.R;

public class ThemeIconRecAdapter$ViewHolder_ViewBinding implements Unbinder {
    private ThemeIconRecAdapter.ViewHolder target;

    @UiThread
    public ThemeIconRecAdapter$ViewHolder_ViewBinding(final ThemeIconRecAdapter.ViewHolder target, View source) {
        this.target = target;
        target.themeImg = Utils.findRequiredViewAsType(source, R.id.theme_img, "field 'themeImg'", ImageView.class);
    }

    @Override
    public void unbind() {
        ThemeIconRecAdapter.ViewHolder target = this.target;
        if (target == null) {
            return;
        }
        this.target = null;
        target.themeImg = null;
    }
}
