package com.telnovo.yocinemate.notification;

import androidx.annotation.Keep;

/** A device's push token, stored under Tokens/<uid>. */
@Keep
public class Token {
    private String token;

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }
}
