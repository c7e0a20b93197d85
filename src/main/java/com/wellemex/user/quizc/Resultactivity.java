/*
 * Shows the result of a finished level from the score and level number sent by QuizActivity; a
 * score of 7 or more counts as a pass. A pass shows a message naming the next level's title and a
 * cheat code, while a failure hides the cheat text. The button closes the screen with a result
 * code that QuizActivity turns into the next level or the same level.
 */
package com.wellemex.user.quizc;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

public class Resultactivity extends FragmentActivity {

    //declarations
    TextView tv;
    TextView cheat;
    String score_as_string;
    int score;
    int level;
    @Nullable
    String cheatcode;
    Button b;
    App_level next_level;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_result);
        // Must run before the score test below, since it fills score and the level fields from the
        // intent extras.
        int requestCode = initializeState();

        b = (Button) findViewById(R.id.sub);

        if (score >= 7) {
            onPassedLevel(requestCode);
        } else {
            onFailedLevel(requestCode);
        }
    }

    private int initializeState() {
        Bundle retrieved_data = getIntent().getExtras();
        score = retrieved_data.getInt("score");
        score_as_string = Integer.toString(score);
        // The extra is put as an int, so the boxed value read back with get is unboxed here.
        int requestCode = (Integer)retrieved_data.get("current_level");
        // One below the level number; used only by the back dialog.
        level = requestCode -1;
        App_level thisLevel = App_level.getLevelByValue(requestCode);
        next_level = App_level.getLevelByValue(requestCode + 1);
        // Looked up with this level's value, not with next_level.
        cheatcode = AppState.getCheatCode(thisLevel);
        return requestCode;
    }

    private void onPassedLevel(final int requestCode) {

        // when score>=7
        tv = (TextView) findViewById(R.id.tvRes);
        QuizActivity.applyBlackbeardfont(tv);
        tv.setTextColor(getResources().getColor(android.R.color.black));
        cheat = (TextView) findViewById(R.id.cheatCode);
        tv.setText("Congratulations! You received " + score_as_string + "/10! You are now " + AppState.getTitle(next_level) + " level!");
        cheat.setText("The cheat code for the next level is " + cheatcode);
        b.setText("Continue");
        b.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent i = new Intent(getApplicationContext(), QuizActivity.class);
                // The result code is the level just passed. QuizActivity adds one, so passing
                // level 4 loads level 5. The intent carries no extras.
                setResult(requestCode, i);
                finish();
                overridePendingTransition(0, 0);
            }
        });
        ImageView img = (ImageView) findViewById(R.id.fail_pass_image);
        img.setImageResource(R.drawable.ic_pirate_happy);
    }

    private void onFailedLevel(final int requestCode) {
        // when score<7
        tv = (TextView) findViewById(R.id.tvRes);
        QuizActivity.applyBlackbeardfont(tv);
        tv.setTextColor(getResources().getColor(R.color.pirateRed));
        cheat = (TextView) findViewById(R.id.cheatCode);
        QuizActivity.applyBlackbeardfont(cheat);
        tv.setText("You're not ready for these waters Rookie! The final score was " + score_as_string + "/10. ");
        b.setText("Go Back");
        // The cheat code is shown only after a pass.
        cheat.setVisibility(View.GONE);
        b.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent i = new Intent(getApplicationContext(), QuizActivity.class);
                // One less than the level number, so QuizActivity's +1 reloads the same level, and
                // level 4 sends 3.
                setResult(requestCode -1, i);
                finish();
                overridePendingTransition(0, 0);
            }
        });
    }


    @Override
    public void onBackPressed() {
        FragmentManager manager = getSupportFragmentManager();
        // Unlike QuizActivity, this passes the int level, one below the level number received.
        BackPressDialog.createNewDialog(level).show(manager, "tag");
    }
}
