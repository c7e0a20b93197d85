/*
 * Plays QuizActivity through whole levels by checking radio buttons and tapping Next, then builds
 * Resultactivity or EndofGame from the intent the quiz started. startQuiz, answer, play and
 * tapAndReturn are shared helpers that BackPressDialogTest also uses. answer picks options by
 * comparing their text with the quiz's ans array, and play idles 300 ms so the delayed start of
 * the next screen runs. tapAndReturn feeds the result screen's outcome back to the same quiz
 * instance, which then shows either the next level or the same one from its start. The last test
 * reads each level's resource arrays through AppState and checks their shapes.
 */
package com.wellemex.user.quizc;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;
import java.util.HashMap;

import static com.wellemex.user.quizc.StartTest.idle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

/** Playing a level, passing, failing and finishing; and the levels' data. */
@RunWith(RobolectricTestRunner.class)
public class QuizTest {

    /**
     * The level travels in the "current_level" extra, the same key StartTest reads from the home
     * page's intent.
     */
    static QuizActivity startQuiz(int level) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), QuizActivity.class)
                .putExtra("current_level", level);
        return Robolectric.buildActivity(QuizActivity.class, intent).setup().get();
    }

    static String text(Activity activity, int id) {
        // Throws ClassCastException if the id names a view that is not a TextView, and
        // NullPointerException if the view is absent.
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** Checks the right option of question q, or a wrong one, and taps Next. */
    static void answer(QuizActivity quiz, int q, boolean right) {
        RadioGroup group = quiz.findViewById(R.id.radioGroup1);
        // Only the first four children are scanned, one per option.
        for (int i = 0; i < 4; i++) {
            RadioButton option = (RadioButton) group.getChildAt(i);
            // Comparing the match with right picks the first option equal to ans[q] when right is
            // true, or the first that differs when it is false.
            if (option.getText().toString().equals(quiz.ans[q]) == right) {
                option.setChecked(true);
                break;
            }
        }
        // Each Next moves to the following question; after the tenth it completes the level.
        quiz.findViewById(R.id.btnnxt).performClick();
    }

    /** Answers the ten questions, the first {@code right} of them rightly; returns what opened. */
    static Intent play(QuizActivity quiz, int right) {
        // For example, right = 7 answers questions 0 to 6 correctly and 7 to 9 wrongly, for a
        // score of 7.
        for (int q = 0; q < 10; q++) {
            answer(quiz, q, q < right);
        }
        idle(300);
        // This is null if the quiz started nothing within the 300 ms.
        return shadowOf(quiz).getNextStartedActivity();
    }

    /** Taps the result screen's button and hands its result back to the quiz, as Android does. */
    static void tapAndReturn(Resultactivity screen, QuizActivity quiz, Intent result) {
        // The shadow keeps whatever result code and intent the click set.
        screen.findViewById(R.id.sub).performClick();
        ShadowActivity shadow = shadowOf(screen);
        // receiveResult finds the request code from the intent the quiz started and delivers the
        // result to the quiz as Android would.
        shadowOf(quiz).receiveResult(result, shadow.getResultCode(), shadow.getResultIntent());
    }

    @Test
    public void playingALevelScoresByOptionTextAndShowsThePictureWithTheLastQuestion() {
        QuizActivity quiz = startQuiz(1);
        String[] questions = quiz.getResources().getStringArray(R.array.level_1_questions);
        String[] options = quiz.getResources().getStringArray(R.array.level_1_options);
        assertEquals("Level 1: Rookie", text(quiz, R.id.Title));
        assertEquals(questions[0], text(quiz, R.id.tvque));
        assertEquals(options[3], text(quiz, R.id.radio3));

        // Next with no option checked shows a toast and leaves question 0 on screen.
        quiz.findViewById(R.id.btnnxt).performClick();
        assertEquals("Please Enter a Value", ShadowToast.getTextOfLatestToast());
        assertEquals(questions[0], text(quiz, R.id.tvque));

        ImageView picture = quiz.findViewById(R.id.imageView);
        for (int q = 0; q < 10; q++) {
            // The picture stays GONE until the tenth question is displayed.
            assertEquals(q == 9 ? View.VISIBLE : View.GONE, picture.getVisibility());
            assertEquals(questions[q], text(quiz, R.id.tvque));
            assertEquals(options[q * 4], text(quiz, R.id.radio0));
            // q % 3 != 1 answers wrongly at q = 1, 4 and 7, leaving 7 of 10 right, the score
            // asserted below.
            answer(quiz, q, q % 3 != 1);
        }
        // One more Next after the tenth answer; the picture must then come from R.drawable.a0 and
        // the latest toast must be level 1's image credit from AppState.
        quiz.findViewById(R.id.btnnxt).performClick();
        assertEquals(R.drawable.a0, shadowOf(picture.getDrawable()).getCreatedFromResId());
        assertEquals(AppState.getImageCredit(App_level.Level_1), ShadowToast.getTextOfLatestToast());

        // The result screen is started after a delay, so the clock moves 300 ms before the start
        // is read.
        idle(300);
        Intent result = shadowOf(quiz).getNextStartedActivity();
        assertEquals(Resultactivity.class.getName(), result.getComponent().getClassName());
        // The defaults -1 and 0 cannot be mistaken for real values, so a missing extra fails the
        // assertion.
        assertEquals(7, result.getIntExtra("score", -1));
        assertEquals(1, result.getIntExtra("current_level", 0));
    }

    @Test
    public void passingShowsTheNextRankAndCodeThenContinuesAtTheNextLevel() {
        QuizActivity quiz = startQuiz(2);
        // Seven right passes level 2, and the message names Commodore, the title of level 3.
        Intent result = play(quiz, 7);
        Resultactivity screen = Robolectric.buildActivity(Resultactivity.class, result).setup().get();
        assertEquals("Congratulations! You received 7/10! You are now Commodore level!", text(screen, R.id.tvRes));
        assertEquals("The cheat code for the next level is comdr747", text(screen, R.id.cheatCode));
        assertEquals(R.drawable.ic_pirate_happy,
                shadowOf(((ImageView) screen.findViewById(R.id.fail_pass_image)).getDrawable()).getCreatedFromResId());
        assertEquals("Continue", text(screen, R.id.sub));

        // After Continue, the same quiz instance must show level 3's title and first question.
        tapAndReturn(screen, quiz, result);
        assertEquals("Level 3: Commodore", text(quiz, R.id.Title));
        assertEquals(quiz.getResources().getStringArray(R.array.level_3_questions)[0], text(quiz, R.id.tvque));
    }

    @Test
    public void failingShowsTheRedMessageThenReplaysTheSameLevelFromItsStart() {
        QuizActivity quiz = startQuiz(2);
        // Six right fails where seven passed above, putting the pass mark for level 2 at seven.
        Intent result = play(quiz, 6);
        Resultactivity screen = Robolectric.buildActivity(Resultactivity.class, result).setup().get();
        TextView message = screen.findViewById(R.id.tvRes);
        assertEquals("You're not ready for these waters Rookie! The final score was 6/10. ", message.getText().toString());
        assertEquals(screen.getResources().getColor(R.color.pirateRed), message.getCurrentTextColor());
        assertEquals(View.GONE, screen.findViewById(R.id.cheatCode).getVisibility());
        assertEquals("Go Back", text(screen, R.id.sub));

        // Go Back restarts level 2 at question 0 with the picture hidden again, so nothing from
        // the played round remains.
        tapAndReturn(screen, quiz, result);
        assertEquals("Level 2: Captain", text(quiz, R.id.Title));
        assertEquals(quiz.getResources().getStringArray(R.array.level_2_questions)[0], text(quiz, R.id.tvque));
        assertEquals(View.GONE, quiz.findViewById(R.id.imageView).getVisibility());
    }

    @Test
    public void passingLevelTenEndsTheGameWhoseButtonOpensTheHomePage() {
        // On level 10, six right still leads to the ordinary result screen; only seven right leads
        // to EndofGame.
        assertEquals(Resultactivity.class.getName(), play(startQuiz(10), 6).getComponent().getClassName());
        Intent end = play(startQuiz(10), 7);
        assertEquals(EndofGame.class.getName(), end.getComponent().getClassName());

        EndofGame game = Robolectric.buildActivity(EndofGame.class, end).setup().get();
        for (int id : new int[] {R.id.textView, R.id.textView5}) {
            TextView text = game.findViewById(id);
            // Both texts must use a typeface loaded from the pirate.ttf font.
            assertEquals("pirate.ttf", shadowOf(text.getTypeface()).getFontDescription().getFamilyName());
        }
        // Back on the end screen does not finish it; only the fin button leaves, and it opens the
        // home page.
        game.onBackPressed();
        assertFalse(game.isFinishing());
        game.findViewById(R.id.fin).performClick();
        assertEquals(HomePage.class.getName(), shadowOf(game).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void everyLevelHasTenQuestionsWithOneMatchingOptionEachAndAPicture() {
        Context context = RuntimeEnvironment.getApplication();
        for (App_level level : App_level.values()) {
            // The map's keys "questions", "opt", "ans" and "image" hold resource ids; a missing
            // key gives null, which fails when unboxed below.
            HashMap<String, Integer> info = AppState.getCurrentLevelInfo(level);
            String[] questions = context.getResources().getStringArray(info.get("questions"));
            String[] options = context.getResources().getStringArray(info.get("opt"));
            String[] answers = context.getResources().getStringArray(info.get("ans"));
            assertEquals(10, questions.length);
            // Options are stored flat, four per question: question q uses indices 4q to 4q+3, so q
            // = 2 uses 8 to 11.
            assertEquals(40, options.length);
            assertEquals(10, answers.length);
            for (int q = 0; q < 10; q++) {
                String[] four = Arrays.copyOfRange(options, q * 4, q * 4 + 4);
                // Exactly one of the four must equal the answer, because answer() in this class
                // matches by text and would always take the first of any duplicates.
                assertEquals(level + " question " + q, 1,
                        Arrays.stream(four).filter(answers[q]::equals).count());
            }
            // getDrawable throws Resources.NotFoundException for an unknown id, so a bad image id
            // fails the test.
            assertNotNull(context.getDrawable(info.get("image")));
        }
    }
}
