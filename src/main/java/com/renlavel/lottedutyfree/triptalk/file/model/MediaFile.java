package com.renlavel.lottedutyfree.triptalk.file.model;

import android.net.Uri;
import android.provider.MediaStore;

import androidx.annotation.IntDef;

import java.io.File;
import java.io.Serializable;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * One picture or video of the device's media store as the trip talk picker lists it, with the
 * file and upload name a post gives it. It travels between screens as a Serializable extra, so the
 * thumbnail Uri (not serializable) is kept as its text.
 */
public class MediaFile implements Serializable {

    /** The MediaStore.Files.FileColumns.MEDIA_TYPE_* values a file can carry. */
    @IntDef({MediaStore.Files.FileColumns.MEDIA_TYPE_NONE, MediaStore.Files.FileColumns.MEDIA_TYPE_IMAGE,
            MediaStore.Files.FileColumns.MEDIA_TYPE_AUDIO, MediaStore.Files.FileColumns.MEDIA_TYPE_VIDEO})
    @Retention(RetentionPolicy.SOURCE)
    public @interface Type {
    }

    private long id;
    private String name;
    private String path;
    private long size;
    private long date;
    private String mimeType;
    private int mediaType;
    private String bucketId;
    private String bucketName;
    private long height;
    private long width;
    private long duration;
    private String thumbnail;
    private File file;
    private String uploadFileNm;
    /** A video at least as tall as it is wide; it is uploaded to the vertical folder. */
    private boolean vertical;
    /** 1-based order in which the picker selected it; 0 while not selected. */
    private int index;

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public long getSize() {
        return size;
    }

    public void setSize(long size) {
        this.size = size;
    }

    public long getDate() {
        return date;
    }

    public void setDate(long date) {
        this.date = date;
    }

    public String getMimeType() {
        return mimeType;
    }

    public void setMimeType(String mimeType) {
        this.mimeType = mimeType;
    }

    /** A MediaStore.Files.FileColumns.MEDIA_TYPE_* value. */
    public int getMediaType() {
        return mediaType;
    }

    public void setMediaType(int mediaType) {
        this.mediaType = mediaType;
    }

    public String getBucketId() {
        return bucketId;
    }

    public void setBucketId(String bucketId) {
        this.bucketId = bucketId;
    }

    public String getBucketName() {
        return bucketName;
    }

    public void setBucketName(String bucketName) {
        this.bucketName = bucketName;
    }

    public long getHeight() {
        return height;
    }

    public void setHeight(long height) {
        this.height = height;
    }

    public long getWidth() {
        return width;
    }

    public void setWidth(long width) {
        this.width = width;
    }

    public long getDuration() {
        return duration;
    }

    public void setDuration(long duration) {
        this.duration = duration;
    }

    public Uri getThumbnail() {
        return thumbnail == null ? null : Uri.parse(thumbnail);
    }

    public void setThumbnail(Uri thumbnail) {
        this.thumbnail = thumbnail == null ? null : thumbnail.toString();
    }

    public File getFile() {
        return file;
    }

    public void setFile(File file) {
        this.file = file;
    }

    public String getUploadFileNm() {
        return uploadFileNm;
    }

    public void setUploadFileNm(String uploadFileNm) {
        this.uploadFileNm = uploadFileNm;
    }

    public boolean isVertical() {
        return vertical;
    }

    public void setVertical(boolean vertical) {
        this.vertical = vertical;
    }

    public int getIndex() {
        return index;
    }

    public void setIndex(int index) {
        this.index = index;
    }

    /** Two entries are the same file when their paths are equal. */
    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof MediaFile)) {
            return false;
        }
        return path == null ? ((MediaFile) o).path == null : path.equals(((MediaFile) o).path);
    }

    @Override
    public int hashCode() {
        return path == null ? 0 : path.hashCode();
    }
}
