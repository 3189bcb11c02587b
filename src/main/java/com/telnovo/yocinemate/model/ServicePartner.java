/*
 * Holds a small record linking a partner id and name to a service id, plus status and audit
 * strings, with no validation. Instances come from Firebase through the no-arg constructor or from
 * a Parcel through CREATOR, and writeToParcel and the Parcel constructor exchange the six strings
 * by position.
 */
package com.telnovo.yocinemate.model;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.Keep;

import com.google.firebase.database.IgnoreExtraProperties;

@IgnoreExtraProperties
@Keep
public class ServicePartner implements Parcelable {


    public String partnerId;

    public String partnerName;

    public String serviceId;

    public String status;

    public String createdDate;

    public String createdBy;

    /**
     * No-arg constructor for Firebase mapping; all fields start null.
     */
    public ServicePartner() {
    }

    /**
     * Compares identity, so equal data does not make two partners equal.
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

    public String getPartnerName() {
        return partnerName;
    }

    public String getPartnerId() {
        return partnerId;
    }

    public void setPartnerName(String partnerName) {
        this.partnerName = partnerName;
    }

    public void setPartnerId(String partnerId) {
        this.partnerId = partnerId;
    }



    /**
     * Android looks this field up by the name CREATOR, so renaming it breaks unparceling.
     */
    public static final Creator CREATOR = new Creator() {
        @Override
        public ServicePartner createFromParcel(Parcel in) {
            return new ServicePartner(in);
        }

        @Override
        public ServicePartner[] newArray(int size) {
            return new ServicePartner[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {


        // Order matters, not names: createdBy comes before createdDate here, unlike the
        // declarations, and the reader follows this sequence.
        dest.writeString(partnerId);
        dest.writeString(partnerName);
        dest.writeString(serviceId);
        dest.writeString(status);
        dest.writeString(createdBy);

        dest.writeString(createdDate);

    }

    /**
     * This constructor reads values in the order writeToParcel wrote them.
     */
    public ServicePartner(Parcel in) {


        partnerId = in.readString();
        partnerName = in.readString();
        serviceId = in.readString();
        status = in.readString();
        createdBy = in.readString();

        // Last read; a field appended to writeToParcel after createdDate must be read after this
        // line.
        createdDate = in.readString();

    }


}
