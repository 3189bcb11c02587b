/*
 * Holds one redemption request as seven string fields, which Firebase maps to and from a database
 * node by getter/setter names. @IgnoreExtraProperties lets reads skip stored keys that have no
 * matching property. @Keep stops code shrinking from removing or renaming members that this
 * reflection-based mapping relies on. As a Parcelable it can also travel in Intent extras;
 * writeToParcel and the Parcel constructor must handle the fields in the same order.
 */
package com.telnovo.yocinemate.myaccount;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.Keep;

import com.google.firebase.database.IgnoreExtraProperties;

@IgnoreExtraProperties
@Keep
public class RedeemRequestModel implements Parcelable{

    /**
     * Set by RewardRedeemActivity to the push key the request is stored under.
     */
    private String requestId ;
    private String emailId ;
    private String createdDate ;
    /**
     * Rupee amount kept as a decimal string, for example "17".
     */
    private String amount;
    private String approverEmail ;
    private String payTm ;
    /**
     * RewardRedeemActivity sets this to "P" when it creates a request.
     */
    private String status ;

    public String getAmount() {
        return amount;
    }

    public String getApproverEmail() {
        return approverEmail;
    }

    public String getCreatedDate() {
        return createdDate;
    }

    public String getEmailId() {
        return emailId;
    }

    public String getPayTm() {
        return payTm;
    }

    public String getRequestId() {
        return requestId;
    }

    public String getStatus() {
        return status;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public void setApproverEmail(String approverEmail) {
        this.approverEmail = approverEmail;
    }

    public void setCreatedDate(String createdDate) {
        this.createdDate = createdDate;
    }

    public void setEmailId(String emailId) {
        this.emailId = emailId;
    }

    public void setPayTm(String payTm) {
        this.payTm = payTm;
    }

    public void setRequestId(String requestId) {
        this.requestId = requestId;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    @Override
    public String toString() {
        return "RedeemRequestModel{" +
                "requestId='" + requestId + '\'' +
                ", emailId='" + emailId + '\'' +
                ", createdDate='" + createdDate + '\'' +
                ", amount='" + amount + '\'' +
                ", approverEmail='" + approverEmail + '\'' +
                ", payTm='" + payTm + '\'' +
                ", status='" + status + '\'' +
                '}';
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        // The write order (requestId, emailId, createdDate, amount, approverEmail, payTm, status)
        // must match the reads in the Parcel constructor. Reordering one side alone would put
        // values into the wrong fields.
        parcel.writeString(requestId);
                parcel.writeString(emailId);
        parcel.writeString(createdDate);
        parcel.writeString(amount);
        parcel.writeString(approverEmail);
        parcel.writeString(payTm);
        parcel.writeString(status);
    }

    /**
     * Android finds this public static field by the name CREATOR when it rebuilds the object from
     * a Parcel.
     */
    public static final Creator CREATOR = new Creator() {
        @Override
        public RedeemRequestModel createFromParcel(Parcel in) {
            return new RedeemRequestModel(in);
        }

        @Override
        public RedeemRequestModel[] newArray(int size) {
            return new RedeemRequestModel[size];
        }
    };

    /**
     * Firebase needs a no-argument constructor to create the object before it fills the fields
     * through the setters.
     */
    public RedeemRequestModel(){
    }

    public RedeemRequestModel(Parcel parcel){
        this.requestId = parcel.readString();
        this.emailId = parcel.readString();
        this.createdDate = parcel.readString() ;
        this.amount = parcel.readString() ;
        this.approverEmail = parcel.readString() ;
        this.payTm = parcel.readString() ;
        this.status = parcel.readString() ;
    }

}
