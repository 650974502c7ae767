/*
 * Event-bus callback that stores the bitmap from a BitmapEvent as the activity's selected bitmap
 * and shows it in the addIconClick image view.
 */
package com.cytedex.changeicon.activity;

import com.blankj.rxbus.RxBus;
import com.cytedex.changeicon.event.BitmapEvent;

class IconSeletedBitmapListener implements RxBus.Callback<BitmapEvent> {

    final IconSeletedActivity activity;

    IconSeletedBitmapListener(IconSeletedActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onEvent(BitmapEvent event) {
        this.activity.selectedBitmap = event.getBitmap();
        this.activity.addIconClick.setImageBitmap(this.activity.selectedBitmap);
    }
}
