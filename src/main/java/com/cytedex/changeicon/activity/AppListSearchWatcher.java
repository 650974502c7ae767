/*
 * Passes every change of the search text to the Filter of the activity's adapter, which does the
 * matching and publishes the results itself.
 */
package com.cytedex.changeicon.activity;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * Filters the app list by label as the search text changes.
 */
class AppListSearchWatcher implements TextWatcher {
    final AppListActivity activity;

    AppListSearchWatcher(AppListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // Text typed while the activity has no adapter is dropped, not replayed once one is set.
        if (activity.adapter != null) {
            activity.adapter.getFilter().filter(s);
        }
    }

    @Override
    public void afterTextChanged(Editable s) {
    }
}
