package app.pkg.util;

import java.util.Locale;

public class FileExtensions {
    // Lower-case extension without the dot, "" when the name has none.
    public static String getExtension(String name) {
        int dot = name.lastIndexOf('.');
        return dot < 0 ? "" : name.substring(dot + 1).toLowerCase(Locale.US);
    }
}
