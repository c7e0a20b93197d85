/*
 * Checks that Back on the quiz and result screens opens a dialog showing a cheat code and a
 * description, that Stay only closes it and that Leave starts the home page. backShows holds the
 * shared steps. The tests pass it activities built with QuizTest.startQuiz and QuizTest.play and
 * flush the looper with StartTest.idle. During a quiz the dialog shows the code for the level
 * being played, level 5 giving vadm637. On a result screen it shows the code that unlocked the
 * played level, level 3 giving comdr747, which QuizTest also shows as the code earned by passing
 * level 2.
 */
package com.wellemex.user.quizc;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import static com.wellemex.user.quizc.QuizTest.play;
import static com.wellemex.user.quizc.QuizTest.startQuiz;
import static com.wellemex.user.quizc.StartTest.idle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Back during a quiz or on a result screen shows the cheat-code dialog. */
@RunWith(RobolectricTestRunner.class)
public class BackPressDialogTest {

    /** Presses Back, checks the dialog's texts, taps Stay, then Back and Leave. */
    static void backShows(Activity activity, String code, String description) {
        activity.onBackPressed();
        // idle(0) runs tasks already queued on the main looper without moving the clock, so work
        // queued by the Back handler takes effect before the dialog is read.
        idle(0);
        // getLatestDialog gives the most recently shown dialog; if Back opened none, the next line
        // fails with a NullPointerException.
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertEquals(code, ((TextView) dialog.findViewById(R.id.dialog_cheatCode)).getText().toString());
        assertEquals(description, ((TextView) dialog.findViewById(R.id.description_textView)).getText().toString());
        dialog.findViewById(R.id.dialog_stayButton).performClick();
        assertFalse(dialog.isShowing());
        // Stay must start nothing, and null here means no start was recorded since the last one
        // was taken.
        assertNull(shadowOf(activity).getNextStartedActivity());

        // A second Back opens a new dialog, so the latest dialog is looked up again instead of
        // reusing the dismissed one.
        activity.onBackPressed();
        idle(0);
        ShadowDialog.getLatestDialog().findViewById(R.id.dialog_leaveButton).performClick();
        assertEquals(HomePage.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void backDuringAQuizShowsTheCodeThatUnlocksTheCurrentLevel() {
        String description = RuntimeEnvironment.getApplication().getString(R.string.dialog_description);
        // Level 1 needs no code, so the dialog shows a sentence in its place.
        backShows(startQuiz(1), "No code needed for Level 1. Direct Entry", description);
        backShows(startQuiz(5), "vadm637", description);
    }

    @Test
    public void backOnAResultShowsTheCodeOfTheLevelBeforeThePlayedOne() {
        // Eight of ten right on level 1; the returned intent builds the result screen just as
        // Android would from the quiz's start.
        Intent first = play(startQuiz(1), 8);
        Activity result = Robolectric.buildActivity(Resultactivity.class, first).setup().get();
        // The level-1 wording on the result screen differs from the sentence shown during a
        // level-1 quiz.
        backShows(result, "No Cheat Code Needed for Level 1.", result.getString(R.string.dialog_description));

        // Only two of ten right on level 3, and the dialog still shows comdr747, so the code shown
        // does not depend on passing.
        Intent third = play(startQuiz(3), 2);
        backShows(Robolectric.buildActivity(Resultactivity.class, third).setup().get(), "comdr747",
                "Make sure to write down the cheat code, as all your progress will be lost.");
    }

    @Test
    public void theDialogKeepsItsCodeWhenTheScreenIsRecreated() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), QuizActivity.class)
                .putExtra("current_level", 5);
        ActivityController<QuizActivity> quiz = Robolectric.buildActivity(QuizActivity.class, intent).setup();
        quiz.get().onBackPressed();
        idle(0);
        // recreate() destroys the activity and rebuilds it from its saved state, as a
        // configuration change does; the dialog must come back with the same code.
        quiz.recreate();
        idle(0);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertEquals("vadm637", ((TextView) dialog.findViewById(R.id.dialog_cheatCode)).getText().toString());
    }
}
