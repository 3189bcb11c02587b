/*
 * Firebase-mapped record of one user guide entry: four strings read and written through bean
 * getters and setters, with unknown stored keys ignored.
 */
package com.telnovo.yocinemate.model;

import androidx.annotation.Keep;

import com.google.firebase.database.IgnoreExtraProperties;

/**
 * A user guide entry in USER_MANUAL: its title, description, picture and the page it opens.
 */
@IgnoreExtraProperties
@Keep
public class UserManual {

    private String name;
    private String description;
    private String imagePath;
    private String manualURL;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getImagePath() {
        return imagePath;
    }

    public void setImagePath(String imagePath) {
        this.imagePath = imagePath;
    }

    public String getManualURL() {
        return manualURL;
    }

    public void setManualURL(String manualURL) {
        this.manualURL = manualURL;
    }
}
