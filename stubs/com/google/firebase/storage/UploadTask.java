// Stand-in for the Firebase SDK (not served by any registry): copies a Uri's content or bytes into
// the storage folder.
package com.google.firebase.storage;

import android.net.Uri;

import com.google.firebase.FirebaseApp;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;

public class UploadTask extends StorageTask<UploadTask.TaskSnapshot> {
    private final StorageReference reference;
    private final Uri uri;
    private final byte[] bytes;

    UploadTask(StorageReference reference, Uri uri, byte[] bytes) {
        this.reference = reference;
        this.uri = uri;
        this.bytes = bytes;
    }

    @Override
    TaskSnapshot transfer() throws IOException {
        // In this stub the content is copied into a local file under the storage folder, whereas
        // Firebase uploads it to a storage bucket.
        InputStream in = bytes != null ? new ByteArrayInputStream(bytes) : FirebaseApp.getInstance().getApplicationContext().getContentResolver().openInputStream(uri);
        return new TaskSnapshot(copy(in, reference.file()));
    }

    public class TaskSnapshot {
        private final long bytes;

        TaskSnapshot(long bytes) {
            this.bytes = bytes;
        }

        public long getBytesTransferred() {
            return bytes;
        }

        public long getTotalByteCount() {
            return bytes;
        }
    }
}
