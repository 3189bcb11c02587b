/*
 * Carries one festival application record as plain fields with getters and setters, covering its
 * festival, category, project, payment, response and feedback details. The no-argument constructor
 * and bean accessors let Firebase Realtime Database map snapshot keys onto fields by property
 * name, and extra keys are ignored. As a Parcelable it moves between Android components.
 * writeToParcel writes 32 values and the Parcel constructor reads them back in exactly the same
 * order; that order is the only thing tying the two together. toString prints every field.
 */
package com.telnovo.yocinemate.filmFestivalResponse;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.Keep;

import com.google.firebase.database.IgnoreExtraProperties;

@IgnoreExtraProperties
@Keep
public class ApplicationsModel implements Parcelable{

    /**
     * Strings stay null and numbers stay 0 until something sets them: a setter, Firebase for keys
     * present in the snapshot, or the Parcel constructor.
     */
    private String feedbackBy;
    private String displayFeedbackName;
    private String feedbackDate;
    private String festivalId;
    private String applicationId;
    private String festivalName,categoryId, categoryName, projectId, projectType;
    private String projectTitle, totalAmount, additionalTickets, respondedBy;
    private String responderName, responseDate, submitter, responseStatus, link, image;
    private String duration, description,responseId;
    /**
     * The three floats and the int stay 0 when a record lacks them, and callers cannot tell that
     * apart from a stored 0.
     */
    private float serviceRating;
    private int noOfUsers;
    private float avgRating;
    private float previousRating;

    private String externalPath;

    private String projectFormat;

    private String projectScriptText;

    private String entryPlayerId;

    /**
     * Firebase derives the property name from the accessor, here applicationId, so renaming a
     * getter or setter changes the key it reads and writes.
     */
    public String getApplicationId() {
        return applicationId;
    }

    public void setApplicationId(String applicationId) {
        this.applicationId = applicationId;
    }

    public String getEntryPlayerId() {
        return entryPlayerId;
    }

    public void setEntryPlayerId(String entryPlayerId) {
        this.entryPlayerId = entryPlayerId;
    }

    public String getDisplayFeedbackName() {
        return displayFeedbackName;
    }

    public void setDisplayFeedbackName(String displayFeedbackName) {
        this.displayFeedbackName = displayFeedbackName;
    }

    public float getAvgRating() {
        return avgRating;
    }


    public void setAvgRating(float avgRating) {
        this.avgRating = avgRating;
    }

    public String getFestivalId() {
        return festivalId;
    }

    public void setFestivalId(String festivalId) {
        this.festivalId = festivalId;
    }

    public String getProjectId() {
        return projectId;
    }

    public void setProjectId(String projectId) {
        this.projectId = projectId;
    }

    public float getServiceRating() {
        return serviceRating;
    }

    public void setServiceRating(float serviceRating) {
        this.serviceRating = serviceRating;
    }

    public String getResponseId() {
        return responseId;
    }

    public void setResponseId(String responseId) {
        this.responseId = responseId;
    }

    public String getFeedbackBy() {
        return feedbackBy;
    }

    public void setFeedbackBy(String feedbackBy) {
        this.feedbackBy = feedbackBy;
    }

    public String getFeedbackDate() {
        return feedbackDate;
    }

    public void setFeedbackDate(String feedbackDate) {
        this.feedbackDate = feedbackDate;
    }

    public int getNoOfUsers() {
        return noOfUsers;
    }

    public void setNoOfUsers(int noOfUsers) {
        this.noOfUsers = noOfUsers;
    }

    public String getFestivalName() {
        return festivalName;
    }

    public void setFestivalName(String festivalName) {
        this.festivalName = festivalName;
    }

    public String getProjectTitle() {
        return projectTitle;
    }

    public void setProjectTitle(String projectTitle) {
        this.projectTitle = projectTitle;
    }


    public String getSubmitter() {
        return submitter;
    }

    public void setSubmitter(String submitter) {
        this.submitter = submitter;
    }

    public String getResponseStatus() {
        return responseStatus;
    }

    public void setResponseStatus(String responseStatus) {
        this.responseStatus = responseStatus;
    }

    public String getLink() {
        return link;
    }

    public void setLink(String link) {
        this.link = link;
    }

    public String getTotalAmount() {
        return totalAmount;
    }

    public void setTotalAmount(String totalAmount) {
        this.totalAmount = totalAmount;
    }

    public String getAdditionalTickets() {
        return additionalTickets;
    }

    public void setAdditionalTickets(String additionalTickets) {
        this.additionalTickets = additionalTickets;
    }

    public float getPreviousRating() {
        return previousRating;
    }

    public void setPreviousRating(float previousRating) {
        this.previousRating = previousRating;
    }

    public String getRespondedBy() {
        return respondedBy;
    }

    public void setRespondedBy(String respondedBy) {
        this.respondedBy = respondedBy;
    }

    public String getResponderName() {
        return responderName;
    }

    public void setResponderName(String responderName) {
        this.responderName = responderName;
    }

    public String getResponseDate() {
        return responseDate;
    }

    public void setResponseDate(String responseDate) {
        this.responseDate = responseDate;
    }

    public String getCategoryId() {
        return categoryId;
    }

    public void setCategoryId(String categoryId) {
        this.categoryId = categoryId;
    }

    public String getCategoryName() {
        return categoryName;
    }

    public void setCategoryName(String categoryName) {
        this.categoryName = categoryName;
    }

    public String getProjectType() {
        return projectType;
    }

    public void setProjectType(String projectType) {
        this.projectType = projectType;
    }



    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public String getDuration() {
        return duration;
    }

    public void setDuration(String duration) {
        this.duration = duration;
    }


    /**
     * Firebase needs this no-argument constructor to create the object before calling the setters;
     * snapshot conversion fails without it.
     */
    public ApplicationsModel() {
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getExternalPath() {
        return externalPath;
    }

    public void setExternalPath(String externalPath) {
        this.externalPath = externalPath;
    }

    public String getProjectFormat() {
        return projectFormat;
    }

    public void setProjectFormat(String projectFormat) {
        this.projectFormat = projectFormat;
    }

    public String getProjectScriptText() {
        return projectScriptText;
    }

    public void setProjectScriptText(String projectScriptText) {
        this.projectScriptText = projectScriptText;
    }

    @Override
    public String toString() {
        // Strings are wrapped in single quotes and numbers are printed bare; a null string shows
        // as 'null'. All 31 fields appear, in an order that differs from the parcel order.
        return "ApplicationsModel{" +
                "applicationId='" + applicationId + '\'' +
                ", festivalId='" + festivalId + '\'' +
                ", festivalName='" + festivalName + '\'' +
                ", categoryId='" + categoryId + '\'' +
                ", categoryName='" + categoryName + '\'' +
                ", projectId='" + projectId + '\'' +
                ", projectType='" + projectType + '\'' +
                ", projectTitle='" + projectTitle + '\'' +
                ", totalAmount='" + totalAmount + '\'' +
                ", additionalTickets='" + additionalTickets + '\'' +
                ", respondedBy='" + respondedBy + '\'' +
                ", responderName='" + responderName + '\'' +
                ", responseDate='" + responseDate + '\'' +
                ", submitter='" + submitter + '\'' +
                ", responseStatus='" + responseStatus + '\'' +
                ", link='" + link + '\'' +
                ", image='" + image + '\'' +
                ", duration='" + duration + '\'' +
                ", description='" + description + '\'' +
                ", responseId='" + responseId + '\'' +
                ", feedbackBy='" + feedbackBy + '\'' +
                ", displayFeedbackName='" + displayFeedbackName + '\'' +
                ", feedbackDate='" + feedbackDate + '\'' +
                ", serviceRating=" + serviceRating +
                ", noOfUsers=" + noOfUsers +
                ", avgRating=" + avgRating +
                ", previousRating=" + previousRating +
                ", externalPath='" + externalPath + '\'' +
                ", projectFormat='" + projectFormat + '\'' +
                ", projectScriptText='" + projectScriptText + '\'' +
                ", entryPlayerId='" + entryPlayerId + '\'' +
                '}';
    }

    /**
     * Android uses this CREATOR to rebuild instances. createFromParcel hands the parcel to the
     * Parcel constructor, and newArray allocates an array of the given size with null entries.
     */
    public static final Creator CREATOR = new Creator() {
        @Override
        public ApplicationsModel createFromParcel(Parcel in) {
            return new ApplicationsModel(in);
        }

        @Override
        public ApplicationsModel[] newArray(int size) {
            return new ApplicationsModel[size];
        }
    };

    @Override
    public int describeContents() {
        // Returns 0 because no file descriptors are written to the parcel.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The order of writes here is the format: 24 strings, then serviceRating, noOfUsers,
        // avgRating and previousRating, then four more strings. Adding, removing or moving a write
        // needs the same change in the Parcel constructor, or every later value is read into the
        // wrong field.
        dest.writeString(festivalId);
        dest.writeString(festivalName);
        dest.writeString(categoryId);
        dest.writeString(categoryName);
        dest.writeString(projectId);
        dest.writeString(projectType);
        dest.writeString(projectTitle);
        dest.writeString(totalAmount);
        dest.writeString(additionalTickets);
        dest.writeString(respondedBy);
        dest.writeString(responderName);
        dest.writeString(responseDate);
        dest.writeString(applicationId);
        dest.writeString(submitter);
        dest.writeString(responseStatus);
        dest.writeString(link);
        dest.writeString(image);
        dest.writeString(duration);
        dest.writeString(description);
        // responseId is the 20th string. The four strings after it are, in order, feedbackBy,
        // applicationId again, displayFeedbackName and feedbackDate.
        dest.writeString(responseId);
        // applicationId is written a second time here; the reader reads this extra slot at the
        // same position.
        dest.writeString(feedbackBy);
        dest.writeString(applicationId);
        // feedbackBy and feedbackDate are written around displayFeedbackName.
        dest.writeString(displayFeedbackName);
        dest.writeString(feedbackDate);
        // Numbers are written with typed calls and must be read back with readFloat and readInt at
        // the same places, or everything after them is misread.
        dest.writeFloat(serviceRating);
        dest.writeInt(noOfUsers);
        dest.writeFloat(avgRating);
        dest.writeFloat(previousRating);
        // The last four strings follow the numbers. A new field appended after entryPlayerId must
        // be appended at the same place in the reader.
        dest.writeString(externalPath);
        dest.writeString(projectFormat);
        dest.writeString(projectScriptText);
        dest.writeString(entryPlayerId);
    }

    /**
     * Reads the 32 values in the order writeToParcel wrote them; a parcel written in any other
     * order would fill fields with each other's values.
     */
    public ApplicationsModel(Parcel in) {
        festivalId = in.readString();
        festivalName = in.readString();
        categoryId = in.readString();
        categoryName = in.readString();
        projectId = in.readString();
        projectType = in.readString();
        projectTitle = in.readString();
        totalAmount = in.readString();
        additionalTickets = in.readString();
        respondedBy = in.readString();
        responderName = in.readString();
        responseDate = in.readString();
        // The first of two applicationId reads; the later one overwrites it with the same written
        // value.
        applicationId = in.readString();
        submitter = in.readString();
        responseStatus = in.readString();
        link = in.readString();
        image = in.readString();
        duration = in.readString();
        description = in.readString();
        responseId = in.readString();
        // The repeated applicationId read lines up with the repeated write and assigns it again.
        feedbackBy = in.readString();
        applicationId = in.readString();
        displayFeedbackName = in.readString();
        feedbackDate = in.readString();
        // serviceRating, noOfUsers, avgRating and previousRating come back in the same float, int,
        // float, float sequence they were written in.
        serviceRating = in.readFloat();
        noOfUsers = in.readInt();
        avgRating = in.readFloat();
        previousRating = in.readFloat();
        externalPath = in.readString();
        projectFormat = in.readString();
        projectScriptText = in.readString();
        // Last value read; anything written after entryPlayerId would be left unread.
        entryPlayerId = in.readString();
    }


}
