/*
 * Registration body. confirmPassword is sent under the key c_password, and the other fields go
 * under their own names.
 */
package com.telnovo.yocinemate.networking.model;

import androidx.annotation.Keep;

import com.google.gson.annotations.SerializedName;

@Keep
public class RegisterRequest {

    public String name;
    public String email;
    @SerializedName("c_password")
    public String confirmPassword;
    public String password;

}
