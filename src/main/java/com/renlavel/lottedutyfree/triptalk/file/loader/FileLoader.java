package com.renlavel.lottedutyfree.triptalk.file.loader;

import android.app.Activity;
import android.app.LoaderManager;
import android.content.Context;
import android.content.CursorLoader;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.provider.MediaStore;

import com.renlavel.lottedutyfree.triptalk.file.config.Configurations;
import com.renlavel.lottedutyfree.triptalk.file.utils.FileUtils;

/**
 * Queries the device's pictures and videos, newest first, for the trip talk picker and leaves out
 * the files that the Configurations ignore (hidden folders, .nomedia folders, ignore patterns).
 * FileLoaderCallback turns the rows into MediaFile lists, one flat and one per folder.
 */
public class FileLoader extends CursorLoader {

    private static final int LOADER_ID = 0;

    /** Every column FileLoaderCallback reads. */
    private static final String[] PROJECTION = {
            MediaStore.MediaColumns._ID,
            MediaStore.MediaColumns.TITLE,
            MediaStore.MediaColumns.DATA,
            MediaStore.MediaColumns.SIZE,
            MediaStore.MediaColumns.DATE_ADDED,
            MediaStore.MediaColumns.MIME_TYPE,
            MediaStore.MediaColumns.HEIGHT,
            MediaStore.MediaColumns.WIDTH,
            MediaStore.Files.FileColumns.MEDIA_TYPE,
            MediaStore.Images.ImageColumns.BUCKET_ID,
            MediaStore.Images.ImageColumns.BUCKET_DISPLAY_NAME,
            MediaStore.Video.VideoColumns.DURATION,
            MediaStore.Audio.Media.ALBUM_ID
    };

    /** Images and videos only: FileLoaderCallback drops the whole load on any other row. */
    private static final String SELECTION = MediaStore.Files.FileColumns.MEDIA_TYPE + "="
            + MediaStore.Files.FileColumns.MEDIA_TYPE_IMAGE + " OR "
            + MediaStore.Files.FileColumns.MEDIA_TYPE + "=" + MediaStore.Files.FileColumns.MEDIA_TYPE_VIDEO;

    private final Configurations configs;

    FileLoader(Context context, Configurations configs) {
        super(context, MediaStore.Files.getContentUri("external"), PROJECTION, SELECTION, null,
                MediaStore.MediaColumns.DATE_ADDED + " DESC");
        this.configs = configs;
    }

    /**
     * Starts the load through the activity's loader manager. The callback gets the files, then
     * their folders, on a worker thread. With restart false a load that already finished is handed
     * over again; with true the store is queried anew.
     */
    public static void load(Activity activity, FileResultCallback callback, Configurations configs, boolean restart) {
        FileLoaderCallback loaderCallback = new FileLoaderCallback(activity, callback, configs);
        LoaderManager loaderManager = activity.getLoaderManager();
        if (restart) {
            loaderManager.restartLoader(LOADER_ID, null, loaderCallback);
        } else {
            loaderManager.initLoader(LOADER_ID, null, loaderCallback);
        }
    }

    /** The rows of the query whose files the Configurations do not ignore, in the same order. */
    @Override
    public Cursor loadInBackground() {
        Cursor cursor = super.loadInBackground();
        if (cursor == null) {
            return null;
        }
        MatrixCursor kept = new MatrixCursor(cursor.getColumnNames(), cursor.getCount());
        int dataColumn = cursor.getColumnIndex(MediaStore.MediaColumns.DATA);
        try {
            while (cursor.moveToNext()) {
                String path = cursor.getString(dataColumn);
                if (path == null || FileUtils.toIgnoreFolder(path, configs)) {
                    continue;
                }
                Object[] row = new Object[cursor.getColumnCount()];
                for (int i = 0; i < row.length; i++) {
                    switch (cursor.getType(i)) {
                        case Cursor.FIELD_TYPE_INTEGER:
                            row[i] = cursor.getLong(i);
                            break;
                        case Cursor.FIELD_TYPE_FLOAT:
                            row[i] = cursor.getDouble(i);
                            break;
                        case Cursor.FIELD_TYPE_BLOB:
                            row[i] = cursor.getBlob(i);
                            break;
                        case Cursor.FIELD_TYPE_NULL:
                            row[i] = null;
                            break;
                        default:
                            row[i] = cursor.getString(i);
                    }
                }
                kept.addRow(row);
            }
        } finally {
            cursor.close();
        }
        return kept;
    }
}
