/*
 * Wraps a tag list; the reference is stored as given, not copied.
 */
package app.data;

import java.util.List;

public class TagList {

    public List<String> tags;

    public TagList(List<String> tags) {
        this.tags = tags;

    }
}
