/*
 * Holds one film project record as flat string properties, moved between the Firebase Realtime
 * Database and Android components. Firebase fills it through the no-argument constructor and the
 * public getter and setter pairs. The Parcelable side lets it travel in an Intent or Bundle:
 * writeToParcel writes all 34 strings in one fixed order, and the Parcel constructor, reached
 * through CREATOR, reads them back in that same order. Every value, including dates, duration and
 * flags, stays a String, so no parsing or validation happens here, and any field may be null.
 */
package com.telnovo.yocinemate.myproject;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.Keep;

import com.google.firebase.database.IgnoreExtraProperties;

@IgnoreExtraProperties
@Keep
public class MyProjectFilmModel implements Parcelable {

    /**
     * Primary key of the record. Like every field here it is a nullable String with a public
     * getter and setter, and Firebase maps each pair to a database key of the same name.
     */
    private String myProjectFilmId;
    private String projectTitle;
    private String englishTitle;
    private String duration;
    private String language;
    private String format;
    /**
     * Stored as whatever text it was given; no date format is enforced anywhere in this class.
     */
    private String completionDate;
    private String name;
    private String number;
    private String email;
    private String facebook;
    private String twitter;
    private String website;
    private String trailer;
    private String video;
    private String director;
    private String producer;
    private String writer;
    private String detail;
    private String address;
    private String pinNo;
    private String type;
    private String genre;
    private String description;
    private String imagePath;
    private String subtitle;
    private String whatsApp;
    private String createdBy;
    private String createdDate;
    /**
     * Kept as a String rather than a boolean, so whatever text is stored round-trips unchanged
     * through Firebase and the Parcel.
     */
    private String needWebsite;
    private String status;

    /**
     * These accessors sit above the field they read. Java resolves fields anywhere in the class
     * body, so the placement has no effect on Firebase mapping or on parceling.
     */
    public String getVideoUploadPath() {
        return videoUploadPath;
    }

    public void setVideoUploadPath(String videoUploadPath) {
        this.videoUploadPath = videoUploadPath;
    }

    private String videoUploadPath;
    private String selectedUpload;

    public String getFilmPlayerId() {
        return filmPlayerId;
    }

    public void setFilmPlayerId(String filmPlayerId) {
        this.filmPlayerId = filmPlayerId;
    }

    private String filmPlayerId;

    /**
     * Firebase needs this public no-argument constructor to create an instance before it calls the
     * setters; removing it breaks reads from the database.
     */
    public MyProjectFilmModel() {
    }

    public String getAddress() {
        return address;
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

    public String getDescription() {
        return description;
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

    public String getFormat() {
        return format;
    }

    public String getGenre() {
        return genre;
    }

    public String getImagePath() {
        return imagePath;
    }

    public String getLanguage() {
        return language;
    }

    public String getMyProjectFilmId() {
        return myProjectFilmId;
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

    public String getPinNo() {
        return pinNo;
    }

    public String getProducer() {
        return producer;
    }

    public String getProjectTitle() {
        return projectTitle;
    }

    public String getSelectedUpload() {
        return selectedUpload;
    }

    public String getStatus() {
        return status;
    }

    public String getSubtitle() {
        return subtitle;
    }

    public String getTrailer() {
        return trailer;
    }

    public String getTwitter() {
        return twitter;
    }

    public String getType() {
        return type;
    }

    public String getVideo() {
        return video;
    }

    public String getWebsite() {
        return website;
    }

    public String getWhatsApp() {
        return whatsApp;
    }

    public String getWriter() {
        return writer;
    }

    public void setAddress(String address) {
        this.address = address;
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

    public void setDescription(String description) {
        this.description = description;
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

    public void setFormat(String format) {
        this.format = format;
    }

    public void setGenre(String genre) {
        this.genre = genre;
    }

    public void setImagePath(String imagePath) {
        this.imagePath = imagePath;
    }

    public void setLanguage(String language) {
        this.language = language;
    }

    public void setMyProjectFilmId(String myProjectFilmId) {
        this.myProjectFilmId = myProjectFilmId;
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

    public void setPinNo(String pinNo) {
        this.pinNo = pinNo;
    }

    public void setProducer(String producer) {
        this.producer = producer;
    }

    public void setProjectTitle(String projectTitle) {
        this.projectTitle = projectTitle;
    }

    public void setSelectedUpload(String selectedUpload) {
        this.selectedUpload = selectedUpload;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setSubtitle(String subtitle) {
        this.subtitle = subtitle;
    }

    public void setTrailer(String trailer) {
        this.trailer = trailer;
    }

    public void setTwitter(String twitter) {
        this.twitter = twitter;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setVideo(String video) {
        this.video = video;
    }

    public void setWebsite(String website) {
        this.website = website;
    }

    public void setWhatsApp(String whatsApp) {
        this.whatsApp = whatsApp;
    }

    public void setWriter(String writer) {
        this.writer = writer;
    }

    @Override
    public String toString() {
        // Includes all 34 fields, but in an order that differs from the parcel order; the order
        // here has no bearing on serialization.
        return "MyProjectFilmModel{" +
                "createdBy='" + createdBy + '\'' +
                ", createdDate='" + createdDate + '\'' +
                ", whatsApp='" + whatsApp + '\'' +
                ", subtitle='" + subtitle + '\'' +
                ", imagePath='" + imagePath + '\'' +
                ", myProjectFilmId='" + myProjectFilmId + '\'' +
                ", projectTitle='" + projectTitle + '\'' +
                ", englishTitle='" + englishTitle + '\'' +
                ", duration='" + duration + '\'' +
                ", language='" + language + '\'' +
                ", format='" + format + '\'' +
                ", completionDate='" + completionDate + '\'' +
                ", name='" + name + '\'' +
                ", number='" + number + '\'' +
                ", email='" + email + '\'' +
                ", facebook='" + facebook + '\'' +
                ", twitter='" + twitter + '\'' +
                ", website='" + website + '\'' +
                ", trailer='" + trailer + '\'' +
                ", video='" + video + '\'' +
                ", director='" + director + '\'' +
                ", producer='" + producer + '\'' +
                ", writer='" + writer + '\'' +
                ", detail='" + detail + '\'' +
                ", address='" + address + '\'' +
                ", pinNo='" + pinNo + '\'' +
                ", type='" + type + '\'' +
                ", genre='" + genre + '\'' +
                ", description='" + description + '\'' +
                ", needWebsite='" + needWebsite + '\'' +
                ", status='" + status + '\'' +
                ", videoUploadPath='" + videoUploadPath + '\'' +
                ", selectedUpload='" + selectedUpload + '\'' +
                ", filmPlayerId='" + filmPlayerId + '\'' +
                '}';
    }

    @Override
    public int describeContents() {
        // Zero declares that the parcel holds no file descriptors, which matches the fact that
        // only strings are written.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order defines the parcel format. A Parcel carries no field names, so the
        // Parcel constructor must read in exactly this sequence; a shift of one position would put
        // each later value into the wrong field. Adding a field means adding it at the same
        // position in both methods.
        dest.writeString(this.myProjectFilmId);
        dest.writeString(this.projectTitle);
        dest.writeString(this.englishTitle);
        dest.writeString(this.duration);
        dest.writeString(this.language);
        dest.writeString(this.format);
        dest.writeString(this.completionDate);
        dest.writeString(this.name);
        dest.writeString(this.number);
        dest.writeString(this.email);
        dest.writeString(this.facebook);
        dest.writeString(this.twitter);
        dest.writeString(this.website);
        dest.writeString(this.trailer);
        dest.writeString(this.video);
        dest.writeString(this.director);
        dest.writeString(this.producer);
        dest.writeString(this.writer);
        dest.writeString(this.detail);
        dest.writeString(this.address);
        dest.writeString(this.pinNo);
        dest.writeString(this.type);
        dest.writeString(this.genre);
        dest.writeString(this.description);
        dest.writeString(this.imagePath);
        dest.writeString(this.subtitle);
        dest.writeString(this.whatsApp);
        dest.writeString(this.createdBy);
        dest.writeString(this.createdDate);
        dest.writeString(this.needWebsite);
        dest.writeString(this.status);
        dest.writeString(this.videoUploadPath);
        dest.writeString(this.selectedUpload);
        // filmPlayerId is written last, matching the last read in the Parcel constructor.
        dest.writeString(this.filmPlayerId);
    }

    /**
     * Rebuilds an instance from the next 34 strings in the parcel. writeString records null
     * explicitly, so a null field comes back as null rather than as an empty string.
     */
    public MyProjectFilmModel(Parcel parcel) {
        this.myProjectFilmId = parcel.readString();
        this.projectTitle = parcel.readString();
        this.englishTitle = parcel.readString();
        this.duration = parcel.readString();
        this.language = parcel.readString();
        this.format = parcel.readString();
        this.completionDate = parcel.readString();
        this.name = parcel.readString();
        this.number = parcel.readString();
        this.email = parcel.readString();
        this.facebook = parcel.readString();
        this.twitter = parcel.readString();
        this.website = parcel.readString();
        this.trailer = parcel.readString();
        this.video = parcel.readString();
        this.director = parcel.readString();
        this.producer = parcel.readString();
        this.writer = parcel.readString();
        this.detail = parcel.readString();
        this.address = parcel.readString();
        this.pinNo = parcel.readString();
        this.type = parcel.readString();
        this.genre = parcel.readString();
        this.description = parcel.readString();
        this.imagePath = parcel.readString();
        this.subtitle = parcel.readString();
        this.whatsApp = parcel.readString();
        this.createdBy = parcel.readString();
        this.createdDate = parcel.readString();
        this.needWebsite = parcel.readString();
        this.status = parcel.readString();
        this.videoUploadPath = parcel.readString();
        this.selectedUpload = parcel.readString();
        this.filmPlayerId = parcel.readString();
    }

    /**
     * Android finds this public static CREATOR field by name when unparceling, so renaming it
     * makes the class unreadable from a Parcel.
     */
    public static final Creator CREATOR = new Creator() {
        @Override
        public MyProjectFilmModel createFromParcel(Parcel in) {
            // Delegates to the Parcel constructor, so the read order stays defined in one place.
            return new MyProjectFilmModel(in);
        }

        @Override
        public MyProjectFilmModel[] newArray(int size) {
            // Returns an array of nulls of the requested length, which Android fills when it reads
            // a typed array.
            return new MyProjectFilmModel[size];
        }
    };
}
