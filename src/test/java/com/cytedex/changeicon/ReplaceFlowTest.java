/*
 * Robolectric tests for replacing an app's icon: IconSeletedActivity is opened with an installed
 * app's PackageInfo under "app_info", an icon is chosen by posting a BitmapEvent on the EventBus,
 * and tapping replace starts AddNameActivity with "bitmap" and "app_info" extras. AddNameActivity
 * then pins a shortcut through ShortcutManager, saves a History row and shows a finish dialog. The
 * helpers chain these steps in order: openSelect builds the selection screen, replaceWithIcon
 * posts the icon and taps replace, and openAddName builds the naming screen from the resulting
 * intent. Each test begins with the static history flag reset and a fake app "com.example.mail"
 * labelled "Mail" installed.
 */
package com.cytedex.changeicon;

import static com.cytedex.changeicon.TestSupport.shortcuts;
import static com.cytedex.changeicon.TestSupport.toastText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.ShortcutManager;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.cytedex.changeicon.activity.AddNameActivity;
import com.cytedex.changeicon.activity.HistoryIconActivity;
import com.cytedex.changeicon.activity.IconSeletedActivity;
import com.cytedex.changeicon.activity.ThemeIconActivity;
import com.cytedex.changeicon.adapter.SimpleRecAdapter;
import com.cytedex.changeicon.base.blankj.EventBus;
import com.cytedex.changeicon.constant.FeatureFlags;
import com.cytedex.changeicon.dialog.ConfirmDialog;
import com.cytedex.changeicon.dialog.ReplaceFinishDialog;
import com.cytedex.changeicon.dialog.SeletediConTypeDialog;
import com.cytedex.changeicon.event.BitmapEvent;
import com.cytedex.changeicon.model.History;
import com.dotools.privacy.WebFeedBackActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.litepal.LitePal;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.util.List;

/** Choosing a new icon for an app (IconSeletedActivity), then naming and pinning it (AddNameActivity). */
@RunWith(RobolectricTestRunner.class)
public class ReplaceFlowTest {
    /**
     * The fake app's PackageInfo, passed to IconSeletedActivity under "app_info".
     */
    private PackageInfo app;
    /**
     * One Bitmap instance shared by all steps, so assertSame can prove that this very object
     * reaches the preview, the intent extra and the naming screen.
     */
    private final Bitmap icon = Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888);

    @Before
    public void setUp() {
        // Reset because the flag is static and tagsMoreAndAddAreaOpenTheirScreens sets it to true.
        FeatureFlags.historyFromMenu = false;
        // Registers a non-system package with a launcher activity, so the screen sees a package
        // the package manager reports.
        app = TestSupport.installApp("com.example.mail", "Mail");
    }

    private IconSeletedActivity openSelect() {
        // The PackageInfo is Parcelable, so it travels as an intent extra.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), IconSeletedActivity.class).putExtra("app_info", app);
        return Robolectric.buildActivity(IconSeletedActivity.class, intent).setup().get();
    }

    private static void click(Activity activity, int id) {
        TestSupport.click(activity.findViewById(id));
    }

    /** Chooses the icon, taps replace and returns the intent that opens AddNameActivity. */
    private Intent replaceWithIcon(IconSeletedActivity select) {
        // Posting the event stands for picking an icon; it is posted only after the screen is
        // built, and tapping replace then has an icon to send.
        EventBus.getDefault().post(new BitmapEvent(icon));
        click(select, R.id.tihuan_click);
        // Returns null when the tap started no activity, as in replaceWithoutIconToasts.
        return shadowOf(select).getNextStartedActivity();
    }

    private AddNameActivity openAddName() {
        return Robolectric.buildActivity(AddNameActivity.class, replaceWithIcon(openSelect())).setup().get();
    }

    @Test
    public void showsAppAndOpensTypeDialogAtOnce() {
        IconSeletedActivity select = openSelect();
        // The screen takes both the label and the icon of the app it was opened for.
        assertEquals("Mail", ((TextView) select.findViewById(R.id.app_name)).getText().toString());
        assertNotNull(((ImageView) select.findViewById(R.id.app_icon)).getDrawable());
        Dialog dialog = ShadowDialog.getLatestDialog();
        // The icon-type dialog is expected to be showing as soon as setup completes, anchored to
        // the bottom of the window.
        assertTrue(dialog instanceof SeletediConTypeDialog && dialog.isShowing());
        assertEquals(Gravity.BOTTOM, dialog.getWindow().getAttributes().gravity);
    }

    @Test
    public void historyRowShowsNewestFiveOrEmptyLayout() throws Exception {
        IconSeletedActivity empty = openSelect();
        // With no saved history the horizontal row is gone and the empty layout takes its place.
        assertEquals(View.GONE, empty.findViewById(R.id.xHistory).getVisibility());
        assertEquals(View.VISIBLE, empty.findViewById(R.id.null_layout).getVisibility());

        File png = null;
        // Saves six rows; the last one written is 5.png, so it has the highest id.
        for (int i = 0; i < 6; i++) {
            png = new File(RuntimeEnvironment.getApplication().getCacheDir(), i + ".png");
            try (FileOutputStream out = new FileOutputStream(png)) {
                icon.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            History history = new History();
            history.setPath(png.getAbsolutePath());
            history.save();
        }
        IconSeletedActivity select = openSelect();
        RecyclerView row = select.findViewById(R.id.xHistory);
        assertEquals(View.VISIBLE, row.getVisibility());
        assertEquals(View.GONE, select.findViewById(R.id.null_layout).getVisibility());
        assertEquals(LinearLayoutManager.HORIZONTAL, ((LinearLayoutManager) row.getLayoutManager()).getOrientation());
        List<?> items = ((SimpleRecAdapter) row.getAdapter()).items;
        // Only the five newest rows are listed, newest first: six saved rows give five items, and
        // item 0 is 5.png, the one saved last.
        assertEquals(5, items.size());
        assertEquals(png.getAbsolutePath(), ((History) items.get(0)).getPath());
        // Thumbnails decode in the background, so the test idles until the first cell's image is
        // set.
        TestSupport.idleUntil(() -> row.getChildCount() > 0
                && ((ImageView) row.getChildAt(0).findViewById(R.id.theme_img)).getDrawable() != null);
    }

    @Test
    public void tagsMoreAndAddAreaOpenTheirScreens() {
        IconSeletedActivity select = openSelect();
        // Pairs of row id and the expected "theme_page" extra; for example the keai tag opens page
        // 10 and the more row opens page 0.
        int[][] pages = {{R.id.wangzhe_tag_click, 0}, {R.id.keai_tag_click, 10}, {R.id.fugu_tag_click, 8},
                {R.id.baishi_tag_click, 2}, {R.id.more_icon_click, 0}};
        for (int[] page : pages) {
            click(select, page[0]);
            Intent started = shadowOf(select).getNextStartedActivity();
            assertEquals(ThemeIconActivity.class.getName(), started.getComponent().getClassName());
            // The default of -1 makes a missing extra fail instead of matching page 0.
            assertEquals(page[1], started.getIntExtra("theme_page", -1));
        }
        // The flag is set first so the test can see that the history entry on this screen clears
        // it back to false.
        FeatureFlags.historyFromMenu = true;
        click(select, R.id.more_history_icon_click);
        assertEquals(HistoryIconActivity.class.getName(), shadowOf(select).getNextStartedActivity().getComponent().getClassName());
        assertFalse(FeatureFlags.historyFromMenu);

        // Dismisses the type dialog shown at launch; tapping the add area must show that same
        // dialog instance again.
        Dialog dialog = ShadowDialog.getLatestDialog();
        dialog.dismiss();
        click(select, R.id.add_icon_layout_click);
        assertTrue(dialog.isShowing());
    }

    @Test
    public void chosenIconShowsInPreview() {
        IconSeletedActivity select = openSelect();
        EventBus.getDefault().post(new BitmapEvent(icon));
        ImageView preview = select.findViewById(R.id.add_icon_click);
        // The preview's drawable must wrap the very bitmap carried by the event.
        assertSame(icon, ((BitmapDrawable) preview.getDrawable()).getBitmap());
    }

    @Test
    public void replaceWithoutIconToasts() {
        IconSeletedActivity select = openSelect();
        // No BitmapEvent was posted, so replace has no icon.
        click(select, R.id.tihuan_click);
        assertEquals("请先选择图标", toastText());
        // Nothing may be started when there is no icon.
        assertEquals(null, shadowOf(select).getNextStartedActivity());
    }

    @Test
    public void replaceOpensAddNameWithIconAndApp() {
        Intent started = replaceWithIcon(openSelect());
        assertEquals(AddNameActivity.class.getName(), started.getComponent().getClassName());
        // The bitmap extra must be the same object that was posted.
        assertSame(icon, started.getParcelableExtra("bitmap"));
        assertEquals("com.example.mail", ((PackageInfo) started.getParcelableExtra("app_info")).packageName);
    }

    @Test
    public void addNameShowsIconAndLabelAndClearIconEmptiesIt() {
        AddNameActivity addName = openAddName();
        assertSame(icon, ((BitmapDrawable) ((ImageView) addName.findViewById(R.id.seleted_icon)).getDrawable()).getBitmap());
        EditText name = addName.findViewById(R.id.add_edit);
        assertEquals("Mail", name.getText().toString());
        // An ACTION_UP two pixels inside the right edge, at half the height, is expected to clear
        // the field.
        name.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, name.getWidth() - 2, name.getHeight() / 2f, 0));
        assertEquals("", name.getText().toString());
    }

    @Test
    public void emptyNameToasts() {
        AddNameActivity addName = openAddName();
        ((EditText) addName.findViewById(R.id.add_edit)).setText("");
        click(addName, R.id.tihuan_click);
        assertEquals("起个名字", toastText());
        // An empty name must stop the flow before any shortcut is pinned.
        assertTrue(shortcuts().getPinnedShortcuts().isEmpty());
    }

    @Test
    public void replacePinsShortcutSavesHistoryAndShowsFinish() {
        AddNameActivity addName = openAddName();
        ((EditText) addName.findViewById(R.id.add_edit)).setText("Post");
        click(addName, R.id.tihuan_click);
        // The label is compared after trimming, so only the entered text matters.
        assertEquals("Post", shortcuts().getPinnedShortcuts().get(0).getShortLabel().toString().trim());
        // The same query the history row uses: the five rows with the highest ids, newest first.
        List<History> rows = LitePal.order("id desc").limit(5).find(History.class);
        assertEquals(1, rows.size());
        // The saved path must name a PNG file that exists on disk.
        assertTrue(rows.get(0).getPath().endsWith(".png") && new File(rows.get(0).getPath()).isFile());
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog instanceof ReplaceFinishDialog && dialog.isShowing());
    }

    @Test
    public void refusedPinShowsConfirm() {
        // With pinning unsupported the replace tap shows ConfirmDialog instead, and no History row
        // is saved, so history is written only on the pinning path.
        shadowOf(shortcuts()).setIsRequestPinShortcutSupported(false);
        AddNameActivity addName = openAddName();
        click(addName, R.id.tihuan_click);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog instanceof ConfirmDialog && dialog.isShowing());
        assertTrue(LitePal.order("id desc").limit(5).find(History.class).isEmpty());
    }

    @Test
    public void homeShowsLauncherAndFinishesAppScreens() {
        IconSeletedActivity select = openSelect();
        // Keeps a reference to the selection screen so the test can check that it finishes too.
        AddNameActivity addName = Robolectric.buildActivity(AddNameActivity.class, replaceWithIcon(select)).setup().get();
        click(addName, R.id.home);
        // The home intent is read from the application's record of started activities.
        Intent home = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(Intent.ACTION_MAIN, home.getAction());
        assertTrue(home.hasCategory(Intent.CATEGORY_HOME));
        // Going home finishes both screens of the flow, not only the naming screen.
        assertTrue(addName.isFinishing() && select.isFinishing());
    }

    @Test
    public void feedbackOpensFeedbackScreen() {
        AddNameActivity addName = openAddName();
        click(addName, R.id.feedback_click);
        assertEquals(WebFeedBackActivity.class.getName(), shadowOf(addName).getNextStartedActivity().getComponent().getClassName());
    }
}
