// Stand-in for Firebase Storage (see FirebaseStorage): a file's place in a bucket.
package com.google.firebase.storage;

import android.net.Uri;

import java.io.InputStream;

public final class StorageReference {
    final Uri uri;
    final FirebaseStorage storage;

    public StorageReference(Uri uri, FirebaseStorage storage) {
        this.uri = uri;
        this.storage = storage;
    }

    /** An upload of the stream's bytes to this place; y() starts it. */
    public UploadTask putStream(InputStream stream) {
        return new UploadTask(this, stream);
    }
}
