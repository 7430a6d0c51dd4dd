package com.qualalia.filemanager.base;

import android.app.Application;
import android.content.Context;

import androidx.preference.PreferenceManager;

import com.bumptech.glide.Glide;

import org.litepal.LitePal;

import java.io.InputStream;

import app.crypto.glide.EncryptedFileLoaderFactory;
import app.crypto.glide.EncryptedFileModel;

import ui.base.AppLockCallbacks;
import ui.base.LockManager;

public class App extends Application {
    public static App instance;
    public static App c;
    public static Context context;

    // Set from the emergency_exit preference; the flip detector reads it.
    public static boolean emergencyExit;

    // When the app last went to the background; 0 when it is in front.
    public long backgroundTime = 0;
    // How long the app may stay in the background without being locked.
    public long lockDelay = 0;

    public LockManager lockManager;

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        c = this;
        context = this;
        LitePal.initialize(this);
        // Stored files load through the decrypting loader, ahead of Glide's own URL loader.
        Glide.get(this).getRegistry().prepend(EncryptedFileModel.class, InputStream.class, new EncryptedFileLoaderFactory());
        emergencyExit = PreferenceManager.getDefaultSharedPreferences(this).getBoolean("emergency_exit", false);
        lockManager = new LockManager();
        registerActivityLifecycleCallbacks(lockManager);
        registerActivityLifecycleCallbacks(new AppLockCallbacks(lockManager));
    }

    public void setBackgroundTime(long backgroundTime) {
        this.backgroundTime = backgroundTime;
    }

    public void setTimeout(long timeout) {
        this.lockDelay = timeout;
    }

    public void ignorePassword(Long timeout) {
        setTimeout(timeout);
    }
}
