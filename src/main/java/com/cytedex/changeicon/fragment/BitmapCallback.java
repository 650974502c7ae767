package com.cytedex.changeicon.fragment;

import com.blankj.rxbus.RxBus;
import com.cytedex.changeicon.event.BitmapEvent;

/**
 * Shows the picked icon bitmap on Home, where the shortcut button reads it.
 */
class BitmapCallback implements RxBus.Callback<BitmapEvent> {
    final HomeFragment fragment;

    BitmapCallback(HomeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onEvent(BitmapEvent event) {
        fragment.selectedImg.setImageBitmap(event.getBitmap());
    }
}
