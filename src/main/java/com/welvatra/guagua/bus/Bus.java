/*
 * Holds one shared instance that hands each sent event to the registered listeners, one after
 * another, on the sending thread.
 */
package com.welvatra.guagua.bus;

import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Hands each event to every registered listener, in the order they registered.
 */
public final class Bus {
    private static final Bus INSTANCE = new Bus();
    /**
     * The list is copy-on-write, so sendEvent walks a snapshot and a listener may unregister
     * itself during delivery.
     */
    private final CopyOnWriteArrayList<IBusListener> listeners = new CopyOnWriteArrayList<>();

    public static Bus getInstance() {
        return INSTANCE;
    }

    public void register(IBusListener listener) {
        // Registering the same listener twice keeps only one entry.
        listeners.addIfAbsent(listener);
    }

    public void unregister(IBusListener listener) {
        listeners.remove(listener);
    }

    public void sendEvent(BusEvent event) {
        for (IBusListener listener : listeners) {
            listener.onBusEvent(event);
        }
    }
}
