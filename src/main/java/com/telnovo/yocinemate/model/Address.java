/*
 * Holds one user address record as ten String properties, which a Firebase Realtime Database
 * snapshot can fill through the no-argument constructor and setters, and which Android can pass
 * between components as a Parcelable. writeToParcel and the Parcel constructor work as a pair:
 * they move the same ten strings in the same sequence, so each field is rebuilt from the slot that
 * was written for it.
 */
package com.telnovo.yocinemate.model;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.Keep;

/**
 * Keys in the database data that match no property are skipped during mapping. Keep stops code
 * shrinking from removing or renaming the getters and setters that the reflection-based mapping
 * depends on.
 */
@com.google.firebase.database.IgnoreExtraProperties
@Keep
public class Address implements Parcelable {
    private String Id;
    private String status;
    private String createdDate;
    private String createdTime;
    private String userName;
    private String userAddress1;
    private String userContactNo;
    private String userEmail;
    private String userAddress2;
    private String society;

    /**
     * Firebase needs a public no-argument constructor to create the object before it calls the
     * setters.
     */
    public Address(){
        // Default Constructor
    }

    public String getCreatedDate() {
        return createdDate;
    }

    public String getCreatedTime() {
        return createdTime;
    }

    public String getId() {
        return Id;
    }

    public String getSociety() {
        return society;
    }

    public String getStatus() {
        return status;
    }

    public String getUserAddress1() {
        return userAddress1;
    }

    public String getUserAddress2() {
        return userAddress2;
    }

    public String getUserContactNo() {
        return userContactNo;
    }

    public String getUserEmail() {
        return userEmail;
    }

    public String getUserName() {
        return userName;
    }

    public void setCreatedDate(String createdDate) {
        this.createdDate = createdDate;
    }

    public void setCreatedTime(String createdTime) {
        this.createdTime = createdTime;
    }

    public void setId(String id) {
        Id = id;
    }

    public void setSociety(String society) {
        this.society = society;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setUserAddress1(String userAddress1) {
        this.userAddress1 = userAddress1;
    }

    public void setUserAddress2(String userAddress2) {
        this.userAddress2 = userAddress2;
    }

    public void setUserContactNo(String userContactNo) {
        this.userContactNo = userContactNo;
    }

    public void setUserEmail(String userEmail) {
        this.userEmail = userEmail;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes the fields in a fixed sequence that is not the declaration order: createdTime is
     * written ninth, after userEmail. A null field is written as a null marker and reads back as
     * null. The flags argument is not used.
     */
    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        //Note : Order of writing and reading should be same.
        parcel.writeString(Id);
        parcel.writeString(status);
        parcel.writeString(createdDate);
        parcel.writeString(userName);
        parcel.writeString(userAddress1);
        parcel.writeString(userAddress2);
        parcel.writeString(userContactNo);
        parcel.writeString(userEmail);
        parcel.writeString(createdTime);
        parcel.writeString(society);
    }
    /**
     * Android finds this static CREATOR field by name to rebuild Address objects, and
     * createFromParcel hands the parcel to the Parcel constructor.
     */
    public static final Parcelable.Creator CREATOR = new Parcelable.Creator() {
        public Address createFromParcel(Parcel in) {
            return new Address(in);
        }

        public Address[] newArray(int size) {
            return new Address[size];
        }
    };

    /**
     * Reads in exactly the writeToParcel sequence. Swapping two reads, such as createdTime and
     * userEmail, would put each value in the other field without raising any error.
     */
    public Address(Parcel parcel){
        Id = parcel.readString();
        status = parcel.readString();
        createdDate = parcel.readString();
        userName = parcel.readString();
        userAddress1 = parcel.readString();
        userAddress2 = parcel.readString();
        userContactNo = parcel.readString();
        userEmail = parcel.readString();
        createdTime = parcel.readString();
        society = parcel.readString();

    }//constructor Parcel
}
