package com.telnovo.yocinemate.notification;

import androidx.annotation.Keep;

/** The body posted to fcm/send: the payload and the receiving device's token. */
@Keep
public class Sender {
    public Data data;
    public String to;

    public Sender(Data data, String to) {
        this.data = data;
        this.to = to;
    }
}
