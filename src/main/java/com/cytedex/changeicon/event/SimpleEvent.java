/*
 * An empty BusEvent that carries no data, so only its type tells subscribers anything.
 */
package com.cytedex.changeicon.event;

public class SimpleEvent extends com.cytedex.changeicon.base.blankj.BusEvent {
}
