/*
 * Exercises the launcher activity in Robolectric: each test starts it through Launch, then drives
 * the four-page pager, bottom navigation, task list, master page and mine page by clicks, and
 * reads back views, started intents and dialogs. Launch.main() clears the page singletons before
 * setup, so every test that uses it sees a first launch. One test instead starts a second
 * MainActivity in the same process after destroying the first, without clearing those singletons.
 * Page switches are checked through the pager's current item, and opened screens through
 * Launch.started.
 */
package com.tellelio.shore;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.tabs.TabLayout;
import com.tellelio.shore.control.app.FcmApplication;
import com.tellelio.shore.view.activity.main.MainActivity;
import com.tellelio.shore.view.activity.main.ShowImgActivity;
import com.tellelio.shore.view.activity.mine.CallMeActivity;
import com.tellelio.shore.view.activity.mine.EarningsActivity;
import com.tellelio.shore.view.activity.mine.InviteActivity;
import com.tellelio.shore.view.activity.mine.RecordActivity;
import com.tellelio.shore.view.activity.mine.SettingActivity;
import com.tellelio.shore.view.activity.mine.WithdrawActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    @Test
    public void launcherShowsFourPagesAndBottomItemsSwitchThem() {
        MainActivity activity = Launch.main();
        // Building the activity alone must leave the application's static wxApi set.
        assertNotNull(FcmApplication.wxApi);
        // The launch's first started activity is the runtime permission request, recognised by its
        // action rather than by a component.
        assertEquals("android.content.pm.action.REQUEST_PERMISSIONS", shadowOf(activity).getNextStartedActivity().getAction());
        assertEquals(4, activity.viewPager.getAdapter().getCount());
        BottomNavigationView navigation = activity.findViewById(R.id.main_btn_nav);
        // The loop runs from the last item down while item 0 starts selected, so every selection
        // moves away from the item that was checked before it.
        for (int i = 3; i >= 0; i--) {
            navigation.setSelectedItemId(navigation.getMenu().getItem(i).getItemId());
            assertEquals(i, activity.viewPager.getCurrentItem());
            Drawable icon = navigation.getMenu().getItem(i).getIcon();
            // The icon is a state list: setting the checked state selects one drawable and
            // clearing it selects another, and comparing their source resources shows each item
            // has distinct checked and unchecked icons.
            icon.setState(new int[]{android.R.attr.state_checked});
            int checked = shadowOf(icon.getCurrent()).getCreatedFromResId();
            icon.setState(new int[0]);
            assertNotEquals(checked, shadowOf(icon.getCurrent()).getCreatedFromResId());
        }
    }

    @Test
    public void wakeUpLinkInTheStartIntentIsTaken() {
        // A VIEW intent with a custom-scheme link starts the activity instead of the launcher
        // intent.
        Intent link = new Intent(Intent.ACTION_VIEW, Uri.parse("shore://open?channel=wx&inviter=12"));
        Robolectric.buildActivity(MainActivity.class, link).setup();
        // The first log under the "sharetrace" tag must carry the link's query, so creation reads
        // the data of the start intent.
        assertTrue(ShadowLog.getLogsForTag("sharetrace").get(0).msg.contains("channel=wx&inviter=12"));
    }

    @Test
    public void taskPageShowsSevenDaysAndItsShareButtonGoesToTheArticles() {
        MainActivity activity = Launch.main();
        activity.setPager(1);
        RecyclerView days = activity.findViewById(R.id.task_top_rv);
        RecyclerView tasks = activity.findViewById(R.id.task_bottom_rv);
        // Seven day cells in a grid of seven columns fit on one row.
        assertEquals(7, days.getAdapter().getItemCount());
        assertEquals(7, ((GridLayoutManager) days.getLayoutManager()).getSpanCount());
        assertEquals(4, tasks.getChildCount());
        for (int i = 0; i < 4; i++) {
            Button button = tasks.getChildAt(i).findViewById(R.id.item_task_bottom_btn);
            // Only the row at index 2 uses shape_task_btn_bg; every other row's button uses a
            // different background.
            Integer background = shadowOf(button.getBackground()).getCreatedFromResId();
            assertEquals(i == 2, background == R.drawable.shape_task_btn_bg);
        }
        // The first row's button keeps the task page, index 1, current.
        tasks.getChildAt(0).findViewById(R.id.item_task_bottom_btn).performClick();
        assertEquals(1, activity.viewPager.getCurrentItem());
        Button share = tasks.getChildAt(2).findViewById(R.id.item_task_bottom_btn);
        assertEquals("立即分享", share.getText().toString());
        // The third row's button, with that label, switches the pager to page 0.
        share.performClick();
        assertEquals(0, activity.viewPager.getCurrentItem());
        // A row bound again to another task, as a recycled one is, shows only that task's parts.
        RecyclerView.Adapter<RecyclerView.ViewHolder> adapter = (RecyclerView.Adapter<RecyclerView.ViewHolder>) tasks.getAdapter();
        // View type 0 is requested directly, so the holder is one no RecyclerView has laid out
        // yet.
        RecyclerView.ViewHolder recycled = adapter.createViewHolder(tasks, 0);
        adapter.bindViewHolder(recycled, 2);
        // Binding position 2 first and then position 0 checks that binding sets
        // item_task_bottom_ll_top back to GONE instead of keeping what position 2 left on the
        // reused views.
        adapter.bindViewHolder(recycled, 0);
        assertEquals(View.GONE, recycled.itemView.findViewById(R.id.item_task_bottom_ll_top).getVisibility());
    }

    @Test
    public void aSecondStartInTheSameProcessShowsEachPageOnce() {
        ActivityController<MainActivity> first = Launch.mainController();
        // The first activity goes through pause, stop and destroy, while the page singletons that
        // Launch cleared before it stay set.
        first.pause().stop().destroy();
        MainActivity activity = Robolectric.buildActivity(MainActivity.class, first.getIntent()).setup().get();
        // The counts 6, 7 and 4 are one launch's worth, so pages reused by the second activity
        // must not add their items again.
        assertEquals(6, ((ViewPager) activity.findViewById(R.id.income_vp)).getAdapter().getCount());
        assertEquals(7, ((RecyclerView) activity.findViewById(R.id.task_top_rv)).getAdapter().getItemCount());
        assertEquals(4, ((RecyclerView) activity.findViewById(R.id.task_bottom_rv)).getAdapter().getItemCount());
    }

    @Test
    public void masterPageTabsImagesAndExtractDialog() {
        MainActivity activity = Launch.main();
        activity.setPager(2);
        TabLayout tabs = activity.findViewById(R.id.master_tab);
        View left = activity.findViewById(R.id.master_tab_left);
        View right = activity.findViewById(R.id.master_tab_right);
        // Selecting tab 1 hides the left marker and shows the right one, and tab 0 does the
        // reverse.
        tabs.getTabAt(1).select();
        assertEquals(View.GONE, left.getVisibility());
        assertEquals(View.VISIBLE, right.getVisibility());
        tabs.getTabAt(0).select();
        assertEquals(View.VISIBLE, left.getVisibility());
        assertEquals(View.GONE, right.getVisibility());

        activity.findViewById(R.id.ll_show_img).performClick();
        // The image row opens ShowImgActivity.
        assertEquals(ShowImgActivity.class.getName(), Launch.started(activity));

        activity.findViewById(R.id.ll_extract).performClick();
        // The extract row shows a dialog, read here as the latest one created.
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        // The go button starts a VIEW intent for a Play store details page instead of a component.
        dialog.findViewById(R.id.dialog_gowx).performClick();
        Intent store = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        assertTrue(store.getDataString().startsWith("https://play.google.com/store/apps/details"));
        // The know button dismisses the dialog.
        dialog.findViewById(R.id.dialog_know).performClick();
        assertFalse(dialog.isShowing());
    }

    @Test
    public void minePageRowsOpenTheirScreensAndMasterRowSwitchesPage() {
        MainActivity activity = Launch.main();
        activity.setPager(3);
        // rows and screens are paired by index, so they must keep the same length and order.
        int[] rows = {R.id.mine_earnings, R.id.mine_withdraw_deposit, R.id.mine_invite, R.id.mine_setting,
                R.id.mine_callme, R.id.mine_record};
        Class<?>[] screens = {EarningsActivity.class, WithdrawActivity.class, InviteActivity.class,
                SettingActivity.class, CallMeActivity.class, RecordActivity.class};
        for (int i = 0; i < rows.length; i++) {
            activity.findViewById(rows[i]).performClick();
            assertEquals(screens[i].getName(), Launch.started(activity));
        }
        // The master row switches the pager to page 2 instead of starting an activity.
        activity.findViewById(R.id.mine_master).performClick();
        assertEquals(2, activity.viewPager.getCurrentItem());
    }
}
