/*
 * Bus event with a constructor-set success flag, plus progress and pause flags that start false
 * and are assigned directly.
 */
package com.welvatra.guagua.bus.event;

import com.welvatra.guagua.bus.BusEvent;

public class PageChangeEvent extends BusEvent {
    public boolean isSuccess;
    public boolean isProgress;
    public boolean isPause;
    public PageChangeEvent(boolean isSuccess) {
        this.isSuccess = isSuccess;
    }
}
