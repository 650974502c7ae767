/*
 * Robolectric tests of the launch path. SplashActivity shows a privacy dialog whose answer goes
 * into the "is_extract_first" preference, then requests permissions with request code 11 and shows
 * the splash ad, whose outcome triggers the jump. GuildActivity stores "isFirstGuild", and
 * MainActivity2 switches between tabs "tab0" to "tab2". The tests call SplashActivity's permission
 * callbacks directly and pause or resume it through ActivityController to check that the jump
 * waits for onResume. Each dialog click is followed by idling the main looper so queued work runs
 * before the assertions.
 */
package com.cytedex.changeicon;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Application;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;
import android.view.KeyEvent;

import androidx.fragment.app.FragmentManager;

import com.cytedex.changeicon.activity.GuildActivity;
import com.cytedex.changeicon.activity.SplashActivity;
import com.cytedex.changeicon.base.blankj.EventBus;
import com.cytedex.changeicon.event.IconTypeEvent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;

import java.util.Arrays;

/** Privacy consent, permissions, splash ad, the guide once, then MainActivity2's tabs. */
@RunWith(RobolectricTestRunner.class)
public class LaunchTest {
    /**
     * The splash's permission request must list exactly these three, in this order.
     */
    private static final String[] PERMS = {"android.permission.READ_EXTERNAL_STORAGE",
            "android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.READ_PHONE_STATE"};
    private final Application app = RuntimeEnvironment.getApplication();

    private SharedPreferences prefs(String name) {
        // Mode 0 is MODE_PRIVATE. Each preference file used here shares its name with its key.
        return app.getSharedPreferences(name, 0);
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void click(int button) {
        // Dialog buttons post their work, so the looper is idled before the outcome is checked.
        ShadowAlertDialog.getLatestAlertDialog().getButton(button).performClick();
        idle();
    }

    @Test
    public void refusedConsentIsRecordedStartsNothingAndIsAskedAgain() {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        AlertDialog first = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(first.isShowing());
        // Refusing writes false, and contains() proves the value was stored rather than read as a
        // default.
        click(AlertDialog.BUTTON_NEGATIVE);
        assertTrue(prefs("is_extract_first").contains("is_extract_first"));
        assertFalse(prefs("is_extract_first").getBoolean("is_extract_first", true));
        assertNull(shadowOf(splash).getNextStartedActivity());
        // Refusal leaves the splash without a jump or a permission request.
        assertNull(shadowOf(splash).getLastRequestedPermission());

        // A stored false is not taken as consent, so a new splash asks again with a new dialog.
        SplashActivity again = Robolectric.buildActivity(SplashActivity.class).setup().get();
        assertNotSame(first, ShadowAlertDialog.getLatestAlertDialog());
        assertTrue(ShadowAlertDialog.getLatestAlertDialog().isShowing());
        assertNull(shadowOf(again).getNextStartedActivity());
    }

    @Test
    public void agreeWithPermissionsGrantedOpensTheGuideOnFirstRun() {
        // Permissions are already held, so agreeing goes straight to the ad with no permission
        // request.
        shadowOf(app).grantPermissions(PERMS);
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        assertNull(shadowOf(splash).getNextStartedActivity());
        click(AlertDialog.BUTTON_POSITIVE);
        // Agreeing stores true, which later launches read to skip the dialog.
        assertTrue(prefs("is_extract_first").getBoolean("is_extract_first", false));
        TestSupport.idleUntil(() -> shadowOf(splash).peekNextStartedActivity() != null); // after the ad
        assertEquals(GuildActivity.class.getName(),
                shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
        assertTrue(splash.isFinishing());
    }

    @Test
    public void eachGuideButtonStoresSeenAndOpensMainThenLaterLaunchesSkipDialogAndGuide() {
        for (int id : new int[]{R.id.beautiful_click, R.id.privacy_click, R.id.other_click}) {
            // The preference is cleared on each pass so every button is checked from a first-run
            // state.
            prefs("isFirstGuild").edit().clear().commit();
            GuildActivity guide = Robolectric.buildActivity(GuildActivity.class).setup().get();
            guide.findViewById(id).performClick();
            assertTrue(prefs("isFirstGuild").getBoolean("isFirstGuild", false));
            assertEquals(MainActivity2.class.getName(),
                    shadowOf(guide).getNextStartedActivity().getComponent().getClassName());
            assertTrue(guide.isFinishing());
        }

        // Stored consent and held permissions skip the dialog, and "isFirstGuild" set by the loop
        // sends the splash to MainActivity2 instead of the guide.
        prefs("is_extract_first").edit().putBoolean("is_extract_first", true).commit();
        shadowOf(app).grantPermissions(PERMS);
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        TestSupport.idleUntil(() -> shadowOf(splash).peekNextStartedActivity() != null); // after the ad
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
        assertEquals(MainActivity2.class.getName(),
                shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void deniedResultWithAllHeldShowsTheAdWhoseFailureMovesOnAtTheNextResume() {
        // Nothing listens on the manifest's SPLASH_URL (127.0.0.1:8089): the config request fails.
        prefs("is_extract_first").edit().putBoolean("is_extract_first", true).commit();
        ActivityController<SplashActivity> controller = Robolectric.buildActivity(SplashActivity.class).setup();
        SplashActivity splash = controller.get();
        assertEquals(Arrays.asList(PERMS), Arrays.asList(shadowOf(splash).getLastRequestedPermission().requestedPermissions));
        // Robolectric records the permission request as a started activity. Taking it off the
        // queue leaves only the jump for later checks.
        shadowOf(splash).getNextStartedActivity(); // the permission request's own screen
        shadowOf(app).grantPermissions(PERMS);
        controller.pause();
        // The denial callback arrives while all three are held, and the splash still shows the ad.
        // The activity is paused first so the jump has to wait.
        splash.onPermissionsDenied(11, Arrays.asList(PERMS));
        // The failed ad reaches jumpToNext, which while paused only marks the jump for onResume.
        TestSupport.idleUntil(() -> splash.resumed);
        assertNull(shadowOf(splash).getNextStartedActivity());
        // Resuming carries out the jump that was marked, and the guide opens because
        // "isFirstGuild" was never set.
        controller.resume();
        assertEquals(GuildActivity.class.getName(),
                shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void fullGrantShowsTheAdFirstAndADenialMovesOnOnce() throws Exception {
        prefs("is_extract_first").edit().putBoolean("is_extract_first", true).commit();
        ActivityController<SplashActivity> controller = Robolectric.buildActivity(SplashActivity.class).setup();
        SplashActivity splash = controller.get();
        shadowOf(splash).getNextStartedActivity(); // the permission request's own screen
        shadowOf(app).grantPermissions(PERMS);
        controller.pause();
        // 0 is PERMISSION_GRANTED for all three, in PERMS order.
        splash.onRequestPermissionsResult(11, PERMS, new int[]{0, 0, 0});
        assertFalse(splash.resumed); // no jump yet: the ad's config request is under way
        TestSupport.idleUntil(() -> splash.resumed);
        controller.resume();
        assertEquals(GuildActivity.class.getName(), shadowOf(splash).getNextStartedActivity().getComponent().getClassName());

        // Storage refused, phone granted: no ad, the splash moves on at once, and only once.
        shadowOf(app).denyPermissions(PERMS[0], PERMS[1]);
        SplashActivity denied = Robolectric.buildActivity(SplashActivity.class).setup().get();
        shadowOf(denied).getNextStartedActivity();
        // -1 is PERMISSION_DENIED for the two storage permissions. The splash is still resumed, so
        // the jump happens immediately.
        denied.onRequestPermissionsResult(11, PERMS, new int[]{-1, -1, 0});
        assertEquals(GuildActivity.class.getName(), shadowOf(denied).getNextStartedActivity().getComponent().getClassName());
        // A short real-time wait plus idling gives any delayed second jump the chance to appear,
        // and none may appear.
        Thread.sleep(300);
        idle();
        assertNull(shadowOf(denied).getNextStartedActivity());
    }

    @Test
    public void backKeyDoesNothingOnTheSplash() {
        prefs("is_extract_first").edit().putBoolean("is_extract_first", true).commit();
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        shadowOf(splash).getNextStartedActivity(); // the permission request's own screen
        splash.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        // A full Back press, down and then up, neither finishes the splash nor starts anything.
        splash.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        idle();
        assertFalse(splash.isFinishing());
        assertNull(shadowOf(splash).getNextStartedActivity());
    }

    @Test
    public void tabTapAndIconTypeEventShowThatTab() {
        ActivityController<MainActivity2> controller = Robolectric.buildActivity(MainActivity2.class).setup();
        MainActivity2 main = controller.get();
        FragmentManager fm = main.getSupportFragmentManager();
        // The app starts on tab 0. The menu tap shows tab 2, and IconTypeEvent(1) shows tab 1.
        assertShown(fm, 0);
        main.findViewById(R.id.tab_menu).performClick();
        idle();
        assertShown(fm, 2);
        EventBus.getDefault().post(new IconTypeEvent(1));
        idle();
        assertShown(fm, 1);
        controller.destroy();
    }

    private static void assertShown(FragmentManager fm, int tab) {
        for (int i = 0; i < 3; i++) {
            // Only the given tab may be visible, and the message names any tab that breaks this.
            assertEquals("tab" + i, i != tab, fm.findFragmentByTag("tab" + i).isHidden());
        }
    }
}
