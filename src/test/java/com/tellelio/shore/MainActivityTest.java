package com.tellelio.shore;

import static org.junit.Assert.assertEquals;

import android.content.Intent;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.tellelio.shore.view.activity.main.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    @Test
    public void launcherShowsFourPagesAndBottomItemsSwitchThem() {
        Intent launch = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setClassName("com.tellelio.shore", MainActivity.class.getName());
        MainActivity activity = Robolectric.buildActivity(MainActivity.class, launch).setup().get();
        assertEquals(4, activity.viewPager.getAdapter().getCount());
        BottomNavigationView navigation = activity.findViewById(R.id.main_btn_nav);
        for (int i = 3; i >= 0; i--) {
            navigation.setSelectedItemId(navigation.getMenu().getItem(i).getItemId());
            assertEquals(i, activity.viewPager.getCurrentItem());
        }
        activity.findViewById(R.id.mine_master).performClick();
        assertEquals(2, activity.viewPager.getCurrentItem());
    }
}
