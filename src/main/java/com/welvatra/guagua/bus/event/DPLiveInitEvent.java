/*
 * Bus event carrying one public success flag set by its constructor.
 */
package com.welvatra.guagua.bus.event;

import com.welvatra.guagua.bus.BusEvent;

public class DPLiveInitEvent extends BusEvent {
    public boolean isSuccess;
    public DPLiveInitEvent(boolean isSuccess) {
        this.isSuccess = isSuccess;
    }
}
