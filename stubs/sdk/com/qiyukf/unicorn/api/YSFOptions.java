/*
 * Stand-in for the Qiyu ("Unicorn") customer-service chat SDK, which no package registry serves:
 * the options given to Unicorn.init, with only the fields the app sets.
 */
package com.qiyukf.unicorn.api;

public class YSFOptions {

    public OnMessageItemClickListener onMessageItemClickListener;

    public OnBotEventListener onBotEventListener;
}
