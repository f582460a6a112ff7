/*
 * Reads the default display's size in pixels through a context stored by init, and classifies
 * small screens. init must run before any getter, or appContext is null and the getters throw.
 */
package com.qr.scanner.reader.custom.utils;

import android.content.Context;
import android.view.WindowManager;

public class ScreenUtils {
    private static Context appContext;

    public static int getScreenHeight(){
        WindowManager wm = (WindowManager) appContext.getSystemService(Context.WINDOW_SERVICE);
        return wm.getDefaultDisplay().getHeight();
    }

    public static int getScreenWidth(){
        WindowManager wm = (WindowManager) appContext.getSystemService(Context.WINDOW_SERVICE);
        return wm.getDefaultDisplay().getWidth();
    }

    public static boolean isSmallScreen(){
        // A 480×480 display gives true: both sides are under 500 and their difference, 0, is under
        // 50. Any side of 500 or more gives false.
        return getScreenWidth() < 500 && getScreenHeight() < 500 && (getScreenWidth() - getScreenHeight() < 50 || getScreenHeight() - getScreenWidth() < 50);
    }

    public static void init(Context context){
        appContext = context;

        appContext.getResources().getDisplayMetrics();
    }
}
