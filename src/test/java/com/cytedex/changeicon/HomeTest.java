/*
 * Robolectric tests that drive MainActivity2's Home tab through its icon sources (app list, album
 * then clip, custom, installed app icon, theme tab, history) and its shortcut button. They check
 * what Home shows, what ShortcutManager pins and what LitePal stores. setUp resets the static
 * FeatureFlags and installs two fake apps before it builds the activity, so each test starts from
 * the same state. Helpers turn the intent Home started into a real activity, tap list rows once
 * they are laid out, and write solid-colour PNGs into the cache directory. The tests reach Home
 * only through clicks, EventBus posts and results fed back through the shadow activity.
 */
package com.cytedex.changeicon;

import static com.cytedex.changeicon.TestSupport.click;
import static com.cytedex.changeicon.TestSupport.shortcuts;
import static com.cytedex.changeicon.TestSupport.toastText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.ShortcutInfo;
import android.content.pm.ShortcutManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Looper;
import android.provider.Settings;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.ImageUtils;
import com.blankj.utilcode.util.Utils;
import com.cytedex.changeicon.activity.AppListActivity;
import com.cytedex.changeicon.activity.ClipImageActivity;
import com.cytedex.changeicon.activity.CustomActivity;
import com.cytedex.changeicon.activity.HistoryIconActivity;
import com.cytedex.changeicon.activity.ShortCutActivity;
import com.cytedex.changeicon.adapter.AppRecAdapter;
import com.cytedex.changeicon.adapter.HistoryIconRecAdapter;
import com.cytedex.changeicon.base.blankj.EventBus;
import com.cytedex.changeicon.constant.FeatureFlags;
import com.cytedex.changeicon.dialog.ConfirmDialog;
import com.cytedex.changeicon.dialog.ReplaceFinishDialog;
import com.cytedex.changeicon.event.BitmapEvent;
import com.cytedex.changeicon.event.PackageInfoEvent;
import com.cytedex.changeicon.model.History;

import jp.wasabeef.recyclerview.adapters.AnimationAdapter;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.litepal.LitePal;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.util.ReflectionHelpers.ClassParameter;

import java.io.File;
import java.io.FileOutputStream;
import java.util.List;

/** The Home tab picks an app and an icon from each source, names it and pins the shortcut. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class HomeTest {
    /**
     * Built fresh in setUp; every Home view and fragment lookup goes through it.
     */
    private MainActivity2 main;
    /**
     * The root view of the fragment tagged "tab0", which holds the icon, app name, name field and
     * shortcut button.
     */
    private View home;
    /**
     * Kept so tests can post it as the chosen app and compare its launcher icon with what Home
     * shows.
     */
    private PackageInfo mail;

    @Before
    public void setUp() {
        // utilcode keeps the first test's Application in a static; give it this test's one.
        Utils.init(RuntimeEnvironment.getApplication());
        // FeatureFlags fields are statics that outlive a test in the same JVM, and the clip screen
        // flips circleClip, so all three are set again before each test.
        FeatureFlags.circleClip = true;
        FeatureFlags.pickIconFromApps = false;
        FeatureFlags.historyFromMenu = false;
        // Both apps are installed before the activity is built, so every later package query sees
        // them: "Mail" is the one picked, and "Notes" is the one the "Not" search matches.
        mail = TestSupport.installApp("com.example.mail", "Mail");
        TestSupport.installApp("com.example.notes", "Notes");
        // setup() takes the activity through create, start and resume, so tab0's fragment has a
        // view by the next line.
        main = Robolectric.buildActivity(MainActivity2.class).setup().get();
        home = main.getSupportFragmentManager().findFragmentByTag("tab0").getView();
    }

    /** Opens Home's icon type dialog and taps one of its choices. */
    private void chooseIconType(int id) {
        // Tapping the shown icon opens the icon type dialog, and getLatestDialog finds it without
        // a reference from Home.
        click(home.findViewById(R.id.selected_icon_click));
        // The id picks the source, for example R.id.album_click or R.id.history_click.
        click(ShadowDialog.getLatestDialog().findViewById(id));
    }

    /** Starts the screen Home's activity last started, as the system would. */
    private <T extends Activity> T follow(Class<T> cls) {
        // getNextStartedActivity takes the recorded intent off the queue, so consecutive calls see
        // consecutive screens.
        Intent intent = shadowOf(main).getNextStartedActivity();
        // The class check fails at once if Home opened a different screen than the test expects.
        assertEquals(cls.getName(), intent.getComponent().getClassName());
        // Building with Home's own intent hands the new screen the extras and data Home put on it.
        return Robolectric.buildActivity(cls, intent).setup().get();
    }

    private Bitmap shownIcon() {
        // The casts assume Home sets a BitmapDrawable, and a ClassCastException here means it set
        // some other kind of drawable.
        return ((BitmapDrawable) ((ImageView) home.findViewById(R.id.selected_img)).getDrawable()).getBitmap();
    }

    /** Clicks a view of the given row once the list has laid that row out. */
    private static void tapRow(RecyclerView list, int row, int clickId) {
        // Rows become children only after layout: row 0 needs a child count of 1, row 1 a count of
        // 2.
        TestSupport.idleUntil(() -> list.getChildCount() > row);
        click(list.getChildAt(row).findViewById(clickId));
    }

    private static File png(String name, int color, int size) throws Exception {
        // Every pixel gets the one colour, so any pixel read back tells whether the file survived
        // the app's handling.
        Bitmap bitmap = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(color);
        // The cache directory lies inside the app's own storage, so the screens under test can
        // open the path or its file Uri.
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), name);
        try (FileOutputStream out = new FileOutputStream(file)) {
            // PNG is lossless and ignores the quality argument, so decoding gives back the exact
            // colour.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file;
    }

    private void makeShortcut(String name) {
        ((EditText) home.findViewById(R.id.add_view)).setText(name);
        click(home.findViewById(R.id.shortcut_click));
    }

    @Test
    public void chooseAppListsFiltersAndKeepsThePickedApp() {
        // The test adds a third app flagged FLAG_SYSTEM whose label is "System", so the list can
        // be shown to leave it out.
        PackageInfo system = new PackageInfo();
        system.packageName = "com.example.system";
        system.applicationInfo = new ApplicationInfo();
        system.applicationInfo.packageName = system.packageName;
        system.applicationInfo.nonLocalizedLabel = "System";
        system.applicationInfo.flags = ApplicationInfo.FLAG_SYSTEM;
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(system);
        click(home.findViewById(R.id.selected_app_click));
        AppListActivity list = follow(AppListActivity.class);
        RecyclerView apps = list.findViewById(R.id.app_list);
        EditText search = list.findViewById(R.id.search_edit);
        search.setText("System");
        // An empty result for "System" shows that system apps are not listed at all, because the
        // label alone would match.
        TestSupport.idleUntil(() -> apps.getAdapter().getItemCount() == 0);

        // On a device the filtering step runs on a worker thread (Robolectric runs it inline): it leaves
        // the list shown alone, which changes only when the main thread publishes.
        AppRecAdapter adapter = (AppRecAdapter) ((AnimationAdapter) ((AnimationAdapter) apps.getAdapter()).getWrappedAdapter()).getWrappedAdapter();
        // Two AnimationAdapter layers wrap the AppRecAdapter, hence the two unwraps above.
        // performFiltering is protected, so it is called by reflection with "Not", which would
        // match Notes, yet the shown count stays at the 0 left by the "System" search.
        ReflectionHelpers.callInstanceMethod(adapter.getFilter(), "performFiltering", ClassParameter.from(CharSequence.class, "Not"));
        assertEquals(0, adapter.getItemCount());
        // Only a real text change publishes, and "Not" then shows exactly one row, Notes.
        search.setText("Not");
        TestSupport.idleUntil(() -> apps.getAdapter().getItemCount() == 1);
        // The search field consumes Enter, so the key does not leave the list screen.
        assertTrue(search.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER)));
        search.setText("Mail");
        TestSupport.idleUntil(() -> apps.getAdapter().getItemCount() == 1);
        // The adapter count and the laid-out child count update at different times, so the test
        // waits for both before it reads row 0's label.
        TestSupport.idleUntil(() -> apps.getChildCount() == 1);
        assertEquals("Mail", ((TextView) apps.getChildAt(0).findViewById(R.id.app_name)).getText().toString());
        tapRow(apps, 0, R.id.item_click);

        // Tapping a row finishes the list and sends the app back, and Home's label then shows
        // "Mail".
        assertTrue(list.isFinishing());
        assertEquals("Mail", ((TextView) home.findViewById(R.id.app_name)).getText().toString());
        // Home keeps the app: the shortcut made next opens it.
        makeShortcut("Post");
        // The pinned intent carries the picked package as extra "package_name", which shows that
        // Home kept the PackageInfo and not only the label.
        assertEquals("com.example.mail", shortcuts().getPinnedShortcuts().get(0).getIntent().getStringExtra("package_name"));
    }

    @Test
    public void albumPicksThenClipsAndHomeShowsTheRoundCrop() throws Exception {
        // Both storage permissions are granted first, so the next started activity is expected to
        // be the picker.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                "android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.READ_EXTERNAL_STORAGE");
        chooseIconType(R.id.album_click);
        // Home starts a chooser, and the real ACTION_PICK intent travels inside it as
        // EXTRA_INTENT.
        Intent chooser = shadowOf(main).getNextStartedActivityForResult().intent;
        Intent pick = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_PICK, pick.getAction());
        assertEquals("image/*", pick.getType());

        Uri picked = Uri.fromFile(png("picked.png", Color.RED, 400));
        // Feeding RESULT_OK with the file's Uri back to Home must make Home start
        // ClipImageActivity with that same Uri as data.
        shadowOf(main).receiveResult(chooser, Activity.RESULT_OK, new Intent().setData(picked));
        Intent toClip = shadowOf(main).getNextStartedActivityForResult().intent;
        assertEquals(ClipImageActivity.class.getName(), toClip.getComponent().getClassName());
        assertEquals(picked, toClip.getData());

        ClipImageActivity clip = Robolectric.buildActivity(ClipImageActivity.class, toClip).setup().get();
        View frame = clip.findViewById(R.id.clipViewLayout1);
        // The rectangle option clears circleClip and shows jx_icon. The frame corner then still
        // shows the red photo.
        click(clip.findViewById(R.id.jx_click));
        assertFalse(FeatureFlags.circleClip);
        assertEquals(R.drawable.jx_icon, shadowOf(((ImageView) clip.findViewById(R.id.rect_img)).getDrawable()).getCreatedFromResId());
        assertEquals(Color.RED, frameCornerPixel(frame));
        // The circle option sets the flag back and swaps in rcl_icon. The same corner pixel lies
        // outside the circle, so it is no longer red.
        click(clip.findViewById(R.id.circle_click));
        assertTrue(FeatureFlags.circleClip);
        assertEquals(R.drawable.rcl_icon, shadowOf(((ImageView) clip.findViewById(R.id.circle_img)).getDrawable()).getCreatedFromResId());
        assertNotEquals(Color.RED, frameCornerPixel(frame));

        // Confirming finishes the clip screen with RESULT_OK and a file Uri whose image must be a
        // non-empty square.
        click(clip.findViewById(R.id.bt_ok));
        assertTrue(clip.isFinishing());
        Intent result = shadowOf(clip).getResultIntent();
        assertEquals(Activity.RESULT_OK, shadowOf(clip).getResultCode());
        Bitmap crop = BitmapFactory.decodeFile(result.getData().getPath());
        assertTrue(crop.getWidth() > 0 && crop.getWidth() == crop.getHeight());

        // Handing that result to Home shows the crop at its own width. Because circleClip is left
        // true, a point 10% in from the corner is fully transparent and the centre is opaque. For
        // a 100-pixel crop, (10, 10) lies about 56.6 from the centre (50, 50), beyond radius 50.
        shadowOf(main).receiveResult(toClip, Activity.RESULT_OK, result);
        Bitmap shown = shownIcon();
        assertEquals(crop.getWidth(), shown.getWidth());
        assertEquals(0, Color.alpha(shown.getPixel(shown.getWidth() / 10, shown.getHeight() / 10)));
        assertEquals(255, Color.alpha(shown.getPixel(shown.getWidth() / 2, shown.getHeight() / 2)));
    }

    /** The pixel just inside the top-left corner of the crop frame (a centred square, 80% of the shorter side). */
    private static int frameCornerPixel(View frame) {
        // The view is drawn into an offscreen bitmap so its pixels, mask included, can be read.
        Bitmap drawn = Bitmap.createBitmap(frame.getWidth(), frame.getHeight(), Bitmap.Config.ARGB_8888);
        frame.draw(new Canvas(drawn));
        int side = Math.round(Math.min(frame.getWidth(), frame.getHeight()) * 0.8f);
        // For a 1080 by 1920 frame, side = 864, so the pixel read is x = (1080 − 864) / 2 + 8 =
        // 116 and y = (1920 − 864) / 2 + 8 = 536. The 8-pixel step keeps the point inside the
        // square but outside its inscribed circle.
        return drawn.getPixel((frame.getWidth() - side) / 2 + 8, (frame.getHeight() - side) / 2 + 8);
    }

    @Test
    public void customIconShowsOnHomeAndItsScreenCloses() {
        // The earlier Bitmap object is kept so the test can prove that Home received a new one.
        Bitmap before = shownIcon();
        chooseIconType(R.id.zdy_clik);
        CustomActivity custom = follow(CustomActivity.class);
        click(custom.findViewById(R.id.create_icon_click));
        View layout = custom.findViewById(R.id.icon_layout);
        assertNotSame(before, shownIcon());
        // Equal widths tie the shown bitmap to the custom screen's icon_layout, the view the icon
        // is made from.
        assertEquals(layout.getWidth(), shownIcon().getWidth());
        assertTrue(custom.isFinishing());
    }

    @Test
    public void installedAppIconIsSentAndTheListCloses() {
        chooseIconType(R.id.yayy_clik);
        AppListActivity list = follow(AppListActivity.class);
        ((EditText) list.findViewById(R.id.search_edit)).setText("Mail");
        RecyclerView apps = list.findViewById(R.id.app_list);
        TestSupport.idleUntil(() -> apps.getAdapter().getItemCount() == 1);
        tapRow(apps, 0, R.id.item_click);
        assertTrue(list.isFinishing());
        // sameAs compares pixels, and ImageUtils turns Mail's launcher drawable into a bitmap so
        // it can be compared with what Home shows.
        assertTrue(ImageUtils.drawable2Bitmap(mail.applicationInfo.loadIcon(main.getPackageManager())).sameAs(shownIcon()));
        // Icon mode leaves the chosen app alone.
        assertEquals(main.getString(R.string.choose_app), ((TextView) home.findViewById(R.id.app_name)).getText().toString());
    }

    @Test
    public void themeShowsTheIconsTab() {
        // The theme choice opens no new screen and switches MainActivity2 to its second tab
        // instead.
        chooseIconType(R.id.theme_click);
        assertFalse(main.getSupportFragmentManager().findFragmentByTag("tab1").isHidden());
        assertTrue(main.getSupportFragmentManager().findFragmentByTag("tab0").isHidden());
        // The bottom tab button follows the switch as well as the fragments do.
        assertTrue(main.findViewById(R.id.tab_icons).isSelected());
    }

    @Test
    public void historyShowsEmptyLayoutThenNewestFirstAndSendsATappedIcon() throws Exception {
        chooseIconType(R.id.history_click);
        HistoryIconActivity empty = follow(HistoryIconActivity.class);
        // With no History rows, the empty layout shows and the list stays GONE.
        assertEquals(View.VISIBLE, empty.findViewById(R.id.null_layout).getVisibility());
        assertEquals(View.GONE, empty.findViewById(R.id.xHistory).getVisibility());

        // The rows are saved old first, so new.png gets the higher id. The sizes, 20 and 30, let
        // the shown icon's width tell which row was tapped.
        for (File file : new File[]{png("old.png", Color.BLUE, 20), png("new.png", Color.GREEN, 30)}) {
            History history = new History();
            history.setPath(file.getAbsolutePath());
            history.save();
        }
        chooseIconType(R.id.history_click);
        HistoryIconActivity history = follow(HistoryIconActivity.class);
        RecyclerView rows = history.findViewById(R.id.xHistory);
        assertEquals(View.VISIBLE, rows.getVisibility());
        // The test waits until both rows exist and the first row's image has loaded, because
        // tapping sends whatever that row holds.
        TestSupport.idleUntil(() -> rows.getChildCount() == 2
                && ((ImageView) rows.getChildAt(0).findViewById(R.id.theme_img)).getDrawable() != null);
        click(rows.getChildAt(0).findViewById(R.id.item_click));
        assertEquals(30, shownIcon().getWidth()); // the newest row comes first
        assertTrue(history.isFinishing());

        // A holder recycled before its load finishes does not get that load's icon.
        TestSupport.idleUntil(() -> ((ImageView) rows.getChildAt(1).findViewById(R.id.theme_img)).getDrawable() != null);
        // A second adapter over the same id-descending rows gives the test a holder it controls.
        // Binding position 0 starts that holder's icon load.
        HistoryIconRecAdapter adapter = new HistoryIconRecAdapter(history);
        adapter.setData(LitePal.order("id  desc").find(History.class));
        RecyclerView.ViewHolder holder = adapter.createViewHolder(rows, 0);
        adapter.bindViewHolder(holder, 0);
        TestSupport.awaitMainPost();
        // The holder goes into the recycle pool before the main looper is idled to deliver the
        // load, so a null drawable afterwards shows the late result was dropped.
        rows.getRecycledViewPool().putRecycledView(holder);
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(((ImageView) holder.itemView.findViewById(R.id.theme_img)).getDrawable());
    }

    @Test
    public void rightHandIconClearsTheName() {
        EditText name = home.findViewById(R.id.add_view);
        name.setText("Post");
        // An ACTION_UP in the middle of the field leaves the text alone.
        name.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, name.getWidth() / 2f, name.getHeight() / 2f, 0));
        assertEquals("Post", name.getText().toString());
        // An ACTION_UP 4 pixels from the right edge falls on the end drawable, and that clears the
        // text.
        name.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, name.getWidth() - 4, name.getHeight() / 2f, 0));
        assertEquals("", name.getText().toString());
    }

    @Test
    public void shortcutNeedsAnAppAndAName() {
        // The name is filled in but no app has been picked yet, so the warning toast appears.
        makeShortcut("Post");
        assertEquals("选择一个应用，并填写名字", toastText());
        // The toast shadow is cleared so the next check can only see a toast from the second
        // attempt.
        ShadowToast.reset();
        // Posting PackageInfoEvent picks Mail the way a tap in the app list would, which leaves
        // only the empty name to trigger the same toast.
        EventBus.getDefault().post(new PackageInfoEvent(mail));
        makeShortcut("");
        assertEquals("选择一个应用，并填写名字", toastText());
        assertTrue(shortcuts().getPinnedShortcuts().isEmpty());
    }

    @Test
    public void shortcutIsPinnedSavedInHistoryAndFinishShows() {
        // A solid magenta 24-pixel icon makes the saved file checkable at its centre pixel (12,
        // 12).
        Bitmap icon = Bitmap.createBitmap(24, 24, Bitmap.Config.ARGB_8888);
        icon.eraseColor(Color.MAGENTA);
        EventBus.getDefault().post(new PackageInfoEvent(mail));
        EventBus.getDefault().post(new BitmapEvent(icon));
        makeShortcut("Post");

        ShortcutInfo pinned = shortcuts().getPinnedShortcuts().get(0);
        // The label must be "Post" followed by one to five spaces.
        assertTrue(pinned.getShortLabel().toString().matches("Post {1,5}"));
        // The pinned shortcut opens ShortCutActivity with the package as an extra, not the app
        // itself.
        assertEquals(ShortCutActivity.class.getName(), pinned.getIntent().getComponent().getClassName());
        assertEquals("com.example.mail", pinned.getIntent().getStringExtra("package_name"));
        // "id desc" puts the newest row first. Exactly one row must exist after one pin.
        List<History> rows = LitePal.order("id  desc").find(History.class);
        assertEquals(1, rows.size());
        Bitmap saved = BitmapFactory.decodeFile(rows.get(0).getPath());
        assertTrue(rows.get(0).getPath().endsWith(".png"));
        assertEquals(Color.MAGENTA, saved.getPixel(12, 12));
        Dialog dialog = ShadowDialog.getLatestDialog();
        // After a successful pin, the finish dialog is the latest dialog shown.
        assertTrue(dialog instanceof ReplaceFinishDialog && dialog.isShowing());
    }

    @Test
    public void unpinnableLauncherConfirmOpensAppDetails() throws Exception {
        // The launcher reports that it cannot pin, which sends Home down its fallback path.
        shadowOf(shortcuts()).setIsRequestPinShortcutSupported(false);
        // The system settings app, which shows an app's details.
        ComponentName details = new ComponentName("com.android.settings", "com.android.settings.AppDetails");
        IntentFilter filter = new IntentFilter(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        filter.addCategory(Intent.CATEGORY_DEFAULT);
        filter.addDataScheme("package");
        shadowOf(main.getPackageManager()).addActivityIfNotPresent(details);
        // The filter registers an activity that handles the application details action with a
        // "package" Uri.
        shadowOf(main.getPackageManager()).addIntentFilterForActivity(details, filter);
        EventBus.getDefault().post(new PackageInfoEvent(mail));
        makeShortcut("Post");
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog instanceof ConfirmDialog && dialog.isShowing());
        // The fallback shows ConfirmDialog and saves no History row.
        assertTrue(LitePal.order("id  desc").find(History.class).isEmpty());
        click(dialog.findViewById(R.id.btn_confirm));
        Intent settings = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, settings.getAction());
        // The details Uri names this app's own package, not Mail's.
        assertEquals("package:" + main.getPackageName(), settings.getDataString());
    }

    @Test
    public void shortcutScreenOpensTheAppOrToastsAndCloses() {
        Intent open = new Intent().putExtra("package_name", "com.example.mail");
        // Mail is installed, so the screen starts an activity in that package and finishes.
        ShortCutActivity opened = Robolectric.buildActivity(ShortCutActivity.class, open).setup().get();
        assertEquals("com.example.mail", shadowOf(opened).getNextStartedActivity().getComponent().getPackageName());
        assertTrue(opened.isFinishing());

        Intent gone = new Intent().putExtra("package_name", "com.example.gone");
        ShortCutActivity missing = Robolectric.buildActivity(ShortCutActivity.class, gone).setup().get();
        // The main looper is idled so the queued toast for a missing package is shown before it is
        // read.
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(shadowOf(missing).getNextStartedActivity());
        assertEquals("没有安装", toastText());
        assertTrue(missing.isFinishing());
    }
}
