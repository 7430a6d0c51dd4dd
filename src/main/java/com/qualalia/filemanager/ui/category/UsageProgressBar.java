package com.qualalia.filemanager.ui.category;

import android.app.ActivityManager;
import android.content.Context;
import android.os.StatFs;
import android.util.AttributeSet;

import com.daimajia.numberprogressbar.NumberProgressBar;

import app.tools.android.core.common.util.KeyValueStore;

/**
 * Percentage of memory (tag "memory") or of the storage root (any other tag) in use.
 */
public class UsageProgressBar extends NumberProgressBar {
    public long total;
    public long free;

    public UsageProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void refresh() {
        if ("memory".equals(getTag())) {
            ActivityManager.MemoryInfo info = new ActivityManager.MemoryInfo();
            ((ActivityManager) getContext().getSystemService(Context.ACTIVITY_SERVICE)).getMemoryInfo(info);
            total = info.totalMem;
            free = info.availMem;
        } else {
            StatFs stat = new StatFs(KeyValueStore.getRootPath());
            total = stat.getTotalBytes();
            free = stat.getAvailableBytes();
        }
        setProgress(total == 0 ? 0 : (int) ((total - free) * 100 / total));
    }
}
