/*
 * Holds one record of identity, contact, location and audit strings, some as public fields and
 * some private behind accessors, with no validation. Firebase can fill it through the no-arg
 * constructor and setters or public fields, or it can be rebuilt from a Parcel through CREATOR.
 * writeToParcel and the Parcel constructor must handle the same strings in the same order.
 * Equality is object identity.
 */
package com.telnovo.yocinemate.model;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.Keep;

import com.google.firebase.database.IgnoreExtraProperties;

@IgnoreExtraProperties
@Keep
public class ServiceOwner implements Parcelable {


    /**
     * Public even though accessors exist, so callers may read or assign it directly with the same
     * effect.
     */
    public String serviceOwnerId;

    public String name;

    public String serviceOwnerEmail;

    public String imagePath;

    public String address;

    private String mobileNo;

    private String whatsapp;

    private String city;

    private String society;

    public String serviceId;

    public String status;

    public String createdDate;

    public String createdBy;

    /**
     * No-arg constructor for Firebase mapping; every field starts null.
     */
    public ServiceOwner() {
    }

    /**
     * Compares identity only, so two owners with identical data are unequal.
     */
    @Override
    public boolean equals(Object obj) {
        return super.equals(obj);
    }

    @Override
    public int hashCode() {
        return super.hashCode();
    }

    public String getCreatedBy() {
        return createdBy;
    }

    public void setCreatedBy(String createdBy) {
        this.createdBy = createdBy;
    }

    public String getServiceOwnerId() {
        return serviceOwnerId;
    }

    public void setServiceOwnerId(String serviceOwnerId) {
        this.serviceOwnerId = serviceOwnerId;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getSociety() {
        return society;
    }

    public void setSociety(String society) {
        this.society = society;
    }

    public String getServiceId() {
        return serviceId;
    }

    public String getStatus() {
        return status;
    }

    public String getCreatedDate() {
        return createdDate;
    }

    public void setServiceId(String serviceId) {
        this.serviceId = serviceId;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setCreatedDate(String createdDate) {
        this.createdDate = createdDate;
    }

    public String getName() {
        return name;
    }

    public String getMobileNo() {
        return mobileNo;
    }

    public String getWhatsapp() {
        return whatsapp;
    }

    public String getAddress() {
        return address;
    }

    public String getImagePath() {
        return imagePath;
    }

    public String getServiceOwnerEmail() {
        return serviceOwnerEmail;
    }

    public void setServiceOwnerEmail(String serviceOwnerEmail) {
        this.serviceOwnerEmail = serviceOwnerEmail;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setMobileNo(String mobileNo) {
        this.mobileNo = mobileNo;
    }

    public void setWhatsapp(String whatsapp) {
        this.whatsapp = whatsapp;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public void setImagePath(String imagePath) {
        this.imagePath = imagePath;
    }



    /**
     * Must keep the exact name CREATOR, which Android looks up when unparceling; it delegates to
     * the Parcel constructor.
     */
    public static final Creator CREATOR = new Creator() {
        @Override
        public ServiceOwner createFromParcel(Parcel in) {
            return new ServiceOwner(in);
        }

        @Override
        public ServiceOwner[] newArray(int size) {
            return new ServiceOwner[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {

        // The Parcel stores only values, so this order is the format. society is written before
        // city, the reverse of declaration order, and the constructor must follow the same
        // sequence.
        dest.writeString(serviceOwnerId);
        dest.writeString(name);
        dest.writeString(serviceOwnerEmail);
        dest.writeString(imagePath);
        dest.writeString(address);
        dest.writeString(mobileNo);
        dest.writeString(whatsapp);
        dest.writeString(society);
        dest.writeString(city);
        dest.writeString(status);
        dest.writeString(createdBy);

        dest.writeString(status);
        dest.writeString(createdDate);
        // serviceId is the last value; a new field appended here needs a matching read after
        // serviceId.
        dest.writeString(serviceId);

    }

    /**
     * Reads strings back by position alone, so a swapped pair such as city and society would
     * silently exchange their values.
     */
    public ServiceOwner(Parcel in) {

        serviceOwnerId = in.readString();
        name = in.readString();
        serviceOwnerEmail = in.readString();
        imagePath = in.readString();
        address = in.readString();
        mobileNo = in.readString();
        whatsapp = in.readString();
        society = in.readString();
        city = in.readString();
        status = in.readString();
        createdBy = in.readString();

        status = in.readString();
        createdDate = in.readString();
        serviceId = in.readString();

    }


}
