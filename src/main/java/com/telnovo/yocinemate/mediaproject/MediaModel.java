/*
 * Holds one "MEDIA" record as string fields that Firebase fills through the no-argument
 * constructor and setters, and that travels between screens as a Parcelable.
 * @IgnoreExtraProperties lets stored keys with no matching property be skipped instead of failing
 * the read. writeToParcel and the Parcel constructor handle the fields in one shared order, so the
 * two must change together. The list screen relies on status ("P" hidden, "A" opens details) and
 * profession (matched ignoring case against the spinner choice).
 */
package com.telnovo.yocinemate.mediaproject;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.Keep;

import com.google.firebase.database.IgnoreExtraProperties;

@IgnoreExtraProperties
@Keep
public class MediaModel implements Parcelable {
    private String mediaId;
    private String projectTitle;
    /**
     * Compared ignoring case with the profession chosen on the list screen.
     */
    private String profession;
    private String projectType;
    private String language;
    private String startDate;
    private String endDate;
    private String location;
    private String contactPerson;
    private String contactNumber;
    private String contactWhatsapp;
    private String emailID;
    private String description;
    private String budget;
    private String productionHouse;
    private String productionAddress;
    private String website;
    private String needWebsite;
    private String terms;
    private String createdBy;
    private String createdDate;
    private String imagePath;
    /**
     * The list screen hides records with "P" in any case and opens details only for "A".
     */
    private String status;
    private String selectedMembers;
    private String jobPlayerId;

    /**
     * Firebase's getValue(Class) needs this constructor to create the object before setting its
     * properties.
     */
    public MediaModel(){}

    /**
     * Firebase maps each database key to the getter and setter of the same property name, so
     * renaming an accessor changes which key is read or written.
     */
    public String getBudget() {
        return budget;
    }

    public String getContactNumber() {
        return contactNumber;
    }

    public String getContactPerson() {
        return contactPerson;
    }

    public String getContactWhatsapp() {
        return contactWhatsapp;
    }

    public String getCreatedBy() {
        return createdBy;
    }

    public String getCreatedDate() {
        return createdDate;
    }

    public String getDescription() {
        return description;
    }

    public String getEmailID() {
        return emailID;
    }

    public String getEndDate() {
        return endDate;
    }

    public String getImagePath() {
        return imagePath;
    }

    public String getJobPlayerId() {
        return jobPlayerId;
    }

    public String getLanguage() {
        return language;
    }

    public String getLocation() {
        return location;
    }

    public String getMediaId() {
        return mediaId;
    }

    public String getNeedWebsite() {
        return needWebsite;
    }

    public String getProductionAddress() {
        return productionAddress;
    }

    public String getProductionHouse() {
        return productionHouse;
    }

    public String getProfession() {
        return profession;
    }

    public String getProjectTitle() {
        return projectTitle;
    }

    public String getProjectType() {
        return projectType;
    }

    public String getSelectedMembers() {
        return selectedMembers;
    }

    public String getStartDate() {
        return startDate;
    }

    public String getStatus() {
        return status;
    }

    public String getTerms() {
        return terms;
    }

    public String getWebsite() {
        return website;
    }

    public void setBudget(String budget) {
        this.budget = budget;
    }

    public void setContactNumber(String contactNumber) {
        this.contactNumber = contactNumber;
    }

    public void setContactPerson(String contactPerson) {
        this.contactPerson = contactPerson;
    }

    public void setContactWhatsapp(String contactWhatsapp) {
        this.contactWhatsapp = contactWhatsapp;
    }

    public void setCreatedBy(String createdBy) {
        this.createdBy = createdBy;
    }

    public void setCreatedDate(String createdDate) {
        this.createdDate = createdDate;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setEmailID(String emailID) {
        this.emailID = emailID;
    }

    public void setEndDate(String endDate) {
        this.endDate = endDate;
    }

    public void setImagePath(String imagePath) {
        this.imagePath = imagePath;
    }

    public void setJobPlayerId(String jobPlayerId) {
        this.jobPlayerId = jobPlayerId;
    }

    public void setLanguage(String language) {
        this.language = language;
    }

    public void setLocation(String location) {
        this.location = location;
    }

    public void setMediaId(String mediaId) {
        this.mediaId = mediaId;
    }

    public void setNeedWebsite(String needWebsite) {
        this.needWebsite = needWebsite;
    }

    public void setProductionAddress(String productionAddress) {
        this.productionAddress = productionAddress;
    }

    public void setProductionHouse(String productionHouse) {
        this.productionHouse = productionHouse;
    }

    public void setProfession(String profession) {
        this.profession = profession;
    }

    public void setProjectTitle(String projectTitle) {
        this.projectTitle = projectTitle;
    }

    public void setProjectType(String projectType) {
        this.projectType = projectType;
    }

    public void setSelectedMembers(String selectedMembers) {
        this.selectedMembers = selectedMembers;
    }

    public void setStartDate(String startDate) {
        this.startDate = startDate;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setTerms(String terms) {
        this.terms = terms;
    }

    public void setWebsite(String website) {
        this.website = website;
    }

    @Override
    public String toString() {
        // Prints every field, nulls appear as the text null.
        return "MediaModel{" +
                "imagePath='" + imagePath + '\'' +
                ", mediaId='" + mediaId + '\'' +
                ", projectTitle='" + projectTitle + '\'' +
                ", profession='" + profession + '\'' +
                ", projectType='" + projectType + '\'' +
                ", language='" + language + '\'' +
                ", startDate='" + startDate + '\'' +
                ", endDate='" + endDate + '\'' +
                ", location='" + location + '\'' +
                ", contactPerson='" + contactPerson + '\'' +
                ", contactNumber='" + contactNumber + '\'' +
                ", contactWhatsapp='" + contactWhatsapp + '\'' +
                ", emailID='" + emailID + '\'' +
                ", description='" + description + '\'' +
                ", budget='" + budget + '\'' +
                ", productionHouse='" + productionHouse + '\'' +
                ", productionAddress='" + productionAddress + '\'' +
                ", website='" + website + '\'' +
                ", needWebsite='" + needWebsite + '\'' +
                ", terms='" + terms + '\'' +
                ", createdBy='" + createdBy + '\'' +
                ", createdDate='" + createdDate + '\'' +
                ", status='" + status + '\'' +
                ", selectedMembers='" + selectedMembers + '\'' +
                ", jobPlayerId='" + jobPlayerId + '\'' +
                '}';
    }
    @Override
    public int describeContents() {
        // No file descriptors are written, so no special contents are flagged.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The order here is the wire order: the constructor below reads mediaId first,
        // projectTitle second, and so on; a new field must be added at the same position in both
        // places or every later field shifts by one.
        dest.writeString(mediaId);
        dest.writeString(projectTitle);
        dest.writeString(profession);
        dest.writeString(projectType);
        dest.writeString(language);
        dest.writeString(startDate);
        dest.writeString(endDate);
        dest.writeString(location);
        dest.writeString(contactPerson);
        dest.writeString(contactNumber);
        dest.writeString(contactWhatsapp);
        dest.writeString(emailID);
        dest.writeString(description);
        dest.writeString(budget);
        dest.writeString(productionHouse);
        dest.writeString(productionAddress);
        dest.writeString(website);
        dest.writeString(needWebsite);
        dest.writeString(terms);
        dest.writeString(createdBy);
        dest.writeString(createdDate);
        dest.writeString(imagePath);
        dest.writeString(status);
        dest.writeString(selectedMembers);
        dest.writeString(jobPlayerId);
    }

    /**
     * Reads fields in exactly the order writeToParcel wrote them; a null written by writeString
     * comes back as null.
     */
    public MediaModel(Parcel in) {
        this.mediaId = in.readString();
        this.projectTitle = in.readString();
        this.profession = in.readString();
        this.projectType = in.readString();
        this.language = in.readString();
        this.startDate = in.readString();
        this.endDate = in.readString();
        this.location = in.readString();
        this.contactPerson = in.readString();
        this.contactNumber = in.readString();
        this.contactWhatsapp = in.readString();
        this.emailID = in.readString();
        this.description = in.readString();
        this.budget = in.readString();
        this.productionHouse = in.readString();
        this.productionAddress = in.readString();
        this.website = in.readString();
        this.needWebsite = in.readString();
        this.terms = in.readString();
        this.createdBy = in.readString();
        this.createdDate = in.readString();
        this.imagePath = in.readString();
        this.status = in.readString();
        this.selectedMembers = in.readString();
        this.jobPlayerId = in.readString();
    }

    /**
     * Android finds this field by its exact name CREATOR when rebuilding the object from a Parcel,
     * such as an Intent extra.
     */
    public static final Parcelable.Creator CREATOR = new Parcelable.Creator() {
        @Override
        public MediaModel createFromParcel(Parcel source) {
            return new MediaModel(source);
        }

        @Override
        public MediaModel[] newArray(int size) {
            // Returns an array of nulls of the requested size, as Parcelable arrays need.
            return new MediaModel[size];
        }
    };
}
