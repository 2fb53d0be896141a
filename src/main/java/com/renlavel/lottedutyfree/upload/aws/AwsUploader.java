package com.renlavel.lottedutyfree.upload.aws;

/**
 * S3 upload helper of the trip talk screens. The tree keeps only the progress callback that the
 * trip talk collect screen implements; the transfers themselves run through the trip talk
 * storage helpers (AwsStorageHelper, S3Helper).
 */
public class AwsUploader {

    /**
     * Told how far an upload has got.
     */
    public interface AwsProgressListener {
        void onAwsProgress(float value);
    }
}
