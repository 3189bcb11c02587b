/*
 * Holds one lookup entry as stored in LOOKUP_MASTER and can be passed between components as a
 * Parcelable. Firebase maps it through its getters, setters and no-argument constructor.
 * IgnoreExtraProperties skips stored fields that have no matching property, and Keep stops code
 * shrinking from stripping or renaming the class.
 */
package com.telnovo.yocinemate.lookup;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.Keep;

import com.google.firebase.database.IgnoreExtraProperties;

@IgnoreExtraProperties
@Keep
public class LookUpModel implements Parcelable {

    private String lookupId;
    private String lookupType;
    private String lookupName;
    private String lookupDescription;
    private String createdBy;
    private String createdDate;
    /**
     * Firebase getValue needs this constructor to create instances before it sets fields.
     */
    public LookUpModel(){

    }
    /**
     * Reads the six strings in exactly the order writeToParcel writes them; changing one order
     * without the other swaps field values.
     */
    public LookUpModel(Parcel in) {
        lookupId = in.readString();
        lookupType = in.readString();
        lookupName = in.readString();
        lookupDescription = in.readString();
        createdBy = in.readString();
        createdDate = in.readString();
    }


    public String getCreatedBy() {
        return createdBy;
    }

    public String getCreatedDate() {
        return createdDate;
    }

    public String getLookupDescription() {
        return lookupDescription;
    }

    public String getLookupId() {
        return lookupId;
    }

    public String getLookupName() {
        return lookupName;
    }

    public String getLookupType() {
        return lookupType;
    }

    public void setCreatedBy(String createdBy) {
        this.createdBy = createdBy;
    }

    public void setCreatedDate(String createdDate) {
        this.createdDate = createdDate;
    }

    public void setLookupDescription(String lookupDescription) {
        this.lookupDescription = lookupDescription;
    }

    public void setLookupId(String lookupId) {
        this.lookupId = lookupId;
    }

    public void setLookupName(String lookupName) {
        this.lookupName = lookupName;
    }

    public void setLookupType(String lookupType) {
        this.lookupType = lookupType;
    }

    @Override
    public String toString() {
        // Lists all six fields for logging.
        return "LookUpModel{" +
                "lookupId='" + lookupId + '\'' +
                ", lookupType='" + lookupType + '\'' +
                ", lookupName='" + lookupName + '\'' +
                ", lookupDescription='" + lookupDescription + '\'' +
                ", createdBy='" + createdBy + '\'' +
                ", createdDate='" + createdDate + '\'' +
                '}';
    }

    @Override
    public int describeContents() {
        // No file descriptors are written, so no content flags apply.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(lookupId);
        dest.writeString(lookupType);
        dest.writeString(lookupName);
        dest.writeString(lookupDescription);
        dest.writeString(createdBy);
        dest.writeString(createdDate);
    }

    /**
     * Android looks up this static CREATOR field to rebuild instances from a Parcel, including
     * arrays through newArray.
     */
    public static final Creator CREATOR = new Creator() {
        @Override
        public LookUpModel createFromParcel(Parcel in) {
            return new LookUpModel(in);
        }

        @Override
        public LookUpModel[] newArray(int size) {
            return new LookUpModel[size];
        }
    };
}
