package com.telnovo.yocinemate.notification;

import androidx.annotation.Keep;

/** The payload of a chat push: who sent it, icon, text, title and the chat to open. */
@Keep
public class Data {
    public String user;
    public int icon;
    public String body;
    public String title;
    public String sented;

    public Data(String user, int icon, String body, String title, String sented) {
        this.user = user;
        this.icon = icon;
        this.body = body;
        this.title = title;
        this.sented = sented;
    }
}
