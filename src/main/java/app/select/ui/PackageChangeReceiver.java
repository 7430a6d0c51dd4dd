package app.select.ui;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import app.data.LabeledPair;
import app.pkg.util.bus.RxBus;

public class PackageChangeReceiver extends BroadcastReceiver {

	// Each change is posted only while the bus has subscribers.
	@Override public void onReceive(Context context, Intent intent) {

		switch (intent.getAction()) {
			case Intent.ACTION_PACKAGE_ADDED: {
				// This is the intent's data URI as a string, not a bare package name.
				String name = intent.getDataString();
				boolean replace = intent.getBooleanExtra(Intent.EXTRA_REPLACING, false);
				// Adds and removes that are part of an update are skipped, so an update is
				// reported once, as "replace".
				if (!TextUtils.isEmpty(name) && !replace) {
					RxBus bus = RxBus.Holder.INSTANCE;
					LabeledPair event = new LabeledPair(name, "add");
					if (bus.subject.hasObservers()) {
						bus.subject.onNext(event);
					}
				}
				break;
			}
			case Intent.ACTION_PACKAGE_REMOVED: {
				String name = intent.getDataString();
				boolean replace = intent.getBooleanExtra(Intent.EXTRA_REPLACING, false);
				if (!TextUtils.isEmpty(name) && !replace) {
					RxBus bus = RxBus.Holder.INSTANCE;
					LabeledPair event = new LabeledPair(name, "remove");
					if (bus.subject.hasObservers()) {
						bus.subject.onNext(event);
					}
				}
				break;
			}
			case Intent.ACTION_PACKAGE_REPLACED: {
				String name = intent.getDataString();
				boolean replace = intent.getBooleanExtra(Intent.EXTRA_REPLACING, false);
				// Only replacements flagged with EXTRA_REPLACING are reported.
				if (!TextUtils.isEmpty(name) && replace) {
					RxBus bus = RxBus.Holder.INSTANCE;
					LabeledPair event = new LabeledPair(name, "replace");
					if (bus.subject.hasObservers()) {
						bus.subject.onNext(event);
					}
				}
				break;
			}
			default:break;
		}

	}

}
