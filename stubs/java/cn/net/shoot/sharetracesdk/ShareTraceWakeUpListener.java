package cn.net.shoot.sharetracesdk;

/**
 * Stand-in for the ShareTrace SDK's wake-up callback (not served by Maven Central).
 */
public interface ShareTraceWakeUpListener {

    void onWakeUp(AppData appData);
}
