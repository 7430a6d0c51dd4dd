/*
 * Fills RestPasswordActivity's toolbar and three option TextViews from the root view and throws
 * with the field name if any id is missing or mistyped; unbind nulls them all and refuses a second
 * call.
 */
package com.zentenex;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.luck.picture.lib.R;

public class RestPasswordActivity_ViewBinding implements Unbinder {
  public RestPasswordActivity target;

  @UiThread
  public RestPasswordActivity_ViewBinding(RestPasswordActivity target, View source) {
    this.target = target;

    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
    // The three options use the app's R ids, while the toolbar id comes from the picture library's
    // R class.
    target.mFace = Utils.findRequiredViewAsType(source, com.zentenex.album.R.id.face, "field 'mFace'", TextView.class);
    target.mPhone = Utils.findRequiredViewAsType(source, com.zentenex.album.R.id.phone, "field 'mPhone'", TextView.class);
    target.mContactUs = Utils.findRequiredViewAsType(source, com.zentenex.album.R.id.contact_us, "field 'mContactUs'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RestPasswordActivity target = this.target;
    // target is null after the first unbind, which is what makes a repeat call throw here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mToolbar = null;
    target.mFace = null;
    target.mPhone = null;
    target.mContactUs = null;
  }
}
