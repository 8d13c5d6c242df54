package com.fenremex.pocketeggs.event;

/**
 * EventBus message: "1" reloads the prize drawer, "2" refreshes the home channel grids.
 */
public class DrawerEvent {

    private final String event;

    public DrawerEvent(String event) {
        this.event = event;
    }

    public String getEvent() {
        return event;
    }
}
