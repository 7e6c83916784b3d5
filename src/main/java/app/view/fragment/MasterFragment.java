/*
 * Shows referral statistics above two tab-switched panels, and opens an image screen or an info
 * dialog on tap. onViewCreated binds the views, builds two tabs whose text picks which panel is
 * visible, and requests statistics only when the stored login flag is set. It then attaches the
 * click listeners. ApiClient returns the response to onSuccess, which parses valid JSON into
 * CoinContributeStatisticsVo and posts it to a Handler that writes five counters into their
 * TextViews. getInstance returns one static instance that is created on first use.
 */
package app.view.fragment;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import app.net.ApiClient;
import app.net.SharedPrefsUtil;
import app.net.ShareHelper;
import app.util.JsonUtil;

import com.alibaba.fastjson.JSON;
import com.google.android.material.tabs.TabLayout;
import com.tellelio.shore.R;
import com.tellelio.shore.model.entity.CoinContributeStatisticsVo;
import com.tellelio.shore.view.activity.main.ShowImgActivity;

public class MasterFragment extends Fragment implements TabLayout.OnTabSelectedListener ,
        View.OnClickListener, ApiClient.ResponseCallback {

    private View rootView;
    private TabLayout tabLayout;
    private LinearLayout leftLayout, rightLayout;

    /**
     * Static shared instance; getInstance creates it on first call and returns the same object
     * afterwards.
     */
    public static MasterFragment masterFragment = null;
    public static MasterFragment getInstance() {
        if (masterFragment == null) {
            masterFragment = new MasterFragment();
        }
        return masterFragment;
    }

    private LinearLayout showImgLayout; // 炫耀图片
    private LinearLayout extractLayout; // 查看提成
    /**
     * Relies on bindViews having already run, otherwise both layouts are still null.
     */
    private void setListeners(){
        showImgLayout.setOnClickListener(this);
        extractLayout.setOnClickListener(this);
    }
    /**
     * The request is sent only when "islogin" is true. Otherwise the statistics views keep their
     * layout text. The result arrives in onSuccess or onFailure.
     */
    private void getData() {
        if (SharedPrefsUtil.getBoolean("islogin", false)) {
            ApiClient.getInstance().getAsync("/app/coin/contribute/record/statistics",
                    null,this);
        }
    }
    private TextView countLevelOneText; // 发展总数
    private TextView shareCoinText; // 累计收徒獎勵
    private TextView todayCoinText; // 今日獎勵
    private TextView yesterdayCoinText; // 昨日獎勵
    private TextView sumCoinText; // 总提成


    private void bindViews(){
        tabLayout = rootView.findViewById(R.id.master_tab);
        leftLayout = rootView.findViewById(R.id.master_tab_left);
        rightLayout = rootView.findViewById(R.id.master_tab_right);

        showImgLayout = rootView.findViewById(R.id.ll_show_img);
        extractLayout = rootView.findViewById(R.id.ll_extract);

        countLevelOneText = rootView.findViewById(R.id.master_countLevelOne);
        shareCoinText = rootView.findViewById(R.id.master_shareCoinByLevelOne);
        todayCoinText = rootView.findViewById(R.id.master_todayCoin);
        yesterdayCoinText = rootView.findViewById(R.id.master_yesterdayCoin);
        sumCoinText = rootView.findViewById(R.id.master_sumCoin);
    }
    /**
     * The tab text also serves as the key in onTabSelected's switch, so changing a label here
     * means changing the matching case label. The listener is added after the tabs, so the
     * automatic selection of the first tab is not reported, and the starting panel visibility
     * comes from the layout.
     */
    private void setupTabs(){
        TabLayout.Tab tab1 = tabLayout.newTab();
        tab1.setText("赚钱技巧");
        tabLayout.addTab(tab1);
        TabLayout.Tab tab2 = tabLayout.newTab();
        tab2.setText("我的好友");
        tabLayout.addTab(tab2);
        tabLayout.addOnTabSelectedListener(this);
    }
    /**
     * The no-argument Handler binds to the Looper of the thread that constructs the fragment.
     * TextViews are therefore written on that thread, whatever thread ApiClient uses to call
     * onSuccess.
     */
    private Handler handler;{
        handler = new Handler() {
            @Override
            public void handleMessage(@NonNull Message msg) {
                super.handleMessage(msg);
                // Only onSuccess sends messages here, and only with a vo whose data is non-null,
                // so the cast and the getData calls rely on that.
                CoinContributeStatisticsVo vo = (CoinContributeStatisticsVo) msg.obj;
                // Prefixing "" turns each value into text, so a count such as 12 shows as "12" and
                // is not passed to setText as a number.
                countLevelOneText.setText(  "" + vo.getData().getCountLevelOne());
                shareCoinText.setText( "" + vo.getData().getShareCoinByLevelOne());
                todayCoinText.setText("" + vo.getData().getTodayCoin());
                yesterdayCoinText.setText("" + vo.getData().getYesterdayCoin());
                sumCoinText.setText("" + vo.getData().getSumCoin());
            }
        };
    }
    private void showExtractDialog() {
        // A fresh dialog is built on every tap of the extract row. It uses the DialogTheme style
        // and has no parent for the inflated layout.
        final Dialog dialog = new Dialog(getActivity(), R.style.DialogTheme);
        View view = LayoutInflater.from(getActivity()).inflate(R.layout.dialog_extract,
                null);

        view.setMinimumHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        view.setMinimumWidth(ViewGroup.LayoutParams.WRAP_CONTENT);

        dialog.setContentView(view);
        dialog.show();

        // The "know" button only closes the dialog.
        view.findViewById(R.id.dialog_know).setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        dialog.dismiss();
                    }
                });

        // The other button leaves the dialog open, hands the store page address to
        // ShareHelper.openLink and shows a short toast.
        view.findViewById(R.id.dialog_gowx).setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        String googlePlayUrl ="https://play.google.com/store/apps/details?id=com.example.app";
                        ShareHelper.openLink(googlePlayUrl,getActivity());
                        Toast.makeText(getActivity(), "", Toast.LENGTH_SHORT).show();
                    }
                });
    }



    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_master,container,false);
        return rootView;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        // bindViews must run first, because setupTabs, getData and setListeners all use the fields
        // it assigns.
        super.onViewCreated(view, savedInstanceState);
        bindViews();
        setupTabs();
        getData();
        setListeners();
    }

    @Override
    public void onTabReselected(TabLayout.Tab tab) {

    }

    @Override
    public void onTabSelected(TabLayout.Tab tab) {
        // Any tab text other than the two labels leaves both panels unchanged.
        switch(tab.getText().toString()){
            case "赚钱技巧":
                leftLayout.setVisibility(View.VISIBLE);
                rightLayout.setVisibility(View.GONE);

                break;
            case "我的好友":
                leftLayout.setVisibility(View.GONE);
                rightLayout.setVisibility(View.VISIBLE);

                break;
        }
    }

    @Override
    public void onTabUnselected(TabLayout.Tab tab) {

    }

    @Override
    public void onClick(View view) {
        // Dispatches on the clicked view's id: the image row starts ShowImgActivity, and the
        // extract row opens the dialog.
        switch (view.getId()){
            case R.id.ll_show_img:
                startActivity(new Intent(getActivity(), ShowImgActivity.class));
                break;
            case R.id.ll_extract:
                showExtractDialog();
                break;
        }
    }

    @Override
    public void onSuccess(String response) {
        Log.i("MasterFragment", "callback:1 " + response);
        // Input is filtered in three steps: a null or empty body, text that JsonUtil rejects, or a
        // parsed object with null data all end here with no UI change. Only a body such as
        // {"data":{...}} reaches the handler.
        if (response != null && response.length() > 0) {
            if (JsonUtil.isValidJson(response)) {
                CoinContributeStatisticsVo vo = JSON.parseObject(response, CoinContributeStatisticsVo.class);
                Log.i("2021年1月11日", "callback: " + vo);
                if (vo.getData() != null) {
                    // Message.obtain reuses a pooled Message. The what value of 1 is set, but
                    // handleMessage never checks it.
                    Message msg =Message.obtain();
                    msg.obj= vo ;
                    msg.what = 1 ;
                    handler.sendMessage(msg);
                }
            }
        }
    }

    /**
     * Failures are ignored, so the statistics views keep whatever text they already show.
     */
    @Override
    public void onFailure(String res) {

    }
}
