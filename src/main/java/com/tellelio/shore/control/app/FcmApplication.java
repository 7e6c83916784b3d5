/*
 * Application subclass that runs once per process start: it stores itself in a static field,
 * initializes the ShareTrace SDK, then creates and registers a shared WeChat API handle. Other
 * code reaches both through the static fields, so they stay null until onCreate has run.
 */
package com.tellelio.shore.control.app;

import android.app.Application;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import cn.net.shoot.sharetracesdk.ShareTrace;

public class FcmApplication extends Application {
    /**
     * Assigned in onCreate and never cleared, so it holds the one Application object for the whole
     * process.
     */
    public static FcmApplication instance;
    public static IWXAPI wxApi;

    private void registerWxApi() {
        wxApi = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID", true);
        wxApi.registerApp("YOUR_WECHAT_APP_ID");
        // The receiver registers the app again each time the refresh broadcast arrives, and it
        // stays registered for the life of the process.
        registerReceiver(new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                wxApi.registerApp("_id");
            }
        }, new IntentFilter("com.tencent.mm.plugin.openapi.Intent.ACTION_REFRESH_WXAPP"));
    }

    public static FcmApplication getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Assigned first, so getInstance() already returns non-null for everything run later in
        // onCreate.
        instance = this;
        ShareTrace.init(this);
        //将该app注册到微信
        registerWxApi();
    }
}
