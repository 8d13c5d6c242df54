package com.fenremex.pocketeggs.event;

/**
 * EventBus message with the WeChat pay response's errCode (0 paid, -1 failed, -2 cancelled).
 */
public class WXPayResultEvent {

    private final int errCode;

    public WXPayResultEvent(int errCode) {
        this.errCode = errCode;
    }

    public int getErrCode() {
        return errCode;
    }
}
