package com.zentenex;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.luck.picture.lib.R;

public class PasswordProtectionSMSActivity_ViewBinding implements Unbinder {
    public PasswordProtectionSMSActivity target;

    @UiThread
    public PasswordProtectionSMSActivity_ViewBinding(PasswordProtectionSMSActivity target, View source) {
        this.target = target;

        target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
        target.mSubmit = Utils.findRequiredViewAsType(source, com.zentenex.album.R.id.submit, "field 'mSubmit'", TextView.class);
        target.mPhone = Utils.findRequiredViewAsType(source, com.zentenex.album.R.id.phone, "field 'mPhone'", AppCompatEditText.class);
        target.mCode = Utils.findRequiredViewAsType(source, com.zentenex.album.R.id.code, "field 'mCode'", AppCompatEditText.class);
        target.mGetcode = Utils.findRequiredViewAsType(source, com.zentenex.album.R.id.getcode, "field 'mGetcode'", TextView.class);
    }

    @Override
    public void unbind() {
        PasswordProtectionSMSActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mToolbar = null;
        target.mSubmit = null;
        target.mPhone = null;
        target.mCode = null;
        target.mGetcode = null;
    }
}
