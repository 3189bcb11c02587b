// Stand-in for the Firebase SDK (not served by any registry): a path in the storage folder.
package com.google.firebase.storage;

import android.net.Uri;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.io.File;
import java.io.FileNotFoundException;

public class StorageReference {
    private final String path;

    StorageReference(String path) {
        StringBuilder p = new StringBuilder();
        for (String part : path.split("/")) if (!part.isEmpty()) p.append(p.length() == 0 ? "" : "/").append(part);
        this.path = p.toString();
    }

    File file() {
        return new File(FirebaseStorage.folder(), path);
    }

    public StorageReference child(String path) {
        return new StorageReference(this.path + "/" + path);
    }

    public UploadTask putFile(Uri uri) {
        return new UploadTask(this, uri, null);
    }

    public UploadTask putBytes(byte[] bytes) {
        return new UploadTask(this, null, bytes);
    }

    public FileDownloadTask getFile(File destination) {
        return new FileDownloadTask(this, destination);
    }

    /**
     * This stub gives a file Uri for the local copy, unlike Firebase, which gives an https
     * download URL.
     */
    public Task<Uri> getDownloadUrl() {
        File file = file();
        return file.isFile() ? Tasks.forResult(Uri.fromFile(file)) : Tasks.forException(new FileNotFoundException("Object does not exist at location: " + path));
    }

    @Override
    public String toString() {
        return "gs://local/" + path;
    }
}
