/*
 * Wraps a string list; the reference is stored as given, not copied.
 */
package app.data;

import java.util.List;

public class StringList {

    public List<String> items;

    public StringList(List<String> items) {
        this.items = items;
    }
}
