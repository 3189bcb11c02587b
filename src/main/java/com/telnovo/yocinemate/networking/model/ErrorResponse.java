/*
 * Holds the error text from a response, and the JSON key matches the field name.
 */
package com.telnovo.yocinemate.networking.model;

import androidx.annotation.Keep;

@Keep
public class ErrorResponse {

    public String error;

}
