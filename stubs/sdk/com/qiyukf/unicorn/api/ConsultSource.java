/*
 * Stand-in for the Qiyu ("Unicorn") customer-service chat SDK, which no package registry serves:
 * where a chat was opened from (a page address, its title and a free-form note).
 */
package com.qiyukf.unicorn.api;

public class ConsultSource {

    public final String sourceUrl;

    public final String sourceTitle;

    public final String custom;

    public ConsultSource(String sourceUrl, String sourceTitle, String custom) {
        this.sourceUrl = sourceUrl;
        this.sourceTitle = sourceTitle;
        this.custom = custom;
    }
}
