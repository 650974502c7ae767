/*
 * When a finger lifts, tests the point against the four compound-padding edges, which span each
 * drawable and its padding. It reports the first side, in left, top, right, bottom order, that
 * both holds a drawable and was hit. A reported tap is consumed, and every other touch goes to the
 * normal EditText handling.
 */
package com.cytedex.changeicon.view;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.appcompat.widget.AppCompatEditText;

/**
 * EditText that reports a tap on one of its compound drawables (0 left, 1 top, 2 right, 3 bottom)
 * to an IconClickListener.
 */
public class ClickIconEditText extends AppCompatEditText {
    private IconClickListener listener;

    public ClickIconEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnIconClickListener(IconClickListener listener) {
        this.listener = listener;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (listener != null && event.getAction() == MotionEvent.ACTION_UP) {
            Drawable[] drawables = getCompoundDrawables();
            float x = event.getX();
            float y = event.getY();
            // Same order as getCompoundDrawables. Example: with width 300 and right compound
            // padding 48, a lift at x 260 lies past 252 and counts as a right hit.
            boolean[] hits = {
                    x < getCompoundPaddingLeft(),
                    y < getCompoundPaddingTop(),
                    x > getWidth() - getCompoundPaddingRight(),
                    y > getHeight() - getCompoundPaddingBottom()};
            // A corner tap can hit two sides; the lower index wins, so in the top-right corner top
            // is reported if it has a drawable.
            for (int i = 0; i < 4; i++) {
                if (drawables[i] != null && hits[i]) {
                    listener.onIconClick(this, i);
                    return true;
                }
            }
        }
        return super.onTouchEvent(event);
    }

    public interface IconClickListener {
        void onIconClick(ClickIconEditText view, int direction);
    }
}
