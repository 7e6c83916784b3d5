package com.tellelio.shore;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import com.tellelio.shore.view.activity.main.MainActivity;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.util.function.BooleanSupplier;

import app.view.fragment.IncomeFragment;
import app.view.fragment.MasterFragment;
import app.view.fragment.MineFragment;
import app.view.fragment.TaskFragment;

/** Starts the app's screens as Android does, for the tests. */
final class Launch {

    /**
     * The launcher activity from the manifest. The four pages are process-wide singletons, and each
     * test is a fresh process to the app, so they start unset.
     */
    static MainActivity main() {
        return mainController().get();
    }

    /** The launcher activity as main() starts it, with the controller that Android's calls go through. */
    static ActivityController<MainActivity> mainController() {
        IncomeFragment.incomeFragment = null;
        TaskFragment.taskFragment = null;
        MasterFragment.masterFragment = null;
        MineFragment.mineFragment = null;
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage("com.tellelio.shore");
        return Robolectric.buildActivity(MainActivity.class, launch).setup();
    }

    /** An activity started by an explicit intent. */
    static <T extends Activity> T activity(Class<T> type) {
        return Robolectric.buildActivity(type, new Intent(RuntimeEnvironment.getApplication(), type)).setup().get();
    }

    /** The class name of the next activity that the given one started. */
    static String started(Activity activity) {
        return shadowOf(activity).getNextStartedActivity().getComponent().getClassName();
    }

    /** Runs the main looper until done holds, for what arrives from another thread. */
    static void until(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 200 && !done.getAsBoolean(); i++) {
            Thread.sleep(25);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(done.getAsBoolean());
    }
}
