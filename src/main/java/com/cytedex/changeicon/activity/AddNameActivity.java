/*
 * Lets the user name a shortcut for a chosen app and icon, then creates it. start packs the icon
 * bitmap and PackageInfo into the launch intent. initData reads them back into iconBitmap and
 * appInfo, shows the icon, and fills the editable name with the app's label. Tapping the replace
 * button pads the typed name with random trailing spaces and passes app, icon and name to
 * IconChanger. On success the icon is also saved as a PNG with a History row and a finish dialog
 * appears; on failure a dialog offers this app's settings page.
 */
package com.cytedex.changeicon.activity;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Environment;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cytedex.changeicon.R;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.ImageUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.dotools.privacy.WebFeedBackActivity;
import com.dotools.umlibrary.UMPostUtils;
import com.cytedex.changeicon.base.XActivity;
import com.cytedex.changeicon.base.router.ActivityRouter;
import com.cytedex.changeicon.dialog.ConfirmDialog;
import com.cytedex.changeicon.dialog.ReplaceFinishDialog;
import com.cytedex.changeicon.model.History;
import com.cytedex.changeicon.utils.IconChanger;
import com.cytedex.changeicon.view.ClickIconEditText;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Random;

public class AddNameActivity extends XActivity {
    @BindView(R.id.back)
    ImageView back;
    @BindView(R.id.add_edit)
    ClickIconEditText addEdit;
    @BindView(R.id.tihuan_click)
    TextView tihuanClick;
    @BindView(R.id.seleted_icon)
    ImageView seletedIcon;
    @BindView(R.id.home)
    LinearLayout home;
    @BindView(R.id.feedback_click)
    TextView feedbackClick;
    /**
     * Icon and target app come from the intent in initData and stay null until then; the replace
     * click and saveIconToFile both read them.
     */
    Bitmap iconBitmap;
    PackageInfo appInfo;
    ReplaceFinishDialog finishDialog;

    @Override
    public int getLayoutId() {
        return R.layout.activity_add_name;
    }

    /**
     * The extra keys "bitmap" and "app_info" must match the ones initData reads back. A missing
     * "app_info" makes initData throw when it loads the label.
     */
    public static void start(Activity activity, Bitmap bitmap, PackageInfo info) {
        ActivityRouter router = ActivityRouter.newIntent(activity);
        router.to(AddNameActivity.class);
        router.putParcelable("bitmap", bitmap);
        router.putParcelable("app_info", info);
        router.launch();
    }

    @Override
    public Object createPresenter() {
        return null;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills the @BindView fields and wires the @OnClick handler through
        // AddNameActivity_ViewBinding, so the view fields are null until this returns.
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

    @OnClick({R.id.back, R.id.tihuan_click,R.id.home,R.id.feedback_click})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.tihuan_click:
                // An empty field creates nothing and only shows a short toast. Text of spaces
                // alone is not empty here, so it still goes through.
                if (!addEdit.getText().toString().isEmpty()) {
                    HashMap<String,String> map = new HashMap<>();
                    // The analytics event carries the name as typed, before any padding is added.
                    map.put("name_replace_click",addEdit.getText().toString());
                    UMPostUtils.INSTANCE.onEventMap(context,"name_replace_click",map);
                    Random random = new Random();
                    // nextInt(5) yields 0 to 4, so setCount is 1 to 5. For example, the name
                    // "Maps" with setCount 3 becomes "Maps   ", which is seven characters.
                    int setCount = random.nextInt(5) + 1;
                    // pad the name with 1 to 5 trailing spaces
                    StringBuffer sb1 = new StringBuffer();
                    sb1.append(addEdit.getText().toString());
                    for (int i = 0; i < setCount; i++) {
                        sb1.append(" ");
                    }
                    // createShortcut gets the padded name, not the text shown in the field.
                    if (IconChanger.getInstance().createShortcut(AddNameActivity.this, appInfo, iconBitmap, sb1.toString())) {
                        // The PNG and History row are written only after a successful create, and
                        // before the dialog is shown.
                        saveIconToFile();
                        // finishDialog is built in initData, so this branch relies on initData
                        // having run first.
                        finishDialog.show();
                    } else {
                        new ConfirmDialog(context, new ConfirmDialog.OnConfirmListener() {
                            @Override
                            public void onConfirm() {
                                // The confirm action opens this app's details settings.
                                AppUtils.launchAppDetailsSettings();
                            }
                        }).show();
                    }
                } else {
                    ToastUtils.showShort("起个名字");
                }
                break;
            case R.id.home:
                UMPostUtils.INSTANCE.onEvent(this,"name_home_click");
                // The launcher is started first, then every activity of this app is finished,
                // which leaves the user on the home screen.
                ActivityUtils.startHomeActivity();
                ActivityUtils.finishAllActivities();
                break;
            case R.id.feedback_click:
                startActivity(new Intent(this, WebFeedBackActivity.class));
                break;
        }
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // Both extras are read with the same keys start used. A missing bitmap leaves the preview
        // empty.
        iconBitmap = getIntent().getParcelableExtra("bitmap");
        seletedIcon.setImageBitmap(iconBitmap);
        appInfo = getIntent().getParcelableExtra("app_info");
        // The field starts with the app's own label, so the replace button works without any
        // typing.
        addEdit.setText(appInfo.applicationInfo.loadLabel(context.getPackageManager()));
        UMPostUtils.INSTANCE.onEvent(this,"name_page_show");
        addEdit.setOnIconClickListener(new ClickIconEditText.IconClickListener() {
            @Override
            public void onIconClick(ClickIconEditText editText, int direct) {
                // the icon at position 2 clears the input
                if(direct == 2) {
                    addEdit.getText().clear();
                }
            }
        });
        // Built once per initData and reused for every successful replace.
        finishDialog = new ReplaceFinishDialog(this);
        finishDialog.getWindow().setGravity(Gravity.CENTER);
    }

    private void saveIconToFile() {
        // The file name is the local time to the second plus .png, so two saves within the same
        // second share one name.
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyyMMddHHmmss");
        // Files go under the app-specific external DCIM directory. The false flag in the save call
        // below keeps iconBitmap from being recycled.
        File file = new File(context.getExternalFilesDir(Environment.DIRECTORY_DCIM), simpleDateFormat.format(new Date()) + ".png");
        // A History row is written only when the save returns true, so a failed write leaves no history
        // entry.
        if (ImageUtils.save(iconBitmap, file, Bitmap.CompressFormat.PNG, false)) {
            History history = new History();
            history.setPath(file.getAbsolutePath());
            // history.save() runs inside this log call, so deleting the log line also drops the
            // database write.
            Log.e("devlog", "save: " + history.save() + " path: " + file.getAbsolutePath());
        }
    }
}
