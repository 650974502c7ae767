/*
 * Key listener that reports the enter key's down event as handled, so the view it is set on skips
 * its own handling of it; every other key and action passes through.
 */
package com.cytedex.changeicon.activity;

import android.view.KeyEvent;
import android.view.View;

class AppListEnterKeyListener implements View.OnKeyListener {

    final AppListActivity activity;

    AppListEnterKeyListener(AppListActivity activity) {
        this.activity = activity;
    }

    // Consumes the enter key press.
    @Override
    public boolean onKey(View v, int keyCode, KeyEvent event) {
        return keyCode == KeyEvent.KEYCODE_ENTER && event.getAction() == KeyEvent.ACTION_DOWN;
    }
}
