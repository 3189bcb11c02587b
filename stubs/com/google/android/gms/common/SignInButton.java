// Stand-in for Google Sign-In's SignInButton (play-services-base, not served): a clickable
// "Sign in" label.
package com.google.android.gms.common;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.google.android.gms.common.api.Scope;

public class SignInButton extends FrameLayout {
    public static final int SIZE_STANDARD = 0;

    public SignInButton(Context context) {
        this(context, null);
    }

    public SignInButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        TextView label = new TextView(context);
        label.setText("Sign in");
        addView(label);
        setClickable(true);
    }

    /**
     * Ignored here; the real button changes its size.
     */
    public void setSize(int buttonSize) {
    }

    public void setScopes(Scope[] scopes) {
    }
}
