/*
 * Shows a list of contact entries whose numbers can be copied to the clipboard. onCreate runs
 * findViews, setupViews, loadData and setListeners in that order. setupViews builds the adapter
 * over the entities list, and both loadData (which fills that list and refreshes) and setListeners
 * (which attaches the child-click handler) use adapter, so they must come after it. A child click
 * uses its position to index entities, copies that entry's QQ number and shows a toast.
 */
package com.tellelio.shore.view.activity.mine;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.lib.common.util.tools.AppUtils;
import app.net.ShareHelper;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.tellelio.shore.R;
import com.tellelio.shore.control.adapter.CallMeAdapter;
import com.tellelio.shore.control.app.FcmApplication;
import com.tellelio.shore.model.entity.CallMeEntity;

import java.util.ArrayList;
import java.util.List;

/**
 * 联系我的活动
 */
public class CallMeActivity extends AppCompatActivity implements View.OnClickListener {

    private RecyclerView recyclerView;
    private TextView titleView;
    private TextView rightView;
    private ImageView backButton;
    private TextView versionView;
    private CallMeAdapter adapter;
    /**
     * Backing list handed to CallMeAdapter in setupViews; positions reported by the adapter index
     * straight into it.
     */
    private List<CallMeEntity>entities=new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_call_me);
        findViews();
        setupViews();
        loadData();
        setListeners();
    }


    private void setListeners() {
        backButton.setOnClickListener(this);
        // Fires for clicks on views inside a row, not on the row itself; position 0 is the first
        // entry added in loadData, position 1 the second.
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // The copy uses the application instance rather than this activity as its context.
                ShareHelper.copyText(entities.get(position).getQqNumber(), FcmApplication.getInstance());
                Toast.makeText(CallMeActivity.this,"复制成功",Toast.LENGTH_SHORT).show();
            }
        });
    }

    private void loadData() {
        entities.add(new CallMeEntity("添加发财到家客服1","客服QQ: ","123456789","添加客服，加速审核，加快到账"));
        entities.add(new CallMeEntity("添加发财到家负责人","商务经理: ","123456789","广告商务合作，添加商务经理"));
        // The entries are added after the adapter was created with this list, so this refresh is
        // what makes them appear.
        adapter.notifyDataSetChanged();
    }

    private void findViews() {
        backButton=findViewById(R.id.base_mine_back);
        rightView=findViewById(R.id.base_mine_right);
        titleView=findViewById(R.id.base_mine_title);
        versionView=findViewById(R.id.current_version);
        recyclerView=findViewById(R.id.callme_rv);
    }

    private void setupViews() {
        titleView.setText("联系客服");
        rightView.setVisibility(View.GONE);
        versionView.setText("当前版本: "+ AppUtils.getVersionName(this));
        adapter=new CallMeAdapter(entities);
        recyclerView.setAdapter(adapter);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
    }

    @Override
    public void onClick(View v) {
        // Only the back button is registered with this listener; any other id falls through the
        // switch and is ignored.
        switch (v.getId()){
            case R.id.base_mine_back:
                finish();
                break;
        }
    }
}
