package app.model;

import android.content.pm.PackageInfo;
import android.graphics.drawable.Drawable;

/**
 * One installed app as the loader builds it and the app list shows it; ordered by label.
 */
public class AppInfo implements Comparable<AppInfo> {
    public PackageInfo packageInfo;
    public String packageName;
    public String label;
    public Drawable icon;
    public boolean isSystem;
    public long size;
    public long lastModified;

    @Override
    public int compareTo(AppInfo other) {
        return label.compareToIgnoreCase(other.label);
    }
}
