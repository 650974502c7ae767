// Plain stand-in for the maker's feedback screen, which no registry serves: one line of text saying
// what the screen is.
package com.dotools.privacy;

import android.app.Activity;
import android.os.Bundle;
import android.view.Gravity;
import android.widget.TextView;

/**
 * The feedback screen: a single centred text.
 */
public class WebFeedBackActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TextView text = new TextView(this);
        text.setGravity(Gravity.CENTER);
        text.setText("意见反馈");
        setContentView(text);
    }
}
