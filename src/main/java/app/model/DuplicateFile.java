/*
 * A file in a duplicate group. selected starts true, so the file shows checked.
 */
package app.model;

import java.io.File;

public class DuplicateFile {
    public File file;
    public boolean selected = true;
}
