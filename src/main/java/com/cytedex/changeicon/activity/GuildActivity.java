/*
 * Shows a one-screen guide with three image buttons; a tap on any of them marks the guide as seen
 * in the isFirstGuild preferences file, opens MainActivity2 and closes the guide. Of the
 * base-class overrides, only getLayoutId returns anything here; presenter and initial data are
 * empty.
 */
package com.cytedex.changeicon.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.cytedex.changeicon.MainActivity2;
import com.cytedex.changeicon.R;
import com.cytedex.changeicon.base.XActivity;

public class GuildActivity extends XActivity {

    @BindView(R.id.beautiful_click)
    ImageView beautifulClick;
    @BindView(R.id.privacy_click)
    ImageView privacyClick;
    @BindView(R.id.other_click)
    ImageView otherClick;

    @Override
    public int getLayoutId() {
        return R.layout.activity_guild;
    }

    @Override
    public Object createPresenter() {
        // No presenter: the click handler is the only logic on this screen.
        return null;
    }

    @Override
    public void initData(Bundle savedInstanceState) {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binding fills the three ImageView fields and sends their clicks to onViewClicked through
        // GuildActivity_ViewBinding.
        ButterKnife.bind(this);
    }


    /**
     * Clicks reach this method only for the ids listed here; an id added to the list must also
     * exist in the layout, or binding throws.
     */
    @OnClick({R.id.beautiful_click, R.id.privacy_click,R.id.other_click})
    public void onViewClicked(View view) {
        // All three branches do the same thing: record that the guide was seen, open
        // MainActivity2 and finish. Finishing means Back does not return to this guide.
        switch (view.getId()) {
            case R.id.beautiful_click:
                // commit() writes synchronously, so the flag is saved before the navigation that
                // follows; its boolean result is not checked.
                getSharedPreferences("isFirstGuild", MODE_PRIVATE).edit().putBoolean("isFirstGuild", true).commit();
                startActivity(new Intent(this, MainActivity2.class));
                this.finish();
                break;
            case R.id.privacy_click:
                getSharedPreferences("isFirstGuild", MODE_PRIVATE).edit().putBoolean("isFirstGuild", true).commit();
                startActivity(new Intent(this, MainActivity2.class));
                this.finish();
                break;
            case R.id.other_click:
                getSharedPreferences("isFirstGuild", MODE_PRIVATE).edit().putBoolean("isFirstGuild", true).commit();
                startActivity(new Intent(this, MainActivity2.class));
                this.finish();
                break;
        }
    }
}
