/*
 * Login body that sends the email and password under those same key names.
 */
package com.telnovo.yocinemate.networking.model;

import androidx.annotation.Keep;

@Keep
public class LoginRequest {
    public String password;
    public String email;
}
