/*
 * Binds RetrievePasswordActivity's toolbar, take-photo and skip buttons and face preview from the
 * root view, throwing with the field name if a view is missing or of the wrong type; unbind clears
 * all four and rejects a second call.
 */
package com.zentenex;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.luck.picture.lib.R;

public class RetrievePasswordActivity_ViewBinding implements Unbinder {
  public RetrievePasswordActivity target;

  @UiThread
  public RetrievePasswordActivity_ViewBinding(RetrievePasswordActivity target, View source) {
    this.target = target;

    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
    target.mTakePhoto = Utils.findRequiredViewAsType(source, com.zentenex.album.R.id.take_photo, "field 'mTakePhoto'", TextView.class);
    target.mSkip = Utils.findRequiredViewAsType(source, com.zentenex.album.R.id.skip, "field 'mSkip'", TextView.class);
    // face has to be an ImageView because onActivityResult sets a URI or a bitmap on it.
    target.face = Utils.findRequiredViewAsType(source, com.zentenex.album.R.id.face, "field 'face'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RetrievePasswordActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared first, so any later unbind fails the check above.
    this.target = null;

    target.mToolbar = null;
    target.mTakePhoto = null;
    target.mSkip = null;
    target.face = null;
  }
}
