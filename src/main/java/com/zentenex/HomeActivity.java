/*
 * Main tabbed screen. onCreate picks a theme from the manifest entry or from the stored theme
 * settings, ties the toolbar and the bottom navigation to one NavController, registers a shake
 * listener on the accelerometer and starts the native-ad setup. onResume may open
 * PasswordProtectionActivity once per instance when no protection value is stored. onDestroy
 * unregisters the shake listener that onCreate registered. The toolbar reference is filled by the
 * ViewBinding class and installed as the action bar in initData.
 */
package com.zentenex;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.appcompat.widget.Toolbar;
import androidx.navigation.NavController;
import androidx.navigation.Navigation;
import androidx.navigation.ui.AppBarConfiguration;
import androidx.navigation.ui.NavigationUI;

import butterknife.BindView;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.qualalia.filemanager.base.App;
import com.luck.picture.lib.R;
import com.zentenex.util.topon.ToponUtil;

import app.settings.ShakeSilentDetector;
import app.tools.android.core.common.util.KeyValueStore;
import ui.base.BaseThemedActivity;
import app.pkg.util.ThemeTable;
import app.pkg.util.ThemeUtils;

public class HomeActivity extends BaseThemedActivity {

    @BindView(R.id.toolbar)
    public Toolbar mToolbar;

    public BottomNavigationView navView;
    public ShakeSilentDetector shakeDetector;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //Retrieve the theme specified in the manifest
        int theme;
        try {
            PackageManager pm = getPackageManager();
            // Flag 0 requests no extra metadata; only the theme resource id of this activity's
            // manifest entry is read from the result.
            ActivityInfo info = pm.getActivityInfo(getComponentName(), 0);
            theme = info.theme;
            // Only a manifest theme other than the launch style switches to the theme table. The
            // row comes from ThemeUtils.getThemeIndex and the column is 1 in night mode and 0
            // otherwise, so theme index 2 at night selects styles[2][1].
            if (theme != com.zentenex.album.R.style.AppThemeLaunch) {
                setTheme(ThemeTable.styles[ThemeUtils.getThemeIndex(HomeActivity.this)][ThemeUtils.isNightMode(HomeActivity.this) ? 1 : 0]);
            } else {
                setTheme(theme);
            }
        } catch (PackageManager.NameNotFoundException e) {
            // keep the current theme
        }
        navView = findViewById(com.zentenex.album.R.id.nav_view);
        // Passing each menu ID as a set of Ids because each
        // menu should be considered as top level destinations.
        AppBarConfiguration appBarConfiguration = new AppBarConfiguration.Builder(com.zentenex.album.R.id.navigation_home, com.zentenex.album.R.id.navigation_dashboard).build();

        // Both setup calls share this one controller, so the toolbar title, the bottom bar
        // selection and the fragment shown in nav_host_fragment stay in step.
        NavController navController = Navigation.findNavController(this, com.zentenex.album.R.id.nav_host_fragment);
        NavigationUI.setupWithNavController(mToolbar, navController, appBarConfiguration);
        NavigationUI.setupWithNavController(navView, navController);
        // The activity's title follows the tab too, so the label does not replace it after onCreate.
        navController.addOnDestinationChangedListener((controller, destination, arguments) -> setTitle(destination.getLabel()));


        // The accelerometer listener is registered with normal delay until this activity is
        // destroyed.
        shakeDetector = new ShakeSilentDetector();
        // The sensor manager is stored on the detector first, because the default-sensor lookup
        // here and the unregistration in onDestroy both read it from that field.
        shakeDetector.sensorManager = (SensorManager) getSystemService(Context.SENSOR_SERVICE);
        Sensor accelerometer = shakeDetector.sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER);
        // The listener is an inner class of the detector, so it is created through this detector
        // instance; onDestroy unregisters this same object.
        shakeDetector.listener = shakeDetector.new AccelerometerListener();
        shakeDetector.sensorManager.registerListener(shakeDetector.listener, accelerometer, SensorManager.SENSOR_DELAY_NORMAL);


        // Initialisation runs before the first load request on the same ToponUtil singleton.
        ToponUtil.getInstance().initNativeAd(this);
        ToponUtil.getInstance().loadNativeAd(this);
    }

    @Override
    public void onDestroy() {
        // Unregistering before super.onDestroy stops accelerometer callbacks once the activity is
        // gone; it relies on onCreate having created shakeDetector.
        shakeDetector.sensorManager.unregisterListener(shakeDetector.listener);
        super.onDestroy();
    }

    @Override
    public void initViews() {

    }

    @Override
    public void resetStartTime() {

    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    public boolean useStatusBarPadding() {
        return false;
    }

    @Override
    public boolean isStatusBarTranslucent() {
        return false;
    }

    @Override
    public int getLayoutId() {
        return com.zentenex.album.R.layout.activity_home;
    }


    /**
     * Stays false until onResume launches the protection screen, so later resumes of this
     * instance, such as returning from that screen, do not launch it again.
     */
    public boolean passwordPrompted = false;


    @Override
    public void initData(Bundle savedInstanceState) {
        //Set up Toolbar
        if (mToolbar != null) {
            try {
                // Any exception from installing the toolbar as the action bar is swallowed, which
                // leaves the screen without an action bar.
                setSupportActionBar(mToolbar);
            } catch (Exception e) {
            }
        }
    }

    @Override
    public void onStart() {
        System.out.println("PasswordProtectionActivity Home Onstart");
        super.onStart();

    }

    @Override
    public void onResume() {
        super.onResume();


        if (!passwordPrompted) {

            // TextUtils.isEmpty treats null and "" alike, so a key that was never stored counts as
            // no protection.
            boolean noFaceProtection = TextUtils.isEmpty(KeyValueStore.getString("password_protection"));
            boolean noSmsProtection = TextUtils.isEmpty(KeyValueStore.getString("password_protection_sms"));

            // The screen is launched only when both keys are empty. With either key set, nothing
            // happens and the flag stays false, so the check runs again on every resume.
            if (noFaceProtection && noSmsProtection) {
                Intent intent = new Intent(App.c, PasswordProtectionActivity.class);
                startActivity(intent);
                passwordPrompted = true;
            }
        }
    }


}
