/*
 * Login screen shown while the user is signed out: the login button posts a form request through
 * ApiClient with this activity as callback, and the user text opens UserProtocolActivity. A
 * successful response stores the login token and a logged-in flag in shared preferences and
 * finishes the screen. onResume reads the same flag, so coming back here after signing in closes
 * the screen at once.
 */
package com.tellelio.shore.view.activity.main;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import app.net.ApiClient;
import app.net.SharedPrefsUtil;
import app.util.JsonUtil;

import com.alibaba.fastjson.JSON;
import com.tellelio.shore.R;
import com.tellelio.shore.model.entity.LoginEntity;

import java.util.HashMap;
import java.util.Map;

/**
 * 未登录页面
 */
public class UnloginActivity extends AppCompatActivity implements View.OnClickListener, ApiClient.ResponseCallback {


    private ImageView backButton;
    private TextView rightText, titleText, userProtocolText;

    private Button loginButton;


    private void setListeners() {
        backButton.setOnClickListener(this);
        loginButton.setOnClickListener(this);
        userProtocolText.setOnClickListener(this);
    }

    private void initExtra() {
    }

    private void initViews() {
        backButton = findViewById(R.id.base_mine_back);
        rightText = findViewById(R.id.base_mine_right);
        titleText = findViewById(R.id.base_mine_title);
        userProtocolText = findViewById(R.id.user);
        loginButton = findViewById(R.id.login);
    }

    private void initTitle() {
        titleText.setText("微信登陆");
        rightText.setVisibility(View.GONE);
    }

    private void login() {

        Map<String, Object> params = new HashMap<>();
        params.put("inviteCode","12");
        params.put("wxCode","123");

        // The call is asynchronous; the result arrives in onSuccess or onFailure instead of as a
        // return value.
        ApiClient.getInstance().postFormAsync("/app/member/loginByWxTmp", params, UnloginActivity.this);

    }

    @Override
    public void onSuccess(String response) {
        Log.i("UnloginActivity", "callback:1 " + response);
        // Null, empty or non-JSON responses are dropped without action, so the screen stays open.
        if (response != null && response.length() > 0) {
            if (JsonUtil.isValidJson(response)) {
                LoginEntity loginEntity = JSON.parseObject(response, LoginEntity.class);
                // Only a successful response stores anything; the token comes from getData, and
                // the flag written under "islogin" is always true inside this branch.
                if (loginEntity.isSuccess()) {
                    SharedPrefsUtil.putString("fcmtoken", loginEntity.getData().getLoginToken());
                    SharedPrefsUtil.putBoolean("islogin", loginEntity.isSuccess());
                    finish();
                }
            }
        }
    }

    @Override
    public void onFailure(String e) {
        // Failures are only logged, and the screen stays open with no message to the user.
        Log.i("UnloginActivity", "onFailure: " + e);

    }

    @Override
    public void onClick(View v) {
        // Views with any other id do nothing.
        switch (v.getId()){
            case R.id.base_mine_back:
                finish();
                break;
            case R.id.user:
                Intent intent = new Intent(UnloginActivity.this,UserProtocolActivity.class);
                startActivity(intent);
                break;
            case R.id.login:
                login();
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_unlogin);
        initViews();
        initTitle();
        initExtra();
        setListeners();
    }

    @Override
    protected void onResume() {
        Log.i("2021年1月11日", "onResume: ");
        super.onResume();
        // Defaults to false when the key was never written, so a first visit keeps the screen
        // open.
        boolean islogin = SharedPrefsUtil.getBoolean("islogin", false);
        if (islogin){
            finish();
        }
    }
}
