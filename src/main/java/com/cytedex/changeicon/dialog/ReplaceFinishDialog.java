/*
 * Builds a title-less dialog whose content is inflated from dialog_replace_finish in the
 * constructor, then lets ButterKnife bind its image view. The generated binding makes a tap on
 * that image dismiss the dialog.
 */
package com.cytedex.changeicon.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;

import com.cytedex.changeicon.R;

import butterknife.BindView;
import butterknife.ButterKnife;

public class ReplaceFinishDialog extends Dialog {

    private Context context;

    @BindView(R.id.img_i_know)
    ImageView iKnow;

    public ReplaceFinishDialog(Context context) {
        super(context, R.style.dialog);
        this.context = context;
        // Must come before the content view is set, because Android rejects window feature
        // requests once content has been added.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        View view = View.inflate(context, R.layout.dialog_replace_finish, null);
        this.getWindow().setContentView(view);
        ButterKnife.bind(this, view);
    }
}
