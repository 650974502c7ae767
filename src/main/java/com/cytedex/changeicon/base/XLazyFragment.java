package com.cytedex.changeicon.base;

import android.os.Bundle;

/**
 * Fragment whose initData runs only the first time it is shown (resumed while not hidden, or
 * shown after being hidden).
 */
public abstract class XLazyFragment extends XFragment {
    private boolean loaded;
    private Bundle savedState;

    @Override
    void onViewsBound(Bundle savedInstanceState) {
        savedState = savedInstanceState;
    }

    @Override
    public void onResume() {
        super.onResume();
        if (!isHidden()) {
            loadOnce();
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden && isResumed()) {
            loadOnce();
        }
    }

    private void loadOnce() {
        if (!loaded && getView() != null) {
            loaded = true;
            initData(savedState);
        }
    }
}
