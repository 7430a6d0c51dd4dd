/*
 * Builds the settings screen from root_preferences and hooks each entry. Most entries open an
 * activity on click, the emergency exit switch copies its new value into App.emergencyExit, and
 * onResume rewrites the app icon entry's summary from the saved icon key. Every key looked up here
 * must exist in the XML, since findPreference returns null for an unknown key and the listener
 * call that follows would then throw.
 */
package com.zentenex.ui.dashboard;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.preference.Preference;
import androidx.preference.PreferenceFragmentCompat;
import androidx.preference.PreferenceManager;

import com.qualalia.filemanager.base.App;
import com.zentenex.AboutActivity;
import com.zentenex.ContactUSActivity;
import com.zentenex.PasswordProtectionActivity;
import com.zentenex.PasswordProtectionSMSActivity;
import com.zentenex.QuestionActivity;
import com.zentenex.album.R;
import com.zentenex.calculator.PInputActivity;
import com.zentenex.ui.SelectIconActivity;

import app.settings.AppIcon;
import app.settings.AppIconManager;

public class DashboardFragment extends PreferenceFragmentCompat {
    public Preference appIconPref;
    public Preference changePasswordPref;
    public Preference emergencyExitPref;
    public Preference commonProblemPref;
    public Preference contactUsPref;
    public Preference aboutPref;
    public Preference passwordProtectionPref;
    public Preference passwordProtectionSmsPref;

    @Override
    public void onCreatePreferences(Bundle savedInstanceState, String rootKey) {
        // The preference tree is inflated first; every findPreference call below depends on it.
        setPreferencesFromResource(R.xml.root_preferences, rootKey);

        PreferenceManager.getDefaultSharedPreferences(App.instance);

        // appicon
        appIconPref = findPreference("appicon");
         appIconPref.setOnPreferenceClickListener(new Preference.OnPreferenceClickListener() {
             @Override
             public boolean onPreferenceClick(Preference preference) {
                 Intent intent = new Intent(getContext(), SelectIconActivity.class);
                 startActivity(intent);
                 // Returning false reports the click as unhandled, so an intent or fragment
                 // declared on this preference in XML can still run after the activity is started.
                 return false;
             }
         });

        // change_password
        changePasswordPref = findPreference("change_password");
        changePasswordPref.setOnPreferenceClickListener(new Preference.OnPreferenceClickListener() {
            @Override
            public boolean onPreferenceClick(Preference preference) {
                Intent intent = new Intent(getContext(), PInputActivity.class);
                // Adds an extra whose key and value are both change_password.
                intent.putExtra("change_password","change_password" );
                startActivity(intent);
                return false;
            }
        });

        // password_protection
        passwordProtectionPref = findPreference("password_protection");
        passwordProtectionPref.setOnPreferenceClickListener(new Preference.OnPreferenceClickListener() {
            @Override
            public boolean onPreferenceClick(Preference preference) {
                Intent intent = new Intent(getContext(), PasswordProtectionActivity.class);
                startActivity(intent);
                return false;
            }
        });

        // password_protection_sms
        passwordProtectionSmsPref = findPreference("password_protection_sms");
        passwordProtectionSmsPref.setOnPreferenceClickListener(new Preference.OnPreferenceClickListener() {
            @Override
            public boolean onPreferenceClick(Preference preference) {
                Intent intent = new Intent(getContext(), PasswordProtectionSMSActivity.class);
                startActivity(intent);
                return false;
            }
        });

        // emergency_exit
        this.emergencyExitPref = findPreference("emergency_exit");
        this.emergencyExitPref.setOnPreferenceChangeListener(new Preference.OnPreferenceChangeListener() {
            @Override
            public boolean onPreferenceChange(Preference preference, Object newValue) {
                // A value that is not a Boolean makes the cast throw; the exception is swallowed,
                // the field keeps its old value and the change is still accepted.
                try {
                    // Only changes are copied; App.emergencyExit is not set from the stored value
                    // when the screen opens.
                    App.emergencyExit = ((Boolean)newValue).booleanValue();
                }catch (Exception e) {

                }
                return true;
            }
        });

        // common_problem
        commonProblemPref = findPreference("common_problem");
        commonProblemPref.setOnPreferenceClickListener(new Preference.OnPreferenceClickListener() {
            @Override
            public boolean onPreferenceClick(Preference preference) {
                Intent intent = new Intent(getContext(), QuestionActivity.class);
                // The same change_password extra used for PInputActivity is also sent to
                // QuestionActivity.
                intent.putExtra("change_password","change_password" );
                startActivity(intent);
                return false;
            }
        });

        // contact_us
        contactUsPref = findPreference("contact_us");
        contactUsPref.setOnPreferenceClickListener(new Preference.OnPreferenceClickListener() {
            @Override
            public boolean onPreferenceClick(Preference preference) {
                Intent intent = new Intent(getContext(), ContactUSActivity.class);
                startActivity(intent);
                return false;
            }
        });

        // about_the_application
        aboutPref = findPreference("about_the_application");
        aboutPref.setOnPreferenceClickListener(new Preference.OnPreferenceClickListener() {
            @Override
            public boolean onPreferenceClick(Preference preference) {
                Intent intent = new Intent(getContext(), AboutActivity.class);
                startActivity(intent);
                return false;
            }
        });
    }


    @Override
    public void onResume() {
        super.onResume();

        // Runs on each return to this screen, so a choice made in SelectIconActivity shows up here
        // without reloading the preferences.
        long savedKey = AppIconManager.getSavedIconKey();
        if(savedKey == AppIconManager.DEFAULT_ICON_KEY) {
            appIconPref.setSummary(R.string.replace_this_app_icon);
        }else {
            AppIcon [] icons = AppIcon.values();
            AppIcon icon = null;
            // Linear search for the AppIcon with the saved key; if none matches, the summary keeps
            // whatever it had before.
            for (AppIcon value : icons) {
                if (savedKey == value.key) {
                    icon = value;
                    break;
                }
            }

            if(icon !=null) {
                // The matched icon's label fills the placeholder of setting_pretend_as.
                appIconPref.setSummary(getString(R.string.setting_pretend_as,icon.label));
            }
        }
    }

    @Override
    public void onViewCreated(@NonNull View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Converts 80 dp to pixels with rounding: on a density 2.0 screen, 80 × 2.0 + 0.5 = 160.5,
        // which truncates to 160 px of bottom padding.
        getListView().setPadding(0, 0, 0, (int) (80 * App.instance.getResources().getDisplayMetrics().density + 0.5f));
    }

}
