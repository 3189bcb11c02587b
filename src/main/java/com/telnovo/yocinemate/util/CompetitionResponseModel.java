/*
 * Carries one competition response as a plain bean that Firebase Realtime Database fills through
 * its no-argument constructor and setters, and that Android can pass between components as a
 * Parcelable. writeToParcel and the Parcel constructor must handle the same twelve fields in the
 * same order, because a parcel stores values without names.
 */
package com.telnovo.yocinemate.util;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.Keep;

import com.google.firebase.database.IgnoreExtraProperties;

@IgnoreExtraProperties
@Keep
public class CompetitionResponseModel implements Parcelable {




    private String competitionResponseId;
    private String competitionId;
    private String imagePath;
    private String createdByName;
    private String createdBy;

    private String createdDate;
    private String result;
    private int answerType;
    private int correctAnswerIndicator;
    private String resultSelectedOption;
    private String resultSelectedMultiOption;
    private long score;


    /**
     * Firebase's getValue needs this no-argument constructor to create the object before it
     * applies the setters.
     */
    public CompetitionResponseModel() {

    }


    /**
     * Getter and setter names define the database keys, so renaming one, for example getScore,
     * changes which key that value maps to.
     */
    public int getAnswerType() {
        return answerType;
    }

    public String getCompetitionId() {
        return competitionId;
    }


    public String getCompetitionResponseId() {
        return competitionResponseId;
    }

    public int getCorrectAnswerIndicator() {
        return correctAnswerIndicator;
    }

    public String getCreatedBy() {
        return createdBy;
    }

    public String getCreatedByName() {
        return createdByName;
    }

    public String getCreatedDate() {
        return createdDate;
    }

    public String getImagePath() {
        return imagePath;
    }

    public String getResult() {
        return result;
    }

    public String getResultSelectedMultiOption() {
        return resultSelectedMultiOption;
    }

    public String getResultSelectedOption() {
        return resultSelectedOption;
    }

    public long getScore() {
        return score;
    }

    public void setAnswerType(int answerType) {
        this.answerType = answerType;
    }

    public void setCompetitionId(String competitionId) {
        this.competitionId = competitionId;
    }



    public void setCompetitionResponseId(String competitionResponseId) {
        this.competitionResponseId = competitionResponseId;
    }

    public void setCorrectAnswerIndicator(int correctAnswerIndicator) {
        this.correctAnswerIndicator = correctAnswerIndicator;
    }

    public void setCreatedBy(String createdBy) {
        this.createdBy = createdBy;
    }

    public void setCreatedByName(String createdByName) {
        this.createdByName = createdByName;
    }

    public void setCreatedDate(String createdDate) {
        this.createdDate = createdDate;
    }

    public void setImagePath(String imagePath) {
        this.imagePath = imagePath;
    }

    public void setResult(String result) {
        this.result = result;
    }

    public void setResultSelectedMultiOption(String resultSelectedMultiOption) {
        this.resultSelectedMultiOption = resultSelectedMultiOption;
    }

    public void setResultSelectedOption(String resultSelectedOption) {
        this.resultSelectedOption = resultSelectedOption;
    }

    public void setScore(long score) {
        this.score = score;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The order here is seven strings, two ints, two more strings and a long; the Parcel
        // constructor reads in exactly this sequence, and swapping two string writes would
        // silently swap those fields' values.
        dest.writeString(competitionResponseId);
        dest.writeString(competitionId);
        dest.writeString(imagePath);
        dest.writeString(createdByName);
        dest.writeString(createdBy);
        dest.writeString(createdDate);
        dest.writeString(result);
        dest.writeInt(answerType);
        dest.writeInt(correctAnswerIndicator);
        dest.writeString(resultSelectedOption);
        dest.writeString(resultSelectedMultiOption);
        dest.writeLong(score);
    }

    /**
     * CREATOR is the static field Android looks up by name to rebuild objects from a parcel, and
     * newArray supports reading typed arrays.
     */
    public static final Parcelable.Creator CREATOR = new Parcelable.Creator() {
        public CompetitionResponseModel createFromParcel(Parcel in) {
            return new CompetitionResponseModel(in);
        }

        public CompetitionResponseModel[] newArray(int size) {
            return new CompetitionResponseModel[size];
        }
    };

    /**
     * Reads must mirror writeToParcel one for one; reading an int where a string was written
     * misaligns every later field.
     */
    public CompetitionResponseModel(Parcel in) {
        competitionResponseId = in.readString();
        competitionId =in.readString();
        imagePath = in.readString();
        createdByName =in.readString();
        createdBy = in.readString();
        createdDate =in.readString();
        result = in.readString();
        answerType =in.readInt();
        correctAnswerIndicator =in.readInt();
        resultSelectedOption = in.readString();
        resultSelectedMultiOption =in.readString();
        score = in.readLong();

    }

    @Override
    public int describeContents() {
        // Zero means the parcel holds no file descriptors.
        return 0;
    }
}
