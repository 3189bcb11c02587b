/*
 * Holds one music project's details as a flat set of text values that Firebase Realtime Database
 * fills and reads through the getters and setters. The same object can also travel between Android
 * components as a Parcelable. The CREATOR, writeToParcel and the Parcel constructor form a round
 * trip, and that round trip holds only if writes and reads follow one shared field order. The
 * class keeps no logic beyond copying values in and out.
 */
package com.telnovo.yocinemate.myproject;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.Keep;

import com.google.firebase.database.IgnoreExtraProperties;

/**
 * IgnoreExtraProperties makes Firebase skip database keys that have no matching property instead
 * of logging warnings, and Keep stops code shrinking from removing or renaming members that
 * Firebase reaches by reflection.
 */
@IgnoreExtraProperties
@Keep
public class MyProjectMusicModel implements Parcelable {

    /**
     * Android finds this static field by its exact name when it unparcels the class, so it must
     * stay public, static and named CREATOR.
     */
    public static final Creator CREATOR = new Creator() {
        @Override
        public MyProjectMusicModel createFromParcel(Parcel in) {
            // Rebuilding goes through the Parcel constructor below, which reads fields in the
            // order writeToParcel wrote them.
            return new MyProjectMusicModel(in);
        }

        @Override
        public MyProjectMusicModel[] newArray(int size) {
            // The returned array holds only nulls, and the framework fills it afterwards.
            return new MyProjectMusicModel[size];
        }
    };
    /**
     * Every value is a String, including dates, durations and flags such as needWebsite and
     * status, and nothing here parses or checks them, so any format the writer used comes back
     * unchanged.
     */
    private String createdBy, createdDate;
    private String whatsapp, singer, projectType;
    private String myProjectMusicId, projectTitle, imagePath, englishTitle, musicPlayerId, duration, language, completionDate;
    private String name, number, email, facebook, twitter, website, video, director, producer, lyricist, detail;
    private String address, pinNo;
    private String otherDetails, needWebsite, status, audioPath;

    /**
     * Firebase needs a public no-argument constructor so it can create the object first and then
     * fill each property through its setter.
     */
    public MyProjectMusicModel() {
    }

    /**
     * Firebase maps each getter and setter pair to a database key by its bean property name, so
     * getPinNo and setPinNo read and write the key "pinNo", and renaming one breaks that mapping
     * for stored data.
     */
    public String getAddress() {
        return address;
    }public String getAudioPath() {
        return audioPath;
    }

    public String getCompletionDate() {
        return completionDate;
    }

    public String getCreatedBy() {
        return createdBy;
    }

    public String getCreatedDate() {
        return createdDate;
    }


    public String getDetail() {
        return detail;
    }

    public String getDirector() {
        return director;
    }

    public String getDuration() {
        return duration;
    }

    public String getEmail() {
        return email;
    }

    public String getEnglishTitle() {
        return englishTitle;
    }

    public String getFacebook() {
        return facebook;
    }

    public String getImagePath() {
        return imagePath;
    }

    public String getLanguage() {
        return language;
    }

    public String getLyricist() {
        return lyricist;
    }

    public String getMusicPlayerId() {
        return musicPlayerId;
    }

    public String getMyProjectMusicId() {
        return myProjectMusicId;
    }

    public String getName() {
        return name;
    }

    public String getNeedWebsite() {
        return needWebsite;
    }

    public String getNumber() {
        return number;
    }

    public String getOtherDetails() {
        return otherDetails;
    }

    public String getPinNo() {
        return pinNo;
    }

    public String getProducer() {
        return producer;
    }

    public String getProjectTitle() {
        return projectTitle;
    }

    public String getProjectType() {
        return projectType;
    }

    public String getSinger() {
        return singer;
    }

    public String getStatus() {
        return status;
    }



    public String getTwitter() {
        return twitter;
    }

    public String getVideo() {
        return video;
    }

    public String getWebsite() {
        return website;
    }

    public String getWhatsapp() {
        return whatsapp;
    }

    public void setAddress(String address) {
        this.address = address;
    }


    public void setAudioPath(String audioPath) {
        this.audioPath = audioPath;
    }

    public void setCompletionDate(String completionDate) {
        this.completionDate = completionDate;
    }



    public void setCreatedBy(String createdBy) {
        this.createdBy = createdBy;
    }

    public void setCreatedDate(String createdDate) {
        this.createdDate = createdDate;
    }


    public void setDetail(String detail) {
        this.detail = detail;
    }

    public void setDirector(String director) {
        this.director = director;
    }

    public void setDuration(String duration) {
        this.duration = duration;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public void setEnglishTitle(String englishTitle) {
        this.englishTitle = englishTitle;
    }

    public void setFacebook(String facebook) {
        this.facebook = facebook;
    }

    public void setImagePath(String imagePath) {
        this.imagePath = imagePath;
    }

    public void setLanguage(String language) {
        this.language = language;
    }

    public void setLyricist(String lyricist) {
        this.lyricist = lyricist;
    }

    public void setMusicPlayerId(String musicPlayerId) {
        this.musicPlayerId = musicPlayerId;
    }

    public void setMyProjectMusicId(String myProjectMusicId) {
        this.myProjectMusicId = myProjectMusicId;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setNeedWebsite(String needWebsite) {
        this.needWebsite = needWebsite;
    }

    public void setNumber(String number) {
        this.number = number;
    }

    public void setOtherDetails(String otherDetails) {
        this.otherDetails = otherDetails;
    }

    public void setPinNo(String pinNo) {
        this.pinNo = pinNo;
    }

    public void setProducer(String producer) {
        this.producer = producer;
    }

    public void setProjectTitle(String projectTitle) {
        this.projectTitle = projectTitle;
    }

    public void setProjectType(String projectType) {
        this.projectType = projectType;
    }

    public void setSinger(String singer) {
        this.singer = singer;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setTwitter(String twitter) {
        this.twitter = twitter;
    }

    public void setVideo(String video) {
        this.video = video;
    }

    public void setWebsite(String website) {
        this.website = website;
    }

    public void setWhatsapp(String whatsapp) {
        this.whatsapp = whatsapp;
    }



    /**
     * Every field appears, and string concatenation turns a null field into the text null, so an
     * unset pinNo prints as pinNo='null'.
     */
    @Override
    public String toString() {
        return "MyProjectMusicModel{" +
                "createdBy='" + createdBy + '\'' +
                ", createdDate='" + createdDate + '\'' +
                ", whatsapp='" + whatsapp + '\'' +
                ", singer='" + singer + '\'' +
                ", projectType='" + projectType + '\'' +
                ", myProjectMusicId='" + myProjectMusicId + '\'' +
                ", projectTitle='" + projectTitle + '\'' +
                ", imagePath='" + imagePath + '\'' +
                ", englishTitle='" + englishTitle + '\'' +
                ", duration='" + duration + '\'' +
                ", language='" + language + '\'' +
                ", completionDate='" + completionDate + '\'' +
                ", name='" + name + '\'' +
                ", number='" + number + '\'' +
                ", email='" + email + '\'' +
                ", facebook='" + facebook + '\'' +
                ", twitter='" + twitter + '\'' +
                ", website='" + website + '\'' +
                ", video='" + video + '\'' +
                ", director='" + director + '\'' +
                ", producer='" + producer + '\'' +
                ", lyricist='" + lyricist + '\'' +
                ", detail='" + detail + '\'' +
                ", address='" + address + '\'' +
                ", pinNo='" + pinNo + '\'' +
                ", needWebsite='" + needWebsite + '\'' +
                ", status='" + status + '\'' +
                ", audioPath='" + audioPath + '\'' +
                ", otherDetails='" + otherDetails + '\'' +
                ", musicPlayerId='" + musicPlayerId + '\'' +
                '}';
    }

    /**
     * Zero means the parcel carries no file descriptors, since all the content is plain strings.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * A Parcel stores values by position only, with no field names, so this write order must match
     * the read order in the Parcel constructor exactly, and swapping two lines in only one place
     * silently puts values into the wrong fields.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeString accepts null, and readString on the other side returns null for it, so unset
        // fields survive the round trip as null.
        dest.writeString(myProjectMusicId);
        dest.writeString(projectTitle);
        dest.writeString(imagePath);
        dest.writeString(englishTitle);
        dest.writeString(duration);
        dest.writeString(language);
        dest.writeString(completionDate);
        dest.writeString(name);
        dest.writeString(number);
        dest.writeString(whatsapp);
        dest.writeString(email);
        dest.writeString(facebook);
        dest.writeString(twitter);
        dest.writeString(website);
        dest.writeString(video);
        dest.writeString(director);
        dest.writeString(producer);
        dest.writeString(lyricist);
        dest.writeString(singer);
        dest.writeString(detail);
        dest.writeString(address);
        dest.writeString(pinNo);
        dest.writeString(projectType);
        dest.writeString(createdBy);
        dest.writeString(createdDate);
        dest.writeString(needWebsite);
        dest.writeString(status);
        dest.writeString(audioPath);
        dest.writeString(otherDetails);
        // Any new field must be written here and read in the constructor at the same position,
        // otherwise every read after that point shifts by one.
        dest.writeString(musicPlayerId);
    }

    /**
     * The field order must match writeToParcel, so for example the tenth read is whatsapp because
     * whatsapp is the tenth value written.
     */
    public MyProjectMusicModel(Parcel in) {
        myProjectMusicId = in.readString();
        projectTitle = in.readString();
        imagePath = in.readString();
        englishTitle = in.readString();
        duration = in.readString();
        language = in.readString();
        completionDate = in.readString();
        name = in.readString();
        number = in.readString();
        whatsapp = in.readString();
        email = in.readString();
        facebook = in.readString();
        twitter = in.readString();
        website = in.readString();
        video = in.readString();
        director = in.readString();
        producer = in.readString();
        lyricist = in.readString();
        singer = in.readString();
        detail = in.readString();
        address = in.readString();
        pinNo = in.readString();
        projectType = in.readString();
        createdBy = in.readString();
        createdDate = in.readString();
        needWebsite = in.readString();
        status = in.readString();
        audioPath = in.readString();
        otherDetails = in.readString();
        musicPlayerId = in.readString();
    }
}
