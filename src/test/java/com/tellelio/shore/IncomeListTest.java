/*
 * Robolectric tests of the article lists inside the income pager. titles idles the main looper,
 * lays the RecyclerView out tall enough to hold the rows and reads each row's title view, so it
 * reflects only rows bound so far. The tests check several behaviours. A tab loads and pages only
 * its own type, and a refresh replaces the rows. Rebuilt or recreated pages do not duplicate
 * articles. Clicked rows start IncomeDetailsActivity with content or video extras.
 */
package com.tellelio.shore;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.tellelio.shore.view.activity.main.IncomeDetailsActivity;
import com.tellelio.shore.view.activity.main.MainActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import app.income.IncomeListFragment;
import app.view.fragment.IncomeFragment;
import wzapi.WzApiServer;

@RunWith(RobolectricTestRunner.class)
public class IncomeListTest {

    @Before
    public void backend() throws Exception {
        WzApiServer.start();
    }

    /** The rows' titles once the list has taken what arrived and laid every row out. */
    private static List<String> titles(RecyclerView list) {
        shadowOf(android.os.Looper.getMainLooper()).idle();
        // A height of 100000 px is tall enough for every row these tests load, so child index i is
        // adapter position i.
        list.layout(0, 0, 480, 100000);
        List<String> titles = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            titles.add(((TextView) list.getChildAt(i).findViewById(R.id.item_income_title)).getText().toString());
        }
        return titles;
    }

    @Test
    public void entertainmentTabListsItsArticlesRefreshesLoadsMoreAndOpensThem() throws Exception {
        MainActivity activity = Launch.main();
        ViewPager pager = activity.findViewById(R.id.income_vp);
        assertEquals("娱乐", pager.getAdapter().getPageTitle(1));
        pager.setCurrentItem(1);
        IncomeListFragment fragment = (IncomeListFragment) ((androidx.fragment.app.FragmentPagerAdapter) pager.getAdapter()).getItem(1);
        RecyclerView list = fragment.getView().findViewById(R.id.choose_rv);
        // The first page holds 30 articles, and loading more adds 5 to reach 35; the waits below
        // rely on both counts.
        Launch.until(() -> list.getAdapter().getItemCount() == 30);
        List<String> page = titles(list);
        assertEquals("娱乐新闻 23", page.get(0));
        for (String title : page) assertTrue(title, title.startsWith("娱乐"));

        // Called directly with null instead of through a pull gesture.
        fragment.onLoadMore(null);
        Launch.until(() -> list.getAdapter().getItemCount() == 35);
        // Loading more must append: the first 30 titles stay unchanged and the next five follow in
        // the backend's order.
        assertEquals(page, titles(list).subList(0, 30));
        assertEquals(List.of("娱乐新闻 28", "娱乐新闻 4", "娱乐新闻 26", "娱乐新闻 2", "娱乐新闻 24"), titles(list).subList(30, 35));
        fragment.onRefresh(null);
        Thread.sleep(300);
        assertEquals(0, list.getAdapter().getItemCount()); // what arrived waits for the main thread
        Launch.until(() -> list.getAdapter().getItemCount() == 30);
        // After refresh the list equals the first page again, so refresh replaces the rows rather
        // than appending to them.
        assertEquals(page, titles(list));

        list.getChildAt(0).performClick();
        Intent opened = shadowOf(activity).getNextStartedActivity();
        assertEquals(IncomeDetailsActivity.class.getName(), opened.getComponent().getClassName());
        assertEquals("<h1>娱乐新闻 23</h1><p>正文 23</p>", opened.getStringExtra("content"));
        // The video row is found by title, since its position is whatever order the backend
        // returned.
        int video = page.indexOf("娱乐视频 15");
        list.getChildAt(video).performClick();
        opened = shadowOf(activity).getNextStartedActivity();
        // A video row sends title, pic and videourl but no content extra, unlike the article row
        // above.
        assertFalse(opened.hasExtra("content"));
        assertEquals("娱乐视频 15", opened.getStringExtra("title"));
        assertEquals("http://img.example/15-1.jpg", opened.getStringExtra("pic"));
        assertEquals("http://video.example/yule-15.mp4", opened.getStringExtra("videourl"));
    }

    /** How many articles each page of the pager holds, fewest first. */
    private static List<Integer> counts(ViewPager pager) {
        List<Integer> counts = new ArrayList<>();
        for (int i = 0; i < pager.getChildCount(); i++) {
            counts.add(((RecyclerView) pager.getChildAt(i).findViewById(R.id.choose_rv)).getAdapter().getItemCount());
        }
        // Sorting makes the comparison independent of which pager child holds which tab.
        Collections.sort(counts);
        return counts;
    }

    @Test
    public void rebuiltOrRestoredPagesShowTheirOwnArticlesOnce() throws Exception {
        ActivityController<MainActivity> main = Launch.mainController();
        ((ViewPager) main.get().findViewById(R.id.income_vp)).setCurrentItem(1);
        // Three pages are attached, with 4, 30 and 30 articles; a duplicate load would raise one
        // of these counts.
        Launch.until(() -> counts(main.get().findViewById(R.id.income_vp)).equals(List.of(4, 30, 30)));
        // The page's view is rebuilt, as a pager does with a page it leaves.
        Fragment income = IncomeFragment.incomeFragment;
        main.get().getSupportFragmentManager().beginTransaction().detach(income).commitNow();
        main.get().getSupportFragmentManager().beginTransaction().attach(income).commitNow();
        // The sleep followed by idle lets any extra request from the rebuilt pages complete before
        // counting, so duplicates would show.
        Thread.sleep(300);
        shadowOf(android.os.Looper.getMainLooper()).idle(); // takes what the rebuilt pages asked for
        Launch.until(() -> counts(main.get().findViewById(R.id.income_vp)).equals(List.of(4, 30, 30)));
        // The activity is recreated, as on a configuration change: each tab is restored with its type.
        main.recreate();
        // The same counts after recreate show that each restored tab kept its category.
        Launch.until(() -> counts(main.get().findViewById(R.id.income_vp)).equals(List.of(4, 30, 30)));
    }

    @Test
    public void eachCategoryLoadsItsTypeAndAnUnknownOneLoadsNothing() throws Exception {
        MainActivity activity = Launch.main();
        // Indexes 0 and 7 use an empty prefix, so startsWith accepts any title there; category 7
        // expects no rows at all.
        String[] kinds = {"", "娱乐", "精选视频", "时尚穿搭", "游戏攻略", "健康生活", "教育课堂", ""};
        int[] counts = {30, 30, 4, 3, 2, 2, 1, 0};
        for (int category = 0; category <= 7; category++) {
            IncomeListFragment fragment = new IncomeListFragment(category);
            activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
            RecyclerView list = fragment.getView().findViewById(R.id.choose_rv);
            int count = counts[category];
            // For the empty category, the sleep gives a late response time to arrive, so a count
            // of 0 is not read too early.
            if (count == 0) Thread.sleep(300);
            Launch.until(() -> list.getAdapter().getItemCount() == count);
            Set<String> types = new HashSet<>();
            for (String title : titles(list)) {
                assertTrue(title, title.startsWith(kinds[category]));
                // The first two characters of a title serve as its type, so category 0 must mix
                // more than two types.
                types.add(title.substring(0, 2));
            }
            if (category == 0) assertTrue(types.toString(), types.size() > 2);
        }
    }
}
