/*
 * Robolectric tests that build MainActivity2, switch to its menu tab and check each menu row by
 * reading the next started intent or the latest toast. The @Before method resets the static
 * FeatureFlags.historyFromMenu flag and opens the tab, and the @After method unregisters this test
 * object from the EventBus, which the history test subscribes to. Every tap goes through
 * TestSupport.click, so work the tap posts to the main looper has run before the assertions.
 */
package com.cytedex.changeicon;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.os.Looper;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.blankj.rxbus.RxBus;
import com.cytedex.changeicon.activity.HistoryIconActivity;
import com.cytedex.changeicon.base.blankj.EventBus;
import com.cytedex.changeicon.constant.FeatureFlags;
import com.cytedex.changeicon.event.BitmapEvent;
import com.cytedex.changeicon.model.History;
import com.dotools.privacy.AgreementActivity;
import com.dotools.privacy.PrivacyPolicyActivity;
import com.dotools.privacy.WebFeedBackActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;

/** The Menu tab of MainActivity2 (version, history, feedback, privacy, agreement, rating). */
@RunWith(RobolectricTestRunner.class)
public class MenuTest {
    /**
     * Robolectric's application, used for the cache directory, the package manager shadow, the
     * package name and the started-activity checks.
     */
    private final Application app = RuntimeEnvironment.getApplication();
    private MainActivity2 main;

    @Before
    public void showMenu() {
        // A static flag outlives a single test, so it is set back to false before the activity is
        // built; the history test expects the menu tap to turn it true.
        FeatureFlags.historyFromMenu = false;
        main = Robolectric.buildActivity(MainActivity2.class).setup().get();
        // Every test starts with the menu tab already selected.
        click(main, R.id.tab_menu);
    }

    @After
    public void unsubscribe() {
        // Runs after every test, including those that never subscribed, because the subscription
        // is keyed on this test object.
        EventBus.getDefault().unregister(this);
    }

    private static void click(Activity activity, int id) {
        TestSupport.click(activity.findViewById(id));
    }

    @Test
    public void showsManifestVersionName() {
        // The version row is expected to show the version name, which is 1.0 in this build.
        assertEquals("1.0", ((TextView) main.findViewById(R.id.version_code)).getText().toString());
    }

    @Test
    public void historyFromMenuTapPostsNothingAndStays() throws Exception {
        // Writes a real 8x8 PNG into the cache so the saved history row points at a file the
        // history list can decode into a thumbnail.
        File png = new File(app.getCacheDir(), "h.png");
        try (FileOutputStream out = new FileOutputStream(png)) {
            Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        History history = new History();
        history.setPath(png.getPath());
        history.save();
        List<BitmapEvent> posted = new ArrayList<>();
        // Collects every BitmapEvent posted from here on; tapping the history item must leave the
        // list empty.
        EventBus.getDefault().subscribe(this, new RxBus.Callback<BitmapEvent>() {
            @Override
            public void onEvent(BitmapEvent event) {
                posted.add(event);
            }
        });

        click(main, R.id.zj_click);
        Intent intent = shadowOf(main).getNextStartedActivity();
        assertEquals(HistoryIconActivity.class.getName(), intent.getComponent().getClassName());
        // Tapping history from the menu sets the flag before HistoryIconActivity is built from the
        // same intent.
        assertTrue(FeatureFlags.historyFromMenu);
        HistoryIconActivity history2 = Robolectric.buildActivity(HistoryIconActivity.class, intent).setup().get();
        RecyclerView list = history2.findViewById(R.id.xHistory);
        // The list loads off the main thread and posts back, so the test idles until the first row
        // exists and its image is set; tapping earlier would find no child 0.
        TestSupport.idleUntil(() -> list.getChildCount() > 0
                && ((ImageView) list.getChildAt(0).findViewById(R.id.theme_img)).getDrawable() != null);
        list.getChildAt(0).findViewById(R.id.item_click).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        // With the flag set, picking a history icon neither posts a BitmapEvent nor finishes the
        // screen.
        assertTrue(posted.isEmpty());
        assertFalse(history2.isFinishing());
    }

    @Test
    public void feedbackPrivacyAndAgreementOpenTheirScreens() {
        // With checkActivities on, starting an intent that resolves to no activity throws, so each
        // row's target must be declared in the manifest.
        shadowOf(app).checkActivities(true);
        int[] rows = {R.id.feed_click, R.id.privacy_click, R.id.yhxy_click};
        Class<?>[] screens = {WebFeedBackActivity.class, PrivacyPolicyActivity.class, AgreementActivity.class};
        for (int i = 0; i < rows.length; i++) {
            click(main, rows[i]);
            Intent intent = shadowOf(main).getNextStartedActivity();
            assertEquals(screens[i].getName(), intent.getComponent().getClassName());
            // Building each opened screen from its intent checks that it sets up without throwing.
            Robolectric.buildActivity(screens[i].asSubclass(Activity.class), intent).setup();
        }
    }

    @Test
    public void ratingOpensStorePage() throws Exception {
        shadowOf(app).checkActivities(true);
        // A fake store app whose filter accepts VIEW, DEFAULT and the market scheme, so the rating
        // intent resolves.
        ComponentName store = new ComponentName("com.store", "com.store.Details");
        shadowOf(app.getPackageManager()).addActivityIfNotPresent(store);
        IntentFilter filter = new IntentFilter(Intent.ACTION_VIEW);
        filter.addCategory(Intent.CATEGORY_DEFAULT);
        filter.addDataScheme("market");
        shadowOf(app.getPackageManager()).addIntentFilterForActivity(store, filter);

        click(main, R.id.good_click);

        Intent intent = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        assertEquals("market://details?id=" + app.getPackageName(), intent.getDataString());
    }

    @Test
    public void ratingWithoutStoreToasts() {
        // No store is registered here, so the market intent has no handler and the expected
        // outcome is the toast instead of a started activity.
        shadowOf(app).checkActivities(true);

        click(main, R.id.good_click);

        assertEquals("未找到应用商店", ShadowToast.getTextOfLatestToast());
    }
}
