package com.fenribex.tool;

import android.content.ContentResolver;
import android.database.Cursor;
import android.net.Uri;
import android.provider.DocumentsProvider;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;

/**
 * Stands in for the platform's query routing under Robolectric (registered in
 * robolectric.properties). On a device, ContentResolver.query(uri, projection, selection, args,
 * sortOrder) reaches a provider as query(uri, projection, Bundle, signal), which is the form a
 * DocumentsProvider serves; Robolectric's ContentResolver calls the provider's five-argument
 * query, which DocumentsProvider refuses ("Pre-Android-O query format not supported"). This
 * shadow passes the call on in the Bundle form, as the platform does.
 */
@Implements(DocumentsProvider.class)
public class ShadowDocumentsProvider {
    @RealObject
    private DocumentsProvider realProvider;

    @Implementation
    protected Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs,
                           String sortOrder) {
        return realProvider.query(uri, projection,
                ContentResolver.createSqlQueryBundle(selection, selectionArgs, sortOrder), null);
    }
}
