package com.fenremex.pocketeggs.event;

/**
 * EventBus message for a game socket event ("connect", "disconnect", ...) with its arguments.
 */
public class SocketResultEvent {

    private final String event;
    private final Object[] args;

    public SocketResultEvent(String event, Object[] args) {
        this.event = event;
        this.args = args;
    }

    public String getEvent() {
        return event;
    }

    public Object[] getArgs() {
        return args;
    }
}
