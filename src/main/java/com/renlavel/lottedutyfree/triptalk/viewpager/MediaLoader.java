/*
 * Lists media files from the external MediaStore volume as GalleryModel entries built from a
 * display name, a MIME type and a file path. getAllMedia queries images and videos newest first
 * and takes the MIME type from the file extension. getAllMediaFiles queries videos only, in no set
 * order, and takes the MIME type from the MIME_TYPE column with a fixed name. Both methods append
 * to the same field list and return that same list.
 */
package com.renlavel.lottedutyfree.triptalk.viewpager;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;
import androidx.loader.content.CursorLoader;
import android.webkit.MimeTypeMap;

import java.util.ArrayList;
import java.util.List;

public class MediaLoader {
    Context mContext;

    public MediaLoader(Context mContext){
        this.mContext = mContext;
    }

    /**
     * Never cleared, so every call adds to what earlier calls left: calling getAllMedia twice over
     * three files returns six entries, and both methods hand back this one instance.
     */
    private ArrayList<GalleryModel> galleryModels = new ArrayList<GalleryModel>();
    public List<GalleryModel> getAllMedia() {
        // which media properties are we querying
        String[] projection = new String[] {
                MediaStore.Files.FileColumns._ID,
                MediaStore.Files.FileColumns.DATA,
                MediaStore.Files.FileColumns.DATE_ADDED,
                MediaStore.Files.FileColumns.MEDIA_TYPE,
                MediaStore.Files.FileColumns.MIME_TYPE,
                MediaStore.Files.FileColumns.TITLE,
                MediaStore.Files.FileColumns.DISPLAY_NAME
        };

        // Return only video and image metadata.
        String selection = MediaStore.Files.FileColumns.MEDIA_TYPE + "="
                + MediaStore.Files.FileColumns.MEDIA_TYPE_IMAGE
                + " OR "
                + MediaStore.Files.FileColumns.MEDIA_TYPE + "="
                + MediaStore.Files.FileColumns.MEDIA_TYPE_VIDEO;


        // Covers the whole shared-storage volume in a single query, across every media kind that
        // the selection allows.
        Uri queryUri = MediaStore.Files.getContentUri("external");


        CursorLoader cursorLoader = new CursorLoader(
                mContext,
                queryUri,
                projection,
                selection,
                null, // Selection args (none).
                MediaStore.Files.FileColumns.DATE_ADDED + " DESC" // Sort order.
        );

        // Calling loadInBackground directly runs the query synchronously on the calling thread
        // instead of through a LoaderManager.
        Cursor cursor = cursorLoader.loadInBackground();

        // getColumnIndex returns -1 for a column that is absent; both columns are in the
        // projection above.
        int columnIndexDisplayName = cursor.getColumnIndex(MediaStore.Files.FileColumns.DISPLAY_NAME);
        int columnIndexData = cursor.getColumnIndex(MediaStore.MediaColumns.DATA);

        // An empty result skips the loop but the cursor is still closed below.
        if (cursor.moveToFirst()) {
            do {
                String imagePath = cursor.getString(columnIndexData);
                // The MIME type comes from the path's extension: for example "/sdcard/DCIM/a.jpg"
                // gives "jpg", which maps to "image/jpeg".
                GalleryModel galleryModel = new GalleryModel(cursor.getString(columnIndexDisplayName), getMimeType(imagePath), imagePath);
                galleryModels.add(galleryModel);
            }
            while (cursor.moveToNext());
        }
        cursor.close();
        return galleryModels;
    }

    /**
     * A path with no recognizable extension yields an empty extension, and an unknown extension
     * has no mapping; either way the result is null.
     */
    public static String getMimeType(String url)
    {
        String type = null;
        String extension = MimeTypeMap.getFileExtensionFromUrl(url);
        if (extension != null) {
            type = MimeTypeMap.getSingleton().getMimeTypeFromExtension(extension);
        }
        return type;
    }

    public List<GalleryModel> getAllMediaFiles() {
        Uri collection = MediaStore.Files.getContentUri("external");

        String[] projection = new String[] {
                MediaStore.Files.FileColumns._ID,
                MediaStore.Files.FileColumns.DATA,
                MediaStore.Files.FileColumns.DATE_ADDED,
                MediaStore.Files.FileColumns.MEDIA_TYPE,
                MediaStore.Files.FileColumns.MIME_TYPE,
                MediaStore.Files.FileColumns.TITLE
        };

        // Return only video metadata.
        String selection = MediaStore.Files.FileColumns.MEDIA_TYPE + "="
                + MediaStore.Files.FileColumns.MEDIA_TYPE_VIDEO;



        // Make the query.
        Cursor cursor = mContext.getContentResolver().query(
                collection,
                projection, // Which columns to return
                selection,       // Which rows to return
                null,       // Selection arguments (none)
                null        // Ordering
        );

        // getColumnIndexOrThrow throws IllegalArgumentException instead of returning -1 if a
        // column is absent.
        int columnData = cursor.getColumnIndexOrThrow(MediaStore.Files.FileColumns.DATA);
        int columnMimeType = cursor.getColumnIndexOrThrow(MediaStore.Files.FileColumns.MIME_TYPE);

        // The cursor starts before the first row, so moveToNext visits each row once, and an empty
        // result runs the loop zero times.
        while (cursor.moveToNext()) {
            String imagePath = cursor.getString(columnData);
            GalleryModel galleryModel = new GalleryModel("ExoViewPager", cursor.getString(columnMimeType), imagePath);
            galleryModels.add(galleryModel);
        }
        cursor.close();

        return galleryModels;
    }

}
