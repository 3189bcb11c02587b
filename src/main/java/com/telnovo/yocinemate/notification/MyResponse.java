/*
 * Holds the integer success field read from a response.
 */
package com.telnovo.yocinemate.notification;

import androidx.annotation.Keep;

@Keep
public class MyResponse {
    public int success;
}
