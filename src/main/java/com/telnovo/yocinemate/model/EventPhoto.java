/*
 * Holds one event photo record of six strings for Firebase Realtime Database mapping and for
 * passing as a Parcelable between Android components. @IgnoreExtraProperties skips stored keys
 * that have no matching property, and @Keep stops code shrinking from stripping members.
 * writeToParcel and the Parcel constructor share one fixed order of values.
 */
package com.telnovo.yocinemate.model;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.Keep;

import com.google.firebase.database.IgnoreExtraProperties;

@IgnoreExtraProperties
@Keep
public class EventPhoto implements Parcelable {
    /**
     * Android calls this to rebuild an EventPhoto from a parcel, or to make a typed array of them.
     */
    public static final Creator CREATOR = new Creator() {
        @Override
        public EventPhoto createFromParcel(Parcel source) {
            return new EventPhoto(source);
        }

        @Override
        public EventPhoto[] newArray(int size) {
            return new EventPhoto[size];
        }
    };
    /**
     * The fields are public, so callers can assign them directly without the setters. Both routes
     * change the same storage.
     */
    public String createdBy;
    public String createdDate;
    public String eventId;
    public String eventPhotoId;
    public String imagePath;
    public String status;

    public String getCreatedBy() {
        return this.createdBy;
    }

    public String getCreatedDate() {
        return this.createdDate;
    }

    public String getEventId() {
        return this.eventId;
    }

    public String getEventPhotoId() {
        return this.eventPhotoId;
    }

    public String getImagePath() {
        return this.imagePath;
    }

    public String getStatus() {
        return this.status;
    }

    public void setCreatedBy(String createdBy) {
        this.createdBy = createdBy;
    }

    public void setCreatedDate(String createdDate) {
        this.createdDate = createdDate;
    }

    public void setEventId(String eventId) {
        this.eventId = eventId;
    }

    public void setEventPhotoId(String eventPhotoId) {
        this.eventPhotoId = eventPhotoId;
    }

    public void setImagePath(String imagePath) {
        this.imagePath = imagePath;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    /**
     * Firebase needs this public no-argument constructor to create the object before filling it.
     */
    public EventPhoto() {
    }

    public int describeContents() {
        return 0;
    }

    /**
     * Writes eventPhotoId, eventId, imagePath, status, createdDate and createdBy in that order.
     * The Parcel constructor reads them in the same order, so adding or moving a value means
     * editing both methods together.
     */
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.eventPhotoId);
        dest.writeString(this.eventId);
        dest.writeString(this.imagePath);
        dest.writeString(this.status);
        dest.writeString(this.createdDate);
        dest.writeString(this.createdBy);
    }

    /**
     * Mirrors the write order. A mismatch would put each value into the wrong field without any
     * error.
     */
    public EventPhoto(Parcel in) {
        this.eventPhotoId = in.readString();
        this.eventId = in.readString();
        this.imagePath = in.readString();
        this.status = in.readString();
        this.createdDate = in.readString();
        this.createdBy = in.readString();
    }
}
