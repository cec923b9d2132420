/*
 * A titled group of duplicate files. SectionAdapter shows the title and lists the items.
 */
package app.model;

import java.util.ArrayList;

public class DuplicateGroup {
    public ArrayList<DuplicateFile> items;
    public String title;
}
