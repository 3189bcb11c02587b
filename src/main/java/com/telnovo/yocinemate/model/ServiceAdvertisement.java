package com.telnovo.yocinemate.model;

import androidx.annotation.Keep;

import com.google.firebase.database.IgnoreExtraProperties;

/**
 * An ADVERTISEMENT record: the image the banner sliders show.
 */
@IgnoreExtraProperties
@Keep
public class ServiceAdvertisement {

    private String imageId;

    public String getImageId() {
        return imageId;
    }

    public void setImageId(String imageId) {
        this.imageId = imageId;
    }
}
