/*
 * Holds one occupation entry (id, status, image, creation date, time and creator, name,
 * description, short name and person count) as Strings for Firebase Realtime Database mapping and
 * for Parcel transfer. The ten fields go into a Parcel in declaration order and come back in the
 * same order through the Parcel constructor, which CREATOR calls. No field is validated or
 * derived.
 */
package com.telnovo.yocinemate.model;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.Keep;

import com.google.firebase.database.IgnoreExtraProperties;

/**
 * Unknown stored keys are skipped during Firebase mapping, and the class is kept when the code is
 * minified, because the mapper reaches it by reflection.
 */
@IgnoreExtraProperties
@Keep
public class Occupation implements Parcelable {
    /**
     * The field is spelled Id while its accessors are getId and setId; the Parcel code uses the
     * field directly.
     */
    private String Id;
    private String  status;
    private String occupationImg;
    private String  createdDate;
    private String createdBy;
    private String name;
    private String createdTime;
    private String description;
    private String  shortName;
    /**
     * personCount is a String, so counting or comparing it needs parsing, and nothing here keeps
     * it in step with other data.
     */
    private String personCount;

    /**
     * Firebase's mapper creates instances through this public no-argument constructor and then
     * calls the setters, so every field starts as null.
     */
    public Occupation() {}

    public String getCreatedBy() {
        return createdBy;
    }

    public String getCreatedDate() {
        return createdDate;
    }

    public String getCreatedTime() {
        return createdTime;
    }

    public String getDescription() {
        return description;
    }

    public String getId() {
        return Id;
    }

    public String getName() {
        return name;
    }

    public String getOccupationImg() {
        return occupationImg;
    }

    public String getPersonCount() {
        return personCount;
    }

    public String getShortName() {
        return shortName;
    }

    public String getStatus() {
        return status;
    }

    public void setCreatedBy(String createdBy) {
        this.createdBy = createdBy;
    }

    public void setCreatedDate(String createdDate) {
        this.createdDate = createdDate;
    }

    public void setCreatedTime(String createdTime) {
        this.createdTime = createdTime;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setId(String id) {
        Id = id;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setOccupationImg(String occupationImg) {
        this.occupationImg = occupationImg;
    }

    public void setPersonCount(String personCount) {
        this.personCount = personCount;
    }

    public void setShortName(String shortName) {
        this.shortName = shortName;
    }

    public void setStatus(String status) {
        this.status = status;
    }


    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Ten fields are written in this order, and Occupation(Parcel) must read them in the
        // same order. personCount is last even though it is declared after shortName.
        dest.writeString(this.Id);
        dest.writeString(this.status);
        dest.writeString(this.occupationImg);
        dest.writeString(this.createdDate);
        dest.writeString(this.createdBy);
        dest.writeString(this.name);
        dest.writeString(this.createdTime);
        dest.writeString(this.description);
        dest.writeString(this.shortName);
        dest.writeString(this.personCount);
    }

    /**
     * Must read the ten slots exactly as writeToParcel wrote them. For example, swapping the reads
     * of name and createdTime would put each one's value into the other field.
     */
    public Occupation(Parcel in) {
        this.Id = in.readString();
        this.status = in.readString();
        this.occupationImg = in.readString();
        this.createdDate = in.readString();
        this.createdBy = in.readString();
        this.name = in.readString();
        this.createdTime = in.readString();
        this.description = in.readString();
        this.shortName = in.readString();
        this.personCount = in.readString();
    }

    /**
     * The Parcel framework looks this field up by the name CREATOR. createFromParcel delegates to
     * Occupation(Parcel), and newArray returns an array whose slots are all null.
     */
    public static final Creator CREATOR = new Creator() {
        @Override
        public Occupation createFromParcel(Parcel source) {
            return new Occupation(source);
        }

        @Override
        public Occupation[] newArray(int size) {
            return new Occupation[size];
        }
    };
}
