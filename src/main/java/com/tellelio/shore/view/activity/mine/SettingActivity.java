/*
 * Hosts the settings menu. Five views share this activity as their click listener, and onClick
 * dispatches on the view id. It either closes the screen, opens ProtocolActivity, CallMeActivity
 * or UserProtocolActivity, or clears the cache through ShareHelper. findViews must run before
 * setListeners, since the listeners are attached to the fields it fills.
 */
package com.tellelio.shore.view.activity.mine;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import app.net.ShareHelper;

import com.tellelio.shore.R;
import com.tellelio.shore.view.activity.main.ProtocolActivity;
import com.tellelio.shore.view.activity.main.UserProtocolActivity;

/**
 * 应用设置
 */
public class SettingActivity extends AppCompatActivity implements View.OnClickListener {

    private TextView titleView;
    private TextView rightView;
    private ImageView backButton;
    private TextView protocolView;
    private TextView callMeView;
    private TextView clearView;
    private TextView userView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_setting);
        findViews();
        setupViews();
        loadData();
        setListeners();
    }

    /**
     * Each of these views routes to onClick below; a view not registered here is never handled,
     * even if its id has a case.
     */
    private void setListeners() {
        backButton.setOnClickListener(this);
        protocolView.setOnClickListener(this);
        callMeView.setOnClickListener(this);
        clearView.setOnClickListener(this);
        userView.setOnClickListener(this);
    }

    private void loadData() {

    }

    private void findViews() {
        backButton=findViewById(R.id.base_mine_back);
        rightView=findViewById(R.id.base_mine_right);
        titleView=findViewById(R.id.base_mine_title);
        protocolView=findViewById(R.id.setting_protocol);
        callMeView=findViewById(R.id.setting_callme);
        clearView=findViewById(R.id.setting_clear);
        userView=findViewById(R.id.user);
    }

    private void setupViews() {
        titleView.setText("应用设置");
        rightView.setVisibility(View.GONE);

    }

    @Override
    public void onClick(View v) {
        // Declared once and assigned only in the branches that navigate; each Intent names its
        // target activity class explicitly.
        Intent intent;
        switch (v.getId()){
            case R.id.base_mine_back:
                finish();
                break;
            case R.id.setting_protocol:
                intent=new Intent(this, ProtocolActivity.class);
                startActivity(intent);
                break;
            case R.id.setting_callme:
                intent=new Intent(this, CallMeActivity.class);
                startActivity(intent);
                break;
            case R.id.setting_clear:
                // The confirmation toast follows the call directly, in the same click.
                ShareHelper.clearCache(this);
                Toast.makeText(this,"清除成功", Toast.LENGTH_SHORT).show();
                break;
            case R.id.user:
                // This is the last case, so control leaves the switch at the closing brace without
                // a break.
                intent=new Intent(this, UserProtocolActivity.class);
                startActivity(intent);

        }
    }
}
