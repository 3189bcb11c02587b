/*
 * Film script record read and written through the Firebase Realtime Database. Firebase needs the
 * public no-argument constructor and the getter and setter pairs. @IgnoreExtraProperties lets
 * records that carry additional keys load without error.
 */
package com.telnovo.yocinemate.filmScripts;

import com.google.firebase.database.IgnoreExtraProperties;

/**
 * A writer's film script, stored under FILMS_SCRIPTS/<filmScriptId>.
 */
@IgnoreExtraProperties
public class FilmScriptModel {
    /**
     * createdBy holds the author's email, which the list screen matches exactly. createdDate and
     * status are displayed as stored text.
     */
    private String filmScriptId, filmTitle, createdBy, createdDate, status, imagePath;

    /**
     * Required so that Firebase can create an instance before it fills the fields through the
     * setters.
     */
    public FilmScriptModel() {
    }

    public String getFilmScriptId() {
        return filmScriptId;
    }

    public void setFilmScriptId(String filmScriptId) {
        this.filmScriptId = filmScriptId;
    }

    public String getFilmTitle() {
        return filmTitle;
    }

    public void setFilmTitle(String filmTitle) {
        this.filmTitle = filmTitle;
    }

    public String getCreatedBy() {
        return createdBy;
    }

    public void setCreatedBy(String createdBy) {
        this.createdBy = createdBy;
    }

    public String getCreatedDate() {
        return createdDate;
    }

    public void setCreatedDate(String createdDate) {
        this.createdDate = createdDate;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getImagePath() {
        return imagePath;
    }

    public void setImagePath(String imagePath) {
        this.imagePath = imagePath;
    }
}
