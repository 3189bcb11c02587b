// Stand-in for the Firebase SDK (not served by any registry): copies a stored file to a local file.
package com.google.firebase.storage;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;

public class FileDownloadTask extends StorageTask<FileDownloadTask.TaskSnapshot> {
    private final StorageReference reference;
    private final File destination;

    FileDownloadTask(StorageReference reference, File destination) {
        this.reference = reference;
        this.destination = destination;
    }

    @Override
    TaskSnapshot transfer() throws IOException {
        copy(new FileInputStream(reference.file()), destination);
        return new TaskSnapshot();
    }

    public class TaskSnapshot {
    }
}
