/*
 * Handles callbacks from the WeChat open SDK. onCreate passes the launching intent to the SDK,
 * which calls onReq or onResp on this activity. On a successful response, onResp stores a login
 * flag and opens MainActivity before closing.
 */
package com.tellelio.shore.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import app.net.SharedPrefsUtil;

import com.tellelio.shore.view.activity.main.MainActivity;

public class WXEntryActivity extends Activity implements IWXAPIEventHandler {

    @Override
    public void onReq(BaseReq req) {
        req.getType();
    }

    @Override
    public void onResp(BaseResp resp) {
        // A zero code with no error text marks a successful login
        if (resp.errCode == BaseResp.ErrCode.ERR_OK) {
            String result = resp.errStr;
            if (result == null || result.equals("")) {
                // Set only when both checks pass, so a failed or cancelled response leaves the
                // stored flag unchanged.
                SharedPrefsUtil.putBoolean("islogin", true);
                Intent intent = new Intent(WXEntryActivity.this, MainActivity.class);
                startActivity(intent);
            }
        }
        // Runs for every response, successful or not, so this activity closes after each callback.
        finish();

    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // handleIntent reads the launching intent and calls back this activity as the handler.
        IWXAPI msgApi = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID", false);
        msgApi.handleIntent(getIntent(), this);

    }





}
