// Stand-in for Firebase Storage (see FirebaseStorage): uploads a stream's bytes with the Storage
// REST API's one-request upload (POST v0/b/BUCKET/o?name=PATH) on a thread of its own.
package com.google.firebase.storage;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;

/**
 * Reads the whole stream into memory and sends it in one POST on a new thread, where Firebase's
 * UploadTask sends a resumable upload in chunks; its snapshot gives only the storage reference.
 */
public final class UploadTask extends StorageTask<UploadTask.TaskSnapshot> {
    private final StorageReference reference;
    private final InputStream stream;

    UploadTask(StorageReference reference, InputStream stream) {
        this.reference = reference;
        this.stream = stream;
    }

    /** What an upload reports when it is done: where the file went. */
    public final class TaskSnapshot {
        public StorageReference getStorage() {
            return reference;
        }
    }

    /** Starts the upload. */
    public void y() {
        new Thread(() -> {
            try {
                ByteArrayOutputStream bytes = new ByteArrayOutputStream();
                byte[] buffer = new byte[8192];
                for (int n; (n = stream.read(buffer)) != -1; ) bytes.write(buffer, 0, n);
                String name = reference.uri.getPath().substring(1);
                URL url = new URL(FirebaseStorage.baseUrl() + "v0/b/" + reference.storage.mBucketName + "/o?uploadType=media&name="
                        + URLEncoder.encode(name, StandardCharsets.UTF_8.name()));
                HttpURLConnection connection = (HttpURLConnection) url.openConnection();
                connection.setRequestMethod("POST");
                connection.setDoOutput(true);
                connection.setRequestProperty("Content-Type", "application/octet-stream");
                try (OutputStream out = connection.getOutputStream()) {
                    bytes.writeTo(out);
                }
                int status = connection.getResponseCode();
                connection.disconnect();
                if (status != HttpURLConnection.HTTP_OK) throw new IOException("upload answered " + status);
                source.trySetResult(new TaskSnapshot());
            } catch (IOException e) {
                source.trySetException(e);
            }
        }).start();
    }
}
