/*
 * Hosts the main screen: a bottom navigation bar whose four items each switch a ViewPager to the
 * page at the matching index, backed by MainFragmentAdapter. onCreate passes the launch intent to
 * ShareTrace, checks runtime permissions, then finds the views, configures the pager and only then
 * attaches the navigation listener, so navigation must already exist when initListener runs.
 * setPager lets other code move to a page and keeps the selected item in step. If the permission
 * answer contains any denial, the process exits.
 */
package com.tellelio.shore.view.activity.main;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.ColorStateList;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.MenuItem;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.viewpager.widget.ViewPager;

import app.net.DeviceUtil;

import cn.net.shoot.sharetracesdk.AppData;
import cn.net.shoot.sharetracesdk.ShareTrace;
import cn.net.shoot.sharetracesdk.ShareTraceWakeUpListener;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.bottomnavigation.LabelVisibilityMode;
import com.tellelio.shore.R;
import com.tellelio.shore.control.adapter.MainFragmentAdapter;

public class MainActivity extends AppCompatActivity implements BottomNavigationView.OnNavigationItemSelectedListener {

    private BottomNavigationView navigation;
    public ViewPager viewPager;
    private MainFragmentAdapter pagerAdapter;

    /**
     * Receives wake-up data from ShareTrace for both the launch intent and later intents; it only
     * logs the data, writing null when none came.
     */
    private ShareTraceWakeUpListener wakeUpListener = new ShareTraceWakeUpListener() {
        @Override
        public void onWakeUp(AppData appData) {
            Log.e("sharetrace", "appData=" + (appData == null ? null : appData.toString()));
        }
    };

    private void initListener() {
        navigation.setOnNavigationItemSelectedListener(this);
    }

    private void initExtra() {
    }

    private void checkPermissions() {
        // Runtime permission requests exist only from API 23; below that, install-time grants
        // apply and this block is skipped.
        if (Build.VERSION.SDK_INT >= 23) {
            String[] permissions = new String[]{Manifest.permission.READ_PHONE_STATE, Manifest.permission.ACCESS_NETWORK_STATE};
            if (ContextCompat.checkSelfPermission(this, Manifest.permission.READ_PHONE_STATE) != PackageManager.PERMISSION_GRANTED) {
                // Each request passes the full array under code 1000, the code
                // onRequestPermissionsResult checks for.
                ActivityCompat.requestPermissions(this, permissions, 1000);
            }
            if (ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_NETWORK_STATE) !=
                    PackageManager.PERMISSION_GRANTED) {
                ActivityCompat.requestPermissions(this, permissions, 1000);
            }

        }
        String imei = DeviceUtil.getImei(this);
        Log.i("2020年12月25日", "initView: 当前手机的IMEI地址为" + imei);
    }

    private void initViews() {
        navigation = findViewById(R.id.main_btn_nav);
        viewPager = findViewById(R.id.main_view_pager);

    }

    private void initPager() {
        // A leading minus on an attribute means that state is absent, so the first row matches
        // unchecked items and the second checked ones; colors pair with rows by index.
        int[][] states = new int[][]{

                new int[]{-android.R.attr.state_checked},
                new int[]{android.R.attr.state_checked},
        };

        int colorDefault = getResources().getColor(R.color.black);
        int colorChecked = getResources().getColor(R.color.blue);

        int[] colors = new int[]{colorDefault, colorChecked};
        ColorStateList colorStateList = new ColorStateList(states, colors);
        navigation.setItemTextColor(colorStateList);
        // A null tint keeps the icons' own drawable colors instead of tinting them.
        navigation.setItemIconTintList(null);

        // Labels show on every item, including when there are more than three.
        navigation.setLabelVisibilityMode(LabelVisibilityMode.LABEL_VISIBILITY_LABELED);

        pagerAdapter = new MainFragmentAdapter(getSupportFragmentManager());
        viewPager.setAdapter(pagerAdapter);

        // A limit of 4 keeps up to four pages on each side alive, so with four tabs no page is
        // torn down when switching.
        viewPager.setOffscreenPageLimit(4);
    }

    @Override
    public boolean onNavigationItemSelected(MenuItem menuItem) {
        // Each tab id maps to a fixed page index and false skips the scroll animation; returning
        // true marks the item selected, while false for an unknown id leaves the selection
        // unchanged.
        switch (menuItem.getItemId()) {
            case R.id.item_tab1:
                viewPager.setCurrentItem(0, false);
                return true;
            case R.id.item_tab2:
                viewPager.setCurrentItem(1, false);
                return true;
            case R.id.item_tab3:
                viewPager.setCurrentItem(2, false);
                return true;
            case R.id.item_tab4:
                viewPager.setCurrentItem(3, false);
                return true;
            default:
                return false;

        }
    }

    /**
     * pager is used as both a page index and a menu index, so it must be valid for both. Example:
     * setPager(2) scrolls with animation to the third page and selects the third menu item, whose
     * selection also fires onNavigationItemSelected.
     */
    public void setPager(int pager) {
        Log.i("2020年12月26日", "setPager: "+pager);
        // The null check covers calls made before initViews has run.
        if (viewPager != null){
            viewPager.setCurrentItem(pager,true);
            navigation.setSelectedItemId(navigation.getMenu().getItem(pager).getItemId());

        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        ShareTrace.getWakeUpTrace(getIntent(), wakeUpListener);
        checkPermissions();
        initViews();
        initPager();
        initExtra();
        initListener();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Intents delivered to an already running instance also go to ShareTrace, so wake-ups
        // arrive whether or not the activity was recreated.
        ShareTrace.getWakeUpTrace(intent, wakeUpListener);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // An empty results array, which comes back when the request is interrupted, is ignored
        // here.
        if (requestCode == 1000 && grantResults.length > 0) {
            boolean isAllGranted = true;
            // Every result is checked, and a single denial ends the process through System.exit.
            for (int grantResult : grantResults) {
                if (grantResult == PackageManager.PERMISSION_DENIED) {
                    isAllGranted = false;
                }
            }
            if (!isAllGranted) {
                System.exit(0);
            }
        }
    }

    @Override
    protected void onRestart() {
        Log.i("2021年1月11日", "onRestart: ");
        super.onRestart();
    }


    @Override
    protected void onResume() {
        super.onResume();
        Log.i("2021年1月11日", "onResume: main");
    }
}
