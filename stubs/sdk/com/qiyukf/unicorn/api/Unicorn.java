/*
 * Stand-in for the Qiyu ("Unicorn") customer-service chat SDK, which no package registry serves.
 * It has only the members the app calls. It keeps what it is given (the options, the user info,
 * the last chat that was opened) so that the app's calls can be checked; it opens no chat screen.
 */
package com.qiyukf.unicorn.api;

import android.content.Context;

public final class Unicorn {

    private static Context context;
    private static String appKey;
    private static YSFOptions options;
    private static UnicornImageLoader imageLoader;
    private static YSFUserInfo userInfo;
    private static String lastOpenedTitle;
    private static ConsultSource lastOpenedSource;

    private Unicorn() {
    }

    public static boolean init(Context context, String appKey, YSFOptions options, UnicornImageLoader imageLoader) {
        Unicorn.context = context.getApplicationContext();
        Unicorn.appKey = appKey;
        Unicorn.options = options != null ? options : new YSFOptions();
        Unicorn.imageLoader = imageLoader;
        return true;
    }

    public static boolean isInit() {
        return context != null;
    }

    public static YSFOptions getOptions() {
        return options;
    }

    public static UnicornImageLoader getImageLoader() {
        return imageLoader;
    }

    public static boolean setUserInfo(YSFUserInfo userInfo) {
        Unicorn.userInfo = userInfo;
        return isInit();
    }

    public static YSFUserInfo getUserInfo() {
        return userInfo;
    }

    /**
     * Only records the title and source and starts nothing, whereas the real
     * Unicorn.openServiceActivity opens the SDK's chat screen.
     */
    public static void openServiceActivity(Context context, String title, ConsultSource source) {
        lastOpenedTitle = title;
        lastOpenedSource = source;
    }

    public static String getLastOpenedTitle() {
        return lastOpenedTitle;
    }

    public static ConsultSource getLastOpenedSource() {
        return lastOpenedSource;
    }
}
