// Stand-in for a StartApp SDK internal (not served), used only by com.startapp.sdk.g.a.b_2: the
// string it hides is not decoded here.
package com.startapp.sdk.adsbase.j;

public final class u {
    public static String a(int[] iArr) {
        throw new UnsupportedOperationException();
    }
}
