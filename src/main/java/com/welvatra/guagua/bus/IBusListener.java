/*
 * Callback contract for receiving a BusEvent; implementers handle delivered events in onBusEvent.
 */
package com.welvatra.guagua.bus;

public interface IBusListener {
    void onBusEvent(BusEvent event);
}
