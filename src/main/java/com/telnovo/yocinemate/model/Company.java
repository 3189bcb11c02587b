/*
 * Represents a company entry as seven Strings: id, name, description, a service id, creator,
 * creation date and status. Firebase fills it through the no-argument constructor and setters.
 * writeToParcel and the Parcel constructor pass the same seven strings in the same order, so the
 * object survives being sent between Android components.
 */
package com.telnovo.yocinemate.model;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.Keep;

/**
 * Extra database keys are ignored during mapping. Keep keeps the reflectively used members from
 * being removed or renamed by shrinking.
 */
@com.google.firebase.database.IgnoreExtraProperties
@Keep
public class Company implements Parcelable {
    private String companyId;
    private String companyName;
    private String companyDesc;
    private String serviceId;
    private String createdBy;
    private String createdDate;
    private String status;

    /**
     * Firebase creates the object with this constructor before applying the setters.
     */
    public Company(){
        // Default Constructor
    }

    public String getCompanyDesc() {
        return companyDesc;
    }

    public String getCompanyId() {
        return companyId;
    }

    public String getCompanyName() {
        return companyName;
    }

    public String getCreatedBy() {
        return createdBy;
    }

    public String getCreatedDate() {
        return createdDate;
    }

    public String getServiceId() {
        return serviceId;
    }

    public String getStatus() {
        return status;
    }

    public void setCompanyDesc(String companyDesc) {
        this.companyDesc = companyDesc;
    }

    public void setCompanyId(String companyId) {
        this.companyId = companyId;
    }

    public void setCompanyName(String companyName) {
        this.companyName = companyName;
    }

    public void setCreatedBy(String createdBy) {
        this.createdBy = createdBy;
    }

    public void setCreatedDate(String createdDate) {
        this.createdDate = createdDate;
    }

    public void setServiceId(String serviceId) {
        this.serviceId = serviceId;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * status is written before createdDate and createdBy, which is not their declaration order,
     * and the Parcel constructor reads in this written order.
     */
    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        //Note : Order of writing and reading should be same.
        parcel.writeString(companyId);
        parcel.writeString(companyName);
        parcel.writeString(companyDesc);
        parcel.writeString(serviceId);
        parcel.writeString(status);
        parcel.writeString(createdDate);
        parcel.writeString(createdBy);
    }
    public static final Creator CREATOR = new Creator() {
        public Company createFromParcel(Parcel in) {
            return new Company(in);
        }

        public Company[] newArray(int size) {
            return new Company[size];
        }
    };

    /**
     * Reading a slot out of sequence would not fail. It would only place one field's value in
     * another, for example createdDate's value in status.
     */
    public Company(Parcel parcel){
        companyId = parcel.readString();
        companyName = parcel.readString();
        companyDesc = parcel.readString();
        serviceId = parcel.readString();
        status = parcel.readString();
        createdDate = parcel.readString();
        createdBy = parcel.readString();
    }//constructor Parcel
}
