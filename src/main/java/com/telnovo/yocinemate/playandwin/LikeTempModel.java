/*
 * Holds one like record that Firebase Realtime Database fills through its no-argument constructor
 * and bean accessors, and that Android can pass between components as a Parcelable. Firebase maps
 * each getter and setter pair to a database key, so getRewardId and setRewardId read and write the
 * key rewardId. On the Parcel path, writeToParcel runs on the sender, and the Parcel constructor,
 * reached through CREATOR, runs on the receiver.
 */
package com.telnovo.yocinemate.playandwin;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.Keep;

import com.google.firebase.database.IgnoreExtraProperties;

/**
 * Keys in a stored record that match no property are skipped rather than reported. Keep stops code
 * shrinking from stripping the accessors that the reflective mapping needs.
 */
@IgnoreExtraProperties
@Keep
public class LikeTempModel implements Parcelable {

    private String likeId;
    private String rewardId;
    private String deviceId;
    private String createdBy;
    private String createdDate;
    private String status;
    /**
     * Stays 0 when the record has no count key.
     */
    private int count;

    /**
     * Firebase needs this empty constructor to create the object before it calls the setters.
     */
    public LikeTempModel() {

    }

    public int getCount() {
        return count;
    }

    public String getCreatedBy() {
        return createdBy;
    }

    public String getCreatedDate() {
        return createdDate;
    }

    public String getDeviceId() {
        return deviceId;
    }

    public String getLikeId() {
        return likeId;
    }

    public String getRewardId() {
        return rewardId;
    }

    public String getStatus() {
        return status;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public void setCreatedBy(String createdBy) {
        this.createdBy = createdBy;
    }

    public void setCreatedDate(String createdDate) {
        this.createdDate = createdDate;
    }

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    public void setLikeId(String likeId) {
        this.likeId = likeId;
    }

    public void setRewardId(String rewardId) {
        this.rewardId = rewardId;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    @Override
    public String toString() {
        // Log output starts with LikeModel, not with the class name.
        return "LikeModel{" +
                "likeId='" + likeId + '\'' +
                ", rewardId='" + rewardId + '\'' +
                ", deviceId='" + deviceId + '\'' +
                ", createdBy='" + createdBy + '\'' +
                ", createdDate='" + createdDate + '\'' +
                ", status='" + status + '\'' +
                ", count=" + count +
                '}';
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // rewardId is written first and likeId second, the reverse of the field order. The Parcel
        // constructor must read in exactly this order, or each value lands in the wrong field.
        dest.writeString(this.rewardId);
        dest.writeString(this.likeId);
        dest.writeString(this.createdBy);
        dest.writeString(this.createdDate);
        dest.writeString(this.deviceId);
        dest.writeString(this.status);
        dest.writeInt(this.count);
    }

    public LikeTempModel(Parcel in) {
        this.rewardId = in.readString();
        this.likeId = in.readString();
        this.createdBy = in.readString();
        this.createdDate = in.readString();
        this.deviceId = in.readString();
        this.status = in.readString();
        this.count = in.readInt();
    }

    public static final Parcelable.Creator CREATOR = new Parcelable.Creator() {
        @Override
        public LikeTempModel createFromParcel(Parcel source) {
            return new LikeTempModel(source);
        }

        @Override
        public LikeTempModel[] newArray(int size) {
            return new LikeTempModel[size];
        }
    };
}
