/*
 * Robolectric tests for the icon themes run with native graphics, so decoded bitmaps hold real
 * pixels that can be compared with the asset files. Activities built through start are recorded
 * and torn down in @After. openIconsTab waits for the icons tab to replace its loading view with
 * category rows, card picks the first theme card of the first row, and openDetails taps that card
 * and builds IconDetailsAct from the started intent. bitmap reads a cell's image, returning null
 * until it is decoded, so idleUntil conditions can wait on it; asset decodes the expected file for
 * comparison.
 */
package com.cytedex.changeicon;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.cytedex.changeicon.activity.IconDetailsAct;
import com.cytedex.changeicon.activity.ThemeIconActivity;
import com.cytedex.changeicon.adapter.SimpleRecAdapter;
import com.cytedex.changeicon.fragment.IconsFragment;
import com.cytedex.changeicon.model.IconCategory;
import com.cytedex.changeicon.model.IconTheme;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/** The Icons tab, a theme's details and ThemeIconActivity's eleven pages (native graphics: real pixels). */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ThemesTest {
    private static final String GLORY = "icons/1_classic/01_glory/";
    private final List<ActivityController<?>> started = new ArrayList<>();
    private MainActivity2 main;

    @After
    public void destroy() {
        for (ActivityController<?> c : started) c.pause().stop().destroy();
    }

    @Test
    public void iconsTabShowsCategoriesWithThemeCards() {
        ViewGroup rows = openIconsTab();
        assertEquals("精选", text(rows.getChildAt(0), R.id.parent_title));
        assertEquals("可爱", text(rows.getChildAt(1), R.id.parent_title));
        View card = card();
        assertEquals("荣耀盛世", text(card, R.id.son_title));
        // The size label counts all of glory's files, seven as the details grid shows, while the
        // card previews only six.
        assertEquals("/7", text(card, R.id.son_size));
        ViewGroup previews = card.findViewById(R.id.son_img_recycler);
        // Previews and the background decode in the background, so the test waits for the sixth
        // preview and the bitmap background.
        TestSupport.idleUntil(() -> previews.getChildCount() == 6 && bitmap(previews.getChildAt(5)) != null
                && card.getBackground() instanceof BitmapDrawable);
        assertIcons(previews, 6);
        // The background is checked by one pixel at (48, 48) against the decoded bg.png.
        assertEquals(asset(GLORY + "bg.png").getPixel(48, 48), ((BitmapDrawable) card.getBackground()).getBitmap().getPixel(48, 48));
    }

    @Test
    public void cardTapOpensDetailsWithAllIconsOverBg() {
        IconDetailsAct details = openDetails();
        assertEquals("荣耀盛世", text(details.getWindow().getDecorView(), R.id.details_title));
        assertIcons(details.findViewById(R.id.details_recycler), 6);
        assertTrue(details.findViewById(R.id.details_bg).getBackground() instanceof BitmapDrawable);
    }

    @Test
    public void iconTapClosesDetailsAndHomeShowsIt() {
        IconDetailsAct details = openDetails();
        // The third icon cell of the details grid.
        View icon = ((ViewGroup) details.findViewById(R.id.details_recycler)).getChildAt(2);
        icon.performClick();
        shadowOf(getMainLooper()).idle();
        assertTrue(details.isFinishing());
        assertTrue(main.findViewById(R.id.selected_img).isShown());
        // Main's selected image must show the very bitmap of the tapped cell.
        assertSame(bitmap(icon), bitmap(main.findViewById(R.id.selected_img)));
    }

    @Test
    public void themeIconActivityPagesTheElevenThemesAndSendsTheTappedIcon() {
        main = start(MainActivity2.class, null);
        // Asks for page 3; ThemeIconActivity is then built from the intent main started.
        ThemeIconActivity.start(main, 3);
        ThemeIconActivity themes = start(ThemeIconActivity.class, shadowOf(main).getNextStartedActivity());
        // The tab strip's first child holds one view per theme, eleven in all.
        ViewGroup tabs = (ViewGroup) ((ViewGroup) themes.findViewById(R.id.theme_type_tab)).getChildAt(0);
        assertEquals(11, tabs.getChildCount());
        assertEquals(3, ((ViewPager) themes.findViewById(R.id.type_view_pager)).getCurrentItem());
        assertEquals("黑白极简", ((TextView) tabs.getChildAt(3)).getText().toString());
        // The selected tab, page 3, must be coloured differently from tab 0.
        assertNotEquals(((TextView) tabs.getChildAt(0)).getCurrentTextColor(), ((TextView) tabs.getChildAt(3)).getCurrentTextColor());
        for (int page = 0; page < 11; page++) {
            RecyclerView grid = page(themes, page);
            TestSupport.idleUntil(() -> grid.getChildCount() == 6 && bitmap(grid.getChildAt(5)) != null);
            // The page index plus one, as two digits, must name the theme folder; page 3 expects
            // paths such as icons/<digit>_<word>/04_<word>/0<digit>.png.
            String theme = String.format("icons/\\d_\\w+/%02d_\\w+/0\\d\\.png", page + 1);
            for (Object path : ((SimpleRecAdapter) grid.getAdapter()).items) assertTrue(path + "", path.toString().matches(theme));
        }
        View icon = page(themes, 3).getChildAt(0);
        icon.performClick();
        // Tapping an icon finishes the themes screen and puts its bitmap into main's selected
        // image.
        assertTrue(themes.isFinishing());
        assertSame(bitmap(icon), bitmap(main.findViewById(R.id.selected_img)));
    }

    /** Fewer than six files, no bg: "/4", the fixed six preview cells with the four files, the card keeps its own background. */
    @Test
    public void themeWithFewerFilesAndNoBg() {
        openIconsTab();
        ArrayList<String> paths = new ArrayList<>();
        for (int i = 1; i <= 4; i++) paths.add(GLORY + "0" + i + ".png");
        // One category holding one theme of four files with no bg entry.
        IconCategory few = new IconCategory("c", Arrays.asList(new IconTheme("t", paths)));
        ((IconsFragment) main.getSupportFragmentManager().findFragmentByTag("tab1")).showIcons(Arrays.asList(few));
        shadowOf(getMainLooper()).idle();
        View card = card();
        ViewGroup previews = card.findViewById(R.id.son_img_recycler);
        TestSupport.idleUntil(() -> bitmap(previews.getChildAt(3)) != null);
        assertEquals("/4", text(card, R.id.son_size));
        assertEquals(6, previews.getChildCount());
        assertIcons(previews, 4);
        // The fifth of the six fixed cells stays empty.
        assertNull(bitmap(previews.getChildAt(4)));
        assertFalse(card.getBackground() instanceof BitmapDrawable);
    }

    /** Leaving within the 2 s before the themes load cancels that load: nothing fails on its thread afterwards. */
    @Test
    public void leavingBeforeTheDelayedLoadCancelsIt() throws Exception {
        List<Throwable> crashes = new CopyOnWriteArrayList<>();
        Thread.UncaughtExceptionHandler before = Thread.getDefaultUncaughtExceptionHandler();
        // Captures uncaught exceptions from any thread while the activity is built and torn down.
        Thread.setDefaultUncaughtExceptionHandler((thread, e) -> crashes.add(e));
        try {
            ActivityController<MainActivity2> c = Robolectric.buildActivity(MainActivity2.class).setup();
            c.get().findViewById(R.id.tab_icons).performClick();
            shadowOf(getMainLooper()).idle();
            c.pause().stop().destroy();
            // Waits 2.5 s, longer than the 2 s delay, so a load that was not cancelled would have
            // run by now.
            Thread.sleep(2500);
        } finally {
            // Restores the handler even if the body throws, so later tests keep the usual
            // handling.
            Thread.setDefaultUncaughtExceptionHandler(before);
        }
        assertEquals(Arrays.asList(), crashes);
    }

    private ViewGroup openIconsTab() {
        main = start(MainActivity2.class, null);
        main.findViewById(R.id.tab_icons).performClick();
        shadowOf(getMainLooper()).idle();
        View loading = main.findViewById(R.id.loadView);
        ViewGroup rows = main.findViewById(R.id.x_recycler);
        // The loading view shows first and the rows stay hidden until the themes arrive.
        assertTrue(loading.isShown() && !rows.isShown());
        TestSupport.idleUntil(() -> rows.isShown() && rows.getChildCount() > 0);
        assertFalse(loading.isShown());
        return rows;
    }

    private View card() {
        // The first row's inner list holds the theme cards; child 0 is the first card.
        return ((ViewGroup) ((ViewGroup) main.findViewById(R.id.x_recycler)).getChildAt(0)
                .findViewById(R.id.x_recycler_son)).getChildAt(0);
    }

    private IconDetailsAct openDetails() {
        openIconsTab();
        card().performClick();
        IconDetailsAct details = start(IconDetailsAct.class, shadowOf(main).getNextStartedActivity());
        ViewGroup grid = details.findViewById(R.id.details_recycler);
        // Seven cells mean the grid lists every file of the theme, one more than the card's six
        // previews.
        TestSupport.idleUntil(() -> grid.getChildCount() == 7 && bitmap(grid.getChildAt(5)) != null); // all its files
        return details;
    }

    private static RecyclerView page(ThemeIconActivity themes, int page) {
        // The pager's fragments carry the "android:switcher:<pager id>:<position>" tag, and each
        // page's root view is the grid itself.
        return (RecyclerView) themes.getSupportFragmentManager().findFragmentByTag("android:switcher:" + R.id.type_view_pager + ":" + page).getView();
    }

    private <T extends Activity> T start(Class<T> cls, Intent intent) {
        // setup takes the activity through create, start and resume.
        ActivityController<T> c = Robolectric.buildActivity(cls, intent).setup();
        started.add(c);
        return c.get();
    }

    /** The first n cells show glory's 01.png.. in order. */
    private static void assertIcons(ViewGroup cells, int n) {
        for (int i = 0; i < n; i++) {
            // File names are built as "0" plus the index, so this covers 01.png to 09.png.
            assertTrue(asset(GLORY + "0" + (i + 1) + ".png").sameAs(bitmap(cells.getChildAt(i))));
        }
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    private static Bitmap bitmap(View cell) {
        // A cell is either the ImageView itself or a view holding theme_img.
        ImageView image = cell instanceof ImageView ? (ImageView) cell : cell.findViewById(R.id.theme_img);
        // Returns null until a BitmapDrawable is set, which is what the waiting conditions test
        // for.
        return image.getDrawable() instanceof BitmapDrawable ? ((BitmapDrawable) image.getDrawable()).getBitmap() : null;
    }

    private static Bitmap asset(String path) {
        try {
            return BitmapFactory.decodeStream(RuntimeEnvironment.getApplication().getAssets().open(path));
        } catch (IOException e) {
            // A missing asset fails the test instead of returning null.
            throw new AssertionError(e);
        }
    }
}
