/*
 * Tests the splash's timed hand-off to the home page and the home page's code field. idle advances
 * the main looper's simulated clock and is shared with the other test classes. tapWith types a
 * code, taps the button and reads the started intent after idling 300 ms. An empty code opens
 * level 1, each level's cheat code from AppState opens the level after it, and any other text
 * starts nothing and shows a toast.
 */
package com.wellemex.user.quizc;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.widget.EditText;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The splash, the Home Page's start button and its cheat codes. */
@RunWith(RobolectricTestRunner.class)
public class StartTest {

    static void idle(long millis) {
        // idleFor runs every main-looper task due within the given span; with 0 it runs only tasks
        // that are already due.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    /** Types the text into the Home Page's field, taps its button and returns what it started. */
    static Intent tapWith(HomePage home, String text) {
        ((EditText) home.findViewById(R.id.editText)).setText(text);
        home.findViewById(R.id.button).performClick();
        idle(300);
        // This is null when the tap started nothing, as the refused-text case expects.
        return shadowOf(home).getNextStartedActivity();
    }

    @Test
    public void splashFadesItsBackgroundThenOpensTheHomePage() {
        // Only create() is called, yet the fade must already be attached to the background.
        SplashScreen splash = Robolectric.buildActivity(SplashScreen.class).create().get();
        View background = splash.findViewById(R.id.background);
        assertTrue(background.getAnimation() instanceof AlphaAnimation);
        // The background is INVISIBLE while its alpha animation is attached.
        assertEquals(View.INVISIBLE, background.getVisibility());
        assertEquals(View.VISIBLE, splash.findViewById(R.id.straw_hat).getVisibility());

        // Back during the splash is ignored: the activity does not finish and starts nothing.
        splash.onBackPressed();
        assertFalse(splash.isFinishing());
        assertNull(shadowOf(splash).getNextStartedActivity());
        // After 1500 ms of simulated time the splash has started the home page.
        idle(1500);
        assertEquals(HomePage.class.getName(),
                shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void emptyCodeStartsTheQuizAtLevelOne() {
        HomePage home = Robolectric.buildActivity(HomePage.class).setup().get();
        Intent quiz = tapWith(home, "");
        assertEquals(QuizActivity.class.getName(), quiz.getComponent().getClassName());

        QuizActivity activity = Robolectric.buildActivity(QuizActivity.class, quiz).setup().get();
        assertEquals("Level 1: Rookie", ((TextView) activity.findViewById(R.id.Title)).getText().toString());
    }

    @Test
    public void eachCheatCodeOpensTheLevelAfterItsOwnAndOtherTextIsRefused() {
        HomePage home = Robolectric.buildActivity(HomePage.class).setup().get();
        // One home page serves all nine taps; each tapWith takes its own start, and level n's code
        // must give current_level n+1, so level 4's code opens level 5.
        for (int level = 1; level <= 9; level++) {
            Intent quiz = tapWith(home, AppState.getCheatCode(App_level.getLevelByValue(level)));
            assertEquals(level + 1, quiz.getIntExtra("current_level", 0));
        }

        // Text with a trailing space is refused, so tapWith gets null because nothing started.
        assertNull(tapWith(home, "capx123 "));
        assertEquals("Invalid Password: Either erase or enter a new one", ShadowToast.getTextOfLatestToast());
        // Back on the home page does not finish it.
        home.onBackPressed();
        assertFalse(home.isFinishing());
    }
}
