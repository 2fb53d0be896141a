/*
 * Loader callbacks that turn a MediaStore cursor into media file lists. onCreateLoader returns a
 * FileLoader built from the stored context and configs. When loading finishes, onLoadFinished
 * reads the rows on a new background thread, builds a MediaFile for each row, and skips rows whose
 * type resolves to none or audio. It then groups the kept files by parent directory and hands both
 * the flat list and the directory list to the FileResultCallback. Results therefore arrive off the
 * main thread, and an exception during parsing is only logged.
 */
package com.renlavel.lottedutyfree.triptalk.file.loader;

import android.app.LoaderManager;
import android.content.ContentUris;
import android.content.Context;
import android.content.Loader;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import androidx.annotation.NonNull;

import com.renlavel.lottedutyfree.triptalk.file.config.Configurations;
import com.renlavel.lottedutyfree.triptalk.file.model.MediaFile;
import com.renlavel.lottedutyfree.triptalk.file.utils.FileUtils;
import com.renlavel.lottedutyfree.util.TraceLog;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

class FileLoaderCallback implements LoaderManager.LoaderCallbacks<Cursor> {

    private final String TAG = getClass().getSimpleName();

    private Context context;
    private FileResultCallback fileResultCallback;
    private Configurations configs;

    FileLoaderCallback(@NonNull Context context, @NonNull FileResultCallback resultCallback,
                       @NonNull Configurations configs) {

        this.context = context;
        this.fileResultCallback = resultCallback;
        this.configs = configs;
    }

    @Override
    public Loader<Cursor> onCreateLoader(int loaderId, Bundle args) {

        // Builds a new FileLoader on each call and ignores loaderId and args, so the query depends
        // only on configs.
        return new FileLoader(context, configs);
    }

    @Override
    public void onLoadFinished(Loader<Cursor> loader, final Cursor data) {
        // The cursor is parsed on a new thread, so fileResultCallback is invoked on that worker
        // thread and not on the caller's thread.
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    List<Directory<MediaFile>> folders = new ArrayList<>();
                    ArrayList<MediaFile> files = new ArrayList<>();

                    // An empty cursor skips the loop and delivers two empty lists.
                    if (data.moveToFirst()) {
                        do {
                            long size = data.getLong(data.getColumnIndex(MediaStore.MediaColumns.SIZE));
                            // A reported size of 0 is rechecked against the file on disk, where
                            // File.length() gives 0 for a missing file. With isSkipZeroSizeFiles
                            // set, such a row is dropped. Otherwise it is kept with size 0. A
                            // continue inside a do-while still evaluates moveToNext, so the loop
                            // advances.
                            if (size == 0) {
                                size = new File(data.getString(data.getColumnIndex(MediaStore.MediaColumns.DATA))).length();
                                if (size <= 0 && configs.isSkipZeroSizeFiles()) {
                                    continue;
                                }
                            }
                            MediaFile file = new MediaFile();
                            file.setSize(size);

                            file.setId(data
                                    .getLong(data.getColumnIndex(MediaStore.MediaColumns._ID)));
                            file.setName(data.getString(data
                                    .getColumnIndex(MediaStore.MediaColumns.TITLE)));
                            file.setPath(data.getString(data
                                    .getColumnIndex(MediaStore.MediaColumns.DATA)));
                            file.setDate(data.getLong(data
                                    .getColumnIndex(MediaStore.MediaColumns.DATE_ADDED)));
                            file.setMimeType(data.getString(data
                                    .getColumnIndex(MediaStore.MediaColumns.MIME_TYPE)));
                            file.setMediaType(data.getInt(data
                                    .getColumnIndex(MediaStore.Files.FileColumns.MEDIA_TYPE)));
                            // When the MEDIA_TYPE column says none, the type is taken from the
                            // MIME prefix, so image/jpeg becomes MEDIA_TYPE_IMAGE. A null MIME
                            // type leaves the type as none, and the row is skipped below.
                            if (file.getMediaType() == MediaStore.Files.FileColumns.MEDIA_TYPE_NONE && file.getMimeType() != null) {
                                file.setMediaType(getMediaType(file.getMimeType()));
                            }
                            file.setBucketId(data
                                    .getString(data
                                            .getColumnIndex(MediaStore.Images.ImageColumns.BUCKET_ID)));
                            file.setBucketName(data.getString(data
                                    .getColumnIndex(MediaStore.Images.ImageColumns.BUCKET_DISPLAY_NAME)));
                            // HEIGHT and WIDTH are read only on Jelly Bean or newer; on older
                            // systems they are left unset.
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                                file.setHeight(data.getLong(
                                        data.getColumnIndex(MediaStore.MediaColumns.HEIGHT)));
                                file.setWidth(data.getLong(
                                        data.getColumnIndex(MediaStore.MediaColumns.WIDTH)));
                            }
                            file.setDuration(data
                                    .getLong(data
                                            .getColumnIndex(MediaStore.Video.VideoColumns.DURATION)));

                            int id = data
                                    .getInt(data
                                            .getColumnIndex(MediaStore.Audio.Media.ALBUM_ID));
                            if (id > 0) {
                                Uri albumArt = Uri.parse("content://media/external/audio/albumart");
                                Uri uri = ContentUris.withAppendedId(albumArt, (long) id);
                                file.setThumbnail(uri);
                            }

                            // an unknown or audio entry is skipped and the loop moves to the next row
                            if (file.getMediaType() == MediaStore.Files.FileColumns.MEDIA_TYPE_NONE || file.getMediaType() == MediaStore.Files.FileColumns.MEDIA_TYPE_AUDIO) {
                                continue;
                            }

                            // Files are added to the flat list before grouping, so both results
                            // share the same MediaFile objects.
                            files.add(file);

                            // group files by their parent directory
                            Directory<MediaFile> folder = new Directory<>();
                            // A new Directory is built for each row and used as a lookup key.
                            // Because contains and indexOf rely on Directory.equals, a matching
                            // folder already in the list receives the file instead of being added
                            // twice.
                            folder.setName(FileUtils.getName(FileUtils.getParent(file.getPath())));
                            folder.setPath(FileUtils.getParent(file.getPath()));
                            if (!folders.contains(folder)) {
                                folder.addFile(file);
                                folders.add(folder);
                            } else {
                                folders.get(folders.indexOf(folder)).addFile(file);
                            }

                        } while (data.moveToNext());
                    }

                    // onResult is called before onResultDirectory, and both run on the worker
                    // thread.
                    fileResultCallback.onResult(files);
                    fileResultCallback.onResultDirectory(folders);
                } catch (Exception e) {
                    // Any exception is only logged. If it is thrown inside the loop, neither
                    // callback is called.
                    TraceLog.WW(TAG, e.toString());
                }
            }
        }).start();
    }

    @Override
    public void onLoaderReset(Loader<Cursor> loader) {
    }

    /**
     * Maps a MIME type by its prefix only: video/mp4 gives MEDIA_TYPE_VIDEO, while text/plain
     * falls through to MEDIA_TYPE_NONE. The only caller checks for null first.
     */
    @MediaFile.Type
    private static int getMediaType(String mimeType) {
        if (mimeType.startsWith("image/")) {
            return MediaStore.Files.FileColumns.MEDIA_TYPE_IMAGE;
        } else if (mimeType.startsWith("video/")) {
            return MediaStore.Files.FileColumns.MEDIA_TYPE_VIDEO;
        } else if (mimeType.startsWith("audio/")) {
            return MediaStore.Files.FileColumns.MEDIA_TYPE_AUDIO;
        }
        return MediaStore.Files.FileColumns.MEDIA_TYPE_NONE;
    }

}
