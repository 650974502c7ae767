package com.cytedex.changeicon.model;

import java.util.List;

/**
 * A titled group of icon themes, one row of the Icons tab.
 */
public class IconCategory {
    private final String name;
    private final List<IconTheme> themes;

    public IconCategory(String name, List<IconTheme> themes) {
        this.name = name;
        this.themes = themes;
    }

    public String getName() {
        return name;
    }

    public List<IconTheme> getThemes() {
        return themes;
    }
}
