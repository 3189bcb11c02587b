// Stand-in for a StartApp SDK internal (not served), used only by com.startapp.sdk.g.a.b_2; not
// available in this build.
package c.c.a.a.a;

import java.util.List;

public final class e_2 {
    public static Object a(List<String> list) {
        throw new UnsupportedOperationException();
    }
}
