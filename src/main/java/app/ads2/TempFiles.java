/*
 * Maps a name to name.tmp inside a directory; a null argument gives null.
 */
package app.ads2;

import java.io.File;

public final class TempFiles {
    public TempFiles() {
    }

    public static File tempFileFor(File dir, String name) {
        return (dir == null || name == null) ? null : new File(dir, name.concat(".tmp"));
    }
}
