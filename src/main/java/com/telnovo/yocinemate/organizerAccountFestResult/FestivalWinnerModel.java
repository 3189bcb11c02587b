/*
 * Holds one result record of eighteen strings: winner, festival and category ids, the category
 * name, the project id, name, title and prize for each of the first three places, and two
 * free-text fields for other awards. Firebase Realtime Database fills it through the no-argument
 * constructor and the setters and reads it through the getters. Between Android components it
 * travels as a Parcelable, written by writeToParcel and rebuilt by the Parcel constructor, and
 * those two must keep one field order.
 */
package com.telnovo.yocinemate.organizerAccountFestResult;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.Keep;

import com.google.firebase.database.IgnoreExtraProperties;

/**
 * IgnoreExtraProperties makes Firebase skip database keys with no matching property instead of
 * logging a warning, and Keep stops code shrinking from removing or renaming the members that
 * Firebase finds by reflection.
 */
@IgnoreExtraProperties
@Keep
public class FestivalWinnerModel implements Parcelable {

    /**
     * Android uses CREATOR to rebuild objects from a Parcel: createFromParcel delegates to the
     * Parcel constructor, and newArray gives an empty array of the requested size for typed array
     * reads.
     */
    public static final Creator CREATOR
            = new Creator() {
        public FestivalWinnerModel createFromParcel(Parcel in) {
            return new FestivalWinnerModel(in);
        }

        public FestivalWinnerModel[] newArray(int size) {
            return new FestivalWinnerModel[size];
        }
    };
    /**
     * Every value, prizes included, is stored as a String, so any numeric use has to parse it; any
     * field left unset stays null.
     */
    private String
            winnerId
            , festivalId
            , categoryId
            , categoryName
            , winnerFirstProjectId
            , winnerFirstName
            , winnerFirstProjectTitle
            , winnerSecondProjectId
            , winnerSecondName
            , winnerSecondProjectTitle
            , winnerThirdProjectId
            , winnerThirdName
            , winnerThirdProjectTitle
            , otherAwards
            , winnerFirstPrize
            , winnerSecondPrize
            , winnerThirdPrize
            , awardOtherDetails;


    /**
     * Firebase's getValue needs this public no-argument constructor to create the object before
     * calling the setters.
     */
    public FestivalWinnerModel() {
    }

    /**
     * Firebase derives each property name from its getter, so getWinnerFirstPrize maps to the key
     * winnerFirstPrize; renaming a getter changes the database key it reads or writes.
     */
    public String getAwardOtherDetails() {
        return awardOtherDetails;
    }

    public String getCategoryId() {
        return categoryId;
    }

    public String getCategoryName() {
        return categoryName;
    }

    public String getFestivalId() {
        return festivalId;
    }

    public String getOtherAwards() {
        return otherAwards;
    }

    public String getWinnerFirstName() {
        return winnerFirstName;
    }

    public String getWinnerFirstPrize() {
        return winnerFirstPrize;
    }

    public String getWinnerFirstProjectId() {
        return winnerFirstProjectId;
    }

    public String getWinnerFirstProjectTitle() {
        return winnerFirstProjectTitle;
    }

    public String getWinnerId() {
        return winnerId;
    }

    public String getWinnerSecondName() {
        return winnerSecondName;
    }

    public String getWinnerSecondPrize() {
        return winnerSecondPrize;
    }

    public String getWinnerSecondProjectId() {
        return winnerSecondProjectId;
    }

    public String getWinnerSecondProjectTitle() {
        return winnerSecondProjectTitle;
    }

    public String getWinnerThirdName() {
        return winnerThirdName;
    }

    public String getWinnerThirdPrize() {
        return winnerThirdPrize;
    }

    public String getWinnerThirdProjectId() {
        return winnerThirdProjectId;
    }

    public String getWinnerThirdProjectTitle() {
        return winnerThirdProjectTitle;
    }

    /**
     * Each setter stores its argument unchanged, null included, and is what Firebase calls for the
     * key of the same name when deserializing.
     */
    public void setAwardOtherDetails(String awardOtherDetails) {
        this.awardOtherDetails = awardOtherDetails;
    }

    public void setCategoryId(String categoryId) {
        this.categoryId = categoryId;
    }

    public void setCategoryName(String categoryName) {
        this.categoryName = categoryName;
    }

    public void setFestivalId(String festivalId) {
        this.festivalId = festivalId;
    }

    public void setOtherAwards(String otherAwards) {
        this.otherAwards = otherAwards;
    }

    public void setWinnerFirstName(String winnerFirstName) {
        this.winnerFirstName = winnerFirstName;
    }

    public void setWinnerFirstPrize(String winnerFirstPrize) {
        this.winnerFirstPrize = winnerFirstPrize;
    }

    public void setWinnerFirstProjectId(String winnerFirstProjectId) {
        this.winnerFirstProjectId = winnerFirstProjectId;
    }

    public void setWinnerFirstProjectTitle(String winnerFirstProjectTitle) {
        this.winnerFirstProjectTitle = winnerFirstProjectTitle;
    }

    public void setWinnerId(String winnerId) {
        this.winnerId = winnerId;
    }

    public void setWinnerSecondName(String winnerSecondName) {
        this.winnerSecondName = winnerSecondName;
    }

    public void setWinnerSecondPrize(String winnerSecondPrize) {
        this.winnerSecondPrize = winnerSecondPrize;
    }

    public void setWinnerSecondProjectId(String winnerSecondProjectId) {
        this.winnerSecondProjectId = winnerSecondProjectId;
    }

    public void setWinnerSecondProjectTitle(String winnerSecondProjectTitle) {
        this.winnerSecondProjectTitle = winnerSecondProjectTitle;
    }

    public void setWinnerThirdName(String winnerThirdName) {
        this.winnerThirdName = winnerThirdName;
    }

    public void setWinnerThirdPrize(String winnerThirdPrize) {
        this.winnerThirdPrize = winnerThirdPrize;
    }

    public void setWinnerThirdProjectId(String winnerThirdProjectId) {
        this.winnerThirdProjectId = winnerThirdProjectId;
    }

    public void setWinnerThirdProjectTitle(String winnerThirdProjectTitle) {
        this.winnerThirdProjectTitle = winnerThirdProjectTitle;
    }

    @Override
    public String toString() {
        return "FestivalWinnerModel{" +
                "winnerId='" + winnerId + '\'' +
                ", festivalId='" + festivalId + '\'' +
                ", categoryId='" + categoryId + '\'' +
                ", categoryName='" + categoryName + '\'' +
                ", winnerFirstProjectId='" + winnerFirstProjectId + '\'' +
                ", winnerFirstName='" + winnerFirstName + '\'' +
                ", winnerFirstProjectTitle='" + winnerFirstProjectTitle + '\'' +
                ", winnerSecondProjectId='" + winnerSecondProjectId + '\'' +
                ", winnerSecondName='" + winnerSecondName + '\'' +
                ", winnerSecondProjectTitle='" + winnerSecondProjectTitle + '\'' +
                ", winnerThirdProjectId='" + winnerThirdProjectId + '\'' +
                ", winnerThirdName='" + winnerThirdName + '\'' +
                ", winnerThirdProjectTitle='" + winnerThirdProjectTitle + '\'' +
                ", otherAwards='" + otherAwards + '\'' +
                ", winnerFirstPrize='" + winnerFirstPrize + '\'' +
                ", winnerSecondPrize='" + winnerSecondPrize + '\'' +
                ", winnerThirdPrize='" + winnerThirdPrize + '\'' +
                ", awardOtherDetails='" + awardOtherDetails + '\'' +
                '}';
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        // Parcel data is read back strictly in sequence, so this write order must match the reads
        // in the Parcel constructor exactly; for example, swapping the first two writes would put
        // festivalId into winnerId on the receiving side.
        parcel.writeString(winnerId);
        parcel.writeString(festivalId);
        parcel.writeString(categoryId);
        parcel.writeString(categoryName);
        parcel.writeString(winnerFirstProjectId);
        parcel.writeString(winnerFirstName);
        parcel.writeString(winnerFirstProjectTitle);
        parcel.writeString(winnerSecondProjectId);
        parcel.writeString(winnerSecondName);
        parcel.writeString(winnerSecondProjectTitle);
        parcel.writeString(winnerThirdProjectId);
        parcel.writeString(winnerThirdName);
        parcel.writeString(winnerThirdProjectTitle);
        parcel.writeString(otherAwards);
        parcel.writeString(winnerFirstPrize);
        parcel.writeString(winnerSecondPrize);
        parcel.writeString(winnerThirdPrize);
        parcel.writeString(awardOtherDetails);
    }

    // De-parcel object
    public FestivalWinnerModel(Parcel in) {
        // Reads the eighteen strings in the same order writeToParcel wrote them, from winnerId
        // through awardOtherDetails; null strings survive the round trip as null.
        this.winnerId = in.readString();
        this.festivalId = in.readString();
        this.categoryId = in.readString();
        this.categoryName = in.readString();
        this.winnerFirstProjectId = in.readString();
        this.winnerFirstName = in.readString();
        this.winnerFirstProjectTitle = in.readString();
        this.winnerSecondProjectId = in.readString();
        this.winnerSecondName = in.readString();
        this.winnerSecondProjectTitle = in.readString();
        this.winnerThirdProjectId = in.readString();
        this.winnerThirdName = in.readString();
        this.winnerThirdProjectTitle = in.readString();
        this.otherAwards = in.readString();
        this.winnerFirstPrize = in.readString();
        this.winnerSecondPrize = in.readString();
        this.winnerThirdPrize = in.readString();
        this.awardOtherDetails = in.readString();
    }

}
