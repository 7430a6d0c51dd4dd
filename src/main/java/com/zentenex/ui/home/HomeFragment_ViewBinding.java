/*
 * Binds HomeFragment's two import buttons and its floating menu from the given root view and sends
 * both buttons' clicks to HomeFragment.onClick. The button views are kept in fields so that unbind
 * can detach their listeners as well as null the fragment's fields; a second unbind throws.
 */
package com.zentenex.ui.home;

import android.view.View;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.github.clans.fab.FloatingActionButton;
import com.github.clans.fab.FloatingActionMenu;
import com.zentenex.album.R;

public class HomeFragment_ViewBinding implements Unbinder {
  public HomeFragment target;

  public View photoButtonView;

  public View videoButtonView;

  @UiThread
  public HomeFragment_ViewBinding(HomeFragment target, View source) {
    this.target = target;

    View view;
    // The view is found once and then cast, so the same view both fills the field and gets the
    // click listener.
    photoButtonView = view = Utils.findRequiredView(source, R.id.fab_import_photo, "field 'fabImportPhoto' and method 'onClick'");
    target.fabImportPhoto = Utils.castView(view, R.id.fab_import_photo, "field 'fabImportPhoto'", FloatingActionButton.class);
    // DebouncingOnClickListener drops a click that arrives right after another, so a fast double
    // tap calls onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    videoButtonView = view = Utils.findRequiredView(source, R.id.fab_import_video, "field 'importVideo' and method 'onClick'");
    target.importVideo = Utils.castView(view, R.id.fab_import_video, "field 'importVideo'", FloatingActionButton.class);
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.floatingMenu = Utils.findRequiredViewAsType(source, R.id.floating_menu, "field 'floatingMenu'", FloatingActionMenu.class);
  }

  @Override
  public void unbind() {
    HomeFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.fabImportPhoto = null;
    target.importVideo = null;
    target.floatingMenu = null;

    // Clearing the listeners stops the views from calling into the fragment after unbinding.
    photoButtonView.setOnClickListener(null);
    photoButtonView = null;
    videoButtonView.setOnClickListener(null);
    videoButtonView = null;
  }
}
