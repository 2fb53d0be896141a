/*
 * Receives the loader's output in two calls: first the flat file list, then the same files grouped
 * by directory. Both parameters are marked nullable.
 */
package com.renlavel.lottedutyfree.triptalk.file.loader;

import androidx.annotation.Nullable;

import com.renlavel.lottedutyfree.triptalk.file.model.MediaFile;

import java.util.ArrayList;
import java.util.List;

public interface FileResultCallback {

    void onResult(@Nullable ArrayList<MediaFile> files);

    void onResultDirectory(@Nullable List<Directory<MediaFile>> root);
}
