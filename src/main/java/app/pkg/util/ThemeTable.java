package app.pkg.util;

import com.zentenex.album.R;

/**
 * Theme styles by theme index; the second index is 0 by day, 1 by night.
 */
public class ThemeTable {
    public static int[][] styles = {
            {R.style.AppTheme, R.style.AppTheme_Night}
    };
}
