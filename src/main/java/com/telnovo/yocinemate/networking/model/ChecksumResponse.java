/*
 * Holds one checksum string read from a JSON response. @Keep preserves the field name for mapping.
 */
package com.telnovo.yocinemate.networking.model;

import androidx.annotation.Keep;

@Keep
public class ChecksumResponse {
    public String checksum;
}
