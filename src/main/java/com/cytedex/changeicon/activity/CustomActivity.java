/*
 * Builds a custom text icon. The user types a name into an EditText inside iconLayout and picks
 * colors and a text size; the layout is then drawn to a bitmap and posted as a BitmapEvent. One
 * ColorPicker, joined to an opacity bar and a saturation/value bar, serves both the text color and
 * the background color. isBackgroundMode decides which one its changes go to, while textColor and
 * backgroundColor keep each value as the other is edited. A separate opacity bar sets the text
 * size.
 */
package com.cytedex.changeicon.activity;

import android.app.Activity;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.blankj.utilcode.util.ImageUtils;
import com.dotools.umlibrary.UMPostUtils;
import com.gcssloop.widget.RCRelativeLayout;
import com.cytedex.changeicon.R;
import com.cytedex.changeicon.base.XActivity;
import com.cytedex.changeicon.base.blankj.EventBus;
import com.cytedex.changeicon.base.router.ActivityRouter;
import com.cytedex.changeicon.colorbar.ColorPicker;
import com.cytedex.changeicon.colorbar.OpacityBar;
import com.cytedex.changeicon.colorbar.SVBar;
import com.cytedex.changeicon.event.BitmapEvent;

import java.util.HashMap;

public class CustomActivity extends XActivity {
    @BindView(R.id.edit)
    EditText nameEdit;
    @BindView(R.id.icon_layout)
    RCRelativeLayout iconLayout;
    @BindView(R.id.speed_layout)
    LinearLayout speedLayout;
    @BindView(R.id.txt_layout)
    LinearLayout txtLayout;
    @BindView(R.id.bhd_seek)
    SVBar bhdSeek;
    @BindView(R.id.tmd_seek)
    OpacityBar tmdSeek;
    @BindView(R.id.ts_seek)
    OpacityBar tsSeek;
    @BindView(R.id.picker)
    ColorPicker colorPicker;
    @BindView(R.id.wz_img)
    ImageView wzImg;
    @BindView(R.id.wz_click)
    LinearLayout wzClick;
    @BindView(R.id.wz_layout)
    LinearLayout wzLayout;
    @BindView(R.id.bg_click)
    LinearLayout bgClick;
    @BindView(R.id.create_icon_click)
    TextView createIconClick;
    @BindView(R.id.back)
    ImageView back;
    /**
     * false sends picker changes to the text; bg_click sets it to true and wz_click sets it back
     * to false.
     */
    boolean isBackgroundMode = false;
    @BindView(R.id.bg_img)
    ImageView bgImg;
    /**
     * Starting colors are ARGB ints with alpha in the top byte. For example, 0x6BFF0000 is pure
     * red at alpha 0x6B out of 0xFF.
     */
    int textColor = 0x9D005F83;
    int backgroundColor = 0x6BFF0000;

    public static void start(Activity activity) {
        ActivityRouter router = ActivityRouter.newIntent(activity);
        router.to(CustomActivity.class);
        router.launch();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_custom;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        UMPostUtils.INSTANCE.onActivityPause(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        UMPostUtils.INSTANCE.onActivityResume(this);
    }

    @Override
    public Object createPresenter() {
        return null;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // The picker starts on the text color because the screen opens in text mode.
        colorPicker.setColor(textColor);
        nameEdit.setTextColor(colorPicker.getColor());
        colorPicker.setShowOldCenterColor(false);
        // tmdSeek and bhdSeek feed the picker, so moving them changes the chosen color. tsSeek is
        // not added and drives the text size instead.
        colorPicker.addOpacityBar(tmdSeek);
        colorPicker.addSVBar(bhdSeek);
        colorPicker.setOnColorChangedListener(new ColorPicker.OnColorChangedListener() {
            @Override
            public void onColorChanged(int color) {
                Log.e("devlog", "color: " + color);
                // Each change is saved to the current mode's field and applied at once, so
                // switching modes later restores that value.
                if (isBackgroundMode) {
                    backgroundColor = color;
                    iconLayout.setBackgroundColor(backgroundColor);
                } else {
                    textColor = color;
                    nameEdit.setTextColor(textColor);
                }
            }
        });
        nameEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                // Any edit hides txtLayout, and nothing here shows it again.
                txtLayout.setVisibility(View.GONE);
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
        tsSeek.setOnOpacityChangedListener(new OpacityBar.OnOpacityChangedListener() {
            @Override
            public void onOpacityChanged(int opacity) {
                // The bar value plus 15 becomes the text size in sp; for example, a value of 10
                // gives 25 sp.
                nameEdit.setTextSize(opacity + 15);
            }
        });
    }


    @OnClick({R.id.wz_click, R.id.bg_click, R.id.create_icon_click,R.id.back})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.wz_click:
                isBackgroundMode = false;
                wzImg.setVisibility(View.VISIBLE);
                wzLayout.setVisibility(View.VISIBLE);
                bgImg.setVisibility(View.GONE);
                // The picker is reloaded with the saved color of the mode being entered, so it
                // shows the color that mode last used.
                colorPicker.setColor(textColor);
                nameEdit.setTextColor(textColor);
                break;
            case R.id.bg_click:
                isBackgroundMode = true;
                wzImg.setVisibility(View.GONE);
                bgImg.setVisibility(View.VISIBLE);
                wzLayout.setVisibility(View.GONE);
                colorPicker.setColor(backgroundColor);
                iconLayout.setBackgroundColor(backgroundColor);
                break;
            case R.id.create_icon_click:
                // The bitmap is iconLayout drawn with 30.0F rounded corners. The activity
                // finishes right after posting, so a receiver must already be registered to get
                // it.
                Bitmap bitmap = ImageUtils.toRoundCorner(ImageUtils.view2Bitmap(iconLayout), 30.0F);
                EventBus.getDefault().post(new BitmapEvent(bitmap));
                HashMap<String,String> map = new HashMap<>();
                map.put("icon_chosen","FROM_CUSTOM");
                // The analytics event tags the chosen icon with the source FROM_CUSTOM.
                UMPostUtils.INSTANCE.onEventMap(context,"icon_chosen",map);
                finish();
                break;
            case R.id.back:
                finish();
                break;
        }
    }
}
