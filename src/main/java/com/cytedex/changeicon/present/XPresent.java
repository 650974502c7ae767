package com.cytedex.changeicon.present;

/**
 * Base presenter; holds the screen it works for, attached by XActivity or XFragment.
 */
public class XPresent<V> {
    private V v;

    public void attachV(V v) {
        this.v = v;
    }

    public V getV() {
        return v;
    }
}
