package com.cytedex.changeicon.model;

import org.litepal.crud.LitePalSupport;

/**
 * Stored row of one icon put on the home screen: the path of its saved PNG.
 */
public class History extends LitePalSupport {
    private String path;

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }
}
