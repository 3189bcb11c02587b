// Stand-in for the StartApp ads SDK (not served): told when a rewarded video has been watched.
package com.startapp.sdk.adsbase;

public interface VideoListener {
    void onVideoCompleted();
}
