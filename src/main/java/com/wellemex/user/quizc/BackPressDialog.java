package com.wellemex.user.quizc;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

/**
 * <p>BackPressDialog is used to handle the switch between
 * Activities that involve pushing the back button. It shows
 * the cheat code for the current progress and lets the player
 * either stay or leave to the Home Page, where the progress
 * is lost unless the cheat code was written down.
 */
public class BackPressDialog extends DialogFragment{

    /**
     * Set through createNewDialog(App_level), or restored after recreation; it stays null when the
     * int factory is used.
     */
    App_level level;
    /**
     * Only meaningful when comingFromResult is true; it then holds the int level whose cheat code
     * is shown, with 0 meaning no code.
     */
    int requestActivitylevel;
    /**
     * Selects which of the two fields initializeUI reads; the int factory sets it to true.
     */
    boolean comingFromResult = false;
    /**
     * A way to create a new instance of this class by
     * initializing the level paramater
     * @param level used to represent the current level
     * of the game.
     * @return BackPressDialog obj
     */

    public static BackPressDialog createNewDialog(App_level level) {

        BackPressDialog bpd = new BackPressDialog();
        bpd.setLevel(level);
        return bpd;
    }
    /**
     * A way to create a new instance of this class by
     * initializing the level paramater
     * @param level used to represent the current level
     * of the game.
     * @return BackPressDialog obj
     */

    public static BackPressDialog createNewDialog(int level) {
        BackPressDialog bpd = new BackPressDialog();
        bpd.setRequestActivitylevel(level);
        return bpd;
    }

    /**
     * Instance variable Setter method
     * used to initialize the level variable in
     * this class
     * @param level User a an Enum to identify each
     * Level.
     * @see BackPressDialog#createNewDialog(App_level)
     */
    public void setLevel(App_level level) {
        this.level = level;
    }

    /**
     * Instance variable Setter method
     * used to initialize the requested level in
     * this class and mark the dialog as coming from a result screen.
     * @param level integer value of the level whose cheat code is shown
     * @see BackPressDialog#createNewDialog(int)
     */
    public void setRequestActivitylevel(int level) {
        // The flag is set together with the value so that initializeUI reads requestActivitylevel
        // rather than the unset level field.
        comingFromResult = true;
        requestActivitylevel = level;
    }

    /**
     * Initializes the Dialog creation process and prepares
     * the partial build of the dialog
     * @param savedInstanceState data save throughout the life cycle
     * @return Fully built instance of the DIalog that is to be produced
     */
    @Nullable
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // A fragment rebuilt after rotation or process death gets its fields back from here.
        if (savedInstanceState != null) {
            level = (App_level) savedInstanceState.getSerializable("level");
            requestActivitylevel = savedInstanceState.getInt("requestActivitylevel");
            comingFromResult = savedInstanceState.getBoolean("comingFromResult");
        }

        final AlertDialog dialog = new AlertDialog.Builder(getActivity()).create();
        LayoutInflater inflater = getActivity().getLayoutInflater();
        View layout = inflater.inflate(R.layout.backpress_dialog, null);
        // The zero spacing removes the AlertDialog's default padding around the custom layout.
        dialog.setView(layout, 0, 0, 0, 0);
        // The cast requires the root of backpress_dialog to be a RelativeLayout; any other root
        // type throws ClassCastException.
        initializeUI((RelativeLayout) layout, dialog);
        return dialog;
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putSerializable("level", level);
        outState.putInt("requestActivitylevel", requestActivitylevel);
        outState.putBoolean("comingFromResult", comingFromResult);
    }

    /**
     * Used to set up the pop up window: fills in the cheat code
     * text and wires up the stay and leave buttons.
     * @param backpress_dialog View layout for this Fragment Class
     * @param dialog Used to produce the Alert Window, even though
     *               it is not a proper alert window
     * @see BackPressDialog#onCreateDialog(Bundle)
     */
    public void initializeUI(RelativeLayout backpress_dialog, final Dialog dialog) {

        TextView cheat_code = (TextView) backpress_dialog.findViewById(R.id.dialog_cheatCode);

        if (!comingFromResult) {
            // Requires level to be non-null, so the App_level factory must have been used with a
            // real level.
            if (level.equals(App_level.Level_1)) {
                cheat_code.setText("No code needed for Level 1. Direct Entry");
            } else {
                // The code that leads into the current level is the previous level's code; for
                // example, at Level_3 this shows Level_2's "comdr747".
                App_level prevLevel = App_level.getLevelByValue(level.getLevel() - 1);
                cheat_code.setText(AppState.getCheatCode(prevLevel));
            }
        } else {
            // Zero stands for no completed level, so there is no code to show.
            if (requestActivitylevel == 0) {
                cheat_code.setText("No Cheat Code Needed for Level 1.");
            } else {
                TextView description = (TextView) backpress_dialog.findViewById(R.id.description_textView);
                description.setText("Make sure to write down the cheat code, as all your progress will be lost.");
                // Here the code is for the given level itself, not the previous one; at level 10,
                // getCheatCode returns null.
                cheat_code.setText(AppState.getCheatCode(App_level.getLevelByValue(requestActivitylevel)));
            }
        }

        //So far, the cheat code is set up and now it's time to set up the buttons

        //Stay Button
        Button stay = (Button) backpress_dialog.findViewById(R.id.dialog_stayButton);
        stay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

        //Leave Button
        Button leave = (Button) backpress_dialog.findViewById(R.id.dialog_leaveButton);
        leave.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Leaving starts a fresh HomePage and does not finish the current activity.
                Intent homePage = new Intent(getActivity(), HomePage.class);
                startActivity(homePage);
                // Passing zeros suppresses the transition animation; this must run after
                // startActivity to take effect.
                getActivity().overridePendingTransition(0, 0);
            }
        });
    }
}
