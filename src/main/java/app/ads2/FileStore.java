/*
 * Abstracts looking up a file by name and getting a directory.
 */
package app.ads2;

import java.io.File;

public interface FileStore {
    File getFile(String fileName);

    File getDirectory();
}
