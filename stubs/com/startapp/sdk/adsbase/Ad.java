// Stand-in for the StartApp ads SDK (not served): an ad as passed to the ad listeners.
package com.startapp.sdk.adsbase;

public abstract class Ad {
}
