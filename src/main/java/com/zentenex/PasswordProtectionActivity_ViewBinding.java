package com.zentenex;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.luck.picture.lib.R;

public class PasswordProtectionActivity_ViewBinding implements Unbinder {
  public PasswordProtectionActivity target;

  @UiThread
  public PasswordProtectionActivity_ViewBinding(PasswordProtectionActivity target, View source) {
    this.target = target;

    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
    target.mTakePhoto = Utils.findRequiredViewAsType(source, com.zentenex.album.R.id.take_photo, "field 'mTakePhoto'", TextView.class);
    target.mSkip = Utils.findRequiredViewAsType(source, com.zentenex.album.R.id.skip, "field 'mSkip'", TextView.class);
    target.face = Utils.findRequiredViewAsType(source, com.zentenex.album.R.id.face, "field 'face'", ImageView.class);
  }

  @Override
  public void unbind() {
    PasswordProtectionActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mToolbar = null;
    target.mTakePhoto = null;
    target.mSkip = null;
    target.face = null;
  }
}
