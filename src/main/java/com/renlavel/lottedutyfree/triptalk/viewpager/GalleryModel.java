package com.renlavel.lottedutyfree.triptalk.viewpager;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * One picture or video of the trip talk pager: its name, MIME type, file path and, for a video,
 * the address the player streams. It travels to ItemViewerFragment as a Parcelable argument.
 */
public class GalleryModel implements Parcelable {

    private String name;
    private String mimeType;
    private String filePath;
    private String videoUrl;
    private boolean isVideo;

    public GalleryModel() {
    }

    /**
     * A media store entry. A video MIME type (e.g. "video/mp4") marks it as a video that the player
     * plays from its file path.
     */
    public GalleryModel(String name, String mimeType, String filePath) {
        this.name = name;
        this.mimeType = mimeType;
        this.filePath = filePath;
        this.isVideo = mimeType != null && mimeType.startsWith("video");
        if (isVideo) {
            this.videoUrl = filePath;
        }
    }

    protected GalleryModel(Parcel in) {
        name = in.readString();
        mimeType = in.readString();
        filePath = in.readString();
        videoUrl = in.readString();
        isVideo = in.readByte() != 0;
    }

    public static final Creator<GalleryModel> CREATOR = new Creator<GalleryModel>() {
        @Override
        public GalleryModel createFromParcel(Parcel in) {
            return new GalleryModel(in);
        }

        @Override
        public GalleryModel[] newArray(int size) {
            return new GalleryModel[size];
        }
    };

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(name);
        dest.writeString(mimeType);
        dest.writeString(filePath);
        dest.writeString(videoUrl);
        dest.writeByte((byte) (isVideo ? 1 : 0));
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public String getName() {
        return name;
    }

    public String getMimeType() {
        return mimeType;
    }

    public void setMimeType(String mimeType) {
        this.mimeType = mimeType;
    }

    public String getFilePath() {
        return filePath;
    }

    public void setFilePath(String filePath) {
        this.filePath = filePath;
    }

    public String getVideoUrl() {
        return videoUrl;
    }

    public void setVideoUrl(String videoUrl) {
        this.videoUrl = videoUrl;
    }

    public boolean isVideo() {
        return isVideo;
    }

    public void setIsVideo(boolean isVideo) {
        this.isVideo = isVideo;
    }
}
