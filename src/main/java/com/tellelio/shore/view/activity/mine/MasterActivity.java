/*
 * Shows a static screen from activity_master with the shared header. The title is set, the
 * right-hand header view is hidden, and the back button closes the activity. findViews must run
 * before setupViews and setListeners, since both use the fields it fills.
 */
package com.tellelio.shore.view.activity.mine;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.tellelio.shore.R;

/**
 * 师徒关系
 */
public class MasterActivity extends AppCompatActivity implements View.OnClickListener {

    private TextView titleView;
    private TextView rightView;
    private ImageView backButton;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_master);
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

    private void findViews() {
        backButton=findViewById(R.id.base_mine_back);
        rightView=findViewById(R.id.base_mine_right);
        titleView=findViewById(R.id.base_mine_title);
    }

    private void setupViews() {
        // GONE rather than INVISIBLE, so the hidden view takes no space in the header layout.
        rightView.setVisibility(View.GONE);
        titleView.setText("师徒关系");

    }

    @Override
    public void onClick(View v) {
        // Any click other than the back button's id is ignored.
        switch (v.getId()){
            case R.id.base_mine_back:
                finish();
                break;
        }
    }
}
