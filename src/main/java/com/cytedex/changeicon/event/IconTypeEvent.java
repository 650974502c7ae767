/*
 * Carries one int type, fixed at construction, as a BusEvent that subscribers read through
 * getType.
 */
package com.cytedex.changeicon.event;

public class IconTypeEvent extends com.cytedex.changeicon.base.blankj.BusEvent {


    int type;


    public IconTypeEvent(int type) {
        this.type = type;
    }


    public int getType() {
        return type;
    }

}
