/*
 * Constants naming the app's shared preference file and its private access mode.
 */
package com.brinera.ipl2018.util;

import android.content.Context;

public class AppUtil {

    public static final String APP_PREFERENCE_NAME = "IPL 2K28 Pref";
    public static final int PREF_MODE = Context.MODE_PRIVATE;
}
