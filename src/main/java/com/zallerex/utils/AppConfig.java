/*
 * Shared constants and mutable settings read statically across the app. Several fields are
 * computed during class initialization from the application instance and its string resources, so
 * their values depend on that instance being available when AppConfig is first loaded.
 */
package com.zallerex.utils;

import com.zallerex.R;
import com.zallerex.application.DSLApplication;
import com.zallerex.download.FileUtils;

public class AppConfig {
    public static final int launcherIcon = R.mipmap.ic_launcher;
    public static final int valueOne = 1;
    public static final int valueTwo = 2;
    public static final int valueThree = 3;
    public static final int valueFour = 4;
    public static final int valueFive = 5;
    public static final String policePhone = "110";
    public static final String callServiceAction = "CallService";
    public static final String stringOne = "1";
    public static final String stringTwo = "2";
    public static final String stringThree = "3";
    public static final String stringFour = "4";

    public static final String bankImageBaseUrl = "http://api.service.example:8084/static/img/bank/";
    public static final String pngExtension = ".png";

    public static String pendingValue = "";
    public static final String packageName = DSLApplication.getInstance().getPackageName();

    /**
     * These size limits are not final and any code may change them at runtime; largeSize and
     * mediumSize start out equal.
     */
    public static int largeSize = 800;
    public static int mediumSize = 800;
    public static int smallWidth = 740;
    public static int tinyWidth = 640;
    public static int tinySize = 240;
    public static final String bredpouFolder = FileUtils.getAppDataDir()
            + DSLApplication.getInstance().getString(R.string.bredpou_folder);
    public static final String errorLogFolder = bredpouFolder
            + DSLApplication.getInstance().getString(R.string.error_folder);
    /**
     * Built from exactly the same pieces as errorLogFolder, so the two paths are always equal
     * strings.
     */
    public static final String errorFolderPath = bredpouFolder
            + DSLApplication.getInstance().getString(R.string.error_folder);

    public static boolean initialized = false;
}
