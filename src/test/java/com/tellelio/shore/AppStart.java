/*
 * Drives a single JUnit method. It starts the backend, resolves the launcher activity from the
 * package manager's launch intent, sets that activity up and waits for its article list to fill.
 * It then gathers the bottom navigation titles and the visible texts of the current pager page
 * into one printed report. appendTexts walks the view tree depth-first and keeps only text views
 * that are shown and actually on screen.
 */
package com.tellelio.shore;

import android.app.Application;
import android.content.Intent;
import android.graphics.Rect;
import android.view.Menu;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.tellelio.shore.view.activity.main.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import wzapi.WzApiServer;

/**
 * Starts the app under Robolectric, the host, as Android does: the manifest's application, then
 * its launcher activity, with the backend stand-in running. Prints what the first screen shows.
 * Not a test (surefire's default pattern skips it): mvn -q test -Dtest=AppStart
 */
@RunWith(RobolectricTestRunner.class)
public class AppStart {

    @Test
    public void start() throws Exception {
        WzApiServer.start();
        Application app = RuntimeEnvironment.getApplication();
        // The launcher comes from the manifest rather than being named here, so the cast to
        // MainActivity below throws ClassCastException if the manifest launches another class.
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        Class<? extends android.app.Activity> launcher =
                Class.forName(launch.getComponent().getClassName()).asSubclass(android.app.Activity.class);
        MainActivity activity = (MainActivity) Robolectric.buildActivity(launcher, launch).setup().get();
        RecyclerView articles = activity.findViewById(R.id.choose_rv);
        // The report is built only once the adapter holds at least one article, so the count
        // printed at the end is above zero.
        Launch.until(() -> articles.getAdapter().getItemCount() > 0);
        Menu menu = ((BottomNavigationView) activity.findViewById(R.id.main_btn_nav)).getMenu();
        StringBuilder out = new StringBuilder("Application: " + app.getClass().getName()
                + "\nLauncher: " + launcher.getName() + "\nBottom navigation:");
        for (int i = 0; i < menu.size(); i++) out.append(" ").append(menu.getItem(i).getTitle());
        out.append("\nPage ").append(activity.viewPager.getCurrentItem()).append(" shows:");
        // Takes the fragment whose index in the fragment manager equals the pager's current item,
        // and reads the texts from its view.
        View page = activity.getSupportFragmentManager().getFragments().get(activity.viewPager.getCurrentItem()).getView();
        appendTexts(page, out);
        out.append("\nArticles loaded from the backend: ").append(articles.getAdapter().getItemCount());
        System.out.println(out);
    }

    private static void appendTexts(View view, StringBuilder out) {
        // isShown checks the visibility of every ancestor, and getGlobalVisibleRect drops views
        // clipped off screen; empty texts are skipped.
        if (view instanceof TextView && view.isShown() && view.getGlobalVisibleRect(new Rect())
                && ((TextView) view).getText().length() > 0) {
            out.append("\n  ").append(((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) appendTexts(((ViewGroup) view).getChildAt(i), out);
        }
    }
}
