/*
 * Subclass of HoloColorPicker's SVBar that adds no behaviour; each constructor hands its arguments
 * straight to the library's, so layouts can name this class.
 */
package com.cytedex.changeicon.colorbar;

import android.content.Context;
import android.util.AttributeSet;

/**
 * The app's name for HoloColorPicker's SVBar view.
 */
public class SVBar extends com.larswerkman.holocolorpicker.SVBar {
    public SVBar(Context context) {
        super(context);
    }

    public SVBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SVBar(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }
}
