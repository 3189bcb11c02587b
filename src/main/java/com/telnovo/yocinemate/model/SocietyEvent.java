/*
 * Holds one society event: its date, start and end times, subject, text, document path, location,
 * status and creation details, all as strings. The Firebase Realtime Database mapper can fill it
 * through the empty constructor and setters, and Android can pass it between components as a
 * Parcelable. writeToParcel and the Parcel constructor must process the same twelve fields in the
 * same order. Dates and times are kept as text, so ordering or range checks must parse them first.
 */
package com.telnovo.yocinemate.model;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.Keep;

import com.google.firebase.database.IgnoreExtraProperties;

/**
 * Extra keys in stored data are ignored by the mapper, and Keep preserves the class and member
 * names that reflection and the CREATOR lookup depend on.
 */
@IgnoreExtraProperties
@Keep
public class SocietyEvent implements Parcelable {
    private String eventId;
    private String society;
    private String eventDate;
    private String eventStartTime;
    private String eventEndTime;
    private String subject;
    private String eventTxt;
    private String eventDocPath;
    private String eventLocation;
    private String status;
    private String createdDate;
    private String createdBy;

    /**
     * Android finds this field by the name CREATOR when rebuilding an event from a parcel.
     * createFromParcel runs the Parcel constructor, and newArray returns an array of nulls.
     */
    public static final Creator CREATOR = new Creator() {
        public SocietyEvent createFromParcel(Parcel parcel) {
            return new SocietyEvent(parcel);
        }

        public SocietyEvent[] newArray(int size) {
            return new SocietyEvent[size];
        }
    };

    /**
     * The database mapper needs this empty constructor before it sets properties, and any key
     * missing from the stored data leaves its field null.
     */
    public SocietyEvent() {
    }

    public String getCreatedBy() {
        return this.createdBy;
    }

    public String getCreatedDate() {
        return this.createdDate;
    }

    public String getEventDate() {
        return this.eventDate;
    }

    public String getEventDocPath() {
        return this.eventDocPath;
    }

    public String getEventEndTime() {
        return this.eventEndTime;
    }

    public String getEventId() {
        return this.eventId;
    }

    public String getEventLocation() {
        return this.eventLocation;
    }

    public String getEventStartTime() {
        return this.eventStartTime;
    }

    public String getEventTxt() {
        return this.eventTxt;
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

    public void setEventDate(String eventDate) {
        this.eventDate = eventDate;
    }

    public void setEventDocPath(String eventDocPath) {
        this.eventDocPath = eventDocPath;
    }

    public void setEventEndTime(String eventEndTime) {
        this.eventEndTime = eventEndTime;
    }

    public void setEventId(String eventId) {
        this.eventId = eventId;
    }

    public void setEventLocation(String eventLocation) {
        this.eventLocation = eventLocation;
    }

    public void setEventStartTime(String eventStartTime) {
        this.eventStartTime = eventStartTime;
    }

    public void setEventTxt(String eventTxt) {
        this.eventTxt = eventTxt;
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
     * Writes eventId first and createdBy last. The Parcel constructor must read the values in
     * exactly this sequence, because a reordered or missing line on one side shifts every later
     * value into the wrong field with no error. Null fields round-trip as null.
     */
    public void writeToParcel(Parcel parcel, int flags) {
        parcel.writeString(this.eventId);
        parcel.writeString(this.society);
        parcel.writeString(this.eventDate);
        parcel.writeString(this.eventStartTime);
        parcel.writeString(this.eventEndTime);
        parcel.writeString(this.subject);
        parcel.writeString(this.eventTxt);
        parcel.writeString(this.eventDocPath);
        parcel.writeString(this.eventLocation);
        parcel.writeString(this.status);
        parcel.writeString(this.createdDate);
        parcel.writeString(this.createdBy);
    }

    /**
     * Reads the values back in the order writeToParcel wrote them, from eventId through createdBy.
     */
    public SocietyEvent(Parcel parcel) {
        this.eventId = parcel.readString();
        this.society = parcel.readString();
        this.eventDate = parcel.readString();
        this.eventStartTime = parcel.readString();
        this.eventEndTime = parcel.readString();
        this.subject = parcel.readString();
        this.eventTxt = parcel.readString();
        this.eventDocPath = parcel.readString();
        this.eventLocation = parcel.readString();
        this.status = parcel.readString();
        this.createdDate = parcel.readString();
        this.createdBy = parcel.readString();
    }
}
