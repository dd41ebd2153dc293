/*
 * Stand-in for the Qiyu ("Unicorn") customer-service chat SDK, which no package registry serves:
 * the user shown to the support staff (an id and a JSON array of entries as text).
 */
package com.qiyukf.unicorn.api;

public class YSFUserInfo {

    public String userId;

    public String data;
}
