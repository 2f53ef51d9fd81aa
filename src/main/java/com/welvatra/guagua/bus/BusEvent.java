package com.welvatra.guagua.bus;

/**
 * Base class of the events sent through Bus.
 */
public abstract class BusEvent {
}
