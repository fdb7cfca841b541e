// Stand-in for Firebase Storage (not served by the registries here), with only the members the
// app's photo upload calls. A bucket "gs://NAME" is reached over the Storage REST API at the
// setting "storage.base_url" (a system property), where a replacement of the upload bucket runs;
// Firebase's own host stays the default.
package com.google.firebase.storage;

import android.net.Uri;

import com.google.firebase.FirebaseApp;

import java.io.UnsupportedEncodingException;

public final class FirebaseStorage {
    public final String mBucketName;

    private FirebaseStorage(String bucketName) {
        mBucketName = bucketName;
    }

    public static FirebaseStorage getInstanceImpl(FirebaseApp app, Uri url) throws UnsupportedEncodingException {
        if (url == null || !"gs".equals(url.getScheme())) {
            throw new UnsupportedEncodingException("not a gs:// bucket: " + url);
        }
        return new FirebaseStorage(url.getAuthority());
    }

    static String baseUrl() {
        return System.getProperty("storage.base_url", "https://firebasestorage.googleapis.com/");
    }
}
