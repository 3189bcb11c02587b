/*
 * Plain data holder for one competition-winner record, filled by Firebase Realtime Database
 * through the no-argument constructor and the setters, and passed between components as a
 * Parcelable. @IgnoreExtraProperties lets a database node carry keys with no matching property
 * without failing the mapping, and @Keep stops code shrinking from removing or renaming the class
 * that the reflection-based mapping needs. All ten fields are strings, and writeToParcel and the
 * Parcel constructor must walk them in the same order because a Parcel stores values without
 * names.
 */
package com.telnovo.yocinemate.welcome;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.Keep;

import com.google.firebase.database.IgnoreExtraProperties;

@IgnoreExtraProperties
@Keep
public class CompetitionWinnerModel implements Parcelable {


    private String competitionWinnerId;
    private String competitionWinnerTitle;
    private String competitionWinnerMonth;
    private String competitionWinnerFor;
    private String competitionWinnerName;
    private String competitionWinnerEmail;
    private String competitionWinnerComment;
    private String createdBy;
    private String createdDate;
    private String imagePath;

    /**
     * Firebase's getValue needs this public no-argument constructor; it then fills each field
     * through the setter whose name matches the database key.
     */
    public CompetitionWinnerModel() {
    }

    /**
     * Getter and setter names define the database property names, e.g. getCompetitionWinnerComment
     * maps to the key competitionWinnerComment, so renaming one changes which key is read and
     * written.
     */
    public String getCompetitionWinnerComment() {
        return competitionWinnerComment;
    }

    public String getCompetitionWinnerEmail() {
        return competitionWinnerEmail;
    }

    public String getCompetitionWinnerFor() {
        return competitionWinnerFor;
    }

    public String getCompetitionWinnerId() {
        return competitionWinnerId;
    }

    public String getCompetitionWinnerMonth() {
        return competitionWinnerMonth;
    }

    public String getCompetitionWinnerName() {
        return competitionWinnerName;
    }

    public String getCompetitionWinnerTitle() {
        return competitionWinnerTitle;
    }

    public String getCreatedBy() {
        return createdBy;
    }

    public String getCreatedDate() {
        return createdDate;
    }

    public String getImagePath() {
        return imagePath;
    }

    public void setCompetitionWinnerComment(String competitionWinnerComment) {
        this.competitionWinnerComment = competitionWinnerComment;
    }

    public void setCompetitionWinnerEmail(String competitionWinnerEmail) {
        this.competitionWinnerEmail = competitionWinnerEmail;
    }

    public void setCompetitionWinnerFor(String competitionWinnerFor) {
        this.competitionWinnerFor = competitionWinnerFor;
    }

    public void setCompetitionWinnerId(String competitionWinnerId) {
        this.competitionWinnerId = competitionWinnerId;
    }

    public void setCompetitionWinnerMonth(String competitionWinnerMonth) {
        this.competitionWinnerMonth = competitionWinnerMonth;
    }

    public void setCompetitionWinnerName(String competitionWinnerName) {
        this.competitionWinnerName = competitionWinnerName;
    }

    public void setCompetitionWinnerTitle(String competitionWinnerTitle) {
        this.competitionWinnerTitle = competitionWinnerTitle;
    }

    public void setCreatedBy(String createdBy) {
        this.createdBy = createdBy;
    }

    public void setCreatedDate(String createdDate) {
        this.createdDate = createdDate;
    }

    public void setImagePath(String imagePath) {
        this.imagePath = imagePath;
    }

    /**
     * Each value is concatenated inside quotes, so a field that was never set prints as 'null'.
     */
    @Override
    public String toString() {
        return "CompetitionWinnerModel{" +
                "competitionWinnerId='" + competitionWinnerId + '\'' +
                ", competitionWinnerTitle='" + competitionWinnerTitle + '\'' +
                ", competitionWinnerMonth='" + competitionWinnerMonth + '\'' +
                ", competitionWinnerFor='" + competitionWinnerFor + '\'' +
                ", competitionWinnerName='" + competitionWinnerName + '\'' +
                ", competitionWinnerEmail='" + competitionWinnerEmail + '\'' +
                ", competitionWinnerComment='" + competitionWinnerComment + '\'' +
                ", createdBy='" + createdBy + '\'' +
                ", createdDate='" + createdDate + '\'' +
                ", imagePath='" + imagePath + '\'' +
                '}';
    }

    /**
     * Zero means no file descriptors are written into the parcel.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Write order is id, title, month, for, name, email, comment, createdBy, createdDate,
     * imagePath; a new field must be added here and in the Parcel constructor at the same
     * position, or every later field shifts by one when read back. writeString records null as a
     * marker, and readString returns null for it.
     */
    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeString(this.competitionWinnerId);
        parcel.writeString(this.competitionWinnerTitle);
        parcel.writeString(this.competitionWinnerMonth);
        parcel.writeString(this.competitionWinnerFor);
        parcel.writeString(this.competitionWinnerName);
        parcel.writeString(this.competitionWinnerEmail);
        parcel.writeString(this.competitionWinnerComment);
        parcel.writeString(this.createdBy);
        parcel.writeString(this.createdDate);
        parcel.writeString(this.imagePath);
    }

    /**
     * Reads in exactly the write order; swapping two reads, for example, would put the title into
     * the id field.
     */
    public CompetitionWinnerModel(Parcel parcel) {
        this.competitionWinnerId = parcel.readString();
        this.competitionWinnerTitle = parcel.readString();
        this.competitionWinnerMonth = parcel.readString();
        this.competitionWinnerFor = parcel.readString();
        this.competitionWinnerName = parcel.readString();
        this.competitionWinnerEmail  = parcel.readString();
        this.competitionWinnerComment = parcel.readString();
        this.createdBy = parcel.readString();
        this.createdDate = parcel.readString();
        this.imagePath = parcel.readString();

    }

    /**
     * Parcel looks this static field up by the name CREATOR, so the name must stay;
     * createFromParcel delegates to the Parcel constructor above.
     */
    public static final Creator CREATOR = new Creator() {
        @Override
        public CompetitionWinnerModel createFromParcel(Parcel parcel) {
            return new CompetitionWinnerModel(parcel);
        }

        @Override
        public CompetitionWinnerModel[] newArray(int i) {
            // Returns an array of i nulls for Parcel to fill when it reads typed arrays.
            return new CompetitionWinnerModel[i];
        }
    };
}
