/*
 * Base activity that applies the saved language and theme before inflating its layout. It then
 * binds views with ButterKnife, sets the status bar flag and padding, and registers itself on the
 * Scheduler's activity stack. initData runs before the status bar setup and initViews after it.
 * stopTime, set in onStop, is read by AppLockCallbacks to skip the lock screen, and onDestroy
 * removes the activity from the stack.
 */
package ui.base;

import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Build;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.MenuItem;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.Nullable;

import butterknife.ButterKnife;

import com.zentenex.album.R;
import com.zentenex.base.BActivity;

import app.dialog.LoadingDialog;
import app.manager.Scheduler;
import app.tools.android.core.common.util.ActivityUtils;

import app.pkg.util.AppConfig;
import app.pkg.util.ThemeTable;
import app.pkg.util.ThemeUtils;

import java.util.Locale;
import java.util.Stack;

public abstract class BaseThemedActivity extends BActivity {
	public LoadingDialog loadingDialog;
	public long foregroundTime = 0;

	public BaseThemedActivity() {
		this.getClass().getSimpleName();
	}

	//判断当前应当在Activity中显示状态栏
	public abstract boolean isStatusBarTranslucent();

	//判断当前应当以状态栏高度为当前Activity布局进行pading状态栏高度
	public abstract boolean useStatusBarPadding();

	@Override
	public void onCreate(@Nullable Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		AppConfig config = AppConfig.getInstance();
		// Setting 0 follows the system locale, 1 is English, 2 Simplified Chinese and 3
		// Traditional Chinese; any other value falls back to English.
		int language = ActivityUtils.getIntSetting(config.context, "language");
		Locale locale;
		switch (language) {
			case 0:
				Locale local;
				// Before API 24 a Configuration has a single locale field; from N on, the first
				// entry of the locale list is used.
				if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
					local = config.context.getResources().getConfiguration().locale;
				} else {
					local = config.context.getResources().getConfiguration().getLocales().get(0);
				}
				// Locale.equals compares language, country and variant. So en_US does not equal
				// Locale.ENGLISH and falls through to the English default, while zh_CN matches
				// SIMPLIFIED_CHINESE.
				if (local.equals(Locale.ENGLISH)) {
					locale = Locale.ENGLISH;
				} else if (local.equals(Locale.SIMPLIFIED_CHINESE)) {
					locale = Locale.SIMPLIFIED_CHINESE;
				} else if (local.equals(Locale.TRADITIONAL_CHINESE)) {
					locale = Locale.TRADITIONAL_CHINESE;
				} else {
					locale = Locale.ENGLISH;
				}
				break;
			case 1:
				locale = Locale.ENGLISH;
				break;
			case 2:
				locale = Locale.SIMPLIFIED_CHINESE;
				break;
			case 3:
				locale = Locale.TRADITIONAL_CHINESE;
				break;
			default:
				locale = Locale.ENGLISH;
				break;
		}
		// On N and later only the JVM default locale is set; older versions also update the app
		// context's resource configuration.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
			Locale.setDefault(locale);
		} else {
			Resources resources = config.context.getResources();
			Configuration configuration = resources.getConfiguration();
			DisplayMetrics dm = resources.getDisplayMetrics();
			configuration.locale = locale;
			resources.updateConfiguration(configuration, dm);
		}
		// If the activity's info cannot be found, no theme is applied and the manifest theme
		// stays.
		try {
			int theme = getPackageManager().getActivityInfo(getComponentName(), 0).theme;
			// Activities declared with AppThemeLaunch keep it. Others take ThemeTable.styles at
			// the theme index, column 1 in night mode and 0 otherwise.
			if (theme != R.style.AppThemeLaunch) {

				int themeIndex = ThemeUtils.getThemeIndex(this);
				int nightIndex = ThemeUtils.isNightMode(this) ? 1 : 0;
				theme = ThemeTable.styles[themeIndex][nightIndex];
			}
			setTheme(theme);
		} catch (PackageManager.NameNotFoundException e) {
		}

		// setTheme has to come first so the views inflated here use the chosen theme.
		setContentView(getLayoutId());

		// 注册到ButterKnife
		ButterKnife.bind(this);

		initData(savedInstanceState);

		// Both branches write the flag, so the window ends up matching isStatusBarTranslucent
		// either way.
		if (isStatusBarTranslucent()) {
			Window window = getWindow();
			WindowManager.LayoutParams attributes = window.getAttributes();
			attributes.flags |= WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS;
			window.setAttributes(attributes);
		} else {
			Window window = getWindow();
			WindowManager.LayoutParams attributes = window.getAttributes();
			attributes.flags &= (~WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
			window.setAttributes(attributes);
		}

		if (useStatusBarPadding()) {
			int height = ActivityUtils.getStatusBarHeight(this);
			ActivityUtils.setContentPadding(this, height, 0);
		}

		initViews();

		Scheduler.getInstance();
		// The stack is created on first use if it has not been created yet.
		if (Scheduler.activityStack == null) {
			Scheduler.activityStack = new Stack<>();
		}
		Scheduler.activityStack.add(this);
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		Scheduler.getInstance();
		Scheduler.activityStack.remove(this);
		finish();
	}

	public abstract void initData(Bundle savedInstanceState);

	/**
	 * Relaunches the activity with its own intent. Zero transitions around finish, plus
	 * NO_ANIMATION, hide the swap, and onCreate reapplies the language and theme.
	 */
	public void restart() {
		Intent intent = getIntent();
		//进入的动画
		overridePendingTransition(0, 0);
		intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
		finish();
		//退出的动画
		overridePendingTransition(0, 0);
		startActivity(intent);
	}

	//父类调用用于关闭加载动画
	public void dismissLoading() {
		// Posted to the UI thread so worker threads can call this; a missing or hidden dialog is
		// left alone and any exception is ignored.
		runOnUiThread(new Runnable() {
			@Override
			public void run() {
				try {
					if (loadingDialog != null) {
						Dialog dialog = loadingDialog.dialog;
						if (dialog != null && dialog.isShowing()) {
							loadingDialog.dismiss();
						}
					}
				} catch (Exception e) {
				}
			}
		});
	}

	//父类布局定义方法
	public abstract int getLayoutId();

	//父类控件初始化
	public abstract void initViews();

	public void resetStartTime() {
		foregroundTime = 0;
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		// The toolbar home button closes the activity instead of navigating to a parent.
		if (item.getItemId() == android.R.id.home) {
			finish();
			return true;
		}
		return super.onOptionsItemSelected(item);
	}

	@Override
	public void onResume() {
		super.onResume();
		// foregroundTime is zeroed here and on stop, so the lock check in AppLockCallbacks in
		// practice compares the clock with stopTime alone.
		foregroundTime = 0;
	}

	@Override
	public void onStop() {
		super.onStop();
		resetStartTime();
		stopTime = System.currentTimeMillis();
	}

	//停止时间
	public long stopTime = 0;
}
