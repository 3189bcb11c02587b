/*
 * Holds a unit-of-measurement record of six strings for Firebase Realtime Database mapping and for
 * passing as a Parcelable between Android components. @IgnoreExtraProperties makes the database
 * mapping skip stored keys with no matching property, and @Keep stops code shrinking from
 * stripping members. Parcel transport depends on writeToParcel and the Parcel constructor using
 * the same order.
 */
package com.telnovo.yocinemate.model;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.Keep;

import com.google.firebase.database.IgnoreExtraProperties;

@Keep
@IgnoreExtraProperties
public class Measurement implements Parcelable {
    /**
     * Unlike the other models, this creator is typed as Parcelable.Creator<Measurement>, so
     * createFromParcel returns a Measurement to generic callers without a cast.
     */
    public static final Parcelable.Creator<Measurement> CREATOR = new Parcelable.Creator<Measurement>() {
        @Override
        public Measurement createFromParcel(Parcel source) {
            return new Measurement(source);
        }

        @Override
        public Measurement[] newArray(int size) {
            return new Measurement[size];
        }
    };
    private String createdBy;
    private String createdDate;
    private String measurementId;
    private String status;
    private String unit;
    private String unitName;

    public String getCreatedBy() {
        return this.createdBy;
    }

    public String getCreatedDate() {
        return this.createdDate;
    }

    public String getMeasurementId() {
        return this.measurementId;
    }

    public String getStatus() {
        return this.status;
    }

    public String getUnit() {
        return this.unit;
    }

    public String getUnitName() {
        return this.unitName;
    }

    public void setCreatedBy(String createdBy) {
        this.createdBy = createdBy;
    }

    public void setCreatedDate(String createdDate) {
        this.createdDate = createdDate;
    }

    public void setMeasurementId(String measurementId) {
        this.measurementId = measurementId;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setUnit(String unit) {
        this.unit = unit;
    }

    public void setUnitName(String unitName) {
        this.unitName = unitName;
    }

    /**
     * Returns 0 because the parcel holds only strings and no file descriptors.
     */
    public int describeContents() {
        return 0;
    }

    /**
     * Writes measurementId, unitName, unit, status, createdDate and createdBy in that order. The
     * Parcel constructor must read them in the same sequence, or values will land in the wrong
     * fields without any error.
     */
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.measurementId);
        dest.writeString(this.unitName);
        dest.writeString(this.unit);
        dest.writeString(this.status);
        dest.writeString(this.createdDate);
        dest.writeString(this.createdBy);
    }

    /**
     * Firebase uses this public no-argument constructor before it fills the fields through the
     * setters.
     */
    public Measurement() {
    }

    /**
     * Reads the six strings in the order writeToParcel wrote them. A null that was written comes
     * back as null.
     */
    public Measurement(Parcel in) {
        this.measurementId = in.readString();
        this.unitName = in.readString();
        this.unit = in.readString();
        this.status = in.readString();
        this.createdDate = in.readString();
        this.createdBy = in.readString();
    }
}
