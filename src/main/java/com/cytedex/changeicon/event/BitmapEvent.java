/*
 * Carries one Bitmap, fixed at construction, as a BusEvent that subscribers read through
 * getBitmap.
 */
package com.cytedex.changeicon.event;

import android.graphics.Bitmap;

public class BitmapEvent extends com.cytedex.changeicon.base.blankj.BusEvent {


    Bitmap bitmap;


    public BitmapEvent(Bitmap bitmap) {
        this.bitmap = bitmap;
    }


    public Bitmap getBitmap() {
        return bitmap;
    }

}
