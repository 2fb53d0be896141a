// Stand-in for the MCore permission library's provider (com.mcore.permission, not on Maven Central; the library's
// request builder is in the tree under permission/): a content provider that only keeps the application context;
// it must be declared in the manifest to be created at start.
package com.mcore.permission.provider;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;

public class MCorePermissionProvider extends ContentProvider {
    public static Context appContext;

    @Override
    public boolean onCreate() {
        appContext = getContext();
        return true;
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        return null;
    }

    @Override
    public String getType(Uri uri) {
        return null;
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        return null;
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        return 0;
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        return 0;
    }
}
