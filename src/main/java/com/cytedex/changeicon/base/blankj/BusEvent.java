package com.cytedex.changeicon.base.blankj;

/**
 * Base class of the events posted on EventBus; the subclass type alone picks the receivers.
 */
public class BusEvent {
}
