/*
 * Holds one society notification: its date, start and end times, subject, text, document path,
 * status and creation details, all as strings. The Firebase Realtime Database mapper can fill it
 * through the empty constructor and setters, and Android can pass it between components as a
 * Parcelable. writeToParcel and the Parcel constructor process the same eleven fields in one fixed
 * order. Dates and times are stored as text, so any ordering or expiry check must parse them
 * first.
 */
package com.telnovo.yocinemate.model;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.Keep;

import com.google.firebase.database.IgnoreExtraProperties;

/**
 * Unmatched keys in stored data are skipped by the mapper, and Keep preserves the names that
 * reflection and the CREATOR lookup rely on.
 */
@IgnoreExtraProperties
@Keep
public class SocietyNotification implements Parcelable {
    private String notificationId;
    private String society;
    private String notificationDate;
    private String notificationStartTime;
    private String notificationEndTime;
    private String subject;
    private String notificationTxt;
    private String notificationDocPath;
    private String status;
    private String createdDate;
    private String createdBy;

    /**
     * Android finds this field by the name CREATOR when unparceling a notification.
     * createFromParcel runs the Parcel constructor, and newArray returns an array of nulls.
     */
    public static final Creator CREATOR = new Creator() {
        public SocietyNotification createFromParcel(Parcel parcel) {
            return new SocietyNotification(parcel);
        }

        public SocietyNotification[] newArray(int size) {
            return new SocietyNotification[size];
        }
    };

    /**
     * The database mapper requires this empty constructor before it sets properties, and any key
     * absent from the stored data leaves its field null.
     */
    public SocietyNotification() {
    }

    public String getCreatedBy() {
        return this.createdBy;
    }

    public String getCreatedDate() {
        return this.createdDate;
    }

    public String getNotificationDate() {
        return this.notificationDate;
    }

    public String getNotificationDocPath() {
        return this.notificationDocPath;
    }

    public String getNotificationEndTime() {
        return this.notificationEndTime;
    }

    public String getNotificationId() {
        return this.notificationId;
    }

    public String getNotificationStartTime() {
        return this.notificationStartTime;
    }

    public String getNotificationTxt() {
        return this.notificationTxt;
    }

    public String getSociety() {
        return this.society;
    }

    public String getStatus() {
        return this.status;
    }

    public String getSubject() {
        return this.subject;
    }

    public void setCreatedBy(String createdBy) {
        this.createdBy = createdBy;
    }

    public void setCreatedDate(String createdDate) {
        this.createdDate = createdDate;
    }

    public void setNotificationDate(String notificationDate) {
        this.notificationDate = notificationDate;
    }

    public void setNotificationDocPath(String notificationDocPath) {
        this.notificationDocPath = notificationDocPath;
    }

    public void setNotificationEndTime(String notificationEndTime) {
        this.notificationEndTime = notificationEndTime;
    }

    public void setNotificationId(String notificationId) {
        this.notificationId = notificationId;
    }

    public void setNotificationStartTime(String notificationStartTime) {
        this.notificationStartTime = notificationStartTime;
    }

    public void setNotificationTxt(String notificationTxt) {
        this.notificationTxt = notificationTxt;
    }

    public void setSociety(String society) {
        this.society = society;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setSubject(String subject) {
        this.subject = subject;
    }

    public int describeContents() {
        return 0;
    }

    /**
     * Writes notificationId first and createdBy last. The Parcel constructor must read in the same
     * sequence, since adding, dropping or swapping a line on only one side shifts every later
     * value into the wrong field without an error. Null fields round-trip as null.
     */
    public void writeToParcel(Parcel parcel, int flags) {
        parcel.writeString(this.notificationId);
        parcel.writeString(this.society);
        parcel.writeString(this.notificationDate);
        parcel.writeString(this.notificationStartTime);
        parcel.writeString(this.notificationEndTime);
        parcel.writeString(this.subject);
        parcel.writeString(this.notificationTxt);
        parcel.writeString(this.notificationDocPath);
        parcel.writeString(this.status);
        parcel.writeString(this.createdDate);
        parcel.writeString(this.createdBy);
    }

    /**
     * Reads the eleven values back in write order, each readString consuming the next one in the
     * parcel.
     */
    public SocietyNotification(Parcel parcel) {
        this.notificationId = parcel.readString();
        this.society = parcel.readString();
        this.notificationDate = parcel.readString();
        this.notificationStartTime = parcel.readString();
        this.notificationEndTime = parcel.readString();
        this.subject = parcel.readString();
        this.notificationTxt = parcel.readString();
        this.notificationDocPath = parcel.readString();
        this.status = parcel.readString();
        this.createdDate = parcel.readString();
        this.createdBy = parcel.readString();
    }
}
