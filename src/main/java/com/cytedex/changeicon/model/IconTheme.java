package com.cytedex.changeicon.model;

import java.util.ArrayList;

/**
 * One icon theme: its title and the asset paths of its files, the "bg" image among them.
 */
public class IconTheme {
    private final String name;
    private final ArrayList<String> paths;

    public IconTheme(String name, ArrayList<String> paths) {
        this.name = name;
        this.paths = paths;
    }

    public String getName() {
        return name;
    }

    public ArrayList<String> getPaths() {
        return paths;
    }
}
