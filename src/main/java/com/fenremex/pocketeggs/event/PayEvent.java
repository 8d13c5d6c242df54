package com.fenremex.pocketeggs.event;

/**
 * EventBus message after a recharge; errCode 3 means the balance changed.
 */
public class PayEvent {

    private final int errCode;

    public PayEvent(int errCode) {
        this.errCode = errCode;
    }

    public int getErrCode() {
        return errCode;
    }
}
