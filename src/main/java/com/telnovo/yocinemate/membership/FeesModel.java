/*
 * Holds one fee record read from the FEES node. Firebase builds it with the no-argument
 * constructor and fills it through the setters, and it is a Parcelable so it can be passed between
 * activities in an Intent. The Parcel constructor must read feesId, membershipFees and renewalFees
 * in the same order that writeToParcel writes them.
 */
package com.telnovo.yocinemate.membership;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.Keep;

import com.google.firebase.database.IgnoreExtraProperties;

/**
 * Keys in the stored record with no matching property are skipped instead of failing the mapping.
 * Keep stops code shrinking from removing or renaming the members that Firebase reads by
 * reflection.
 */
@IgnoreExtraProperties
@Keep
public class FeesModel implements Parcelable {

    private String feesId;
    /**
     * Primitive longs, so a stored record that lacks either key reads as 0 rather than null.
     */
    private long membershipFees;
    private long renewalFees;


    public String getFeesId() {
        return feesId;
    }

    public long getMembershipFees() {
        return membershipFees;
    }

    public long getRenewalFees() {
        return renewalFees;
    }

    public void setFeesId(String feesId) {
        this.feesId = feesId;
    }

    public void setMembershipFees(long membershipFees) {
        this.membershipFees = membershipFees;
    }

    public void setRenewalFees(long renewalFees) {
        this.renewalFees = renewalFees;
    }

    @Override
    public String toString() {
        return "FeesModel{" +
                "feesId='" + feesId + '\'' +
                ", membershipFees='" + membershipFees + '\'' +
                ", renewalFees='" + renewalFees + '\'' +
                '}';
    }

    /**
     * Firebase needs this public no-argument constructor to create instances in getValue.
     */
    public FeesModel() {
        super();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The order here defines the Parcel layout, which the Parcel constructor mirrors.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(feesId);
        dest.writeLong(membershipFees);
        dest.writeLong(renewalFees);
    }

    public FeesModel(Parcel parcel) {
        feesId = parcel.readString();
        membershipFees = parcel.readLong();
        renewalFees = parcel.readLong();
    }

    public static final Parcelable.Creator CREATOR = new Parcelable.Creator() {
        public FeesModel createFromParcel(Parcel parcel) {
            return new FeesModel(parcel);
        }

        public FeesModel[] newArray(int size) {
            return new FeesModel[size];
        }
    };
}
