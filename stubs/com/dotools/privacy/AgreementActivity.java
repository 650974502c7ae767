// Plain stand-in for the maker's user agreement screen, which no registry serves: one line of text saying
// what the screen is.
package com.dotools.privacy;

import android.app.Activity;
import android.os.Bundle;
import android.view.Gravity;
import android.widget.TextView;

/**
 * The user agreement screen: a single centred text.
 */
public class AgreementActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TextView text = new TextView(this);
        text.setGravity(Gravity.CENTER);
        text.setText("用户协议");
        setContentView(text);
    }
}
