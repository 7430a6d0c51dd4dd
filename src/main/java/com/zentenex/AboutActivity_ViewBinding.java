/*
 * Fills AboutActivity's four view fields from a source view and clears them again on unbind. Each
 * lookup is by id and expected class.
 */
package com.zentenex;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;

import butterknife.internal.Utils;

import com.luck.picture.lib.R;

public class AboutActivity_ViewBinding implements Unbinder {
  public AboutActivity target;

  @UiThread
  public AboutActivity_ViewBinding(AboutActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view has another type, so a layout
    // lacking any of these ids fails here.
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
    target.mVersion = Utils.findRequiredViewAsType(source, com.zentenex.album.R.id.version, "field 'mVersion'", TextView.class);
    target.mUid = Utils.findRequiredViewAsType(source, com.zentenex.album.R.id.uid, "field 'mUid'", TextView.class);
    target.mPrivacy = Utils.findRequiredViewAsType(source, com.zentenex.album.R.id.privacy, "field 'mPrivacy'", TextView.class);
  }

  @Override
  public void unbind() {
    AboutActivity target = this.target;
    // A second unbind throws, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mToolbar = null;
    target.mVersion = null;
    target.mUid = null;
    target.mPrivacy = null;
  }
}
