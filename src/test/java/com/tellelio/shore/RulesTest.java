/*
 * Checks helper rules in Robolectric: JSON validity and parameter text, whether the main pager
 * intercepts swipes, where Glide keeps its disk cache, the refresh library's unit, interpolation
 * and hit-test helpers, and how app-bar offsets map to refresh and load-more flags. Tests that
 * need the app's screens start them through Launch. The others build a bare Activity and hand-made
 * views, and measure and lay them out explicitly, since only explicit layout gives them sizes and
 * positions here. Glide's static instances are reset by reflection first, so the cache directory
 * is made by this test's own setup.
 */
package com.tellelio.shore;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.PointF;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.cache.DiskLruCacheWrapper;
import com.bumptech.glide.request.Request;
import com.google.android.material.appbar.AppBarLayout;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshKernel;
import com.scwang.smartrefresh.layout.util.DesignUtil;
import com.scwang.smartrefresh.layout.util.SmartUtil;
import com.tellelio.shore.control.customview.ViewPagerSlide;
import com.tellelio.shore.view.activity.main.MainActivity;
import com.tellelio.shore.view.activity.main.ShowImgActivity;
import com.tellelio.shore.view.activity.mine.EarningsActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.io.File;
import java.lang.reflect.Field;
import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.List;

import app.net.ImageLoader;
import app.net.CacheUtil;
import app.util.JsonUtil;
import app.util.StringUtil;

@RunWith(RobolectricTestRunner.class)
public class RulesTest {

    @Test
    public void jsonIsAnObjectOrAnArrayAndParametersAreSentAsText() {
        // A JSON object and a JSON array pass, while an HTML error body fails.
        assertTrue(JsonUtil.isValidJson("{\"code\":200}"));
        assertTrue(JsonUtil.isValidJson("[1,2]"));
        assertFalse(JsonUtil.isValidJson("<html>502</html>"));
        // A null parameter becomes the text "null" rather than failing, and the number 30 becomes
        // "30".
        assertEquals("null", StringUtil.stringOf(null));
        assertEquals("30", StringUtil.stringOf(30));
    }

    private static MotionEvent touch(int action, float x, float y) {
        // Down time and event time are the same instant, and meta state is 0.
        return MotionEvent.obtain(SystemClock.uptimeMillis(), SystemClock.uptimeMillis(), action, x, y, 0);
    }

    /** Whether the pager takes a sideways drag from its children. */
    private static boolean takesSwipe(ViewPagerSlide pager) {
        // The drag goes from x 300 to x 100 with no vertical change, a 200 px sideways move, and
        // the result of the MOVE call tells whether the pager took the gesture.
        pager.onInterceptTouchEvent(touch(MotionEvent.ACTION_DOWN, 300, 100));
        return pager.onInterceptTouchEvent(touch(MotionEvent.ACTION_MOVE, 100, 100));
    }

    @Test
    public void pagerTakesNoSwipeUntilSlideIsEnabledAndTapsStillReachThePage() {
        MainActivity activity = Launch.main();
        ViewPagerSlide pager = (ViewPagerSlide) activity.viewPager;
        pager.setCurrentItem(2, false);
        // Half the pager's height is used so the drag starts where no child claims the touch and
        // the pager alone decides.
        float middle = pager.getHeight() / 2f; // below the 收徒 page's rows, where no child takes the touch
        pager.dispatchTouchEvent(touch(MotionEvent.ACTION_DOWN, pager.getWidth() * 0.1f, middle));
        for (int step = 1; step <= 10; step++) {
            // The drag moves in ten steps of 8% of the width, so step 10 reaches 0.1 + 0.8 = 0.9
            // of the width, the same x as the ACTION_UP.
            pager.dispatchTouchEvent(touch(MotionEvent.ACTION_MOVE, pager.getWidth() * (0.1f + 0.08f * step), middle));
        }
        pager.dispatchTouchEvent(touch(MotionEvent.ACTION_UP, pager.getWidth() * 0.9f, middle));
        // Idling the main looper lets any settle scroll finish before the page is read.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(2, pager.getCurrentItem());
        pager.setCurrentItem(3, false);
        assertFalse(takesSwipe(pager));
        // With slide on, a tap must still reach a page row and not be taken as a drag.
        pager.setSlide(true);
        View row = activity.findViewById(R.id.mine_earnings);
        int[] at = new int[2];
        row.getLocationInWindow(at);
        int[] origin = new int[2];
        pager.getLocationInWindow(origin);
        // Window locations are subtracted to get pager-local points: a row at (40, 500) in the
        // window, the pager at (0, 100), and a 400 by 80 row give x 240 and y 440.
        float x = at[0] - origin[0] + row.getWidth() / 2f, y = at[1] - origin[1] + row.getHeight() / 2f;
        pager.dispatchTouchEvent(touch(MotionEvent.ACTION_DOWN, x, y));
        pager.dispatchTouchEvent(touch(MotionEvent.ACTION_UP, x, y));
        shadowOf(Looper.getMainLooper()).idle(); // the click is posted
        assertEquals(EarningsActivity.class.getName(), Launch.started(activity));
        // With slide on, the same drag that was refused on page 3 is now taken.
        assertTrue(takesSwipe(pager));
    }

    @Test
    public void glideKeepsItsDiskCacheInTheAppsFolderAndANullUrlStillLoads() throws Exception {
        // Glide and its disk cache are process singletons: each test is a fresh process to the app.
        for (Field field : new Field[]{Glide.class.getDeclaredField("glide"), DiskLruCacheWrapper.class.getDeclaredField("wrapper")}) {
            field.setAccessible(true);
            field.set(null, null);
        }
        ShowImgActivity activity = Launch.activity(ShowImgActivity.class);
        // The cache directory is the folder "glide" under the activity's cache directory.
        assertEquals(new File(activity.getCacheDir(), "glide"), CacheUtil.getGlideCacheDir());
        // The folder is made off the main thread, so the test waits for it.
        Launch.until(() -> CacheUtil.getGlideCacheDir().isDirectory());
        ImageView view = new ImageView(activity);
        // Loading a null URL still starts a request and stores it as the view's tag.
        ImageLoader.loadImage(activity, null, view);
        assertTrue(view.getTag() instanceof Request);
    }

    @Test
    @Config(qualifiers = "xxhdpi")
    public void refreshHelpersConvertUnitsEaseOutAndFindChildren() {
        // 90 px at density 3 is 30 dp.
        assertEquals(30f, SmartUtil.px2dp(90), 0f);
        // 10.5 dp times 3 is 31.5 px, returned as 32.
        assertEquals(32, SmartUtil.dp2px(10.5f));
        // The decelerate curve at t 0.5 gives 0.75, as 1 − (1 − t)² does.
        assertEquals(0.75f, new SmartUtil(SmartUtil.INTERPOLATOR_DECELERATE).getInterpolation(0.5f), 1e-6f);
        // The viscous-fluid curve ends at exactly 1 at t 1.
        assertEquals(1f, new SmartUtil(SmartUtil.INTERPOLATOR_VISCOUS_FLUID).getInterpolation(1f), 1e-6f);

        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        FrameLayout parent = new FrameLayout(activity);
        View child = new View(activity);
        parent.addView(child);
        parent.measure(View.MeasureSpec.makeMeasureSpec(200, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(200, View.MeasureSpec.EXACTLY));
        // The child covers x 20 to 70 and y 10 to 60 in the parent's coordinates.
        child.layout(20, 10, 70, 60);
        PointF offset = new PointF();
        // (69, 59) is inside, and the offset (−20, −10) is what turns parent points into child
        // points: 69 − 20 = 49, within the 50 px width.
        assertTrue(SmartUtil.isTransformedTouchPointInView(parent, child, 69, 59, offset));
        assertEquals(new PointF(-20, -10), offset);
        // x 70 and y 60 are the right and bottom edges, and both count as outside.
        assertFalse(SmartUtil.isTransformedTouchPointInView(parent, child, 70, 30, null));
        assertFalse(SmartUtil.isTransformedTouchPointInView(parent, child, 40, 60, null));
        // An invisible child is missed even where the point falls inside its bounds.
        child.setVisibility(View.INVISIBLE);
        assertFalse(SmartUtil.isTransformedTouchPointInView(parent, child, 40, 30, null));

        // A RecyclerView counts as scrolling content and a plain View does not.
        assertTrue(SmartUtil.isContentView(new RecyclerView(activity)));
        assertFalse(SmartUtil.isContentView(child));
        View header = new View(activity);
        header.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 120));
        // A fixed 120 px layout height is returned as the measured height.
        assertEquals(120, SmartUtil.measureViewHeight(header));
    }

    @Test
    public void appBarOffsetsReachTheListenerAsExpandedAndCollapsed() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        CoordinatorLayout coordinator = new CoordinatorLayout(activity);
        AppBarLayout appBar = new AppBarLayout(activity);
        View bar = new View(activity);
        AppBarLayout.LayoutParams params = new AppBarLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 200);
        // The 200 px child scrolls, so the app bar can collapse.
        params.setScrollFlags(AppBarLayout.LayoutParams.SCROLL_FLAG_SCROLL);
        appBar.addView(bar, params);
        coordinator.addView(appBar, new CoordinatorLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        activity.setContentView(coordinator);

        SmartRefreshLayout refreshLayout = new SmartRefreshLayout(activity);
        // The proxy kernel answers getRefreshLayout with refreshLayout, and every other method
        // returns null.
        RefreshKernel kernel = (RefreshKernel) Proxy.newProxyInstance(RefreshKernel.class.getClassLoader(),
                new Class<?>[]{RefreshKernel.class}, (proxy, method, args) -> method.getName().equals("getRefreshLayout") ? refreshLayout : null);
        List<String> updates = new ArrayList<>();
        // Each update is recorded as "refresh/loadMore" so the order of flag changes can be
        // compared as text.
        DesignUtil.checkCoordinatorLayout(coordinator, kernel, (enableRefresh, enableLoadMore) -> updates.add(enableRefresh + "/" + enableLoadMore));
        // The check turns nested scrolling off on the refresh layout.
        assertFalse(refreshLayout.isNestedScrollingEnabled());

        // An expanded bar gives the first update true/false, and collapsing it and laying out
        // again leaves false/true as the last update.
        layout(coordinator);
        appBar.setExpanded(false, false);
        layout(coordinator);
        assertEquals("true/false", updates.get(0));
        assertEquals("false/true", updates.get(updates.size() - 1));
    }

    private static void layout(View view) {
        // requestLayout, then measure and layout at a fixed 480 by 800, run a layout pass in a
        // window-less hierarchy so offset listeners fire.
        view.requestLayout();
        view.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, 480, 800);
    }
}
