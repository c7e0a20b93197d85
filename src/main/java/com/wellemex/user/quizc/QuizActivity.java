/*
 * Runs one quiz level: it loads the level's question, option and answer string arrays through
 * resource ids from AppState, shows one question with four radio options, and scores each answer
 * when Next is tapped. Options are stored flat, four per question, and answers are compared by
 * option text. After the last answer it waits 300 ms and then opens either the end-of-game screen
 * or the result screen. The result screen's result code picks the level that is reloaded here,
 * with the counter and score set back to zero.
 */
package com.wellemex.user.quizc;

import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.Interpolator;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import java.util.HashMap;

public class QuizActivity extends FragmentActivity{

    //declarations
    String[] questions, opt, ans;
    TextView tv, banner;
    String banner_text;
    ImageView img;
    Button btnNext;
    RadioGroup rg;
    RadioButton rb1, rb2, rb3, rb4;
    int imageResource;
    App_level current_level;
    HashMap<String, Integer> levelInfo = null;
    /**
     * Static so that Resultactivity can reuse it through applyBlackbeardfont; it stays null until
     * initializeViews has run once.
     */
    static Typeface Blackbeard;
    /**
     * Index of the question on screen; it equals questions.length once the last answer is scored.
     */
    int current_question_counter = 0;
    int score = 0; // score initialised as 0
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_quiz);
        // The level must be set before initializeStrings, because the level info lookup reads
        // current_level. The strings must be loaded before initializeViews, which reads questions
        // and opt, and the views must exist before initializeListeners uses btnNext.
        setCurrentLevel(App_level.getLevelByValue(getIntent().getExtras().getInt("current_level")));
        initializeStrings();
        initializeViews();
        initializeListeners();
        overheadForOnCreate();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Resultactivity returns the level just played on a pass, or one less on a failure. Adding
        // one moves on or retries, so after passing level 3 the result code is 3 and level 4
        // loads.
        setCurrentLevel(App_level.getLevelByValue(resultCode+1));
        levelInfo = AppState.getCurrentLevelInfo(current_level);
        getLevelInfoResources();
        overheadForOnActivityResult();
    }

    private void setCurrentLevel(App_level level) {
        this.current_level = level;
    }

    private void overheadForOnActivityResult() {
        current_question_counter = 0;
        score = 0;
        // Unlike the onCreate path, the views are refilled here so that question 0 and opt[0..3]
        // of the newly loaded level replace the old text.
        initializeViews();
        img.setImageResource(0);
        banner.setText(banner_text);
        rg.clearCheck();
    }

    private void overheadForOnCreate() {
        current_question_counter = 0;
        score = 0;
        img.setImageResource(0);
        banner.setText(banner_text);
        rg.clearCheck();
    }

    private void initializeStrings() {
        levelInfo = AppState.getCurrentLevelInfo(current_level);
        getLevelInfoResources();
    }

    private void initializeViews() {
        banner = (TextView)findViewById(R.id.Title);
        tv = (TextView)findViewById(R.id.tvque);
        btnNext = (Button)findViewById(R.id.btnnxt);
        rg = (RadioGroup)findViewById(R.id.radioGroup1);
        rb1 = (RadioButton)findViewById(R.id.radio0);
        rb2 = (RadioButton)findViewById(R.id.radio1);
        rb3 = (RadioButton)findViewById(R.id.radio2);
        rb4 = (RadioButton)findViewById(R.id.radio3);
        img =(ImageView)findViewById(R.id.imageView);
        img.setVisibility(View.GONE);
        Typeface tf = Typeface.createFromAsset(getResources().getAssets(),"pirate.ttf");
        tv.setTypeface(tf);
        Blackbeard  = Typeface.createFromAsset(getResources().getAssets(), "BLACB.TTF");
        applyBlackbeardfont(banner, rb1, rb2, rb3, rb4,btnNext);

        tv.setText(questions[current_question_counter]);
        rb1.setText(opt[0]);
        rb2.setText(opt[1]);
        rb3.setText(opt[2]);
        rb4.setText(opt[3]);
    }

    private void initializeListeners() {
        btnNext.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                didTapButton(btnNext);
                // -1 means no option is selected, so the tap only shows a toast.
                if (rg.getCheckedRadioButtonId() == -1) {

                    Toast.makeText(getApplicationContext(), "Please Enter a Value", Toast.LENGTH_SHORT).show();
                } else if (current_question_counter < questions.length) {
                    checkIfAnswerIsRight();
                    if (current_question_counter < questions.length) {
                        goToNextQuestion();
                    }
                    else {
                        goToEndofLevel();
                    }
                }
            }
        });
    }

    private void checkIfAnswerIsRight() {
        RadioButton checked_button = (RadioButton) findViewById(rg.getCheckedRadioButtonId());
        String ansText = checked_button.getText().toString();

        // Correct when the chosen button's label is exactly equal to the stored answer string.
        if (ansText.equals(ans[current_question_counter])) {
            score++;
        }
        current_question_counter++;
    }

    private void goToNextQuestion() {
        // Runs after the counter has advanced, so with 10 questions the image appears together
        // with question index 9, the last one.
        if(current_question_counter == questions.length-1)
        {
            img.setVisibility(View.VISIBLE);
            img.setImageResource(imageResource);
            if(AppState.getImageCredit(current_level) != null) {
                Toast.makeText(getApplicationContext(), AppState.getImageCredit(current_level), Toast.LENGTH_SHORT).show();
            }
        }
        tv.setText(questions[current_question_counter]);
        // For question 2 the four labels come from opt[8], opt[9], opt[10] and opt[11].
        rb1.setText(opt[current_question_counter*4]);
        rb2.setText(opt[current_question_counter*4+1]);
        rb3.setText(opt[current_question_counter*4+2]);
        rb4.setText(opt[current_question_counter*4+3]);
        rg.clearCheck();
    }

    private void goToEndofLevel() {
        // The condition holds only when the level is Level_10 and the score is at least 7. Every
        // other case goes to the result screen.
        if(current_level == App_level.Level_10 && !(current_level.equals(App_level.Level_10) && score < 7)) {
            Handler handler = new Handler();
            handler.postDelayed(new Runnable() {
                public void run() {
                    Intent in = new Intent(getApplicationContext(), EndofGame.class);
                    startActivity(in);
                    overridePendingTransition(0, 0);
                }
            }, 300);
        }
        else {
            Handler handler = new Handler();
            handler.postDelayed(new Runnable() {
                public void run() {
                    final Intent in = new Intent(getApplicationContext(), Resultactivity.class);
                    in.putExtra("score", score);
                    in.putExtra("current_level", current_level.getLevel());
                    // The level number serves as the request code; the answer arrives in
                    // onActivityResult, which reads only the result code.
                    startActivityForResult(in,current_level.getLevel());
                    overridePendingTransition(0, 0);
                }
            }, 300);
        }
    }

    private void getLevelInfoResources() {
        questions = getStringResource(levelInfo.get("questions"));
        opt = getStringResource(levelInfo.get("opt"));
        ans = getStringResource(levelInfo.get("ans"));
        // Unboxed from the map, so this line fails if the map has no "image" entry.
        imageResource = levelInfo.get("image");
        banner_text = AppState.getLevelTitle(current_level);
    }

    private String[] getStringResource(int resourceId) {
        return getResources().getStringArray(resourceId);
    }

    /**
     * Eases from 0 toward 1 with a decaying cosine wobble. At time 0 it yields -1*1*1+1 = 0, and
     * at time 1 with amplitude 0.07 the factor e^(-1/0.07) is about 6e-7, so the result is about
     * 1.
     */
    private class MyBounceInterpolator implements Interpolator
    {
        /**
         * These defaults are always overwritten by the only constructor.
         */
        private double mAmplitude = 1e-07;
        private double mFrequency = 10;
        MyBounceInterpolator(double amplitude, double frequency)
        {
            mAmplitude = amplitude;
            mFrequency = frequency;
        }

        public float getInterpolation(float time)
        {
            return (float) (-1 * Math.pow(Math.E, -time / mAmplitude) *
                    Math.cos(mFrequency * time) + 1);
        }
    }

    public void didTapButton(Button button)
    {
        final Animation myAnim = AnimationUtils.loadAnimation(this, R.anim.bounce);

        // Use bounce interpolator with amplitude 0.07 and frequency 50
        MyBounceInterpolator interpolator = new MyBounceInterpolator(0.07, 50);
        myAnim.setInterpolator(interpolator);
        button.startAnimation(myAnim);
    }

    /**
     * Uses the shared static typeface, so it should be called only after a QuizActivity has run
     * initializeViews.
     */
    public static void applyBlackbeardfont(TextView... tv){
        for(TextView btn : tv){
            btn.setTypeface(Blackbeard);
        }
    }

    @Override
    public void onBackPressed() {
        FragmentManager manager = getSupportFragmentManager();
        // Replaces the default back action with a dialog built for the current level.
        BackPressDialog.createNewDialog(current_level).show(manager, "tag");
    }

}
