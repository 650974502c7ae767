package com.cytedex.changeicon.present;

import android.app.Activity;
import android.content.res.AssetManager;

import com.cytedex.changeicon.fragment.IconsFragment;
import com.cytedex.changeicon.model.IconCategory;
import com.cytedex.changeicon.model.IconTheme;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.util.ArrayList;
import java.util.List;
import java.util.TreeSet;

/**
 * Reads the icon categories and their themes from assets for IconsFragment and ThemeDetailaFragment.
 */
public class IconsPresenter extends XPresent<IconsFragment> {

    // Assets: icons/<C>_<label>/<NN>_<label>/{01.png..06.png,bg.png}; C and NN (from 1) give the order and pick the titles below, NN is the theme index (ThemeIconActivity page + 1); aapt takes only ASCII folder names, so the labels are for people.
    static final String ROOT = "icons";
    static final String[] CATEGORY_TITLES = {"精选", "可爱", "清新"};
    static final String[] THEME_TITLES = {"荣耀盛世", "简欧格调", "治愈系", "黑白极简", "初心不改", "可爱日记",
            "瞌睡小兔子", "元气可爱多", "怀旧时光", "夏日甜心", "秋天的茶"};

    /**
     * Reads the categories off the main thread, then hands them to the fragment's showIcons on it.
     */
    public void loadThemes(Activity activity) {
        List<IconCategory> categories = new ArrayList<>();
        AssetManager assets = activity.getAssets();
        for (String category : list(assets, ROOT)) {
            List<IconTheme> themes = new ArrayList<>();
            for (String theme : list(assets, ROOT + "/" + category)) {
                themes.add(readTheme(assets, category, theme));
            }
            categories.add(new IconCategory(CATEGORY_TITLES[number(category) - 1], themes));
        }
        activity.runOnUiThread(() -> getV().showIcons(categories));
    }

    /**
     * The theme with the given index (1..11), or null if no folder has it.
     */
    public static IconTheme findTheme(AssetManager assets, int index) {
        for (String category : list(assets, ROOT)) {
            for (String theme : list(assets, ROOT + "/" + category)) {
                if (number(theme) == index) return readTheme(assets, category, theme);
            }
        }
        return null;
    }

    private static IconTheme readTheme(AssetManager assets, String category, String theme) {
        String dir = ROOT + "/" + category + "/" + theme;
        ArrayList<String> paths = new ArrayList<>();
        for (String file : list(assets, dir)) {
            paths.add(dir + "/" + file);
        }
        return new IconTheme(THEME_TITLES[number(theme) - 1], paths);
    }

    /** The number before the "_" of a folder name. */
    private static int number(String folder) {
        return Integer.parseInt(folder.substring(0, folder.indexOf('_')));
    }

    /**
     * The names directly in an asset folder, in name order. Robolectric lists every file below the
     * folder with its subpath, so only the part before the first "/" is kept.
     */
    private static TreeSet<String> list(AssetManager assets, String dir) {
        try {
            TreeSet<String> names = new TreeSet<>();
            for (String name : assets.list(dir)) {
                names.add(name.split("/")[0]);
            }
            return names;
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }
}
