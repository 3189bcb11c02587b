package com.telnovo.yocinemate.networking.model;

import androidx.annotation.Keep;

import c.b.d.x.c_2;

@Keep
public class RegisterRequest {

    public String name;
    public String email;
    /**
     * Sent as "c_password"; renaming the Java field does not change the key.
     */
    @c_2("c_password")
    public String confirmPassword;
    public String password;

}
