/*
 * Subclass of HoloColorPicker's OpacityBar that adds no behaviour; each constructor hands its
 * arguments straight to the library's, so layouts can name this class.
 */
package com.cytedex.changeicon.colorbar;

import android.content.Context;
import android.util.AttributeSet;

/**
 * The app's name for HoloColorPicker's OpacityBar view.
 */
public class OpacityBar extends com.larswerkman.holocolorpicker.OpacityBar {
    public OpacityBar(Context context) {
        super(context);
    }

    public OpacityBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public OpacityBar(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }
}
