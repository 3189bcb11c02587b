/*
 * Holds one script project's data as plain strings and carries it between screens as a Parcelable.
 * The no-argument constructor and the matching getters and setters let Firebase's database mapper
 * build it from a snapshot. @IgnoreExtraProperties makes that mapper skip stored keys that have no
 * matching property, and @Keep stops shrinking from removing or renaming members the reflective
 * mapping relies on. writeToParcel and the Parcel constructor must handle the same fields in the
 * same order. CREATOR is what Android uses to rebuild the object, for example when
 * MyProjectScriptReadActivity reads it from an intent extra.
 */
package com.telnovo.yocinemate.myproject;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.Keep;

import com.google.firebase.database.IgnoreExtraProperties;

@IgnoreExtraProperties
@Keep
public class MyProjectScriptModel implements Parcelable {
	/**
	 * Every field is a String, stored exactly as set, with null allowed; this class does no
	 * parsing or validation.
	 */
	private String projectTitle;
	private String myProjectScriptId;
	/**
	 * Handed to Glide by MyProjectScriptAdapter as the row image source.
	 */
	private String imagePath;
	private String projectType;
	private String creationDate;
	private String submitterName;
	/**
	 * Used by MyProjectScriptReadActivity as the number for its tel: call.
	 */
	private String submitterNumber;
	private String submitterWhatsapp;
	private String submitterEmail;
	private String submitterFacebook;
	private String submitterTwitter;
	private String projectWriter;
	private String eventPinCode;
	private String projectScriptType;
	private String needWebsite;
	private String projectTitleEnglish;
	private String projectLanguage;
	private String projectPages;
	private String scriptDescription;
	private String website;
	private String submitterAddress;
	private String createdBy;
	private String createdDate;
	private String pdfPath;
	/**
	 * MyProjectScriptReadActivity splits this text on the line separator into list rows; a null
	 * value yields an empty list there.
	 */
	private String otherDetails;
	private String status;
	private String selectedUpload;
	private String scriptPlayerId;
	
	/**
	 * Firebase's mapper creates the object through this constructor before calling setters, so
	 * removing it breaks reading from the database.
	 */
	public MyProjectScriptModel() {
	}
	
	/**
	 * Firebase derives each property name from the getter and setter names, so renaming one
	 * changes the key that is read or written.
	 */
	public String getCreatedBy() {
		return createdBy;
	}
	
	public String getCreatedDate() {
		return createdDate;
	}
	
	public String getCreationDate() {
		return creationDate;
	}
	
	public String getEventPinCode() {
		return eventPinCode;
	}
	
	public String getImagePath() {
		return imagePath;
	}
	
	public String getMyProjectScriptId() {
		return myProjectScriptId;
	}
	
	public String getNeedWebsite() {
		return needWebsite;
	}
	
	public String getOtherDetails() {
		return otherDetails;
	}
	
	public String getPdfPath() {
		return pdfPath;
	}
	
	public String getProjectLanguage() {
		return projectLanguage;
	}
	
	public String getProjectPages() {
		return projectPages;
	}
	
	public String getProjectScriptType() {
		return projectScriptType;
	}
	
	public String getProjectTitle() {
		return projectTitle;
	}
	
	public String getProjectTitleEnglish() {
		return projectTitleEnglish;
	}
	
	public String getProjectType() {
		return projectType;
	}
	
	public String getProjectWriter() {
		return projectWriter;
	}
	
	public String getScriptDescription() {
		return scriptDescription;
	}
	
	public String getScriptPlayerId() {
		return scriptPlayerId;
	}
	
	public String getSelectedUpload() {
		return selectedUpload;
	}
	
	public String getStatus() {
		return status;
	}
	
	public String getSubmitterAddress() {
		return submitterAddress;
	}
	
	public String getSubmitterEmail() {
		return submitterEmail;
	}
	
	public String getSubmitterFacebook() {
		return submitterFacebook;
	}
	
	public String getSubmitterName() {
		return submitterName;
	}
	
	public String getSubmitterNumber() {
		return submitterNumber;
	}
	
	public String getSubmitterTwitter() {
		return submitterTwitter;
	}
	
	public String getSubmitterWhatsapp() {
		return submitterWhatsapp;
	}
	
	public String getWebsite() {
		return website;
	}
	
	/**
	 * Setters store the value unchanged. The mapper calls them only for keys present in the
	 * snapshot, so absent fields stay null.
	 */
	public void setCreatedBy(String createdBy) {
		this.createdBy = createdBy;
	}
	
	public void setCreatedDate(String createdDate) {
		this.createdDate = createdDate;
	}
	
	public void setCreationDate(String creationDate) {
		this.creationDate = creationDate;
	}
	
	public void setEventPinCode(String eventPinCode) {
		this.eventPinCode = eventPinCode;
	}
	
	public void setImagePath(String imagePath) {
		this.imagePath = imagePath;
	}
	
	public void setMyProjectScriptId(String myProjectScriptId) {
		this.myProjectScriptId = myProjectScriptId;
	}
	
	public void setNeedWebsite(String needWebsite) {
		this.needWebsite = needWebsite;
	}
	
	public void setOtherDetails(String otherDetails) {
		this.otherDetails = otherDetails;
	}
	
	public void setPdfPath(String pdfPath) {
		this.pdfPath = pdfPath;
	}
	
	public void setProjectLanguage(String projectLanguage) {
		this.projectLanguage = projectLanguage;
	}
	
	public void setProjectPages(String projectPages) {
		this.projectPages = projectPages;
	}
	
	public void setProjectScriptType(String projectScriptType) {
		this.projectScriptType = projectScriptType;
	}
	
	public void setProjectTitle(String projectTitle) {
		this.projectTitle = projectTitle;
	}
	
	public void setProjectTitleEnglish(String projectTitleEnglish) {
		this.projectTitleEnglish = projectTitleEnglish;
	}
	
	public void setProjectType(String projectType) {
		this.projectType = projectType;
	}
	
	public void setProjectWriter(String projectWriter) {
		this.projectWriter = projectWriter;
	}
	
	public void setScriptDescription(String scriptDescription) {
		this.scriptDescription = scriptDescription;
	}
	
	public void setScriptPlayerId(String scriptPlayerId) {
		this.scriptPlayerId = scriptPlayerId;
	}
	
	public void setSelectedUpload(String selectedUpload) {
		this.selectedUpload = selectedUpload;
	}
	
	public void setStatus(String status) {
		this.status = status;
	}
	
	public void setSubmitterAddress(String submitterAddress) {
		this.submitterAddress = submitterAddress;
	}
	
	public void setSubmitterEmail(String submitterEmail) {
		this.submitterEmail = submitterEmail;
	}
	
	public void setSubmitterFacebook(String submitterFacebook) {
		this.submitterFacebook = submitterFacebook;
	}
	
	public void setSubmitterName(String submitterName) {
		this.submitterName = submitterName;
	}
	
	public void setSubmitterNumber(String submitterNumber) {
		this.submitterNumber = submitterNumber;
	}
	
	public void setSubmitterTwitter(String submitterTwitter) {
		this.submitterTwitter = submitterTwitter;
	}
	
	public void setSubmitterWhatsapp(String submitterWhatsapp) {
		this.submitterWhatsapp = submitterWhatsapp;
	}
	
	public void setWebsite(String website) {
		this.website = website;
	}
	
	@Override
	public String toString() {
		// Dumps all 28 fields on one line. Null fields print as the text null, because string
		// concatenation turns a null reference into "null".
		return "MyProjectScriptModel{" + "createdBy='" + createdBy + '\'' + ", createdDate='" + createdDate + '\'' + ", submitterAddress='" + submitterAddress + '\'' + ", website='" + website + '\'' + ", projectTitle='" + projectTitle + '\'' + ", myProjectScriptId='" + myProjectScriptId + '\'' + ", imagePath='" + imagePath + '\'' + ", projectType='" + projectType + '\'' + ", creationDate='" + creationDate + '\'' + ", submitterName='" + submitterName + '\'' + ", submitterNumber='" + submitterNumber + '\'' + ", submitterWhatsapp='" + submitterWhatsapp + '\'' + ", submitterEmail='" + submitterEmail + '\'' + ", submitterFacebook='" + submitterFacebook + '\'' + ", submitterTwitter='" + submitterTwitter + '\'' + ", projectWriter='" + projectWriter + '\'' + ", eventPinCode='" + eventPinCode + '\'' + ", projectScriptType='" + projectScriptType + '\'' + ", needWebsite='" + needWebsite + '\'' + ", projectTitleEnglish='" + projectTitleEnglish + '\'' + ", projectLanguage='" + projectLanguage + '\'' + ", projectPages='" + projectPages + '\'' + ", scriptDescription='" + scriptDescription + '\'' + ", pdfPath='" + pdfPath + '\'' + ", otherDetails='" + otherDetails + '\'' + ", status='" + status + '\'' + ", selectedUpload='" + selectedUpload + '\'' + ", scriptPlayerId='" + scriptPlayerId + '\'' + '}';
	}
	
	@Override
	public int describeContents() {
		// 0 means the parcel carries no file descriptors; the content is strings only.
		return 0;
	}
	
	@Override
	public void writeToParcel(Parcel dest, int flags) {
		// Writes the 28 fields in declaration order, and the Parcel constructor reads them back by
		// position. Any field added, removed or moved here must change there identically, or every
		// later field gets the wrong value. writeString accepts null and readString gives it back
		// as null, so unset fields survive the round trip.
		dest.writeString(this.projectTitle);
		dest.writeString(this.myProjectScriptId);
		dest.writeString(this.imagePath);
		dest.writeString(this.projectType);
		dest.writeString(this.creationDate);
		dest.writeString(this.submitterName);
		dest.writeString(this.submitterNumber);
		dest.writeString(this.submitterWhatsapp);
		dest.writeString(this.submitterEmail);
		dest.writeString(this.submitterFacebook);
		dest.writeString(this.submitterTwitter);
		dest.writeString(this.projectWriter);
		dest.writeString(this.eventPinCode);
		dest.writeString(this.projectScriptType);
		dest.writeString(this.needWebsite);
		dest.writeString(this.projectTitleEnglish);
		dest.writeString(this.projectLanguage);
		dest.writeString(this.projectPages);
		dest.writeString(this.scriptDescription);
		dest.writeString(this.website);
		dest.writeString(this.submitterAddress);
		dest.writeString(this.createdBy);
		dest.writeString(this.createdDate);
		dest.writeString(this.pdfPath);
		dest.writeString(this.otherDetails);
		dest.writeString(this.status);
		dest.writeString(this.selectedUpload);
		dest.writeString(this.scriptPlayerId);
	}
	
	/**
	 * A Parcel stores no field names, so order is the only link to writeToParcel. For example, if
	 * website and submitterAddress were swapped here, each would silently receive the other's
	 * value.
	 */
	public MyProjectScriptModel(Parcel in) {
		this.projectTitle = in.readString();
		this.myProjectScriptId = in.readString();
		this.imagePath = in.readString();
		this.projectType = in.readString();
		this.creationDate = in.readString();
		this.submitterName = in.readString();
		this.submitterNumber = in.readString();
		this.submitterWhatsapp = in.readString();
		this.submitterEmail = in.readString();
		this.submitterFacebook = in.readString();
		this.submitterTwitter = in.readString();
		this.projectWriter = in.readString();
		this.eventPinCode = in.readString();
		this.projectScriptType = in.readString();
		this.needWebsite = in.readString();
		this.projectTitleEnglish = in.readString();
		this.projectLanguage = in.readString();
		this.projectPages = in.readString();
		this.scriptDescription = in.readString();
		this.website = in.readString();
		this.submitterAddress = in.readString();
		this.createdBy = in.readString();
		this.createdDate = in.readString();
		this.pdfPath = in.readString();
		this.otherDetails = in.readString();
		this.status = in.readString();
		this.selectedUpload = in.readString();
		this.scriptPlayerId = in.readString();
	}
	
	/**
	 * Android looks up this public static final field by the name CREATOR. It calls
	 * createFromParcel when unpacking an extra, such as the one MyProjectScriptReadActivity reads,
	 * and newArray when a typed array of these objects is needed.
	 */
	public static final Parcelable.Creator<MyProjectScriptModel> CREATOR = new Parcelable.Creator<MyProjectScriptModel>() {
		@Override
		public MyProjectScriptModel createFromParcel(Parcel source) {
			return new MyProjectScriptModel(source);
		}
		
		@Override
		public MyProjectScriptModel[] newArray(int size) {
			return new MyProjectScriptModel[size];
		}
	};
}
