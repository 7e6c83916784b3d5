/*
 * Shows the withdrawal screen: a fixed notice text, a three-column grid of withdrawal amounts and
 * a handler that opens ZFBActivity. setupViews creates WithDrawAdapter over the amounts list, then
 * fills that list with six values and refreshes the grid. onItemClick keeps single-selection state
 * over entities by marking the clicked position and clearing every other one.
 */
package com.tellelio.shore.view.activity.mine;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.tellelio.shore.R;
import com.tellelio.shore.control.adapter.WithDrawAdapter;
import com.tellelio.shore.model.entity.WithdrawBottomEntity;
import com.tellelio.shore.view.activity.main.ZFBActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * 提现界面
 */
public class WithdrawActivity extends AppCompatActivity implements View.OnClickListener, BaseQuickAdapter.OnItemClickListener {

    private TextView titleView;
    private TextView rightView;
    private ImageView backButton;
    private RecyclerView recyclerView;
    private WithDrawAdapter adapter;
    /**
     * Amounts in display order; with three columns, 10, 20 and 50 form the first row and 100, 200
     * and 500 the second.
     */
    private List<Integer>amounts=new ArrayList<>();
    private TextView noticeView;
    private Integer temp=0;
    /**
     * Items whose show flag onItemClick sets; it starts empty, and while it stays empty
     * onItemClick changes nothing.
     */
    private List<WithdrawBottomEntity>entities=new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_withdraw);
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
        recyclerView=findViewById(R.id.withdraw_rv);
        noticeView=findViewById(R.id.focuse_obj);
    }

    private void setupViews() {
        rightView.setVisibility(View.GONE);
        titleView.setText("提现");
        noticeView.setText("1、每人每天限提现一次，建议赚多点再提现哦。\n2、提现需绑定微信号，且微信号已实名认证。\n3、提现审核时间：工作日9:00~18:00\n4、添加客服微信号，还能优先审核哦~");
        // A span count of 3 puts three amounts per row.
        GridLayoutManager gridLayoutManager=new GridLayoutManager(this,3);
        recyclerView.setLayoutManager(gridLayoutManager);
        adapter=new WithDrawAdapter(amounts);
        recyclerView.setAdapter(adapter);

        amounts.add(10);
        amounts.add(20);
        amounts.add(50);
        amounts.add(100);
        amounts.add(200);
        amounts.add(500);
        // The values were added after the adapter was given this list, so this refresh is what
        // makes them appear.
        adapter.notifyDataSetChanged();
    }

    /**
     * Takes a View so it has the shape of a click handler; it opens ZFBActivity on top of this
     * screen.
     */
    public void jump(View view) {
        startActivity(new Intent(this, ZFBActivity.class));
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.base_mine_back:
                finish();
                break;
        }
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // Single selection: a click at position 2 gives entry 2 show true and every other entry
        // false, and a position beyond the list leaves all entries false.
        for(int i=0;i<entities.size();i++){
            WithdrawBottomEntity entity=entities.get(i);
            if(i==position){
                entity.setShow(true);
            }else {
                entity.setShow(false);
            }
        }

    }
}
