/*
 * Looks up the toolbar in the given root view and stores it in the editor's mToolbar field; unbind
 * clears that field and can run only once per binding.
 */
package com.zentenex.texteditor;

import android.view.View;

import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.luck.picture.lib.R;

public class Editor_ViewBinding implements Unbinder {
  public Editor target;

  @UiThread
  public Editor_ViewBinding(Editor target, View source) {
    this.target = target;

    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
  }

  @Override
  public void unbind() {
    Editor target = this.target;
    // A second call finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mToolbar = null;
  }
}
