/*
 * Crops the image given by the launch intent's data Uri and returns the result. onCreate loads
 * that Uri into ClipViewLayout in circle mode. The two shape buttons switch the clip type between
 * 1 and 0, swap their icons, and store the choice in the static FeatureFlags.circleClip. The OK
 * button clips the image, writes it as a JPEG into the cache directory, and finishes with
 * RESULT_OK and that file's Uri; back finishes without a result.
 */
package com.cytedex.changeicon.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.cytedex.changeicon.R;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dotools.umlibrary.UMPostUtils;
import com.cytedex.changeicon.constant.FeatureFlags;
import com.cytedex.changeicon.view.ClipViewLayout;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;

public class ClipImageActivity extends AppCompatActivity implements View.OnClickListener {

    private ImageView backView;
    private TextView okView;
    /**
     * Clip type applied in onCreate and checked in onResume. 1 is the same circle type that
     * circle_click sets.
     */
    private int cropMode = 1;
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.stock_name)
    TextView stockName;
    @BindView(R.id.bt_ok)
    TextView btOk;
    @BindView(R.id.clipViewLayout1)
    ClipViewLayout clipViewLayout1;
    @BindView(R.id.circle_click)
    LinearLayout circleClick;
    @BindView(R.id.jx_click)
    LinearLayout jxClick;
    @BindView(R.id.bottom)
    LinearLayout bottom;
    @BindView(R.id.circle_img)
    ImageView circleImg;
    @BindView(R.id.rect_img)
    ImageView rectImg;

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.bt_ok:
                // On a null clip only a log line is written, no result is set, and the screen
                // stays open.
                Bitmap zoomedCropBitmap = clipViewLayout1.clip();
                if (zoomedCropBitmap == null) {
                    Log.e("android", "zoomedCropBitmap == null");
                } else {
                    // Each press makes a new cache file named with the current time in
                    // milliseconds, so earlier crops are not overwritten.
                    Uri saveUri = Uri.fromFile(new File(getCacheDir(), "cropped_" + System.currentTimeMillis() + ".jpg"));
                    if (saveUri != null) {
                        OutputStream outputStream = null;
                        try {
                            outputStream = getContentResolver().openOutputStream(saveUri);
                            if (outputStream != null) {
                                // Written as a JPEG at quality 90 out of 100.
                                zoomedCropBitmap.compress(Bitmap.CompressFormat.JPEG, 90, outputStream);
                            }
                        } catch (IOException ex) {
                            // Like a failed clip, the screen stays open and no result is set.
                            Log.e("android", "Cannot open file: " + saveUri, ex);
                            break;
                        } finally {
                            if (outputStream != null) {
                                try {
                                    outputStream.close();
                                } catch (IOException e) {
                                    e.printStackTrace();
                                }
                            }
                        }
                        // Reached unless opening the file threw; the caller gets its Uri.
                        Intent intent = new Intent();
                        intent.setData(saveUri);
                        setResult(RESULT_OK, intent);
                        finish();
                    }
                }
                break;
            case R.id.iv_back:
                finish();
                break;
        }

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_clip);
        ButterKnife.bind(this);
        clipViewLayout1 = (ClipViewLayout) findViewById(R.id.clipViewLayout1);
        backView = (ImageView) findViewById(R.id.iv_back);
        okView = (TextView) findViewById(R.id.bt_ok);
        // backView and okView get this activity as their click listener, so iv_back and bt_ok
        // reach onClick rather than an @OnClick method.
        backView.setOnClickListener(this);
        okView.setOnClickListener(this);
        Intent intent = getIntent();
        // The clip type is set from cropMode, then the image is loaded from the intent's data Uri.
        // A launch without data passes null.
        clipViewLayout1.setClipType(cropMode, this);
        clipViewLayout1.setImageSrc(intent.getData());
        // Starts with the same icon pair that circle_click sets, to match the initial circle mode.
        // FeatureFlags.circleClip is not touched here, so it keeps any earlier value.
        circleImg.setImageResource(R.drawable.rcl_icon);
        rectImg.setImageResource(R.drawable.jx_icon_cj);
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
        if (cropMode == 1)
            clipViewLayout1.setVisibility(View.VISIBLE);
        else
            clipViewLayout1.setVisibility(View.GONE);
    }

    @OnClick({R.id.circle_click, R.id.jx_click})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.circle_click:
                // The flag is static and outlives this activity, so code that reads it sees the
                // last shape chosen.
                FeatureFlags.circleClip = true;
                clipViewLayout1.setClipType(1, this);
                circleImg.setImageResource(R.drawable.rcl_icon);
                rectImg.setImageResource(R.drawable.jx_icon_cj);
                break;
            case R.id.jx_click:
                FeatureFlags.circleClip = false;
                clipViewLayout1.setClipType(0, this);
                circleImg.setImageResource(R.drawable.rcl_icon_cj);
                rectImg.setImageResource(R.drawable.jx_icon);
                break;
        }
    }
}
