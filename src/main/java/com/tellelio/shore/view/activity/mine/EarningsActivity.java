/*
 * Shows the earnings screen. It loads activity_earnings, fills the shared header with a title and
 * a right-hand label, and wires the back button to close the activity. onCreate looks up the views
 * first because setupViews and setListeners write to the fields that findViews fills.
 */
package com.tellelio.shore.view.activity.mine;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.tellelio.shore.R;

/**
 * 我的收益
 */
public class EarningsActivity extends AppCompatActivity implements View.OnClickListener {

    private TextView titleView;
    private TextView rightView;
    private ImageView backButton;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_earnings);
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
        titleView.setText("我的收益");
        // Unlike the sibling screens, the right header view is left visible here and given a
        // label.
        rightView.setText("收益明细");
    }

    @Override
    public void onClick(View v) {
        // Only the back id is handled, and finish() returns to the previous activity.
        switch (v.getId()){
            case R.id.base_mine_back:
                finish();
                break;
        }
    }
}
