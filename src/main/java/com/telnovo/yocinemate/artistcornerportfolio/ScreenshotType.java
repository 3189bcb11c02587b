/*
 * Capture modes; the constant's name becomes part of the shared screenshot's file name.
 */
package com.telnovo.yocinemate.artistcornerportfolio;

import androidx.annotation.Keep;

@Keep
public enum ScreenshotType {
    FULL, CUSTOM
}
