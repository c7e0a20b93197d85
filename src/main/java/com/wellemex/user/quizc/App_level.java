package com.wellemex.user.quizc;

/**
 * <p>An enumerator class that is responsible for setting
 * the different level Enumerators to specific Int values to
 * make the comparison of the level easier.
 */

enum App_level {
    /**
     * The int passed to each constant is its 1-based level number, so it always equals
     * ordinal()+1; keep the values unique so that getLevelByValue finds exactly one constant.
     */
    Level_1 (1),
    Level_2 (2),
    Level_3 (3),
    Level_4 (4),
    Level_5 (5),
    Level_6 (6),
    Level_7 (7),
    Level_8 (8),
    Level_9 (9),
    Level_10 (10);

    private final int value;

    App_level(int val){
        value = val;
    }

    public int getLevel() {
        return value;
    }


/**
 * Public method that is capable of returning a Level Enum based on an
 * int value.
 * @param num an integer value corresponding to an enumerator value
 * @return If the integer value can be found, it'll retrieve the proper enum,
 * otherwise, null will be returned
 * @see BackPressDialog#initializeUI(android.widget.RelativeLayout, android.app.Dialog)
 */
    public static App_level getLevelByValue (int num) {
        // Returns null for values outside 1..10, for example 0 when asked for the level before
        // Level_1.
        App_level level = null;
        // This is a linear scan over ten constants, and it stops at the first match.
        for (App_level l : values()) {
            if (l.value == num) {
                level = l;
                break;
            }
        }
        return level;
    }
}
