package app.pkg.util;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import android.util.Log;

import app.model.AppInfo;
import app.tools.android.core.common.util.ActivityUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import rx.Observable;
import rx.Subscriber;

/**
 * Emits one sorted list of installed apps, then completes.
 */
public final class InstalledPackagesLoader implements Observable.OnSubscribe<List<AppInfo>> {

	public final Context context;
	public final boolean skipSystemApps;

	public InstalledPackagesLoader(Context context, boolean skipSystemApps) {
		this.context = context;
		this.skipSystemApps = skipSystemApps;
	}

	@Override
	public void call(Subscriber<? super List<AppInfo>> subscriber) {
		PackageManager packageManager = context.getApplicationContext().getPackageManager();
		List<PackageInfo> installedPackages = new ArrayList<>();
		// If the query fails, an empty list is still emitted.
		try {
			installedPackages = packageManager.getInstalledPackages(0);
		} catch (Exception e) {
			e.printStackTrace();
		}

		List<AppInfo> installedApps = new ArrayList<>();
		for (PackageInfo packageInfo : installedPackages) {
			AppInfo packageInfoWrapper = new AppInfo();
			ApplicationInfo applicationInfo = packageInfo.applicationInfo;
			long lastModified;
			if (skipSystemApps) {
				// System and disabled apps are left out.
				boolean system = false;
				if (applicationInfo != null) {
					int flags = applicationInfo.flags;
					// Updated system apps count as system too.
					if (((flags & ApplicationInfo.FLAG_SYSTEM) != 0) || (flags & ApplicationInfo.FLAG_UPDATED_SYSTEM_APP) != 0) {
						system = true;
					} else {
						system = false;
					}
				}
				if (system) {
					continue;
				}
				String packageName = packageInfo.packageName;
				// Defaults to disabled, so a failed lookup also drops the package.
				boolean disabled = true;
				try {
					disabled = !context.getPackageManager().getApplicationInfo(packageName, 0).enabled;
				} catch (Exception e) {
					e.printStackTrace();
				}
				Log.d("devlog", packageName + "isDisable :" + disabled);
				if (disabled) {
					continue;
				}
				packageInfoWrapper.packageInfo = packageInfo;
				packageInfoWrapper.packageName = packageInfo.packageName;
				packageInfoWrapper.label = applicationInfo.loadLabel(context.getApplicationContext().getPackageManager()).toString();
				packageInfoWrapper.icon = ActivityUtils.getAppIcon(context, packageInfo.packageName);
				// Always false here, since system apps were skipped above.
				packageInfoWrapper.isSystem = false;
				// Size stays 0 if the source file cannot be read.
				long length = 0;
				try {
					length = new File(applicationInfo.publicSourceDir).length();
				} catch (Exception e) {
					e.printStackTrace();
				}
				packageInfoWrapper.size = length;
				try {
					lastModified = new File(applicationInfo.sourceDir).lastModified();
				} catch (Exception e) {
					e.printStackTrace();
					// A timestamp of 0 marks an unreadable file.
					lastModified = 0;
				}
				packageInfoWrapper.lastModified = lastModified;
				installedApps.add(packageInfoWrapper);
			} else {
				packageInfoWrapper.packageInfo = packageInfo;
				packageInfoWrapper.packageName = packageInfo.packageName;
				packageInfoWrapper.label = applicationInfo.loadLabel(context.getApplicationContext().getPackageManager()).toString();
				packageInfoWrapper.icon = ActivityUtils.getAppIcon(context, packageInfo.packageName);
				// Same system test as the filter in the other branch.
				packageInfoWrapper.isSystem = (applicationInfo.flags & ApplicationInfo.FLAG_SYSTEM) != 0 || (applicationInfo.flags & ApplicationInfo.FLAG_UPDATED_SYSTEM_APP) != 0;
				long length = 0;
				try {
					length = new File(applicationInfo.publicSourceDir).length();
				} catch (Exception e) {
					e.printStackTrace();
				}
				packageInfoWrapper.size = length;
				try {
					lastModified = new File(applicationInfo.sourceDir).lastModified();
				} catch (Exception e) {
					e.printStackTrace();
					lastModified = 0;
				}
				packageInfoWrapper.lastModified = lastModified;
				installedApps.add(packageInfoWrapper);
			}
		}

		// Order comes from AppInfo's natural ordering.
		Collections.sort(installedApps);
		subscriber.onNext(installedApps);
		subscriber.onCompleted();
	}
}
