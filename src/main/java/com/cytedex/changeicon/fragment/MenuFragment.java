/*
 * Runs the menu screen: it shows this app's version name and routes each of five rows to history,
 * feedback, the privacy policy, the user agreement or the store listing. The history row sets a
 * shared static flag first, so the history screen knows it was opened from this menu.
 */
package com.cytedex.changeicon.fragment;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.dotools.privacy.AgreementActivity;
import com.dotools.privacy.PrivacyPolicyActivity;
import com.dotools.privacy.WebFeedBackActivity;
import com.dotools.umlibrary.UMPostUtils;
import com.cytedex.changeicon.R;
import com.cytedex.changeicon.activity.HistoryIconActivity;
import com.cytedex.changeicon.base.XFragment;
import com.cytedex.changeicon.constant.FeatureFlags;

public class MenuFragment extends XFragment {

    @BindView(R.id.feed_click)
    RelativeLayout feedClick;
    @BindView(R.id.good_click)
    RelativeLayout goodClick;
    @BindView(R.id.privacy_click)
    RelativeLayout privacyClick;
    @BindView(R.id.version_code)
    TextView versionCode;
    @BindView(R.id.yhxy_click)
    RelativeLayout yhxyClick;
    @BindView(R.id.zj_click)
    RelativeLayout zjClick;


    @Override
    public void initData(Bundle savedInstanceState) {
        // The version name of this app's own package fills the text view; if the lookup fails, the
        // text is empty.
        versionCode.setText("" + getVersionName(getActivity(), getActivity().getPackageName()));


    }

    /**
     * Returns versionName from PackageManager, or an empty string if the lookup throws any
     * exception.
     */
    private String getVersionName(Context context, String packageName) {
        String name = "";
        PackageManager manager = context.getPackageManager();
        try {
            PackageInfo packageInfo = manager.getPackageInfo(packageName, 0);
            name = packageInfo.versionName;

        } catch (Exception e) {
        }
        return name;
    }

    @Override
    public void onPause() {
        super.onPause();
        // Page events are reported under this class's fully qualified name.
        UMPostUtils.INSTANCE.onFragmentPause(context, MenuFragment.class.getName());


    }

    @Override
    public void onResume() {
        super.onResume();
        UMPostUtils.INSTANCE.onFragmentResume(context, MenuFragment.class.getName());
    }


    @Override
    public int getLayoutId() {
        return R.layout.fragment_menu;
    }

    @Override
    public Object createPresenter() {
        return null;
    }

    @OnClick({R.id.zj_click, R.id.feed_click, R.id.privacy_click, R.id.yhxy_click, R.id.good_click})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.zj_click:
                // historyFromMenu is true for history opened from the menu; HomeFragment sets it false
                // before opening the same screen.
                FeatureFlags.historyFromMenu = true;
                HistoryIconActivity.start(context);
                break;
            case R.id.feed_click:
                //反馈
                startActivity(new Intent(context, WebFeedBackActivity.class));
                break;
            case R.id.privacy_click:
                //隐私政策
                startActivity(new Intent(context, PrivacyPolicyActivity.class));
                break;
            case R.id.yhxy_click:
                //用户协议
                startActivity(new Intent(context, AgreementActivity.class));
                break;
            case R.id.good_click:
                try {
                    // The market scheme opens this package's listing in an installed store; if no
                    // activity handles it, startActivity throws and a short toast is shown
                    // instead.
                    Uri uri = Uri.parse("market://details?id=" + context.getPackageName());
                    Intent it = new Intent(Intent.ACTION_VIEW, uri);
                    context.startActivity(it);
                } catch (Exception e) {
                    Toast.makeText(context, "未找到应用商店", Toast.LENGTH_SHORT).show();
                }
                break;
        }
    }
}
