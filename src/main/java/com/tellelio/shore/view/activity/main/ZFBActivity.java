/*
 * Screen for binding a payment account: it titles the shared header bar, hides the bar's right
 * text and closes when the back button is tapped. onCreate must call initViews before initTitle
 * and setListeners, since both use the views it finds.
 */
package com.tellelio.shore.view.activity.main;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.tellelio.shore.R;

/**
 * 绑定支付宝页面
 */
public class ZFBActivity extends AppCompatActivity implements View.OnClickListener {

    private ImageView backButton;
    private TextView rightText, titleText;


    private void setListeners() {
        backButton.setOnClickListener(this);
    }

    private void initExtra() {
    }

    private void initViews() {
        backButton = findViewById(R.id.base_mine_back);
        rightText = findViewById(R.id.base_mine_right);
        titleText = findViewById(R.id.base_mine_title);
    }

    private void initTitle() {
        titleText.setText("绑定支付宝");
        rightText.setVisibility(View.GONE);
    }

    @Override
    public void onClick(View v) {
        // The back button is the only view registered with this listener, so the default case does
        // nothing.
        switch (v.getId()) {
            case R.id.base_mine_back:
                finish();
                break;
            default:
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_zfb);
        initViews();
        initTitle();
        initExtra();
        setListeners();
    }
}
