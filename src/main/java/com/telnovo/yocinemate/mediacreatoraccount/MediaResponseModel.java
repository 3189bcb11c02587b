/*
 * Plain data holder for one response record. It is filled either by the database layer, through
 * the no-argument constructor and setters, or rebuilt from a Parcel. The list fragments read
 * responseStatus, mediaId, mediaPortfolioId and mediaResponseId to filter rows and look up
 * portfolios. The other fields are carried and printed here. writeToParcel and the Parcel
 * constructor must keep the same field order, and CREATOR connects them for Android's Parcelable
 * mechanism.
 */
package com.telnovo.yocinemate.mediacreatoraccount;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.Keep;

import com.google.firebase.database.IgnoreExtraProperties;

@IgnoreExtraProperties@Keep
public class MediaResponseModel implements Parcelable {



	/**
	 * Sent as the "responseId" extra when a portfolio screen is opened for this response.
	 */
	private String mediaResponseId;

	private String portfolioTitle;

	private String submissionDate;

	private	String submittedBy;
	private	String submittedByName;

	/**
	 * Matched case-insensitively against PortfolioModel.getPortfolioId() when a row is tapped; it
	 * must be non-null for that lookup.
	 */
	private String mediaPortfolioId;
	private String professionType;
	private String imagePath;

	/**
	 * Compared, ignoring case, against "R" and "A" by the list fragments. Any other value, or
	 * null, appears in neither list.
	 */
	private String responseStatus;

	/**
	 * Matched against MediaModel.getMediaId() to tie the response to one media listing.
	 */
	private String mediaId;

	private String mediaRequirementTitle;
	private String mediaProfession;
	private String mediaProjectType;

	private String email;

	private String profileID;

	private String artistPlayerID;
	private String jobPlayerID;

	/**
	 * Needed by DataSnapshot.getValue(MediaResponseModel.class), which creates an empty instance
	 * and then fills it through the setters.
	 */
	public MediaResponseModel(){

	}



	public String getArtistPlayerID() {
		return artistPlayerID;
	}

	public String getEmail() {
		return email;
	}

	public String getImagePath() {
		return imagePath;
	}

	public String getJobPlayerID() {
		return jobPlayerID;
	}

	public String getMediaId() {
		return mediaId;
	}

	public String getMediaPortfolioId() {
		return mediaPortfolioId;
	}

	public String getMediaProfession() {
		return mediaProfession;
	}

	public String getMediaProjectType() {
		return mediaProjectType;
	}

	public String getMediaRequirementTitle() {
		return mediaRequirementTitle;
	}

	public String getMediaResponseId() {
		return mediaResponseId;
	}

	public String getPortfolioTitle() {
		return portfolioTitle;
	}

	public String getProfessionType() {
		return professionType;
	}

	public String getProfileID() {
		return profileID;
	}

	public String getResponseStatus() {
		return responseStatus;
	}

	public String getSubmissionDate() {
		return submissionDate;
	}

	public String getSubmittedBy() {
		return submittedBy;
	}

	public String getSubmittedByName() {
		return submittedByName;
	}

	public void setArtistPlayerID(String artistPlayerID) {
		this.artistPlayerID = artistPlayerID;
	}

	public void setEmail(String email) {
		this.email = email;
	}

	public void setImagePath(String imagePath) {
		this.imagePath = imagePath;
	}

	public void setJobPlayerID(String jobPlayerID) {
		this.jobPlayerID = jobPlayerID;
	}

	public void setMediaId(String mediaId) {
		this.mediaId = mediaId;
	}

	public void setMediaPortfolioId(String mediaPortfolioId) {
		this.mediaPortfolioId = mediaPortfolioId;
	}

	public void setMediaProfession(String mediaProfession) {
		this.mediaProfession = mediaProfession;
	}

	public void setMediaProjectType(String mediaProjectType) {
		this.mediaProjectType = mediaProjectType;
	}

	public void setMediaRequirementTitle(String mediaRequirementTitle) {
		this.mediaRequirementTitle = mediaRequirementTitle;
	}

	public void setMediaResponseId(String mediaResponseId) {
		this.mediaResponseId = mediaResponseId;
	}

	public void setPortfolioTitle(String portfolioTitle) {
		this.portfolioTitle = portfolioTitle;
	}

	public void setProfessionType(String professionType) {
		this.professionType = professionType;
	}

	public void setProfileID(String profileID) {
		this.profileID = profileID;
	}

	public void setResponseStatus(String responseStatus) {
		this.responseStatus = responseStatus;
	}

	public void setSubmissionDate(String submissionDate) {
		this.submissionDate = submissionDate;
	}

	public void setSubmittedBy(String submittedBy) {
		this.submittedBy = submittedBy;
	}

	public void setSubmittedByName(String submittedByName) {
		this.submittedByName = submittedByName;
	}

	@Override
	public String toString() {
		// The field order here differs from the Parcel order; only the Parcel order matters for
		// round-tripping.
		return "MediaResponseModel{" +
				"mediaResponseId='" + mediaResponseId + '\'' +
				", portfolioTitle='" + portfolioTitle + '\'' +
				", submissionDate='" + submissionDate + '\'' +
				", submittedBy='" + submittedBy + '\'' +
				", submittedByName='" + submittedByName + '\'' +
				", imagePath='" + imagePath + '\'' +
				", professionType='" + professionType + '\'' +
				", mediaPortfolioId='" + mediaPortfolioId + '\'' +
				", mediaId='" + mediaId + '\'' +
				", mediaRequirementTitle='" + mediaRequirementTitle + '\'' +
				", mediaProfession='" + mediaProfession + '\'' +
				", mediaProjectType='" + mediaProjectType + '\'' +
				", responseStatus='" + responseStatus + '\'' +
				", email='" + email + '\'' +
				", profileID='" + profileID + '\'' +
				", artistPlayerID='" + artistPlayerID + '\'' +
				", jobPlayerID='" + jobPlayerID + '\'' +
				'}';
	}

	@Override
	public int describeContents() {
		// Zero because no field is a file descriptor.
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		// The write order is the format itself: the Parcel constructor reads in exactly this
		// order. For example, mediaPortfolioId is the sixth string in both, so a new field must be
		// added at the same position in both places. writeString accepts null, and the matching
		// readString returns null.
		dest.writeString(this.mediaResponseId);
		dest.writeString(this.portfolioTitle);
		dest.writeString(this.submissionDate);
		dest.writeString(this.submittedBy);
		dest.writeString(this.submittedByName);
		dest.writeString(this.mediaPortfolioId);
		dest.writeString(this.professionType);
		dest.writeString(this.imagePath);
		dest.writeString(this.responseStatus);
		dest.writeString(this.mediaId);
		dest.writeString(this.mediaRequirementTitle);
		dest.writeString(this.mediaProfession);
		dest.writeString(this.mediaProjectType);
		dest.writeString(this.email);
		dest.writeString(this.profileID);
		dest.writeString(this.artistPlayerID);
		dest.writeString(this.jobPlayerID);
	}

	/**
	 * Reads the strings back in the order writeToParcel wrote them. A mismatch would silently
	 * shift values into the wrong fields rather than fail.
	 */
	public MediaResponseModel(Parcel in) {
		this.mediaResponseId = in.readString();
		this.portfolioTitle = in.readString();
		this.submissionDate = in.readString();
		this.submittedBy = in.readString();
		this.submittedByName = in.readString();
		this.mediaPortfolioId = in.readString();
		this.professionType = in.readString();
		this.imagePath = in.readString();
		this.responseStatus = in.readString();
		this.mediaId = in.readString();
		this.mediaRequirementTitle = in.readString();
		this.mediaProfession = in.readString();
		this.mediaProjectType = in.readString();
		this.email = in.readString();
		this.profileID = in.readString();
		this.artistPlayerID = in.readString();
		this.jobPlayerID = in.readString();
	}

	/**
	 * Android finds this static field by its required name to rebuild single instances and arrays
	 * when a MediaResponseModel is unparcelled.
	 */
	public static final Creator<MediaResponseModel> CREATOR = new Creator<MediaResponseModel>() {
		@Override
		public MediaResponseModel createFromParcel(Parcel source) {
			return new MediaResponseModel(source);
		}

		@Override
		public MediaResponseModel[] newArray(int size) {
			// Returns an array of nulls, sized for the framework to fill.
			return new MediaResponseModel[size];
		}
	};
}
