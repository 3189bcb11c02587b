/*
 * Holds one portfolio record as a flat bean: 31 string fields, one float and one boolean, each
 * with a getter and setter. The public no-argument constructor and the bean accessors let Firebase
 * Realtime Database map stored data onto it, and @IgnoreExtraProperties makes that mapping skip
 * stored keys that have no matching property. Parcelable support lets an instance travel inside an
 * Intent or Bundle. writeToParcel flattens the values in a fixed sequence, and the Parcel
 * constructor, reached through CREATOR, reads them back in that same sequence. toString renders
 * every field as one line of text.
 */
package com.telnovo.yocinemate.artistcornerportfolio;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.Keep;

import com.google.firebase.database.IgnoreExtraProperties;

@IgnoreExtraProperties
@Keep
public class PortfolioModel implements Parcelable {

    private String portfolioId;
    private String imagePath;
    private String artistName;
    private String artistNumber;
    private String artistEmail;
    private String artistAddress;
    private String artistPinCode;
    private String artistWebsite;
    private String artistFacebook;
    private String artistTwitter;
    private String artistExperience;
    private String artistQualification;
    private String artistSkill;
    private String artistReference;
    private String artistAdditional;
    private String artistProfession;
    private String artistRequiredWebsite;
    private String artistWhatsapp;
    private String createdBy;
    private String createdDate;
    private String portfolioTitle;
    private String profileId;
    private String samplePath;
    private String otherDetails;
    private String selectedUpload;
    private String duration;
    private String status;
    /**
     * The field is named isSelected, but its accessors isSelected() and setSelected() follow the
     * bean convention for a boolean property called selected, so bean-based mapping sees the name
     * selected. It defaults to false.
     */
    private boolean isSelected;
    /**
     * The only float field and the only non-string value in the parcel. It defaults to 0.0 when it
     * is never set.
     */
    private float displayPriority;
    private String portfolioUID;
    private String artistCountry;
    private String artistState;
    private String artistplayerId;

    /**
     * Empty constructor that Firebase deserialization uses to create the object before filling its
     * properties. Every field starts as null, false or 0.0 until a setter runs.
     */
    public PortfolioModel() {

    }


    /**
     * Rebuilds an instance by reading values in exactly the order writeToParcel wrote them. That
     * order is not the declaration order: portfolioTitle is read third and artistWhatsapp sixth.
     * Any field that is added, removed or moved must change at the same position in both methods,
     * or every later value lands in the wrong field. For example, swapping the first two reads
     * would put the stored imagePath into portfolioId.
     */
    public PortfolioModel(Parcel in) {
        portfolioId = in.readString();
        imagePath = in.readString();
        // Third value, which matches the third writeString in writeToParcel rather than the
        // field's place in the class.
        portfolioTitle = in.readString();
        artistName = in.readString();
        artistNumber = in.readString();
        artistWhatsapp = in.readString();
        artistEmail = in.readString();
        artistAddress = in.readString();
        artistPinCode = in.readString();
        artistWebsite = in.readString();
        artistFacebook = in.readString();
        artistTwitter = in.readString();
        artistExperience = in.readString();
        artistQualification = in.readString();
        artistSkill = in.readString();
        artistReference = in.readString();
        artistAdditional = in.readString();
        artistProfession = in.readString();
        artistRequiredWebsite = in.readString();
        createdBy = in.readString();
        createdDate = in.readString();
        profileId = in.readString();
        samplePath = in.readString();
        otherDetails = in.readString();
        selectedUpload = in.readString();
        duration = in.readString();
        status = in.readString();
        // Value 28 of 32 is a float, read between the status and portfolioUID strings. If this
        // type or position differs from the matching write, the four strings after it are read
        // from the wrong bytes.
        displayPriority = in.readFloat();
        portfolioUID = in.readString();
        artistCountry = in.readString();
        artistState = in.readString();
        // Last of the 32 reads. Values appended to writeToParcel need a read added after this one.
        artistplayerId = in.readString();
    }

    /**
     * Factory that the Android framework finds through this public static field to turn parcel
     * data back into PortfolioModel objects and to create arrays of them.
     */
    public static final Creator CREATOR = new Creator() {
        @Override
        public PortfolioModel createFromParcel(Parcel in) {
            // Delegates to the Parcel constructor, so the read sequence is defined in one place
            // only.
            return new PortfolioModel(in);
        }

        @Override
        public PortfolioModel[] newArray(int size) {
            // Returns an array of the requested length with every slot null, and the caller fills
            // the slots.
            return new PortfolioModel[size];
        }
    };

    public String getPortfolioId() {
        return portfolioId;
    }

    public void setPortfolioId(String portfolioId) {
        this.portfolioId = portfolioId;
    }

    public String getImagePath() {
        return imagePath;
    }

    public void setImagePath(String imagePath) {
        this.imagePath = imagePath;
    }

    public String getArtistName() {
        return artistName;
    }

    public void setArtistName(String artistName) {
        this.artistName = artistName;
    }

    public String getArtistNumber() {
        return artistNumber;
    }

    public void setArtistNumber(String artistNumber) {
        this.artistNumber = artistNumber;
    }

    public String getArtistEmail() {
        return artistEmail;
    }

    public void setArtistEmail(String artistEmail) {
        this.artistEmail = artistEmail;
    }

    public String getArtistAddress() {
        return artistAddress;
    }

    public void setArtistAddress(String artistAddress) {
        this.artistAddress = artistAddress;
    }

    public String getArtistPinCode() {
        return artistPinCode;
    }

    public void setArtistPinCode(String artistPinCode) {
        this.artistPinCode = artistPinCode;
    }

    public String getArtistWebsite() {
        return artistWebsite;
    }

    public void setArtistWebsite(String artistWebsite) {
        this.artistWebsite = artistWebsite;
    }

    public String getArtistFacebook() {
        return artistFacebook;
    }

    public void setArtistFacebook(String artistFacebook) {
        this.artistFacebook = artistFacebook;
    }

    public String getArtistTwitter() {
        return artistTwitter;
    }

    public void setArtistTwitter(String artistTwitter) {
        this.artistTwitter = artistTwitter;
    }

    public String getArtistExperience() {
        return artistExperience;
    }

    public void setArtistExperience(String artistExperience) {
        this.artistExperience = artistExperience;
    }

    public String getArtistQualification() {
        return artistQualification;
    }

    public void setArtistQualification(String artistQualification) {
        this.artistQualification = artistQualification;
    }

    public String getArtistSkill() {
        return artistSkill;
    }

    public void setArtistSkill(String artistSkill) {
        this.artistSkill = artistSkill;
    }

    public String getArtistReference() {
        return artistReference;
    }

    public void setArtistReference(String artistReference) {
        this.artistReference = artistReference;
    }

    public String getArtistAdditional() {
        return artistAdditional;
    }

    public void setArtistAdditional(String artistAdditional) {
        this.artistAdditional = artistAdditional;
    }

    public String getArtistProfession() {
        return artistProfession;
    }

    public void setArtistProfession(String artistProfession) {
        this.artistProfession = artistProfession;
    }

    public String getArtistRequiredWebsite() {
        return artistRequiredWebsite;
    }

    public void setArtistRequiredWebsite(String artistRequiredWebsite) {
        this.artistRequiredWebsite = artistRequiredWebsite;
    }

    public String getArtistWhatsapp() {
        return artistWhatsapp;
    }

    public void setArtistWhatsapp(String artistWhatsapp) {
        this.artistWhatsapp = artistWhatsapp;
    }

    public String getCreatedBy() {
        return createdBy;
    }

    public void setCreatedBy(String createdBy) {
        this.createdBy = createdBy;
    }

    public String getCreatedDate() {
        return createdDate;
    }

    public void setCreatedDate(String createdDate) {
        this.createdDate = createdDate;
    }

    public String getPortfolioTitle() {
        return portfolioTitle;
    }

    public void setPortfolioTitle(String portfolioTitle) {
        this.portfolioTitle = portfolioTitle;
    }

    public String getProfileId() {
        return profileId;
    }

    public void setProfileId(String profileId) {
        this.profileId = profileId;
    }

    public String getSamplePath() {
        return samplePath;
    }

    public void setSamplePath(String samplePath) {
        this.samplePath = samplePath;
    }

    public String getOtherDetails() {
        return otherDetails;
    }

    public void setOtherDetails(String otherDetails) {
        this.otherDetails = otherDetails;
    }

    public String getSelectedUpload() {
        return selectedUpload;
    }

    public void setSelectedUpload(String selectedUpload) {
        this.selectedUpload = selectedUpload;
    }

    public String getDuration() {
        return duration;
    }

    public void setDuration(String duration) {
        this.duration = duration;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public boolean isSelected() {
        return isSelected;
    }
    /**
     * This setter and isSelected() form the pair whose names do not repeat their field's name.
     * Every other getter is get followed by the capitalised field name.
     */
    public void setSelected(boolean selected) {
        isSelected = selected;
    }

    /**
     * Returns the float that is parcelled between status and portfolioUID. Until it is set, it
     * reads 0.0.
     */
    public float getDisplayPriority() {
        return displayPriority;
    }

    public void setDisplayPriority(float displayPriority) {
        this.displayPriority = displayPriority;
    }

    public String getPortfolioUID() {
        return portfolioUID;
    }

    public void setPortfolioUID(String portfolioUID) {
        this.portfolioUID = portfolioUID;
    }

    public String getArtistCountry() {
        return artistCountry;
    }

    public void setArtistCountry(String artistCountry) {
        this.artistCountry = artistCountry;
    }

    public String getArtistState() {
        return artistState;
    }

    public void setArtistState(String artistState) {
        this.artistState = artistState;
    }

    public String getArtistplayerId() {
        return artistplayerId;
    }

    public void setArtistplayerId(String artistplayerId) {
        this.artistplayerId = artistplayerId;
    }

    /**
     * Builds one line that lists all 33 fields in declaration order, wrapping each string value in
     * single quotes. A null string prints as 'null', and the boolean and float appear without
     * quotes.
     */
    @Override
    public String toString() {
        return "PortfolioModel{" +
                "portfolioId='" + portfolioId + '\'' +
                ", imagePath='" + imagePath + '\'' +
                ", artistName='" + artistName + '\'' +
                ", artistNumber='" + artistNumber + '\'' +
                ", artistEmail='" + artistEmail + '\'' +
                ", artistAddress='" + artistAddress + '\'' +
                ", artistPinCode='" + artistPinCode + '\'' +
                ", artistWebsite='" + artistWebsite + '\'' +
                ", artistFacebook='" + artistFacebook + '\'' +
                ", artistTwitter='" + artistTwitter + '\'' +
                ", artistExperience='" + artistExperience + '\'' +
                ", artistQualification='" + artistQualification + '\'' +
                ", artistSkill='" + artistSkill + '\'' +
                ", artistReference='" + artistReference + '\'' +
                ", artistAdditional='" + artistAdditional + '\'' +
                ", artistProfession='" + artistProfession + '\'' +
                ", artistRequiredWebsite='" + artistRequiredWebsite + '\'' +
                ", artistWhatsapp='" + artistWhatsapp + '\'' +
                ", createdBy='" + createdBy + '\'' +
                ", createdDate='" + createdDate + '\'' +
                ", portfolioTitle='" + portfolioTitle + '\'' +
                ", profileId='" + profileId + '\'' +
                ", samplePath='" + samplePath + '\'' +
                ", otherDetails='" + otherDetails + '\'' +
                ", selectedUpload='" + selectedUpload + '\'' +
                ", duration='" + duration + '\'' +
                ", status='" + status + '\'' +
                ", isSelected=" + isSelected +
                ", displayPriority=" + displayPriority +
                ", portfolioUID='" + portfolioUID + '\'' +
                ", artistCountry='" + artistCountry + '\'' +
                ", artistState='" + artistState + '\'' +
                ", artistplayerId='" + artistplayerId + '\'' +
                '}';
    }

    /**
     * Returns 0 because the parcel holds only strings and one float, and no file descriptors that
     * would need the CONTENTS_FILE_DESCRIPTOR flag.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes 32 values, 31 strings and one float, in the sequence the Parcel constructor reads
     * back. The flags argument is not consulted.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(portfolioId);
        dest.writeString(imagePath);
        // portfolioTitle is written third here, not in its declaration position, so the reader
        // takes it third as well.
        dest.writeString(portfolioTitle);
        dest.writeString(artistName);
        dest.writeString(artistNumber);
        // artistWhatsapp is written sixth, right after artistNumber. This position must match the
        // sixth readString in the Parcel constructor.
        dest.writeString(artistWhatsapp);
        dest.writeString(artistEmail);
        dest.writeString(artistAddress);
        dest.writeString(artistPinCode);
        dest.writeString(artistWebsite);
        dest.writeString(artistFacebook);
        dest.writeString(artistTwitter);
        dest.writeString(artistExperience);
        dest.writeString(artistQualification);
        dest.writeString(artistSkill);
        dest.writeString(artistReference);
        dest.writeString(artistAdditional);
        dest.writeString(artistProfession);
        dest.writeString(artistRequiredWebsite);
        dest.writeString(createdBy);
        dest.writeString(createdDate);
        dest.writeString(profileId);
        dest.writeString(samplePath);
        dest.writeString(otherDetails);
        dest.writeString(selectedUpload);
        dest.writeString(duration);
        dest.writeString(status);
        // This float slot matches readFloat in the Parcel constructor. Changing it to a string
        // write here without changing the read would misalign portfolioUID, artistCountry,
        // artistState and artistplayerId.
        dest.writeFloat(displayPriority);
        dest.writeString(portfolioUID);
        dest.writeString(artistCountry);
        dest.writeString(artistState);
        dest.writeString(artistplayerId);
    }
}
