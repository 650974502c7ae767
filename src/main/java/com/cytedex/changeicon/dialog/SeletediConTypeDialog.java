/*
 * Presents a title-less chooser dialog of five options plus cancel. The constructor inflates
 * dialog_selected_type and binds six text views through ButterKnife, whose generated binding
 * routes every tap to onViewClicked. That method maps the tapped view's id to a fixed index,
 * reports it to the listener, then dismisses; cancel dismisses without a callback.
 */
package com.cytedex.changeicon.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import com.cytedex.changeicon.R;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

public class SeletediConTypeDialog extends Dialog {

    @BindView(R.id.album_click)
    TextView albumClick;
    @BindView(R.id.zdy_clik)
    TextView zdyClik;
    @BindView(R.id.yayy_clik)
    TextView yayyClik;
    @BindView(R.id.cancel_click)
    TextView cancelClick;
    @BindView(R.id.theme_click)
    TextView themeClick;
    @BindView(R.id.history_click)
    TextView historyClick;

    Context context;

    /**
     * May be null, in which case every option just closes the dialog.
     */
    OnTypeSelectedListener listener;

    public SeletediConTypeDialog(Context context, OnTypeSelectedListener listener) {
        super(context, R.style.dialog);
        this.context = context;
        this.listener = listener;
        // Has to precede setContentView, since window features cannot be requested after content
        // exists.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        View view = View.inflate(context, R.layout.dialog_selected_type, null);
        this.getWindow().setContentView(view);
        ButterKnife.bind(this, view);
    }

    /**
     * Indices are fixed by this switch, not by layout order: album 0, zdy 1, yayy 2, theme 3,
     * history 4. For example, tapping theme_click sends onTypeSelected(3) and then closes the
     * dialog.
     */
    @OnClick({R.id.album_click, R.id.zdy_clik, R.id.yayy_clik, R.id.cancel_click, R.id.theme_click, R.id.history_click})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.album_click:
                if (listener != null) {
                    // The listener is notified before dismiss, unlike ConfirmDialog, which
                    // dismisses first.
                    this.listener.onTypeSelected(0);
                }
                dismiss();
                break;
            case R.id.zdy_clik:
                if (listener != null) {
                    this.listener.onTypeSelected(1);
                }
                dismiss();
                break;
            case R.id.yayy_clik:
                if (listener != null) {
                    this.listener.onTypeSelected(2);
                }
                dismiss();
                break;
            case R.id.theme_click:
                if (listener != null) {
                    this.listener.onTypeSelected(3);
                }
                dismiss();
                break;
            case R.id.history_click:
                if (listener != null) {
                    this.listener.onTypeSelected(4);
                }
                dismiss();
                break;
            case R.id.cancel_click:
                dismiss();
                break;
            // An unlisted id does nothing and leaves the dialog open.
            default:
                break;
        }
    }

    public interface OnTypeSelectedListener {

        /**
         * Receives an index from 0 to 4 as mapped in onViewClicked; cancel never calls it.
         */
        void onTypeSelected(int index);

    }
}
