/*
 * Fills ContactUSActivity's four view fields from a source view and nulls them on unbind.
 */
package com.zentenex;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;

import butterknife.internal.Utils;

import com.luck.picture.lib.R;

public class ContactUSActivity_ViewBinding implements Unbinder {
  public ContactUSActivity target;

  @UiThread
  public ContactUSActivity_ViewBinding(ContactUSActivity target, View source) {
    this.target = target;

    // Each lookup throws if its id is absent or the view is not of the given class, so all four
    // views must exist in the layout.
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
    target.mContent = Utils.findRequiredViewAsType(source, cn.jzvd.R.id.content, "field 'mContent'", ImageView.class);
    target.mVersion = Utils.findRequiredViewAsType(source, com.zentenex.album.R.id.version, "field 'mVersion'", TextView.class);
    target.mUid = Utils.findRequiredViewAsType(source, com.zentenex.album.R.id.uid, "field 'mUid'", TextView.class);
  }

  @Override
  public void unbind() {
    ContactUSActivity target = this.target;
    // Unbinding twice throws, since the first call cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the activity's references to the views after unbind.
    target.mToolbar = null;
    target.mContent = null;
    target.mVersion = null;
    target.mUid = null;
  }
}
