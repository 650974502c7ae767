/*
 * Drives the main screen, where the user picks a target app, picks an icon image and enters a
 * label, then creates a shortcut from the three. An icon picked from the gallery goes through two
 * activity results: request 101 returns the chosen image, which is sent to ClipImageActivity, and
 * request 102 returns the clipped file, which is rounded and shown in selectedImg. The other icon
 * sources and the app choice are started as separate activities and steered by static
 * FeatureFlags, while initData subscribes this fragment to two bus callbacks. The shortcut step
 * reads selectedPackage, the edit text and whatever drawable selectedImg currently shows.
 */
package com.cytedex.changeicon.fragment;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ImageUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.UriUtils;
import com.dotools.umlibrary.UMPostUtils;
import com.permissionx.guolindev.PermissionX;
import com.permissionx.guolindev.callback.RequestCallback;
import com.cytedex.changeicon.R;
import com.cytedex.changeicon.activity.AppListActivity;
import com.cytedex.changeicon.activity.ClipImageActivity;
import com.cytedex.changeicon.activity.CustomActivity;
import com.cytedex.changeicon.activity.HistoryIconActivity;
import com.cytedex.changeicon.base.XFragment;
import com.cytedex.changeicon.base.blankj.EventBus;
import com.cytedex.changeicon.constant.FeatureFlags;
import com.cytedex.changeicon.dialog.ConfirmDialog;
import com.cytedex.changeicon.dialog.ReplaceFinishDialog;
import com.cytedex.changeicon.dialog.SeletediConTypeDialog;
import com.cytedex.changeicon.event.IconTypeEvent;
import com.cytedex.changeicon.model.History;
import com.cytedex.changeicon.utils.IconChanger;
import com.cytedex.changeicon.view.ClickIconEditText;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Random;

public class HomeFragment extends XFragment {


    /**
     * These view fields are filled by HomeFragment_ViewBinding and nulled in its unbind, so they
     * can be used only between those two calls.
     */
    @BindView(R.id.app_icon)
    ImageView appIcon;

    @BindView(R.id.app_name)
    TextView appName;

    @BindView(R.id.selected_img)
    ImageView selectedImg;

    @BindView(R.id.selected_icon_click)
    LinearLayout selectedIconClick;

    @BindView(R.id.selected_app_click)
    LinearLayout selectedAppClick;

    @BindView(R.id.how_to_click)
    TextView howToClick;


    @BindView(R.id.add_view)
    ClickIconEditText addEdit;


    @BindView(R.id.shortcut_click)
    TextView shortCutClick;

    /**
     * Target app for the shortcut; the shortcut click refuses to go on while this is null.
     */
    PackageInfo selectedPackage;
    /**
     * Holds the last gallery icon after rounding, but the shortcut step reads the image view's
     * drawable rather than this field.
     */
    Bitmap selectedBitmap;


    @Override
    public int getLayoutId() {
        return R.layout.fragment_home;
    }

    @Override
    public Object createPresenter() {
        // Returns no presenter, so this screen runs its logic directly in the fragment.
        return null;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {

        // 选择系统图片
        if (requestCode == 101) {
            // A cancelled pick leaves the current icon unchanged, and so does a null URI.
            if (resultCode == Activity.RESULT_OK) {
                Uri mImageCaptureUri = data.getData();
                if (mImageCaptureUri != null) {
                    // Hands the picked image to ClipImageActivity; its result comes back to this
                    // method as request 102.
                    Intent intent = new Intent();
                    intent.setClass(getActivity(), ClipImageActivity.class);
                    intent.setData(mImageCaptureUri);
                    startActivityForResult(intent, 102);
                }
            }
        } else if (requestCode == 102 && resultCode == Activity.RESULT_OK) {
            // A missing URI from the clip step ends handling here, without reaching the call to
            // super.
            Uri bitmapUri = data.getData();
            if (bitmapUri == null) {
                return;
            }
            // Resolves the returned URI to a file path and decodes that file into a bitmap.
            Bitmap bitmap = BitmapFactory.decodeFile(UriUtils.uri2File(bitmapUri).getAbsolutePath());

            selectedBitmap = null;
            // FeatureFlags.circleClip picks the shape: a full circle when set, otherwise corners
            // rounded with a radius of 30.
            if (FeatureFlags.circleClip) {
                selectedBitmap = ImageUtils.toRound(bitmap);
            } else {
                selectedBitmap = ImageUtils.toRoundCorner(bitmap, 30f);
            }

            // Showing the bitmap here is what feeds the shortcut, because createShortcut reads
            // selectedImg's drawable.
            selectedImg.setImageBitmap(selectedBitmap);

            // Reports that the icon came from the album.
            HashMap<String, String> hashMap = new HashMap<>();
            hashMap.put("icon_chosen", "FROM_ALBUM");
            UMPostUtils.INSTANCE.onEventMap(context, "icon_chosen", hashMap);
        }
        // Every request code, handled or not, is passed on to the superclass afterwards, except
        // the early return above.
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void initData(Bundle savedInstanceState) {


        // Both subscriptions are keyed on this fragment, and each callback is built with a
        // reference to it.
        EventBus.getDefault().subscribe(this, new PackageInfoCallback(this));
        EventBus.getDefault().subscribe(this, new BitmapCallback(this));


        // Only direction 2 clears the label text; any other direction is ignored.
        addEdit.setOnIconClickListener(new ClickIconEditText.IconClickListener() {

            @Override
            public void onIconClick(ClickIconEditText view, int direction) {
                if (direction == 2) {
                    addEdit.getText().clear();
                }
            }
        });
    }

    @Override
    public void onPause() {
        super.onPause();
        // Reports the page pause under the name home_page; onResume reports the matching resume.
        UMPostUtils.INSTANCE.onFragmentPause(getActivity(), "home_page");

    }

    @Override
    public void onResume() {
        super.onResume();
        UMPostUtils.INSTANCE.onFragmentResume(getActivity(), "home_page");

    }

    @OnClick({R.id.how_to_click, R.id.shortcut_click, R.id.selected_app_click, R.id.selected_icon_click})
    public void onViewClicked(View view) {
        switch (view.getId()) {

            case R.id.selected_app_click:
                // pickIconFromApps is false when the app list is opened to pick a target app, and true
                // when it is opened from the icon dialog (case 2).
                FeatureFlags.pickIconFromApps = false;
                AppListActivity.start(getActivity());
                UMPostUtils.INSTANCE.onEvent(getActivity(), "fp_choose_app_click");
                break;
            case R.id.selected_icon_click: {

                // Opens a chooser whose listener maps the picked type, 0 to 4, to an icon source;
                // any other value does nothing.
                Dialog dialog = new SeletediConTypeDialog(getActivity(), new SeletediConTypeDialog.OnTypeSelectedListener() {
                    @Override
                    public void onTypeSelected(int type) {
                        switch (type) {
                            case 0:
                                HashMap<String, String> albumParams = new HashMap<>();
                                albumParams.put("icon_choose_pop_click", "FROM_ALBUM");
                                UMPostUtils.INSTANCE.onEventMap(context, "icon_choose_pop_click", albumParams);

                                //选择系统图片
                                FragmentActivity activity = getActivity();

                                // Storage access is requested first, and the picker opens only if
                                // both permissions are granted; a denial ends the flow with no
                                // message.
                                PermissionX.init(activity)
                                        .permissions(
                                                Manifest.permission.WRITE_EXTERNAL_STORAGE,
                                                Manifest.permission.READ_EXTERNAL_STORAGE)

                                        .request(new RequestCallback() {
                                            @Override
                                            public void onResult(boolean allGranted, List<String> grantedList, List<String> deniedList) {
                                                if (allGranted) {
                                                    // The chooser's result returns as request 101 in
                                                    // onActivityResult.
                                                    Intent innerIntent = new Intent(Intent.ACTION_PICK,
                                                            MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
                                                    innerIntent.setType("image/*");
                                                    startActivityForResult(Intent.createChooser(
                                                            innerIntent, "请选择图片"), 101);
                                                }
                                            }
                                        });


                                break;
                            case 1:
                                // Reports the custom source and then opens CustomActivity without
                                // waiting for a result here.
                                HashMap<String, String> customParams = new HashMap<>();
                                customParams.put("icon_choose_pop_click", "FROM_CUSTOM");
                                UMPostUtils.INSTANCE.onEventMap(context, "icon_choose_pop_click", customParams);

                                //自定义的图标
                                CustomActivity.start(getActivity());
                                break;
                            case 2:
                                HashMap<String, String> installedParams = new HashMap<>();
                                installedParams.put("icon_choose_pop_click", "FROM_INSTALLED");
                                UMPostUtils.INSTANCE.onEventMap(context, "icon_choose_pop_click", installedParams);
                                FeatureFlags.pickIconFromApps = true;
                                //点击应用列表图标
                                AppListActivity.start(getActivity());
                                break;
                            case 3:
                                // Posts an IconTypeEvent with type 1 on the default bus and starts
                                // no screen here, so what happens next depends on its subscribers.
                                EventBus.getDefault().post(new IconTypeEvent(1));
                                HashMap<String, String> themeParams = new HashMap<>();
                                themeParams.put("icon_choose_pop_click", "FROM_THEME");
                                UMPostUtils.INSTANCE.onEventMap(context, "icon_choose_pop_click", themeParams);
                                break;
                            case 4:
                                // historyFromMenu is false when history is opened from here and true
                                // when opened from the menu.
                                FeatureFlags.historyFromMenu = false;
                                HashMap<String, String> historyParams = new HashMap<>();
                                historyParams.put("icon_choose_pop_click", "FROM_HISTORY");
                                UMPostUtils.INSTANCE.onEventMap(context, "icon_choose_pop_click", historyParams);
                                //点击历史记录
                                HistoryIconActivity.start(getActivity());
                                break;

                        }
                    }
                });
                Window window = dialog.getWindow();
                // The dialog is anchored to the bottom of the screen before it is shown.
                window.setGravity(Gravity.BOTTOM);
                dialog.show();


                break;
            }
            // The how-to entry is bound to this handler but has no action.
            case R.id.how_to_click:

                break;


            case R.id.shortcut_click:
                // Both an app and a non-empty label are needed; otherwise a toast asks for them
                // and nothing else happens.
                if (addEdit.getText().toString().isEmpty() || selectedPackage == null) {
                    ToastUtils.showShort("选择一个应用，并填写名字");
                    return;
                }
                // The raw label, before any spaces are added, is reported with the click.
                HashMap<String, String> hashMap = new HashMap<>();
                hashMap.put("name_replace_click", addEdit.getText().toString());
                UMPostUtils.INSTANCE.onEventMap(context, "name_replace_click", hashMap);
                UMPostUtils.INSTANCE.onEvent(context, "fp_replace_click");

                // Append one to five trailing spaces to the entered name
                int spaceCount = new Random().nextInt(5) + 1;
                StringBuffer nameBuffer = new StringBuffer();
                nameBuffer.append(addEdit.getText().toString());
                for (int i = 0; i < spaceCount; i++) {
                    nameBuffer.append(" ");
                }

                // The icon is whatever selectedImg displays, turned back into a bitmap, so an icon
                // from any source works; the saved copy and the finish dialog follow only when
                // this call returns true.
                if (IconChanger.getInstance().createShortcut(getActivity(), selectedPackage, ImageUtils.drawable2Bitmap(selectedImg.getDrawable()), nameBuffer.toString())) {
                    // The displayed drawable is converted again to save a copy of it.
                    Bitmap bitmap = ImageUtils.drawable2Bitmap(selectedImg.getDrawable());
                    SimpleDateFormat dateFormat = new SimpleDateFormat("yyyyMMddHHmmss");
                    // The copy goes into the app's external DCIM files directory and is named
                    // after the current time to the second, in the form yyyyMMddHHmmss.png.
                    File file = new File(context.getExternalFilesDir(Environment.DIRECTORY_DCIM), dateFormat.format(new Date()) + ".png");
                    boolean saveSuc = ImageUtils.save(bitmap, file, Bitmap.CompressFormat.PNG, false);
                    // A History entry holding the file path is stored only when the image was
                    // written; if the write fails, the finish dialog is still shown.
                    if (saveSuc) {
                        History history = new History();
                        history.setPath(file.getAbsolutePath());
                        boolean sucAboveDB = history.save();
                        Log.e("joker", "save: " + sucAboveDB + " path: " + file.getAbsolutePath());
                    }
                    // Shown centred whether or not the History entry was saved.
                    Dialog dialog = new ReplaceFinishDialog(getActivity());
                    Window window = dialog.getWindow();
                    window.setGravity(Gravity.CENTER);
                    dialog.show();

                    UMPostUtils.INSTANCE.onEvent(getActivity(), "icon_replace_finish");


                } else {
                    // On failure no history entry is written; confirming opens this app's
                    // details settings.
                    new ConfirmDialog(context, new ConfirmDialog.OnConfirmListener() {
                        @Override
                        public void onConfirm() {
                            AppUtils.launchAppDetailsSettings();
                        }
                    }).show();
                }
                break;
        }
    }


}
