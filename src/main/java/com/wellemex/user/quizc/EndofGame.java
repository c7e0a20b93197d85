package com.wellemex.user.quizc;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.Interpolator;
import android.widget.Button;
import android.widget.TextView;

/**
 * <p>EndofGame is an Activity that gets called once all the
 * levels are completed. Its only button leads back to the
 * Home Page, and the back button is disabled.
 */
public class EndofGame extends Activity {
    Button b;
    TextView tv;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.end_of_game);
        textViewTingz();
        // The button is stored in a field because the anonymous listener refers to it.
        b = (Button) findViewById(R.id.fin);
        b.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The animation starts on this button while the next activity launches straight
                // away, so the bounce may barely be seen.
                didTapButton(b);
                Intent i = new Intent(getApplicationContext(), HomePage.class);
                startActivity(i);
                overridePendingTransition(0, 0);
            }
        });
    }

    /**
     * Applies the pirate font and text sizes to the
     * TextViews of this layout.
     */
    private void textViewTingz() {
        TextView tv1 = (TextView) findViewById(R.id.textView);
        TextView tv2 = (TextView) findViewById(R.id.textView5);
        // Asset file names must match exactly; a missing font asset throws at runtime.
        Typeface tf = Typeface.createFromAsset(getResources().getAssets(), "pirate.ttf");
        tv1.setTypeface(tf);
        tv2.setTypeface(tf);
        // These values are plain floats, which setTextSize treats as scaled pixels.
        tv1.setTextSize(40);
        tv2.setTextSize(33);
    }
    /**
     * Creates a bouncing effect to be shown on the button. Just a little something to help beautify the
     * quiz a little and make it more lively, since BOUNCING BUTTONS are way cooler than
     * static boring buttons.
     * @param button used as a reference
     * @see HomePage#didTapButton(Button)
     */
    private void didTapButton(Button button) {
        Animation myAnim = AnimationUtils.loadAnimation(this, R.anim.bounce);

        // Use bounce interpolator with amplitude 0.07 and frequency 50
        MyBounceInterpolator interpolator = new MyBounceInterpolator(0.07, 50);
        myAnim.setInterpolator(interpolator);
        button.startAnimation(myAnim);
    }

    private class MyBounceInterpolator implements Interpolator {

        /**
         * These defaults are always overwritten by the constructor.
         */
        private double mAmplitude = 0.0000001;
        private double mFrequency = 10;
        MyBounceInterpolator(double amplitude, double frequency) {
            mAmplitude = amplitude;
            mFrequency = frequency;
        }

        @Override
        public float getInterpolation(float time) {
            // The value is 1 - e^(-t/a)·cos(f·t). It starts at 0 and settles to 1; with a=0.07 and
            // t=0.35 the decay term is e^-5, about 0.007. A must not be 0, or the division breaks
            // the curve.
            return (float) (-1 * Math.pow(Math.E, -time/ mAmplitude) * Math.cos(mFrequency * time) + 1);
        }
    }

    /**
     * By Disabling the BACK button, there is not going to be anything
     * for the user to hit to actually get back there, the end of the
     * game is the end of the game!
     * @see HomePage#onBackPressed()
     */
    @Override
    public void onBackPressed() {
        //disable BackPress
    }
}
