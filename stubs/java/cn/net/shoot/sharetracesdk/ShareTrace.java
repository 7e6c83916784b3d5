package cn.net.shoot.sharetracesdk;

import android.app.Application;
import android.content.Intent;

/**
 * Stand-in for the ShareTrace install-attribution SDK (not served by Maven Central; its service
 * can't be reached here). init registers nothing; a wake-up is read from the intent's data URI.
 */
public class ShareTrace {

    public static void init(Application application) {
    }

    public static void getWakeUpTrace(Intent intent, ShareTraceWakeUpListener listener) {
        if (intent != null && intent.getData() != null) {
            listener.onWakeUp(new AppData(intent.getData().getQuery(), intent.getData().getQueryParameter("channel")));
        }
    }
}
