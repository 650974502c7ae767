/*
 * Lets the user pick a replacement icon for one installed app and then go on to name it. The app
 * arrives as a PackageInfo extra and its icon and label are shown. A bottom dialog of five icon
 * sources opens at once, and the five newest History rows fill a horizontal strip. The album
 * source is a chain: storage permission, then the system picker under request 101, then
 * ClipImageActivity under 102, whose result is rounded into selectedBitmap and previewed. The
 * replace button continues to AddNameActivity only when selectedBitmap and packageInfo are both
 * set.
 */
package com.cytedex.changeicon.activity;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.droidlover.xrecyclerview.XRecyclerView;

import com.blankj.utilcode.util.ImageUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.blankj.utilcode.util.UriUtils;
import com.dotools.umlibrary.UMPostUtils;
import com.permissionx.guolindev.PermissionX;
import com.permissionx.guolindev.callback.RequestCallback;
import com.cytedex.changeicon.R;
import com.cytedex.changeicon.adapter.HistoryIconRecAdapter;
import com.cytedex.changeicon.base.XActivity;
import com.cytedex.changeicon.base.blankj.EventBus;
import com.cytedex.changeicon.constant.FeatureFlags;
import com.cytedex.changeicon.dialog.SeletediConTypeDialog;
import com.cytedex.changeicon.model.History;

import java.util.HashMap;
import java.util.List;

import org.litepal.LitePal;

public class IconSeletedActivity extends XActivity {
    //返回
    @BindView(R.id.back)
    ImageView back;
    //替换按钮
    @BindView(R.id.tihuan_click)
    TextView tihuanClick;
    //选中的应用信息
    PackageInfo packageInfo;
    //历史图标列表
    @BindView(R.id.xHistory)
    XRecyclerView xHistory;
    //更多主题图标
    @BindView(R.id.more_icon_click)
    TextView moreIconClick;
    //覆辜风格
    @BindView(R.id.fugu_tag_click)
    ImageView fuguTagClick;
    //可爱风格
    @BindView(R.id.keai_tag_click)
    ImageView keaiTagClick;
    //王者风格
    @BindView(R.id.wangzhe_tag_click)
    ImageView wangzheTagClick;
    //白逝风格
    @BindView(R.id.baishi_tag_click)
    ImageView baishiTagClick;

    //选择更多图标
    @BindView(R.id.more_history_icon_click)
    TextView moreHistoryIconClick;
    //预览图标
    @BindView(R.id.add_icon_click)
    ImageView addIconClick;
    @BindView(R.id.null_layout)
    RelativeLayout nullLayout;

    @BindView(R.id.app_icon)
    ImageView appIcon;
    @BindView(R.id.app_name)
    TextView appName;

    @BindView(R.id.add_icon_layout_click)
    LinearLayout addIconLayoutClick;

    /**
     * Built once in initData and shown again from add_icon_layout_click; positions 0 to 4 map to
     * album, custom editor, installed apps, themes and history.
     */
    SeletediConTypeDialog typeDialog;

    //最新变换好的图标
    Bitmap selectedBitmap;
    /**
     * Created only when History rows exist.
     */
    HistoryIconRecAdapter historyAdapter;

    @Override
    public int getLayoutId() {
        return R.layout.activity_icon_seleted;
    }

    @Override
    public Object createPresenter() {
        return null;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        UMPostUtils.INSTANCE.onEvent(this,"icon_choose_page_show");
        EventBus.getDefault().subscribe(this, new IconSeletedBitmapListener(this));
        // Precondition: callers must put a PackageInfo under app_info, because the next two lines
        // use it and its applicationInfo directly.
        packageInfo = getIntent().getParcelableExtra("app_info");

        appIcon.setImageDrawable(packageInfo.applicationInfo.loadIcon(getPackageManager()));
        appName.setText(packageInfo.applicationInfo.loadLabel(getPackageManager()));

        typeDialog = new SeletediConTypeDialog(this, new SeletediConTypeDialog.OnTypeSelectedListener() {
            @Override
            public void onTypeSelected(int position) {
                // position is the index of the chosen row in SeletediConTypeDialog; any value
                // outside 0 to 4 does nothing.
                switch (position) {

                    //打开相册
                    case 0:
                        HashMap<String,String> album = new HashMap<>();
                        album.put("icon_choose_pop_click","FROM_ALBUM");
                        // Each branch reports icon_choose_pop_click with a map that names its
                        // source, here FROM_ALBUM.
                        UMPostUtils.INSTANCE.onEventMap(context,"icon_choose_pop_click",album);

                        // Both storage permissions are requested. The picker opens only when all
                        // are granted; a denial ends the flow with no message.
                        PermissionX.init(IconSeletedActivity.this)
                                .permissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE)
                                .request(new RequestCallback() {
                                    @Override
                                    public void onResult(boolean allGranted, List<String> grantedList, List<String> deniedList) {
                                        if (allGranted) {
                                            Log.d("morgan", "*****************打开图库********************");
                                            //选择图片
                                            Intent intent = new Intent(Intent.ACTION_PICK,
                                                    MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
                                            //设置选择类型为图片类型
                                            intent.setType("image/*");
                                            //打开图片
                                            Intent chooser = Intent.createChooser(intent, "请选择图片");
                                            // Request code 101 sends the picker's result to the
                                            // first branch of onActivityResult.
                                            startActivityForResult(chooser, 101);
                                        }
                                    }
                                });

                        break;
                    //打开自定义界面
                    case 1:
                        HashMap<String,String> zidingyi = new HashMap<>();
                        zidingyi.put("icon_choose_pop_click","FROM_CUSTOM");
                        UMPostUtils.INSTANCE.onEventMap(context,"icon_choose_pop_click",zidingyi);
                        CustomActivity.start(IconSeletedActivity.this);
                        break;
                    case 2:
                        HashMap<String,String> change = new HashMap<>();
                        change.put("icon_choose_pop_click","FROM_INSTALLED");
                        UMPostUtils.INSTANCE.onEventMap(context,"icon_choose_pop_click",change);
                        // A global flag set before AppListActivity opens; this activity resets it
                        // in onDestroy.
                        FeatureFlags.pickIconFromApps = true;
                        AppListActivity.start(IconSeletedActivity.this);
                        break;
                    case 3:
                        // Opens the theme list with 0, the same value the more_icon_click and
                        // wangzhe_tag_click buttons pass.
                        ThemeIconActivity.start(IconSeletedActivity.this, 0);
                        HashMap<String,String> theme = new HashMap<>();
                        theme.put("icon_choose_pop_click","FROM_THEME");
                        UMPostUtils.INSTANCE.onEventMap(context,"icon_choose_pop_click",theme);
                        break;
                    //使用历史图标
                    case 4:
                        HashMap<String,String> history = new HashMap<>();
                        history.put("icon_choose_pop_click","FROM_HISTORY");
                        UMPostUtils.INSTANCE.onEventMap(context,"icon_choose_pop_click",history);
                        HistoryIconActivity.start(IconSeletedActivity.this);
                        break;


                }

            }
        });
        // Gravity.BOTTOM pins the dialog window to the bottom edge, and show() opens it from
        // initData, so the choices appear without a tap.
        typeDialog.getWindow().setGravity(Gravity.BOTTOM);
        typeDialog.show();

        // limit(5) caps the strip at the five newest rows; for example, with ids 1 to 8 saved, the
        // strip shows 8, 7, 6, 5 and 4.
        if (LitePal.order("id  desc").limit(5).find(History.class).size()>0) {
            historyAdapter = new HistoryIconRecAdapter(context);
            historyAdapter.setData(LitePal.order("id  desc").limit(5).find(History.class));
            LinearLayoutManager layoutManager = new LinearLayoutManager(this);
            // A horizontal LinearLayoutManager makes a single row that scrolls sideways.
            layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
            xHistory.setLayoutManager(layoutManager);
            xHistory.setAdapter(historyAdapter);
            xHistory.setVisibility(View.VISIBLE);
            nullLayout.setVisibility(View.GONE);
        }else {
            xHistory.setVisibility(View.GONE);
            nullLayout.setVisibility(View.VISIBLE);
        }

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        //直接在相册内选图片
        if (requestCode == 101) {
            //相册的转换结果管理
            if (resultCode == RESULT_OK) {
                //得到图片的Uri
                Uri uri = data.getData();
                if (uri != null) {
                    // The picked image goes to ClipImageActivity as the intent's data, and its
                    // result comes back under request 102.
                    Intent intent = new Intent();
                    intent.setClass(this, ClipImageActivity.class);
                    intent.setData(uri);
                    startActivityForResult(intent, 102);

                }
            }
        }

        //打开图库剪切图片
        if (requestCode == 102) {
            if (resultCode == RESULT_OK) {
                Uri uri = data.getData();
                // A null URI ends handling here: no preview, no analytics event and no call to
                // super.
                if (uri == null) {
                    return;
                }
                // UriUtils.uri2File turns the cropped image's URI into a file whose path
                // BitmapFactory can decode.
                String path = UriUtils.uri2File(uri).getAbsolutePath();
                Bitmap bitmap = BitmapFactory.decodeFile(path);
                selectedBitmap = null;
                // FeatureFlags.circleClip decides which transform produces the preview bitmap.
                if (FeatureFlags.circleClip){
                    // FeatureFlags.circleClip true crops the image to a circle; false rounds its
                    // corners with a radius of 30.
                    selectedBitmap = ImageUtils.toRound(bitmap);
                }else {
                    selectedBitmap = ImageUtils.toRoundCorner(bitmap, 30.0F);
                }
                // The preview now shows selectedBitmap, the bitmap the replace button hands to
                // AddNameActivity.
                addIconClick.setImageBitmap(selectedBitmap);
                HashMap<String,String> pic = new HashMap<>();
                pic.put("icon_chosen","FROM_ALBUM");
                UMPostUtils.INSTANCE.onEventMap(context,"icon_chosen",pic);
            }
        }
        // Reached for every request code except the early return above, so the base class still
        // sees results from other requests.
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Clears the global flag set by the installed-apps source so it does not stay set after
        // this screen is gone.
        FeatureFlags.pickIconFromApps = false;
    }

    /**
     * Each listed id has a case below; an id added here must also exist in the layout, or binding
     * throws.
     */
    @OnClick({R.id.more_icon_click, R.id.tihuan_click, R.id.back, R.id.add_icon_layout_click,R.id.wangzhe_tag_click,R.id.keai_tag_click,R.id.fugu_tag_click,R.id.baishi_tag_click,R.id.more_history_icon_click})
    public void onViewClicked(View view) {
        // The theme buttons pass a number to ThemeIconActivity.start: more and wangzhe pass 0,
        // baishi 2, fugu 8 and keai 10; ThemeIconActivity decides what each number selects.
        switch (view.getId()) {
            case R.id.more_icon_click://更多主题图标
                UMPostUtils.INSTANCE.onEvent(this,"icon_choose_theme_more_click");
                ThemeIconActivity.start(this, 0);
                break;
            case R.id.wangzhe_tag_click://王者应用图标
                ThemeIconActivity.start(this, 0);
                break;
            case R.id.keai_tag_click://可爱应用图标
                ThemeIconActivity.start(this, 10);
                break;
            case R.id.fugu_tag_click://复古应用图标
                ThemeIconActivity.start(this, 8);
                break;
            case R.id.baishi_tag_click://白逝应用图标
                ThemeIconActivity.start(this, 2);
                break;
            case R.id.more_history_icon_click://更多推荐图标
                // Clearing historyFromMenu before start makes HistoryIconActivity subscribe its
                // finish listener in initData.
                FeatureFlags.historyFromMenu = false;
                HistoryIconActivity.start(this);
                UMPostUtils.INSTANCE.onEvent(this,"icon_choose_recently_more_click");
                break;
            case R.id.add_icon_layout_click:
                // Reopens the same dialog built in initData, so its source callback is unchanged.
                typeDialog.show();
                break;
            case R.id.tihuan_click:
                UMPostUtils.INSTANCE.onEvent(this,"icon_choose_replace_click");
                // Needs both the transformed bitmap and the target app; otherwise a short toast
                // asks the user to choose an icon first.
                if (selectedBitmap != null && packageInfo != null) {
                    AddNameActivity.start(this, selectedBitmap, packageInfo);//跳转去修改图标名称
                } else {
                    ToastUtils.showShort("请先选择图标");
                }
                break;

            case R.id.back:
                finish();
                break;

        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        //umeng
        UMPostUtils.INSTANCE.onActivityResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        //umeng
        UMPostUtils.INSTANCE.onActivityPause(this);
    }

}
