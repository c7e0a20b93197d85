/*
 * Finds the app's launcher activity through the package manager, builds it under Robolectric,
 * advances the main looper 1.5 seconds so the splash's timed hand-off runs, then builds the
 * activity the splash started. It prints every text in that screen's view tree. start drives the
 * sequence and printTexts walks the views recursively. The looper must be idled before the started
 * activity is read, because the splash starts nothing until its delay has passed, as StartTest
 * also checks.
 */
package com.wellemex.user.quizc;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

import static org.robolectric.Shadows.shadowOf;

/**
 * Starts the app as its host would: the manifest's launcher activity, then the screen that the
 * splash opens, printing that screen and its texts. Run by the README's start command only.
 */
@RunWith(RobolectricTestRunner.class)
public class AppStart {

    @Test
    public void start() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        // The intent matches what a home screen sends, MAIN plus LAUNCHER, and is limited to this
        // app's package.
        Intent launch = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage(context.getPackageName());
        // resolveActivity returns null if nothing matches, and the next statement then fails with
        // a NullPointerException.
        ResolveInfo launcher = context.getPackageManager().resolveActivity(launch, 0);
        // asSubclass makes the cast checked, so a launcher class that is not an Activity fails
        // here with ClassCastException.
        Class<? extends Activity> splashClass =
                Class.forName(launcher.activityInfo.name).asSubclass(Activity.class);
        // setup() runs create, start, resume and visible, so the splash schedules its timed work
        // as it would on a device.
        Activity splash = Robolectric.buildActivity(splashClass, launch).setup().get();
        System.out.println("Launcher: " + splashClass.getSimpleName());

        // 1500 ms of simulated time runs every main-looper task due by then, including the
        // splash's delayed start of the next screen.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1500));
        Intent next = shadowOf(splash).getNextStartedActivity();
        Class<? extends Activity> nextClass =
                Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class);
        Activity shown = Robolectric.buildActivity(nextClass, next).setup().get();
        System.out.println("Showing: " + nextClass.getSimpleName());
        // The decor view is the window's root, so the walk covers the inflated layout and the
        // framework views around it.
        printTexts(shown.getWindow().getDecorView());
    }

    /**
     * EditText is tested before TextView because it extends TextView, and its hint is printed
     * instead of its text. Other ViewGroups recurse depth-first in child order, and views of any
     * other kind print nothing.
     */
    private static void printTexts(View view) {
        if (view instanceof EditText) {
            System.out.println("  field, hint: " + ((EditText) view).getHint());
        } else if (view instanceof TextView) {
            System.out.println("  " + view.getClass().getSimpleName() + ": " + ((TextView) view).getText());
        } else if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                printTexts(group.getChildAt(i));
            }
        }
    }
}
