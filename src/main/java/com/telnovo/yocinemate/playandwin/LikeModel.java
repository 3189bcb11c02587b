/*
 * Holds one like record: which reward, which device, who created it, when, a status and a count.
 * The activity reads VIDEO_LIKE children into it with getValue, which needs the no-argument
 * constructor plus getters and setters. Stored properties the class lacks are ignored rather than
 * failing the read. The same data can also travel through a Parcel.
 */
package com.telnovo.yocinemate.playandwin;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.Keep;

import com.google.firebase.database.IgnoreExtraProperties;

@IgnoreExtraProperties
@Keep
public class LikeModel implements Parcelable {

    @Override
    public String toString() {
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

    /**
     * Rebuilds instances through the Parcel constructor, so Parcelable readers can create them and
     * arrays of them.
     */
    public static final Creator CREATOR = new Creator() {
        @Override
        public LikeModel createFromParcel(Parcel in) {
            return new LikeModel(in);
        }

        @Override
        public LikeModel[] newArray(int size) {
            return new LikeModel[size];
        }
    };

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    private String likeId;
    private String rewardId;
    private String deviceId;
    private String createdBy;
    private String createdDate;
    private String status;

    public String getRewardId() {
        return rewardId;
    }

    public void setRewardId(String rewardId) {
        this.rewardId = rewardId;
    }

    /**
     * A primitive int, so a stored record without a count reads as 0.
     */
    private int count;

    /**
     * Firebase calls this to create an instance before setting its properties.
     */
    public LikeModel() {
    }


    public String getLikeId() {
        return likeId;
    }

    public void setLikeId(String likeId) {
        this.likeId = likeId;
    }



    public String getDeviceId() {
        return deviceId;
    }

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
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

    public void setCreatedDate(String dateCreated) {
        this.createdDate = dateCreated;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The field order here differs from the declaration order; the Parcel constructor must read in
     * exactly this order, rewardId first and count last.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.rewardId);
        dest.writeString(this.likeId);
        dest.writeString(this.createdBy);
        dest.writeString(this.createdDate);
        dest.writeString(this.deviceId);
        dest.writeString(this.status);
        dest.writeInt(this.count);
    }

    /**
     * Reads the values back in the same order writeToParcel wrote them.
     */
    public LikeModel(Parcel in) {
        this.rewardId = in.readString();
        this.likeId = in.readString();
        this.createdBy = in.readString();
        this.createdDate = in.readString();
        this.deviceId = in.readString();
        this.status = in.readString();
        this.count = in.readInt();
    }
}
