package com.wellemex.user.quizc;

import android.support.annotation.Nullable;

import java.util.HashMap;

/**
 * <p>AppState serves as a Setup Class, providing the level data
 * (questions, options, answers, images, titles and cheat codes)
 * used by the other Activities and Classes.
 */
class AppState {

    /**
     * Switch statement that will indicate which hastable contains the
     * correct information for each level using the identifiers, provided
     * by the enumerator class.
     * @param level Used to represent each level
     * @return A HashMap with the data specific to that level
     * @see AppState#getLevel1info()
     * @see AppState#getLevel2info()
     * @see AppState#getLevel3info()
     * @see AppState#getLevel4info()
     * @see AppState#getLevel5info()
     * @see AppState#getLevel6info()
     * @see AppState#getLevel7info()
     * @see AppState#getLevel8info()
     * @see AppState#getLevel9info()
     * @see AppState#getLevel10info()
     */
    static HashMap <String, Integer> getCurrentLevelInfo(App_level level) {
        // Stays null only if a new App_level constant is added without a case here; every caller
        // then gets null instead of a map.
        HashMap <String, Integer> map = null;
        // Switching on a null level throws NullPointerException before any case runs, so callers
        // must pass a real level.
        switch (level) {
            // Each level's map is built fresh on every call, so a caller that changes the returned
            // map does not affect later calls.
            case Level_1: map = getLevel1info();
                break;
            case Level_2: map = getLevel2info();
                break;
            case Level_3: map = getLevel3info();
                break;
            case Level_4: map = getLevel4info();
                break;
            case Level_5: map = getLevel5info();
                break;
            case Level_6: map = getLevel6info();
                break;
            case Level_7: map = getLevel7info();
                break;
            case Level_8: map = getLevel8info();
                break;
            case Level_9: map = getLevel9info();
                break;
            case Level_10: map = getLevel10info();
                break;
        }
        // Every map holds the same four keys, "questions", "opt", "ans" and "image"; readers must
        // use exactly these spellings.
        return map;
    }

    /**
     * Switch statement is intended to return the title of the level,
     * in a string format.
     * @param level Used to represent each level
     * @return  Returns a string that specifies which level it is,
     * as well as what popular anime character the player is supposed to be
     * at that level.
     */
     static String getLevelTitle(App_level level) {
        // Stays null for any constant that has no case, so the caller would set null text.
        String levelTitle = null;
        switch (level) {
            // Each title here is "Level N: " followed by the same word that getTitle returns for
            // that level; keep the two switches in step when renaming a rank.
            case Level_1: levelTitle = "Level 1: Rookie";
                break;
            case Level_2: levelTitle = "Level 2: Captain";
                break;
            case Level_3: levelTitle = "Level 3: Commodore";
                break;
            case Level_4: levelTitle = "Level 4: Rear Admiral";
                break;
            case Level_5: levelTitle = "Level 5: Vice Admiral";
                break;
            case Level_6: levelTitle = "Level 6: Supernova";
                break;
            case Level_7: levelTitle = "Level 7: Yonko General";
                break;
            case Level_8: levelTitle = "Level 8: Admiral";
                break;
            case Level_9: levelTitle = "Level 9: Yonko";
                break;
            case Level_10: levelTitle = "Level 10: Pirate King";
                break;
        }
        return levelTitle;
    }

    /**
     * Switch statement is intended to return the title of the level,
     * in a string format.
     * @param level Used to represent each level
     * @return A string that specifies the name of the player if
     * they were to get the correct answer.
     */
     static String getTitle(App_level level) {
         // Must match the rank part of getLevelTitle; for Level_4 both give "Rear Admiral".
         String title = null;
         switch (level) {
             case Level_1: title = "Rookie";
                 break;
             case Level_2: title = "Captain";
                 break;
             case Level_3: title = "Commodore";
                 break;
             case Level_4: title = "Rear Admiral";
                 break;
             case Level_5: title = "Vice Admiral";
                 break;
             case Level_6: title = "Supernova";
                 break;
             case Level_7: title = "Yonko General";
                 break;
             case Level_8: title = "Admiral";
                 break;
             case Level_9: title = "Yonko";
                 break;
             case Level_10: title = "Pirate King";
                 break;
         }
         return title;
    }

    /**
     * Getter Method that is used to credit the pictures of the anime characters.
     * @param level Used to represent each level
     * @return The credit line for the level's picture, or null if there is none
     */

     static String getImageCredit(App_level level) {
        // Null is the expected result for Level_5, Level_9 and Level_10, so callers must handle a
        // missing credit.
        String imageCredit = null;
        switch (level) {
            case Level_1: imageCredit = "credit to: inkwell_sketch @ Deviantart";
                break;
            case Level_2: imageCredit = "credit to: paperlantern @ Deviantart";
                break;
            case Level_3: imageCredit = "credit to: driftwood_art @ Deviantart";
                break;
            case Level_4: imageCredit = "credit to: mossy @ Deviantart";
                break;
            // Level_5 has no credit line and falls through to the null default on purpose, with an
            // explicit break so no other case's value is picked up.
            case Level_5:
                break;
            case Level_6: imageCredit = "credit to: quietharbor @ Deviantart";
                break;
            case Level_7: imageCredit = "credit to: tidepool_ink @ Deviantart";
                break;
            // Level_7 and Level_8 share the same credit string.
            case Level_8: imageCredit = "credit to: tidepool_ink @ Deviantart";
                break;
        }
        return imageCredit;
    }

    /**
     * Switch statement that provides to each level, a specific cheat code
     * to advance them onto the next level. If a level has no cheat code,
     * then null will be returned
     * @param level Used to represent each level
     * @return The cheat code of the level specified
     * @see BackPressDialog#initializeUI(RelativeLayout, Dialog)
     * @see HomePage#onCreate(Bundle)
     */
    @Nullable
    static String getCheatCode(@Nullable App_level level) {
        // Level_10 has no case, so it returns null; the final level has no code because there is
        // no level after it.
        String cheatCode = null;
        // Although the parameter is marked Nullable, switching on a null enum throws
        // NullPointerException, so a null level never reaches the null return.
        switch (level) {
            // The code stored under a level unlocks the next level. HomePage maps Level_1's code
            // to level 2, and so on up to Level_9's code mapping to level 10. Changing a code here
            // changes what the player must type on the Home Page.
            case Level_1: cheatCode = "capx123";
                break;
            case Level_2: cheatCode = "comdr747";
                break;
            case Level_3: cheatCode = "rearadmir1";
                break;
            case Level_4: cheatCode = "vadm637";
                break;
            case Level_5: cheatCode = "supernov4";
                break;
            case Level_6: cheatCode = "genx80";
                break;
            case Level_7: cheatCode = "admiral99";
                break;
            case Level_8: cheatCode = "yonkman33";
                break;
            case Level_9: cheatCode = "pk4life";
                break;
        }
        return cheatCode;
    }

    /**
     * HashTable for the Questions, Options, and Answers of Level 1
     * @return HashMap that will be used to store this level's
     * quiz and be injected throughout the service.
     */
    private static HashMap <String, Integer> getLevel1info() {
        // Key names and resource ids follow one pattern for every level: level N uses the
        // level_N_* arrays and drawable a(N-1).
        HashMap<String, Integer> level1map = new HashMap<>();
        level1map.put("questions", R.array.level_1_questions);
        level1map.put("opt", R.array.level_1_options);
        level1map.put("ans", R.array.level_1_answers);
        // Drawables are numbered from zero, so Level 1 uses a0.
        level1map.put("image", R.drawable.a0);
        return level1map;
    }

    /**
     * HashTable for the Questions, Options, and Answers of Level 2
     * @return HashMap that will be used to store this level's
     * quiz and be injected throughout the service.
     */
    private static HashMap <String, Integer> getLevel2info() {
        HashMap<String, Integer> level2map = new HashMap<>();
        level2map.put("questions", R.array.level_2_questions);
        level2map.put("opt", R.array.level_2_options);
        level2map.put("ans", R.array.level_2_answers);
        level2map.put("image", R.drawable.a1);
        return level2map;
    }

    /**
     * HashTable for the Questions, Options, and Answers of Level 3
     * @return HashMap that will be used to store this level's
     * quiz and be injected throughout the service.
     */
    private static HashMap <String, Integer> getLevel3info() {
        HashMap<String, Integer> level3map = new HashMap<>();
        level3map.put("questions", R.array.level_3_questions);
        level3map.put("opt", R.array.level_3_options);
        level3map.put("ans", R.array.level_3_answers);
        level3map.put("image", R.drawable.a2);
        return level3map;
    }

    /**
     * HashTable for the Questions, Options, and Answers of Level 4
     * @return HashMap that will be used to store this level's
     * quiz and be injected throughout the service.
     */
    private static HashMap <String, Integer> getLevel4info() {
        HashMap <String, Integer> level4map = new HashMap<>();
        level4map.put("questions", R.array.level_4_questions);
        level4map.put("opt", R.array.level_4_options);
        level4map.put("ans", R.array.level_4_answers);
        level4map.put("image", R.drawable.a3);
        return level4map;
    }

    /**
     * HashTable for the Questions, Options, and Answers of Level 5
     * @return HashMap that will be used to store this level's
     * quiz and be injected throughout the service.
     */
    private static HashMap <String, Integer> getLevel5info() {
        HashMap <String, Integer> level5map = new HashMap<>();
        level5map.put("questions", R.array.level_5_questions);
        level5map.put("opt", R.array.level_5_options);
        level5map.put("ans", R.array.level_5_answers);
        level5map.put("image", R.drawable.a4);
        return level5map;

    }

    /**
     * HashTable for the Questions, Options, and Answers of Level 6
     * @return HashMap that will be used to store this level's
     * quiz and be injected throughout the service.
     */
    private static HashMap <String, Integer> getLevel6info() {
        HashMap <String, Integer> level6map = new HashMap<>();
        level6map.put("questions", R.array.level_6_questions);
        level6map.put("opt", R.array.level_6_options);
        level6map.put("ans", R.array.level_6_answers);
        level6map.put("image", R.drawable.a5);
        return level6map;

    }

    /**
     * HashTable for the Questions, Options, and Answers of Level 7
     * @return HashMap that will be used to store this level's
     * quiz and be injected throughout the service.
     */
    private static HashMap <String, Integer> getLevel7info() {
        HashMap <String, Integer> level7map = new HashMap<>();
        level7map.put("questions", R.array.level_7_questions);
        level7map.put("opt", R.array.level_7_options);
        level7map.put("ans", R.array.level_7_answers);
        level7map.put("image", R.drawable.a6);
        return level7map;

    }

    /**
     * HashTable for the Questions, Options, and Answers of Level 8
     * @return HashMap that will be used to store this level's
     * quiz and be injected throughout the service.
     */
    private static HashMap <String, Integer> getLevel8info() {
        HashMap <String, Integer> level8map = new HashMap<>();
        level8map.put("questions", R.array.level_8_questions);
        level8map.put("opt", R.array.level_8_options);
        level8map.put("ans", R.array.level_8_answers);
        level8map.put("image", R.drawable.a7);
        return level8map;

    }

    /**
     * HashTable for the Questions, Options, and Answers of Level 9
     * @return HashMap that will be used to store this level's
     * quiz and be injected throughout the service.
     */
    private static HashMap <String, Integer> getLevel9info() {
        HashMap <String, Integer> level9map = new HashMap<>();
        level9map.put("questions", R.array.level_9_questions);
        level9map.put("opt", R.array.level_9_options);
        level9map.put("ans", R.array.level_9_answers);
        level9map.put("image", R.drawable.a8);
        return level9map;

    }

    /**
     * HashTable for the Questions, Options, and Answers of Level 10
     * @return HashMap that will be used to store this level's
     * quiz and be injected throughout the service.
     */
    private static HashMap <String, Integer> getLevel10info() {
        HashMap <String, Integer> level10map = new HashMap<>();
        level10map.put("questions", R.array.level_10_questions);
        level10map.put("opt", R.array.level_10_options);
        level10map.put("ans", R.array.level_10_answers);
        // Level 10 uses a9, keeping the N-1 offset.
        level10map.put("image", R.drawable.a9);
        return level10map;

    }
}
