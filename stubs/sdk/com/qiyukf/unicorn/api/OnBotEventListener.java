/*
 * Stand-in for the Qiyu ("Unicorn") customer-service chat SDK, which no package registry serves:
 * events of the chat robot; onUrlClick returns true when the app has handled the link.
 */
package com.qiyukf.unicorn.api;

import android.content.Context;

public abstract class OnBotEventListener {

    public boolean onUrlClick(Context context, String url) {
        return false;
    }
}
