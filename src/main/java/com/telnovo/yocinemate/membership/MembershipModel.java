/*
 * Carries one member record between the MEMBERSHIP node of the Firebase Realtime Database and the
 * screens. Firebase maps each stored key to the bean property of the same name through the
 * no-argument constructor, getters and setters, and saves go back the same way. It is also a
 * Parcelable, so a whole record can travel in an Intent. writeToParcel and the Parcel constructor
 * walk the same 18 values, 17 strings and the long amount, in one fixed order. status, needWebsite
 * and termsAgreed hold short letter codes set by the screens, such as R or Y.
 */
package com.telnovo.yocinemate.membership;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.Keep;

import com.google.firebase.database.IgnoreExtraProperties;

/**
 * Unknown stored keys are ignored instead of failing the mapping, and Keep stops code shrinking
 * from removing or renaming the members that Firebase reads by reflection.
 */
@IgnoreExtraProperties
@Keep
public class MembershipModel implements Parcelable {

    /**
     * The key of this record's child under MEMBERSHIP; saving uses it as the write path, so it
     * must be set before a save.
     */
    private String membershipId;
    private String memberName;
    private String memberAltEmail;
    private String memberNumber;
    private String memberWhatsapp;
    private String memberAddress;
    private String memberPinCode;
    /**
     * Email of the owning account; the renewal screen finds the user's record by comparing it with
     * this value, ignoring case.
     */
    private String createdBy;
    private String createdDate;
    /**
     * A single-letter code; the renewal screen handles R, P and A differently and sets R on
     * submit.
     */
    private String status;
    /**
     * Y or N, taken from the renewal form's checkbox on submit.
     */
    private String needWebsite;

    public String getNeedWebsite() {
        return needWebsite;
    }

    public void setNeedWebsite(String needWebsite) {
        this.needWebsite = needWebsite;
    }

    public String getTermsAgreed() {
        return termsAgreed;
    }

    public void setTermsAgreed(String termsAgreed) {
        this.termsAgreed = termsAgreed;
    }

    /**
     * The renewal form only ever stores Y here, because it refuses to submit while the terms box
     * is unticked.
     */
    private String termsAgreed;
    /**
     * Shown on screen as the Member ID; the renewal form refuses to submit while it is null.
     */
    private String memberCode;
    private String memberFees;
    private String memberWebsite;
    private String memberOccupation;
    /**
     * The amount to pay, set by the renewal form to FeesModel's renewalFees. It is primitive, so a
     * missing key reads as 0.
     */
    private long amount;
    /**
     * A dd-MM-yyyy date string; the renewal form sets it to one year after createdDate and shows
     * it after Valid till.
     */
    private String validity;

    public String getMembershipId() {
        return membershipId;
    }

    public String getMemberName() {
        return memberName;
    }

    public String getMemberAltEmail() {
        return memberAltEmail;
    }

    public String getMemberNumber() {
        return memberNumber;
    }

    public String getMemberAddress() {
        return memberAddress;
    }

    public String getMemberPinCode() {
        return memberPinCode;
    }

    public String getCreatedBy() {
        return createdBy;
    }

    public String getCreatedDate() {
        return createdDate;
    }

    public String getStatus() {
        return status;
    }

    public long getAmount() {
        return amount;
    }

    public String getMemberWhatsapp() {
        return memberWhatsapp;
    }

    public void setMemberWhatsapp(String memberWhatsapp) {
        this.memberWhatsapp = memberWhatsapp;
    }

    public String getMemberOccupation() {
        return memberOccupation;
    }

    public void setMemberOccupation(String memberOccupation) {
        this.memberOccupation = memberOccupation;
    }

    public String getMemberCode() {
        return memberCode;
    }

    public void setMemberCode(String memberCode) {
        this.memberCode = memberCode;
    }

    public String getMemberFees() {
        return memberFees;
    }

    public void setMemberFees(String memberFees) {
        this.memberFees = memberFees;
    }

    public String getValidity() {
        return validity;
    }

    public void setValidity(String validity) {
        this.validity = validity;
    }

    public String getMemberWebsite() {
        return memberWebsite;
    }

    public void setMemberWebsite(String memberWebsite) {
        this.memberWebsite = memberWebsite;
    }

    public void setMembershipId(String membershipId) {
        this.membershipId = membershipId;
    }

    public void setMemberName(String memberName) {
        this.memberName = memberName;
    }

    public void setMemberAltEmail(String memberAltEmail) {
        this.memberAltEmail = memberAltEmail;
    }

    public void setMemberNumber(String memberNumber) {
        this.memberNumber = memberNumber;
    }

    public void setMemberAddress(String memberAddress) {
        this.memberAddress = memberAddress;
    }

    public void setMemberPinCode(String memberPinCode) {
        this.memberPinCode = memberPinCode;
    }

    public void setCreatedBy(String createdBy) {
        this.createdBy = createdBy;
    }

    public void setCreatedDate(String createdDate) {
        this.createdDate = createdDate;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setAmount(long amount) {
        this.amount = amount;
    }

    @Override
    public String toString() {
        return "MembershipModel{" +
                "membershipId='" + membershipId + '\'' +
                ", memberName='" + memberName + '\'' +
                ", memberAltEmail='" + memberAltEmail + '\'' +
                ", memberNumber='" + memberNumber + '\'' +
                ", memberWhatsapp='" + memberWhatsapp + '\'' +
                ", memberAddress='" + memberAddress + '\'' +
                ", memberPinCode='" + memberPinCode + '\'' +
                ", createdBy='" + createdBy + '\'' +
                ", createdDate='" + createdDate + '\'' +
                ", status='" + status + '\'' +
                ", needWebsite='" + needWebsite + '\'' +
                ", termsAgreed='" + termsAgreed + '\'' +
                ", memberCode='" + memberCode + '\'' +
                ", memberFees='" + memberFees + '\'' +
                ", memberWebsite='" + memberWebsite + '\'' +
                ", memberOccupation='" + memberOccupation + '\'' +
                ", amount=" + amount +
                ", validity='" + validity + '\'' +
                '}';
    }

    /**
     * Firebase needs this public no-argument constructor to create instances in getValue.
     */
    public MembershipModel() {
        super();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * This order is the Parcel layout. Each write needs a read at the same position in the Parcel
     * constructor, or every later field shifts. amount is the only writeLong, placed between
     * memberOccupation and validity.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(membershipId);
        dest.writeString(memberName);
        dest.writeString(memberAltEmail);
        dest.writeString(memberNumber);
        dest.writeString(memberWhatsapp);
        dest.writeString(memberAddress);
        dest.writeString(memberPinCode);
        dest.writeString(createdBy);
        dest.writeString(createdDate);
        dest.writeString(status);
        dest.writeString(needWebsite);
        dest.writeString(termsAgreed);
        dest.writeString(memberCode);
        dest.writeString(memberFees);
        dest.writeString(memberWebsite);
        dest.writeString(memberOccupation);
        dest.writeLong(amount);
        dest.writeString(validity);
    }

    /**
     * Reads back in exactly the writeToParcel order; a new field has to be added at the same
     * position in both methods.
     */
    public MembershipModel(Parcel parcel) {
        membershipId = parcel.readString();
        memberName = parcel.readString();
        memberAltEmail = parcel.readString();
        memberNumber = parcel.readString();
        memberWhatsapp=parcel.readString();
        memberAddress = parcel.readString();
        memberPinCode = parcel.readString();
        createdBy = parcel.readString();
        createdDate = parcel.readString();
        status = parcel.readString();
        needWebsite = parcel.readString();
        termsAgreed = parcel.readString();
        memberCode = parcel.readString();
        memberFees = parcel.readString();
        memberWebsite = parcel.readString();
        memberOccupation = parcel.readString();
        amount = parcel.readLong();
        validity = parcel.readString();
    }

    /**
     * Android calls createFromParcel to rebuild a record from a Parcel, for example when the
     * receiving activity reads the extra, and newArray when it needs an array of them.
     */
    public static final Parcelable.Creator CREATOR = new Parcelable.Creator() {
        public MembershipModel createFromParcel(Parcel parcel) {
            return new MembershipModel(parcel);
        }

        public MembershipModel[] newArray(int size) {
            return new MembershipModel[size];
        }
    };
}
