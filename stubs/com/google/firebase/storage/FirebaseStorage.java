// Stand-in for the Firebase SDK (not served by any registry): files kept in the folder named by the
// system property yocinemate.storage (default: yocinemate-storage in the temp folder).
package com.google.firebase.storage;

import android.net.Uri;

import java.io.File;

public class FirebaseStorage {
    private static final FirebaseStorage INSTANCE = new FirebaseStorage();

    public static FirebaseStorage getInstance() {
        return INSTANCE;
    }

    static File folder() {
        String folder = System.getProperty("yocinemate.storage", "");
        return folder.isEmpty() ? new File(System.getProperty("java.io.tmpdir"), "yocinemate-storage") : new File(folder);
    }

    public StorageReference getReference() {
        return new StorageReference("");
    }

    public StorageReference getReference(String path) {
        return new StorageReference(path);
    }

    /** Takes the file: URLs getDownloadUrl hands out, gs://bucket/path and https://.../o/path download URLs. */
    public StorageReference getReferenceFromUrl(String url) {
        Uri uri = Uri.parse(url);
        String path = uri.getPath(), folder = folder().getAbsolutePath() + "/";
        if ("file".equals(uri.getScheme()) && path != null && path.startsWith(folder)) return new StorageReference(path.substring(folder.length()));
        if ("gs".equals(uri.getScheme()) && path != null) return new StorageReference(path);
        if ("https".equals(uri.getScheme()) && path != null && path.contains("/o/")) return new StorageReference(path.substring(path.indexOf("/o/") + 3));
        throw new IllegalArgumentException("The storage Uri could not be parsed: " + url);
    }
}
