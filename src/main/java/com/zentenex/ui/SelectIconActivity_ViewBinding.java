/*
 * Fills SelectIconActivity's toolbar and icon list fields from the given root view on construction
 * and nulls both on unbind, which throws if called twice.
 */
package com.zentenex.ui;

import android.view.View;

import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.luck.picture.lib.R;

public class SelectIconActivity_ViewBinding implements Unbinder {
  public SelectIconActivity target;

  @UiThread
  public SelectIconActivity_ViewBinding(SelectIconActivity target, View source) {
    this.target = target;

    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
    // The toolbar id comes from the picture library's R class and the list id from the app's own,
    // matching the @BindView annotations.
    target.mIconRv = Utils.findRequiredViewAsType(source, com.zentenex.album.R.id.iconrv, "field 'mIconRv'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    SelectIconActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mToolbar = null;
    target.mIconRv = null;
  }
}
