/*
 * Holds one record of six string fields, which Firebase maps by property name and which can be
 * passed in Intents as a Parcelable. @IgnoreExtraProperties lets reads skip database keys that
 * have no matching property. @Keep protects the reflected getters and setters from shrinking.
 * writeToParcel and the Parcel constructor must list the fields in the same order, or the values
 * will land in the wrong fields.
 */
package com.telnovo.yocinemate.myaccount;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.Keep;

import com.google.firebase.database.IgnoreExtraProperties;

@IgnoreExtraProperties
@Keep
public class RewardMasterModel implements Parcelable{

    /**
     * Plain string identifier; nothing in this class sets or checks it, so it is null until a
     * setter or Firebase fills it.
     */
    private String rewardMasterId;
    private String createdBy ;
    private String createdDate ;
    private String videoId;
    private String keyByUidByVideoId ;

    private String status ;

    public String getCreatedBy() {
        return createdBy;
    }

    public String getCreatedDate() {
        return createdDate;
    }

    public String getKeyByUidByVideoId() {
        return keyByUidByVideoId;
    }

    public String getRewardMasterId() {
        return rewardMasterId;
    }

    public String getStatus() {
        return status;
    }

    public String getVideoId() {
        return videoId;
    }

    public void setCreatedBy(String createdBy) {
        this.createdBy = createdBy;
    }

    public void setCreatedDate(String createdDate) {
        this.createdDate = createdDate;
    }

    public void setKeyByUidByVideoId(String keyByUidByVideoId) {
        this.keyByUidByVideoId = keyByUidByVideoId;
    }

    public void setRewardMasterId(String rewardMasterId) {
        this.rewardMasterId = rewardMasterId;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setVideoId(String videoId) {
        this.videoId = videoId;
    }

    @Override
    public String toString() {
        return "RewardMasterModel{" +
                "rewardMasterId='" + rewardMasterId + '\'' +
                ", createdBy='" + createdBy + '\'' +
                ", createdDate='" + createdDate + '\'' +
                ", videoId='" + videoId + '\'' +
                ", keyByUidByVideoId='" + keyByUidByVideoId + '\'' +
                ", status='" + status + '\'' +
                '}';
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        // Write order is rewardMasterId, createdBy, createdDate, videoId, keyByUidByVideoId,
        // status. The Parcel constructor reads in the same sequence, so a new field must be added
        // at the same position in both.
        parcel.writeString(rewardMasterId);
        parcel.writeString(createdBy);
        parcel.writeString(createdDate);
        parcel.writeString(videoId);
        parcel.writeString(keyByUidByVideoId);
        parcel.writeString(status);
    }

    /**
     * Android finds this public static field by name to rebuild instances and arrays from a
     * Parcel.
     */
    public static final Creator CREATOR = new Creator() {
        @Override
        public RewardMasterModel createFromParcel(Parcel in) {
            return new RewardMasterModel(in);
        }

        @Override
        public RewardMasterModel[] newArray(int size) {
            return new RewardMasterModel[size];
        }
    };

    /**
     * Required by Firebase, which creates the object empty and then fills it through the setters.
     */
    public RewardMasterModel(){
    }

    public RewardMasterModel(Parcel parcel){
        this.rewardMasterId = parcel.readString();
        this.createdBy = parcel.readString();
        this.createdDate = parcel.readString() ;
        this.videoId = parcel.readString() ;
        this.keyByUidByVideoId = parcel.readString() ;
        this.status = parcel.readString() ;
    }

}
