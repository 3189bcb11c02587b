/*
 * Holds one society meeting: its date, start and end times, subject, agenda text and document
 * path, momTxt and momDocPath, status and creation details, all as strings. The Firebase Realtime
 * Database mapper can fill it through the empty constructor and setters, and Android can pass it
 * between components as a Parcelable. writeToParcel and the Parcel constructor share a fixed order
 * of thirteen fields that must match exactly. Times are plain text, so comparing a start time with
 * an end time requires parsing.
 */
package com.telnovo.yocinemate.model;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.Keep;

import com.google.firebase.database.IgnoreExtraProperties;

/**
 * The mapper ignores stored keys with no matching property, and Keep prevents shrinking from
 * renaming the members it binds to by name.
 */
@IgnoreExtraProperties
@Keep
public class SocietyMeeting implements Parcelable {
    private String meetingId;
    private String society;
    private String meetingDate;
    private String meetingStartTime;
    private String meetingEndTime;
    private String subject;
    private String agendaTxt;
    private String agendaDocPath;
    private String momTxt;
    private String momDocPath;
    private String status;
    private String createdDate;
    private String createdBy;

    /**
     * Android locates this field by the name CREATOR when rebuilding a meeting. createFromParcel
     * delegates to the Parcel constructor, and newArray allocates an array of nulls.
     */
    public static final Creator CREATOR = new Creator() {
        public SocietyMeeting createFromParcel(Parcel parcel) { return new SocietyMeeting(parcel);
        }

        public SocietyMeeting[] newArray(int size) {
            return new SocietyMeeting[size];
        }
    };

    /**
     * The database mapper needs this empty constructor before it assigns properties, so a field
     * left unset by the stored data stays null.
     */
    public SocietyMeeting() {
    }

    public String getAgendaDocPath() {
        return this.agendaDocPath;
    }

    public String getAgendaTxt() { return this.agendaTxt;}

    public String getCreatedBy() { return this.createdBy; }

    public String getCreatedDate() {
        return this.createdDate;
    }

    public String getMeetingDate() {
        return this.meetingDate;
    }

    public String getMeetingEndTime() {
        return this.meetingEndTime;
    }

    public String getMeetingId() {
        return this.meetingId;
    }

    public String getMeetingStartTime() {
        return this.meetingStartTime;
    }

    public String getMomDocPath() { return this.momDocPath; }

    public String getMomTxt() {
        return this.momTxt;
    }

    public String getSociety() { return this.society; }

    public String getStatus() {
        return this.status;
    }

    public String getSubject() {
        return this.subject;
    }

    /**
     * Each accessor maps one field to the bean property the mapper reads or writes. Renaming a
     * getter or setter therefore changes the stored key it matches.
     */
    public void setAgendaDocPath(String agendaDocPath) { this.agendaDocPath = agendaDocPath; }

    public void setAgendaTxt(String agendaTxt) {
        this.agendaTxt = agendaTxt;
    }

    public void setCreatedBy(String createdBy) {
        this.createdBy = createdBy;
    }

    public void setCreatedDate(String createdDate) {
        this.createdDate = createdDate;
    }

    public void setMeetingDate(String meetingDate) {
        this.meetingDate = meetingDate;
    }

    public void setMeetingEndTime(String meetingEndTime) {
        this.meetingEndTime = meetingEndTime;
    }

    public void setMeetingId(String meetingId) {
        this.meetingId = meetingId;
    }

    public void setMeetingStartTime(String meetingStartTime) {
        this.meetingStartTime = meetingStartTime;
    }

    public void setMomDocPath(String momDocPath) { this.momDocPath = momDocPath; }

    public void setMomTxt(String momTxt) {
        this.momTxt = momTxt;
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
     * Writes meetingId first and createdBy last, with the agenda pair ahead of the momTxt and
     * momDocPath pair. The Parcel constructor must read in this exact order, or later values
     * silently land in the wrong fields. Null values round-trip as null.
     */
    public void writeToParcel(Parcel parcel, int flags) {
        parcel.writeString(this.meetingId);
        parcel.writeString(this.society);
        parcel.writeString(this.meetingDate);
        parcel.writeString(this.meetingStartTime);
        parcel.writeString(this.meetingEndTime);
        parcel.writeString(this.subject);
        parcel.writeString(this.agendaTxt);
        parcel.writeString(this.agendaDocPath);
        parcel.writeString(this.momTxt);
        parcel.writeString(this.momDocPath);
        parcel.writeString(this.status);
        parcel.writeString(this.createdDate);
        parcel.writeString(this.createdBy);
    }

    /**
     * Mirrors writeToParcel one field at a time. Each readString takes the next value, so
     * swapping, for example, agendaTxt and momTxt here would exchange their contents.
     */
    public SocietyMeeting(Parcel parcel) {
        this.meetingId = parcel.readString();
        this.society = parcel.readString();
        this.meetingDate = parcel.readString();
        this.meetingStartTime = parcel.readString();
        this.meetingEndTime = parcel.readString();
        this.subject = parcel.readString();
        this.agendaTxt = parcel.readString();
        this.agendaDocPath = parcel.readString();
        this.momTxt = parcel.readString();
        this.momDocPath = parcel.readString();
        this.status = parcel.readString();
        this.createdDate = parcel.readString();
        this.createdBy = parcel.readString();
    }
}
