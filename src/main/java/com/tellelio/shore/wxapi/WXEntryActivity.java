package com.tellelio.shore.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import b.c.a.a.c.a_2;
import b.c.a.a.g.b_2;
import b.c.a.a.g.c_2;
import app.net.f;

import com.tellelio.shore.view.activity.main.MainActivity;

public class WXEntryActivity extends Activity implements b_2 {

    @Override
    public void a(a_2 req) {
        req.a();
    }

    @Override
    public void a(b.c.a.a.c.b_2 resp) {
        // A zero code with no error text marks a successful login
        if (resp.a == 0) {
            String result = resp.b;
            if (result == null || result.equals("")) {
                f.b("islogin", true);
                Intent intent = new Intent(WXEntryActivity.this, MainActivity.class);
                startActivity(intent);
            }
        }

    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        c_2 msgApi = c_2.a(this, "YOUR_WECHAT_APP_ID", false);
        msgApi.a(getIntent(), this);

    }





}
