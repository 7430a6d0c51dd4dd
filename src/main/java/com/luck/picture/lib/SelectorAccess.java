package com.luck.picture.lib;

import android.app.Activity;

import androidx.fragment.app.Fragment;

/**
 * Opens the selector's package-private getters to the fork's selection model.
 */
public class SelectorAccess {
    public static Activity getActivity(PictureSelector selector) {
        return selector.getActivity();
    }

    public static Fragment getFragment(PictureSelector selector) {
        return selector.getFragment();
    }
}
