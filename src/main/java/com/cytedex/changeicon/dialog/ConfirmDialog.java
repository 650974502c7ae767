/*
 * Shows a two-button confirmation dialog built from the dialog_confirm layout. Cancel only
 * dismisses it; confirm dismisses it and then calls the supplied listener, if one was given.
 */
package com.cytedex.changeicon.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.widget.TextView;

import com.cytedex.changeicon.R;

public class ConfirmDialog extends Dialog {

    Context context;
    OnConfirmListener listener;
    TextView cancelButton, confirmButton;

    public ConfirmDialog(Context context, OnConfirmListener listener) {
        super(context, R.style.dialog);
        this.context = context;
        this.listener = listener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Views are looked up here rather than in the constructor, so both button fields stay null
        // until the dialog is first created.
        setContentView(R.layout.dialog_confirm);
        cancelButton = (TextView) findViewById(R.id.btn_cancel);
        confirmButton = (TextView) findViewById(R.id.btn_confirm);
        cancelButton.setOnClickListener(view -> {
            dismiss();
        });
        confirmButton.setOnClickListener(view -> {
            // Dismissal is requested before the callback runs. A null listener is allowed and
            // simply makes confirm behave like cancel.
            dismiss();
            if (listener != null) {
                listener.onConfirm();
            }
        });
    }

    public interface OnConfirmListener {

        void onConfirm();

    }


}
