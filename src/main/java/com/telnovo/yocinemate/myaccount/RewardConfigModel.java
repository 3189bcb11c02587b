/*
 * Holds a user's reward settings and totals, which Firebase maps by property name and which can
 * also be passed between screens as a Parcelable. RewardRedeemActivity receives it under the extra
 * "rewardConfigModel", adds redeemed points to redeemPoints, and writes it back to
 * REWARD_CONFIG_MASTER keyed by the user's uid. The three counters are boxed Integers, so each can
 * be null when the stored node lacks the key. writeValue and readValue keep that null through
 * parceling. The parcel order must be the same in writeToParcel and the Parcel constructor.
 */
package com.telnovo.yocinemate.myaccount;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.Keep;

import com.google.firebase.database.IgnoreExtraProperties;

@IgnoreExtraProperties
@Keep
public class RewardConfigModel  implements Parcelable {

    /**
     * RewardRedeemActivity sets this to the user's uid, matching the key the record is stored
     * under.
     */
    private String rewardConfigId;
    private String emailId;
    private String createdDate;
    private String uid;
    private Integer clickCount;
    private Integer clickPoint;
    /**
     * Running total of points already redeemed. RewardRedeemActivity unboxes it to an int, so it
     * must be non-null when that screen opens.
     */
    private Integer redeemPoints;

    public Integer getClickCount() {
        return clickCount;
    }

    public Integer getClickPoint() {
        return clickPoint;
    }

    public String getCreatedDate() {
        return createdDate;
    }

    public String getEmailId() {
        return emailId;
    }

    public Integer getRedeemPoints() {
        return redeemPoints;
    }

    public String getRewardConfigId() {
        return rewardConfigId;
    }

    public String getUid() {
        return uid;
    }

    public void setClickCount(Integer clickCount) {
        this.clickCount = clickCount;
    }

    public void setClickPoint(Integer clickPoint) {
        this.clickPoint = clickPoint;
    }

    public void setCreatedDate(String createdDate) {
        this.createdDate = createdDate;
    }

    public void setEmailId(String emailId) {
        this.emailId = emailId;
    }

    public void setRedeemPoints(Integer redeemPoints) {
        this.redeemPoints = redeemPoints;
    }

    public void setRewardConfigId(String rewardConfigId) {
        this.rewardConfigId = rewardConfigId;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    @Override
    public String toString() {
        return "RewardConfigModel{" +
                "rewardConfigId='" + rewardConfigId + '\'' +
                ", emailId='" + emailId + '\'' +
                ", createdDate='" + createdDate + '\'' +
                ", uid='" + uid + '\'' +
                ", clickCount=" + clickCount +
                ", clickPoint=" + clickPoint +
                ", redeemPoints=" + redeemPoints +
                '}';
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        // The four strings are written first and the three Integers after them, in the same order
        // the Parcel constructor reads them back.
        parcel.writeString(rewardConfigId);
        parcel.writeString(emailId);
        parcel.writeString(createdDate);
        parcel.writeString(uid);
        // writeValue tags the entry with its type, and a null Integer is written as a null marker.
        // writeInt would not accept null.
        parcel.writeValue(clickCount);
        parcel.writeValue(clickPoint);
        parcel.writeValue(redeemPoints);
    }

    /**
     * Looked up by name when the Parcelable is unpacked from an Intent extra.
     */
    public static final Creator CREATOR = new Creator() {
        @Override
        public RewardConfigModel createFromParcel(Parcel in) {
            return new RewardConfigModel(in);
        }

        @Override
        public RewardConfigModel[] newArray(int size) {
            return new RewardConfigModel[size];
        }
    };

    /**
     * Firebase needs this no-argument constructor to create the object before it calls the
     * setters.
     */
    public RewardConfigModel(){
    }

    public RewardConfigModel(Parcel parcel){
        this.rewardConfigId = parcel.readString();
        this.emailId = parcel.readString();
        this.createdDate = parcel.readString() ;
        this.uid = parcel.readString() ;
        // readValue returns Object, so the cast restores the Integer; a null written earlier comes
        // back as null. The class loader argument is used to resolve the stored type.
        this.clickCount = (Integer) parcel.readValue(Integer.class.getClassLoader()) ;
        this.clickPoint = (Integer) parcel.readValue(Integer.class.getClassLoader()) ;
        this.redeemPoints = (Integer) parcel.readValue(Integer.class.getClassLoader()) ;
    }

}
