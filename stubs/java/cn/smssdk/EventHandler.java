// Plain stand-in for the SMSSDK verification service (not the real service).
package cn.smssdk;

public class EventHandler {

    public void afterEvent(int event, int result, Object data) {
    }
}
