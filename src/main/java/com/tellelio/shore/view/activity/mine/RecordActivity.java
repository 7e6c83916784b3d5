/*
 * Shows the withdrawal-record screen from activity_record with the shared header. The title is
 * set, the right-hand header view is hidden, and the back button finishes the activity. onCreate's
 * order matters because setupViews and setListeners use the fields that findViews assigns.
 */
package com.tellelio.shore.view.activity.mine;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.tellelio.shore.R;

/**
 * 提现记录
 */
public class RecordActivity extends AppCompatActivity implements View.OnClickListener {

    private TextView titleView;
    private TextView rightView;
    private ImageView backButton;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_record);
        findViews();
        setupViews();
        loadData();
        setListeners();
    }

    private void setListeners() {
        backButton.setOnClickListener(this);
    }

    private void loadData() {

    }

    private void findViews()
    {
        backButton=findViewById(R.id.base_mine_back);
        rightView=findViewById(R.id.base_mine_right);
        titleView=findViewById(R.id.base_mine_title);
    }

    private void setupViews() {
        titleView.setText("提现记录");
        // GONE removes the view from layout entirely, so it takes no space in the header.
        rightView.setVisibility(View.GONE);
    }

    @Override
    public void onClick(View v) {
        // Only the back button's id has a case; finish() pops this screen off the back stack.
        switch (v.getId()){
            case R.id.base_mine_back:
                finish();
                break;
        }
    }
}
