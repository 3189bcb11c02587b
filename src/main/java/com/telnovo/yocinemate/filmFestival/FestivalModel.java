/*
 * Holds one festival record as a flat set of text values plus one float. It travels two ways: to
 * and from Firebase Realtime Database, and between Android components. Firebase creates instances
 * through the empty constructor, fills them through the public setters and reads them back through
 * the getters. For handing a record between components, writeToParcel flattens every field into a
 * Parcel, and the Parcel constructor, reached through CREATOR, reads them back in the same
 * sequence. No method checks or converts values, so dates, fees and ticket counts stay as whatever
 * strings were stored.
 */
package com.telnovo.yocinemate.filmFestival;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.Keep;

import com.google.firebase.database.IgnoreExtraProperties;

@IgnoreExtraProperties
@Keep
public class FestivalModel implements Parcelable {
    /**
     * Field names mix lower and upper initial letters; Firebase takes property keys from the
     * public accessor names, not from these private fields, so renaming a getter or setter changes
     * the key it reads and writes.
     */
    private String festivalId, festivalName, OpeningDate, ClosingDate, EventDate,OrganizerName, OrganizerNumber, OrganizerWhatsApp, OrganizerEmail, OrganizerFacebook, OrganizerTwitter, OrganizerWebsite ;
    private String EntryFees, EntryFeesMembership , EventLocation , Country , PinCode , Description , FestivalAwards , FestivalJury , FestivalGuests ,FestivalTerms,FestivalAchievements,OrganizerAddress, NeedWebsite ,FestivalType,imagePath;
    private String createdBy , createdDate;
    /**
     * Ticket count and cost are kept as text, so any arithmetic needs parsing by the caller and
     * can fail on empty or non-numeric values.
     */
    private String totalTicket, ticketCost ;
    /**
     * These flags and dates are plain strings with no parsing or checking anywhere in this class;
     * their accepted values are set by whatever code writes them.
     */
    private String status , needVoting , votingDate , seatBooking  , votingEndDate ;
    /**
     * The only non-String field; as a primitive it reads 0.0f when never set or when the key is
     * absent from stored data, because Firebase then never calls its setter.
     */
    private float displayPriority;
    private String festPlayerId;

    /**
     * Getters and setters are plain pass-throughs; Firebase pairs them by name, so a getter
     * without a matching setter would be written to the database but not restored on read.
     */
    public String getClosingDate() {
        return ClosingDate;
    }

    public String getCountry() {
        return Country;
    }

    public String getCreatedBy() {
        return createdBy;
    }

    public String getCreatedDate() {
        return createdDate;
    }

    public String getDescription() {
        return Description;
    }

    public float getDisplayPriority() {
        return displayPriority;
    }

    public String getEntryFees() {
        return EntryFees;
    }

    public String getEntryFeesMembership() {
        return EntryFeesMembership;
    }

    public String getEventDate() {
        return EventDate;
    }

    public String getEventLocation() {
        return EventLocation;
    }

    public String getFestPlayerId() {
        return festPlayerId;
    }

    public String getFestivalAchievements() {
        return FestivalAchievements;
    }

    public String getFestivalAwards() {
        return FestivalAwards;
    }

    public String getFestivalGuests() {
        return FestivalGuests;
    }

    public String getFestivalId() {
        return festivalId;
    }

    public String getFestivalJury() {
        return FestivalJury;
    }

    public String getFestivalName() {
        return festivalName;
    }

    public String getFestivalTerms() {
        return FestivalTerms;
    }

    public String getFestivalType() {
        return FestivalType;
    }

    public String getImagePath() {
        return imagePath;
    }

    public String getNeedVoting() {
        return needVoting;
    }

    public String getNeedWebsite() {
        return NeedWebsite;
    }

    public String getOpeningDate() {
        return OpeningDate;
    }

    public String getOrganizerAddress() {
        return OrganizerAddress;
    }

    public String getOrganizerEmail() {
        return OrganizerEmail;
    }

    public String getOrganizerFacebook() {
        return OrganizerFacebook;
    }

    public String getOrganizerName() {
        return OrganizerName;
    }

    public String getOrganizerNumber() {
        return OrganizerNumber;
    }

    public String getOrganizerTwitter() {
        return OrganizerTwitter;
    }

    public String getOrganizerWebsite() {
        return OrganizerWebsite;
    }

    public String getOrganizerWhatsApp() {
        return OrganizerWhatsApp;
    }

    public String getPinCode() {
        return PinCode;
    }

    public String getSeatBooking() {
        return seatBooking;
    }

    public String getStatus() {
        return status;
    }

    public String getTicketCost() {
        return ticketCost;
    }

    public String getTotalTicket() {
        return totalTicket;
    }

    public String getVotingDate() {
        return votingDate;
    }

    public String getVotingEndDate() {
        return votingEndDate;
    }

    /**
     * Setters store whatever they receive, including null or empty text, with no validation.
     */
    public void setClosingDate(String closingDate) {
        ClosingDate = closingDate;
    }

    public void setCountry(String country) {
        Country = country;
    }

    public void setCreatedBy(String createdBy) {
        this.createdBy = createdBy;
    }

    public void setCreatedDate(String createdDate) {
        this.createdDate = createdDate;
    }

    public void setDescription(String description) {
        Description = description;
    }

    public void setDisplayPriority(float displayPriority) {
        this.displayPriority = displayPriority;
    }

    public void setEntryFees(String entryFees) {
        EntryFees = entryFees;
    }

    public void setEntryFeesMembership(String entryFeesMembership) {
        EntryFeesMembership = entryFeesMembership;
    }

    public void setEventDate(String eventDate) {
        EventDate = eventDate;
    }

    public void setEventLocation(String eventLocation) {
        EventLocation = eventLocation;
    }

    public void setFestPlayerId(String festPlayerId) {
        this.festPlayerId = festPlayerId;
    }

    public void setFestivalAchievements(String festivalAchievements) {
        FestivalAchievements = festivalAchievements;
    }

    public void setFestivalAwards(String festivalAwards) {
        FestivalAwards = festivalAwards;
    }

    public void setFestivalGuests(String festivalGuests) {
        FestivalGuests = festivalGuests;
    }

    public void setFestivalId(String festivalId) {
        this.festivalId = festivalId;
    }

    public void setFestivalJury(String festivalJury) {
        FestivalJury = festivalJury;
    }

    public void setFestivalName(String festivalName) {
        this.festivalName = festivalName;
    }

    public void setFestivalTerms(String festivalTerms) {
        FestivalTerms = festivalTerms;
    }

    public void setFestivalType(String festivalType) {
        FestivalType = festivalType;
    }

    public void setImagePath(String imagePath) {
        this.imagePath = imagePath;
    }

    public void setNeedVoting(String needVoting) {
        this.needVoting = needVoting;
    }

    public void setNeedWebsite(String needWebsite) {
        NeedWebsite = needWebsite;
    }

    public void setOpeningDate(String openingDate) {
        OpeningDate = openingDate;
    }

    public void setOrganizerAddress(String organizerAddress) {
        OrganizerAddress = organizerAddress;
    }

    public void setOrganizerEmail(String organizerEmail) {
        OrganizerEmail = organizerEmail;
    }

    public void setOrganizerFacebook(String organizerFacebook) {
        OrganizerFacebook = organizerFacebook;
    }

    public void setOrganizerName(String organizerName) {
        OrganizerName = organizerName;
    }

    public void setOrganizerNumber(String organizerNumber) {
        OrganizerNumber = organizerNumber;
    }

    public void setOrganizerTwitter(String organizerTwitter) {
        OrganizerTwitter = organizerTwitter;
    }

    public void setOrganizerWebsite(String organizerWebsite) {
        OrganizerWebsite = organizerWebsite;
    }

    public void setOrganizerWhatsApp(String organizerWhatsApp) {
        OrganizerWhatsApp = organizerWhatsApp;
    }

    public void setPinCode(String pinCode) {
        PinCode = pinCode;
    }

    public void setSeatBooking(String seatBooking) {
        this.seatBooking = seatBooking;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setTicketCost(String ticketCost) {
        this.ticketCost = ticketCost;
    }

    public void setTotalTicket(String totalTicket) {
        this.totalTicket = totalTicket;
    }

    public void setVotingDate(String votingDate) {
        this.votingDate = votingDate;
    }

    public void setVotingEndDate(String votingEndDate) {
        this.votingEndDate = votingEndDate;
    }

    /**
     * Firebase needs this no-argument constructor to instantiate the model before calling setters;
     * because the Parcel constructor exists, Java would not supply it implicitly, so removing it
     * breaks database reads.
     */
    public FestivalModel(){

    }

    @Override
    public String toString() {
        // Lists all 38 fields; a null String prints inside quotes, so an unset name shows as
        // festivalName='null', indistinguishable from the literal text "null", while
        // displayPriority is unquoted, e.g. displayPriority=0.0.
        return "FestivalModel{" +
                "festivalId='" + festivalId + '\'' +
                ", festivalName='" + festivalName + '\'' +
                ", OpeningDate='" + OpeningDate + '\'' +
                ", ClosingDate='" + ClosingDate + '\'' +
                ", EventDate='" + EventDate + '\'' +
                ", OrganizerName='" + OrganizerName + '\'' +
                ", OrganizerNumber='" + OrganizerNumber + '\'' +
                ", OrganizerEmail='" + OrganizerEmail + '\'' +
                ", OrganizerFacebook='" + OrganizerFacebook + '\'' +
                ", OrganizerTwitter='" + OrganizerTwitter + '\'' +
                ", OrganizerWebsite='" + OrganizerWebsite + '\'' +
                ", EntryFees='" + EntryFees + '\'' +
                ", EntryFeesMembership='" + EntryFeesMembership + '\'' +
                ", EventLocation='" + EventLocation + '\'' +
                ", Country='" + Country + '\'' +
                ", PinCode='" + PinCode + '\'' +
                ", Description='" + Description + '\'' +
                ", OrganizerAddress='" + OrganizerAddress + '\'' +
                ", NeedWebsite='" + NeedWebsite + '\'' +
                ", FestivalType='" + FestivalType + '\'' +
                ", imagePath='" + imagePath + '\'' +
                ", FestivalAwards='" + FestivalAwards + '\'' +
                ", FestivalJury='" + FestivalJury + '\'' +
                ", FestivalGuests='" + FestivalGuests + '\'' +
                ", FestivalTerms='" + FestivalTerms + '\'' +
                ", FestivalAchievements='" + FestivalAchievements + '\'' +
                ", OrganizerWhatsApp='" + OrganizerWhatsApp + '\'' +
                ", createdBy='" + createdBy + '\'' +
                ", createdDate='" + createdDate + '\'' +
                ", totalTicket='" + totalTicket + '\'' +
                ", ticketCost='" + ticketCost + '\'' +
                ", status='" + status + '\'' +
                ", needVoting='" + needVoting + '\'' +
                ", votingDate='" + votingDate + '\'' +
                ", seatBooking='" + seatBooking + '\'' +
                ", votingEndDate='" + votingEndDate + '\'' +
                ", displayPriority=" + displayPriority +
                ", festPlayerId='" + festPlayerId + '\'' +
                '}';
    }

    @Override
    public int describeContents() {
        // Zero means the contents hold no file descriptors needing special handling.
        return 0;
    }

    /**
     * Writes all 38 fields in a fixed sequence that the Parcel constructor must mirror exactly,
     * because Parcel values carry no names. Swapping two string writes silently moves one field's
     * text into another, and a write out of step with its read misaligns every value read after
     * it.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.festivalId);
        dest.writeString(this.festivalName);
        dest.writeString(this.OpeningDate);
        dest.writeString(this.ClosingDate);
        dest.writeString(this.EventDate);
        dest.writeString(this.OrganizerName);
        dest.writeString(this.OrganizerNumber);
        dest.writeString(this.OrganizerWhatsApp);
        dest.writeString(this.OrganizerEmail);
        dest.writeString(this.OrganizerFacebook);
        dest.writeString(this.OrganizerTwitter);
        dest.writeString(this.OrganizerWebsite);
        dest.writeString(this.EntryFees);
        dest.writeString(this.EntryFeesMembership);
        dest.writeString(this.EventLocation);
        dest.writeString(this.Country);
        dest.writeString(this.PinCode);
        dest.writeString(this.Description);
        dest.writeString(this.FestivalAwards);
        dest.writeString(this.FestivalJury);
        dest.writeString(this.FestivalGuests);
        dest.writeString(this.FestivalTerms);
        dest.writeString(this.FestivalAchievements);
        dest.writeString(this.OrganizerAddress);
        dest.writeString(this.NeedWebsite);
        // imagePath comes before FestivalType here, unlike the declaration order; the reader uses
        // this same order, and the two must stay matched.
        dest.writeString(this.imagePath);
        dest.writeString(this.FestivalType);
        dest.writeString(this.createdBy);
        dest.writeString(this.createdDate);
        dest.writeString(this.totalTicket);
        dest.writeString(this.ticketCost);
        dest.writeString(this.status);
        dest.writeString(this.needVoting);
        dest.writeString(this.votingDate);
        dest.writeString(this.seatBooking);
        dest.writeString(this.votingEndDate);
        // The single float in the stream sits between votingEndDate and festPlayerId; reading this
        // slot with readString instead of readFloat would corrupt it and everything after it.
        dest.writeFloat(this.displayPriority);
        // Any added field needs its write here and its read in the Parcel constructor at the same
        // position, most simply both at the end.
        dest.writeString(this.festPlayerId);
    }

    /**
     * Rebuilds a model by reading values back in the exact order writeToParcel wrote them; a null
     * written by writeString comes back as null.
     */
    public FestivalModel(Parcel in) {
        this.festivalId = in.readString();
        this.festivalName = in.readString();
        this.OpeningDate = in.readString();
        this.ClosingDate = in.readString();
        this.EventDate = in.readString();
        this.OrganizerName = in.readString();
        this.OrganizerNumber = in.readString();
        this.OrganizerWhatsApp = in.readString();
        this.OrganizerEmail = in.readString();
        this.OrganizerFacebook = in.readString();
        this.OrganizerTwitter = in.readString();
        this.OrganizerWebsite = in.readString();
        this.EntryFees = in.readString();
        this.EntryFeesMembership = in.readString();
        this.EventLocation = in.readString();
        this.Country = in.readString();
        this.PinCode = in.readString();
        this.Description = in.readString();
        this.FestivalAwards = in.readString();
        this.FestivalJury = in.readString();
        this.FestivalGuests = in.readString();
        this.FestivalTerms = in.readString();
        this.FestivalAchievements = in.readString();
        this.OrganizerAddress = in.readString();
        this.NeedWebsite = in.readString();
        // Matches the write order, where imagePath precedes FestivalType.
        this.imagePath = in.readString();
        this.FestivalType = in.readString();
        this.createdBy = in.readString();
        this.createdDate = in.readString();
        this.totalTicket = in.readString();
        this.ticketCost = in.readString();
        this.status = in.readString();
        this.needVoting = in.readString();
        this.votingDate = in.readString();
        this.seatBooking = in.readString();
        this.votingEndDate = in.readString();
        // readFloat pairs with the writeFloat above; it must stay at this position.
        this.displayPriority = in.readFloat();
        this.festPlayerId = in.readString();
    }

    /**
     * Android finds this static field named CREATOR by reflection when unparceling.
     * createFromParcel delegates to the Parcel constructor. newArray only allocates a typed array
     * of null entries, so size 3 yields three nulls.
     */
    public static final Parcelable.Creator<FestivalModel> CREATOR = new Parcelable.Creator<FestivalModel>() {
        @Override
        public FestivalModel createFromParcel(Parcel source) {
            return new FestivalModel(source);
        }

        @Override
        public FestivalModel[] newArray(int size) {
            return new FestivalModel[size];
        }
    };
}
