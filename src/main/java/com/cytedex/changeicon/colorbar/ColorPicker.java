/*
 * Subclass of HoloColorPicker's ColorPicker that adds no behaviour; each constructor hands its
 * arguments straight to the library's, so layouts can name this class.
 */
package com.cytedex.changeicon.colorbar;

import android.content.Context;
import android.util.AttributeSet;

/**
 * The app's name for HoloColorPicker's ColorPicker view.
 */
public class ColorPicker extends com.larswerkman.holocolorpicker.ColorPicker {
    public ColorPicker(Context context) {
        super(context);
    }

    public ColorPicker(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ColorPicker(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }
}
