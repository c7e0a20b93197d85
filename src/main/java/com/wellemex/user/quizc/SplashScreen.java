/*
 * Shows a splash layout, fades out its background image, and after 1500 ms opens the home page
 * with no transition animation.
 */
package com.wellemex.user.quizc;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;

public class SplashScreen extends Activity {
    ImageView hat;
    ImageView background;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.splash_layout);

        background = (ImageView) findViewById(R.id.background);
        hat = (ImageView) findViewById(R.id.straw_hat);

        Animation myFadeOutAnimation = AnimationUtils.loadAnimation(getBaseContext(),R.anim.fadeout);
        background.startAnimation(myFadeOutAnimation);
        // Set right after the fade starts so that the background stays hidden once the animation
        // ends.
        background.setVisibility(View.INVISIBLE);

        new Handler().postDelayed(new Runnable() {

            @Override
            public void run() {
                Intent homePage = new Intent(getApplicationContext(), HomePage.class);

                startActivity(homePage);
                overridePendingTransition(0, 0);
            }
        }, 1500);
    }

    /**
     * Left empty so that Back cannot leave the splash before the home page opens.
     */
    @Override
    public void onBackPressed() {
        // do nothing.
    }
}
