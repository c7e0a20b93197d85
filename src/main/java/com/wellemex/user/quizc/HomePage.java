package com.wellemex.user.quizc;

import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.Interpolator;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

/**
 * <p>HomePage is the
 * starting activity of the application and the quiz. This
 * represents the menu and is the root activity. This can
 * be remembered as the "main menu" for the application.
 */
public class HomePage extends FragmentActivity {

    /**
     * Handles the interface between the UI and the data
     * @param savedInstanceState variable used to save data
     *                           throughout the life cycle of this class
     *                           Can be null as well.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.main);
        final Button b = (Button) findViewById(R.id.button);
        applyFonts(b);
        // The field is final so that the click listener can read it.
        final EditText ed = (EditText) findViewById(R.id.editText);
        b.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                didTapButton(b);
                //using a standard onClick based method
                String pass = ed.getText().toString();
                //grabbed the input from the editText
                //Basically, all this is doing is determining how to handle the string
                //entered via the Edittext field

                if (pass.isEmpty()) {
                    // The 300 ms delay lets the button bounce play before the screen changes.
                    Handler handler = new Handler();
                    handler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            goToLevelOne();
                        }
                    }, 300);
                }
                else {
                    Handler handler = new Handler();
                    handler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            validatePassword(pass);
                        }
                    }, 300);
                }
            }
        });
    }

    /**
     * This method simply proceeds to Level 1,
     * passing the level number to the QuizActivity.
     */
    private void goToLevelOne() {
        Intent intent = new Intent(getApplicationContext(), QuizActivity.class);
        // QuizActivity reads the "current_level" extra as a 1-based level number.
        intent.putExtra("current_level", 1);
        startActivity(intent);
        overridePendingTransition(0, 0);
    }

    /**
     * Used to validate String passed into the method as
     * valid or not. If it is, then the matching level
     * will be passed into the next activity (Quiz Activity)
     * so that the next level can be populated elegantly,
     * meaning, it does NOT reset the progress of the user.
     * @param pass a user's input used to determine which
     *             objects are to be shown
     */
    private void validatePassword(String pass) {
        // Comparison is exact and case-sensitive, with no trimming, so stray spaces make a code
        // invalid.
        if (pass.equals(AppState.getCheatCode(App_level.Level_1))) {
            Intent intent = new Intent(getApplicationContext(), QuizActivity.class);
            intent.putExtra("current_level", 2);
            startActivity(intent);
            overridePendingTransition(0, 0);
        }
        else if (pass.equals(AppState.getCheatCode(App_level.Level_1))) {
            Intent intent = new Intent(getApplicationContext(), QuizActivity.class);
            intent.putExtra("current_level", 2);
            startActivity(intent);
            overridePendingTransition(0, 0);
        }
        else if (pass.equals(AppState.getCheatCode(App_level.Level_2))) {
            Intent intent = new Intent(getApplicationContext(), QuizActivity.class);
            intent.putExtra("current_level", 3);
            startActivity(intent);
            overridePendingTransition(0, 0);
        }
        else if(pass.equals(AppState.getCheatCode(App_level.Level_3))) {
            Intent intent = new Intent(getApplicationContext(), QuizActivity.class);
            intent.putExtra("current_level", 4);
            startActivity(intent);
            overridePendingTransition(0, 0);
        }
        else if (pass.equals(AppState.getCheatCode(App_level.Level_4))) {
            Intent intent = new Intent(getApplicationContext(), QuizActivity.class);
            intent.putExtra("current_level", 5);
            startActivity(intent);
            overridePendingTransition(0, 0);
        }
        else if (pass.equals(AppState.getCheatCode(App_level.Level_5))) {
            Intent intent = new Intent(getApplicationContext(), QuizActivity.class);
            intent.putExtra("current_level", 6);
            startActivity(intent);
            overridePendingTransition(0, 0);
        }
        else if (pass.equals(AppState.getCheatCode(App_level.Level_6))) {
            Intent intent = new Intent(getApplicationContext(), QuizActivity.class);
            intent.putExtra("current_level", 7);
            startActivity(intent);
            overridePendingTransition(0, 0);
        }
        else if (pass.equals(AppState.getCheatCode(App_level.Level_7))) {
            Intent intent = new Intent(getApplicationContext(), QuizActivity.class);
            intent.putExtra("current_level", 8);
            startActivity(intent);
            overridePendingTransition(0, 0);
        }
        else if (pass.equals(AppState.getCheatCode(App_level.Level_8))) {
            Intent intent = new Intent(getApplicationContext(), QuizActivity.class);
            intent.putExtra("current_level", 9);
            startActivity(intent);
            overridePendingTransition(0, 0);
        }
        else if(pass.equals(AppState.getCheatCode(App_level.Level_9))) {
            Intent intent = new Intent(getApplicationContext(), QuizActivity.class);
            intent.putExtra("current_level", 10);
            startActivity(intent);
            overridePendingTransition(0, 0);
        }
        else {
            Toast.makeText(getApplicationContext(), "Invalid Password: Either erase or enter a new one", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Creates a bouncing effect to be shown on the button. Just a little something to help beautify the
     * quiz a little and make it more lively, since BOUNCING BUTTONS are way cooler than
     * static boring buttons.
     * @param button used as a reference
     * @see EndofGame#didTapButton(Button)
     */
    public void didTapButton(Button button) {
        Animation myAnim = AnimationUtils.loadAnimation(this, R.anim.bounce);

        // Use bounce interpolator with amplitude 0.07 and frequency 50
        MyBounceInterpolator interpolator = new MyBounceInterpolator(0.07, 50);
        myAnim.setInterpolator(interpolator);
        button.startAnimation(myAnim);
    }

    private class MyBounceInterpolator implements Interpolator {

        private double mAmplitude = 0.0000001;
        private double mFrequency = 10;
        MyBounceInterpolator(double amplitude, double frequency) {
            mAmplitude = amplitude;
            mFrequency = frequency;
        }

        @Override
        public float getInterpolation(float time) {
            return (float) (-1 * Math.pow(Math.E, -time/ mAmplitude) * Math.cos(mFrequency * time) + 1);
        }
    }

    /**
     * Applies the font to the title
     * The font choices are One
     * Piece and Pirate Fonts.
     * Blackbeard, gets its font
     * from the QuizActivity
     * @param b the only button
     *          on the Home Page
     */

    private void applyFonts(Button b) {
        TextView title = (TextView) findViewById(R.id.main_banner);
        // The asset name includes spaces and must match the asset file exactly.
        Typeface tf = Typeface.createFromAsset(getResources().getAssets(), "one piece font.ttf");
        title.setTypeface(tf);
        // The button's font comes from QuizActivity, so both screens share one source for the
        // Blackbeard font.
        QuizActivity.applyBlackbeardfont(b);
    }

    /**
     * The BACK button is disabled on the Home Page, since it is
     * the root activity of the application.
     * @see EndofGame#onBackPressed()
     */
    @Override
    public void onBackPressed() {
        //disable BackPress
    }
}
