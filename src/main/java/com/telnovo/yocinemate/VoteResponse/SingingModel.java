/*
 * Holds one singing record as a bean. Firebase fills it through the no-argument constructor and
 * setters, and Android can pass it between components as a Parcelable. Six strings make up both
 * the state and the parcel. writeToParcel and the Parcel constructor move them in the same order:
 * singingId, imagePath, audioPath, singingQuestion, createdBy, createdDate.
 */
package com.telnovo.yocinemate.VoteResponse;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.Keep;

import com.google.firebase.database.IgnoreExtraProperties;

@IgnoreExtraProperties
@Keep
public class SingingModel implements Parcelable {
    private String singingId;
    private String imagePath;
    private String audioPath;
    private String singingQuestion;
    private String createdBy;
    private String createdDate;

    /**
     * Firebase's getValue creates the object through this constructor before applying the setters;
     * removing it breaks deserialization.
     */
    public SingingModel(){
    }

    public String getAudioPath() {
        return audioPath;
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

    public String getSingingId() {
        return singingId;
    }

    public String getSingingQuestion() {
        return singingQuestion;
    }

    public void setAudioPath(String audioPath) {
        this.audioPath = audioPath;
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

    public void setSingingId(String singingId) {
        this.singingId = singingId;
    }

    public void setSingingQuestion(String singingQuestion) {
        this.singingQuestion = singingQuestion;
    }


    @Override
    public String toString() {
        // Prints every field, nulls included.
        return "SingingModel{" +
                "singingId='" + singingId + '\'' +
                ", imagePath='" + imagePath + '\'' +
                ", audioPath='" + audioPath + '\'' +
                ", singingQuestion='" + singingQuestion + '\'' +
                ", createdBy='" + createdBy + '\'' +
                ", createdDate='" + createdDate + '\'' +
                '}';
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Position is the only link between writer and reader. Swapping two writes here without
        // swapping the reads swaps those values on arrival.
        dest.writeString(this.singingId);
        dest.writeString(this.imagePath);
        dest.writeString(this.audioPath);
        dest.writeString(this.singingQuestion);
        dest.writeString(this.createdBy);
        dest.writeString(this.createdDate);
    }

    public SingingModel(Parcel in) {
        this.singingId = in.readString();
        this.imagePath = in.readString();
        this.audioPath = in.readString();
        this.singingQuestion = in.readString();
        this.createdBy = in.readString();
        this.createdDate = in.readString();
    }

    /**
     * Raw Creator type. The platform finds it through the public static field named CREATOR when
     * it rebuilds the object.
     */
    public static final Parcelable.Creator CREATOR = new Parcelable.Creator() {
        @Override
        public SingingModel createFromParcel(Parcel source) {
            return new SingingModel(source);
        }

        @Override
        public SingingModel[] newArray(int size) {
            return new SingingModel[size];
        }
    };
}
