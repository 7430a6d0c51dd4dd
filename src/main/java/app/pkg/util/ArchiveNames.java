package app.pkg.util;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class ArchiveNames {
    // The current time as an archive's base name, e.g. 20240131_235959.
    public static String timestamp() {
        return new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.US).format(new Date());
    }
}
