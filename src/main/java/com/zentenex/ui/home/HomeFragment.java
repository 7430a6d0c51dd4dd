/*
 * Lists the albums and drives album actions. Tapping an album opens the encrypted album selector
 * on it, tapping an item with no album opens the create dialog, and the two floating buttons
 * import photos or videos through the selector into MediaImporter. A menu item turns on an edit
 * mode in which the cancel item and the edit navigation replace the other menu items,
 * HomeActivity's navigation and the floating menu, and the adapter's selection feeds rename and
 * delete. optionsMenu, captured in onPrepareOptionsMenu, is shared by the menu handlers and
 * updateMenuVisibility and must be set before they run.
 */
package com.zentenex.ui.home;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.activity.OnBackPressedCallback;
import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.github.clans.fab.FloatingActionButton;
import com.github.clans.fab.FloatingActionMenu;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.luck.picture.lib.PictureSelectionModel;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.EncryptionAlbum;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.listener.OnEncryptionResultCallbackListener;
import com.zentenex.HomeActivity;
import com.zentenex.album.R;
import com.vellato.smiledialog.enums.SmileDialogType;
import com.zentenex.bean.model.Album;

import app.album.adapter.AlbumAdapter;
import app.album.callback.AlbumItemClickListener;
import app.album.dialog.CancelDialogListener;
import app.album.dialog.CreateAlbumDialog;
import app.album.dialog.RenameAlbumConfirmListener;
import app.dialog.DialogConfig;
import app.dialog.DialogController;
import app.file.utils.EncryptionFileUtils;
import app.home.callbacks.HomeFinishCallback;
import app.home.callbacks.HomeListCallback;
import app.home.callbacks.HomeTaskCallback;
import app.home.callbacks.HomeViewModel;
import app.media.MediaImporter;
import app.task.EncryptionAlbumSelectionModel;
import core.album.util.AlbumImageEngine;
import es.dmoral.toasty.Toasty;

import java.util.ArrayList;
import java.util.List;

public class HomeFragment extends Fragment {
    /**
     * context and activity are refreshed on each onCreateView and are used by the listeners
     * created there.
     */
    public Context context;
    public AppCompatActivity activity;

    /**
     * rootView survives view recreation, so the layout is inflated and bound only once per
     * fragment instance.
     */
    public View rootView;
    public AlbumAdapter albumAdapter;
    public RecyclerView recyclerView;

    /**
     * Set in onPrepareOptionsMenu and null until the menu has been prepared.
     */
    public Menu optionsMenu;
    public BottomNavigationView editNavigation;
    public HomeFragment() {
        new android.os.Handler();
    }

    /**
     * The three floating button fields are set by HomeFragment_ViewBinding when rootView is bound.
     */
    @BindView(R.id.floating_menu)
    public FloatingActionMenu floatingMenu;
    @BindView(R.id.fab_import_photo)
    public FloatingActionButton fabImportPhoto;
    @BindView(R.id.fab_import_video)
    public FloatingActionButton importVideo;

    @Override
    public View onCreateView(
            @NonNull LayoutInflater inflater,
            ViewGroup container,
            Bundle savedInstanceState
    ) {
        HomeViewModel homeViewModel =
                ViewModelProviders.of(this).get(HomeViewModel.class);

        // Inflating and binding only when rootView is null keeps the ButterKnife fields pointing
        // at the same kept views.
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.fragment_home, container, false);

            ButterKnife.bind(this, rootView);
        }

        // A view can have only one parent, so the kept view is detached from its old container;
        // returning it still attached would make adding it to the new container throw.
        if(rootView.getParent()!=null){
            ((ViewGroup) rootView.getParent()).removeView(rootView);
        }

        context = getContext();
        activity = (AppCompatActivity) getActivity();

        recyclerView = rootView.findViewById(R.id.recyclerView);
        // A new adapter is made each time the view is created, so its selection state starts
        // fresh; onResume fills it through loadAlbums.
        albumAdapter = new AlbumAdapter(context);

        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        recyclerView.setHasFixedSize(true);
        // The kept view already has its divider from the first creation.
        if (recyclerView.getItemDecorationCount() == 0) {
            recyclerView.addItemDecoration(new DividerItemDecoration(context, DividerItemDecoration.VERTICAL));
        }
        recyclerView.setAdapter(albumAdapter);

        albumAdapter.clickListener = new AlbumItemClickListener() {
            @Override
            public void onItemClick(View v, int position, Album album) {
                // A null album marks the item that stands for creating an album; HomeListCallback
                // receives the dialog's result.
                if (album == null) {
                    CreateAlbumDialog dialog = new CreateAlbumDialog();
                    HomeListCallback callback = new HomeListCallback(HomeFragment.this);
                    dialog.showCreateAlbumDialog(activity, callback);
                } else {
                    /**
                     * 进入加密相册，直接启动表单文件选择器
                     */
                    List<Album> homeAlbums = albumAdapter.albums;
                    // A null adapter list becomes an empty one so toEncryptionAlbums always gets a
                    // list.
                    if (homeAlbums == null) {
                        homeAlbums = new ArrayList<>();
                    }
                    List<EncryptionAlbum> targetAlbums = EncryptionFileUtils.toEncryptionAlbums(homeAlbums);
                    long currentAlbumId = album.getId();
                    // This selector is created from the activity and uses forResult with code 1,
                    // unlike the import buttons, which create it from the fragment and pass a
                    // callback.
                    new EncryptionAlbumSelectionModel(PictureSelector.create(activity), PictureMimeType.ofImage())
                            .encryptionAlbums(targetAlbums, currentAlbumId)
                            .theme(R.style.picture_default_style)
                            .imageEngine(AlbumImageEngine.getInstance())
                            .forResult(1);
                }
            }
        };

        editNavigation = rootView.findViewById(R.id.edit_album_nav);
        // A null tint list shows the menu icons in their own colors instead of the default tint.
        editNavigation.setItemIconTintList(null);
        editNavigation.setOnNavigationItemSelectedListener(new BottomNavigationView.OnNavigationItemSelectedListener() {
            @Override
            public boolean onNavigationItemSelected(@NonNull MenuItem item) {
                int itemId = item.getItemId();
                if (itemId == R.id.op_rename) {
                    // The cast requires getSelectedAlbums to return an ArrayList; any other List
                    // type throws ClassCastException.
                    ArrayList<Album> selectedAlbums = (ArrayList<Album>) albumAdapter.getSelectedAlbums();

                    // No selection gives a hint, more than one gives a warning, and exactly one
                    // opens the rename dialog.
                    if (selectedAlbums.size() == 0) {
                        Toasty.info(context, R.string.select_album_edit_name, Toast.LENGTH_SHORT).show();
                    } else if (selectedAlbums.size() > 1) {
                        Toasty.warning(context, getString(R.string.only_select_one),
                                Toast.LENGTH_LONG, true).show();
                    } else {
                        //重命名相册
                        CreateAlbumDialog createAlbumDialog = new CreateAlbumDialog();
                        AppCompatActivity activity = HomeFragment.this.activity;
                        // Exactly one album is selected on this branch, so index 0 is that album.
                        Album target = selectedAlbums.get(0);
                        HomeTaskCallback homeTaskCallback = new HomeTaskCallback(HomeFragment.this);
                        activity.getExternalFilesDir("files");
                        // The EDIT dialog is prefilled with the album's current name; the confirm
                        // listener gets the target album, and both listeners share
                        // homeTaskCallback.
                        DialogConfig config = new DialogConfig();
                        config.activity = activity;
                        config.type = SmileDialogType.EDIT;
                        config.canceledOnTouchOutside = true;
                        config.cancelable = true;
                        config.title = activity.getText(cn.jzvd.R.string.app_name);
                        config.content = "";
                        config.inputText = target.getName();
                        config.positiveText = config.activity.getText(R.string.modify_album);
                        config.negativeText = config.activity.getText(R.string.cancel);
                        config.positiveListener = new RenameAlbumConfirmListener(createAlbumDialog, activity, target, homeTaskCallback);
                        config.negativeListener = new CancelDialogListener(createAlbumDialog, activity, homeTaskCallback);
                        // The controller is stored on createAlbumDialog, which both listeners also
                        // hold.
                        createAlbumDialog.dialog = new DialogController(config);
                        createAlbumDialog.dialog.show();
                    }
                } else if (itemId == R.id.op_delete) {
                    ArrayList<Album> selectedAlbums = (ArrayList<Album>) albumAdapter.getSelectedAlbums();
                    if (selectedAlbums.size() > 0) {
                        int success = 0, ignore = 0;
                        for (Album album : selectedAlbums) {
                            // Only empty albums are deleted; albums with items are counted as
                            // ignored. Example: three selected albums, one of them holding 5
                            // items, give success 2 and ignore 1, so the warning toast shows both
                            // counts.
                            if (album.getNums() > 0) {
                                ignore++;
                            } else {
                                album.delete();
                                success++;
                            }
                        }

                        Toast toast = null;

                        if (ignore == 0) {
                            toast = Toasty.info(context,
                                    getString(R.string.delete_album_success, success));
                        } else {
                            toast = Toasty.warning(context,
                                    getString(R.string.delete_album_war, success, ignore),
                                    Toast.LENGTH_LONG, true);
                        }

                        toast.show();
                        // Menu items are restored, the list is reloaded to drop the deleted
                        // albums, then edit mode ends.
                        updateMenuVisibility();
                        albumAdapter.loadAlbums();

                        //完成编辑
                        exitEditMode();
                    } else {
                        Toasty.info(context, R.string.select_album_delete, Toast.LENGTH_SHORT).show();
                    }

                }
                // Returning false leaves the tapped item unmarked as selected in the navigation
                // view.
                return false;

            }
        });

        setHasOptionsMenu(true);

        // Tied to the view lifecycle, so the callback is removed when the view is destroyed and a
        // fresh one is added by the next onCreateView.
        requireActivity().getOnBackPressedDispatcher().addCallback(getViewLifecycleOwner(), new OnBackPressedCallback(true) {
            @Override
            public void handleOnBackPressed() {
                // In select mode, back ends editing and restores the menu instead of leaving;
                // otherwise it finishes the activity.
                if (albumAdapter.selectMode) {
                    //结束选择模式
                    albumAdapter.exitSelectMode();

                    exitEditMode();
                    updateMenuVisibility();
                } else {
                    //直接退出Activity
                    activity.finish();
                }
            }
        });

        return rootView;
    }

    @OnClick({R.id.fab_import_photo, R.id.fab_import_video})
    public void onClick(View view) {

        PictureSelectionModel selectionModel;
        // Example: with albums A then B the import targets A's id; with no albums currentAlbumId
        // stays 0.
        List<Album> homeAlbums = albumAdapter.albums;
        if (homeAlbums == null) {
            homeAlbums = new ArrayList<>();
        }
        List<EncryptionAlbum> targetAlbums = EncryptionFileUtils.toEncryptionAlbums(homeAlbums);
        long currentAlbumId = 0;
        if (targetAlbums.size() > 0) {
            currentAlbumId = targetAlbums.get(0).getId();
        }

        switch (view.getId()) {
            case R.id.fab_import_photo:
                // The floating menu is closed with animation before the selector opens.
                floatingMenu.close(true);
                /**
                 * 导入图片
                 */
                selectionModel = new EncryptionAlbumSelectionModel(PictureSelector.create(HomeFragment.this), PictureMimeType.ofImage())
                        .encryptionAlbums(targetAlbums, currentAlbumId)
                        .theme(R.style.picture_default_style)
                        .imageEngine(AlbumImageEngine.getInstance())
                        .isGif(true);
                // A null result is ignored; otherwise the chosen media go to MediaImporter with
                // the album id the selector returns, which may differ from currentAlbumId,
                // together with a HomeFinishCallback for this fragment.
                selectionModel.forResult(new OnEncryptionResultCallbackListener<LocalMedia>() {
                    @Override
                    public void onResult(List<LocalMedia> result, long newAlbumId) {
                        if (result == null) {
                            return;
                        }
                        MediaImporter.save(result, newAlbumId, activity, new HomeFinishCallback(HomeFragment.this));
                    }

                    @Override
                    public void onCancel() {
                    }
                });
                break;
            case R.id.fab_import_video:
                floatingMenu.close(true);
                /**
                 * 导入视频
                 */
                selectionModel = new EncryptionAlbumSelectionModel(PictureSelector.create(HomeFragment.this), PictureMimeType.ofVideo())
                        .encryptionAlbums(targetAlbums, currentAlbumId)
                        .theme(R.style.picture_default_style)
                        .imageEngine(AlbumImageEngine.getInstance())
                        .isGif(true);
                // Same flow as the photo import, limited to video MIME types.
                selectionModel.forResult(new OnEncryptionResultCallbackListener<LocalMedia>() {
                    @Override
                    public void onResult(List<LocalMedia> result, long newAlbumId) {
                        if (result == null) {
                            return;
                        }
                        MediaImporter.save(result, newAlbumId, activity, new HomeFinishCallback(HomeFragment.this));
                    }

                    @Override
                    public void onCancel() {
                    }
                });
                break;
        }
    }

    @Override
    public void onCreateOptionsMenu(@NonNull Menu menu, @NonNull MenuInflater inflater) {
        inflater.inflate(R.menu.menu_ablum, menu);
        super.onCreateOptionsMenu(menu, inflater);
    }

    @Override
    public void onPrepareOptionsMenu(@NonNull Menu menu) {
        super.onPrepareOptionsMenu(menu);

        // Each preparation stores the menu and hides the cancel item, whatever the current edit
        // state.
        this.optionsMenu = menu;

        for (int i = 0; i < optionsMenu.size(); i++) {
            MenuItem it = optionsMenu.getItem(i);

            if (it.getItemId() == R.id.cancel_edit_menu) {
                it.setVisible(false);
            }
        }
    }

    @Override
    public boolean onOptionsItemSelected(@NonNull MenuItem item) {
        int itemId = item.getItemId();
        if (itemId == R.id.add_album_menu) {
            CreateAlbumDialog createAlbumDialog = new CreateAlbumDialog();
            createAlbumDialog.showCreateAlbumDialog(activity, new HomeListCallback(this));
        } else if (itemId == R.id.edit_album_menu) {
            // Entering edit mode shows only the cancel item and hides every other menu item.
            for (int i = 0; i < optionsMenu.size(); i++) {
                MenuItem it = optionsMenu.getItem(i);
                if (it.getItemId() == R.id.cancel_edit_menu) {
                    it.setVisible(true);
                } else {
                    it.setVisible(false);
                }
            }
            editNavigation.setVisibility(View.VISIBLE);
            BottomNavigationView bottomNavigationView = ((HomeActivity) activity).navView;
            bottomNavigationView.setVisibility(View.GONE);
            // Select mode is turned on and all rows are redrawn so they show their selection
            // state.
            albumAdapter.selectMode = true;
            albumAdapter.notifyDataSetChanged();
            floatingMenu.setVisibility(View.GONE);
        } else if (itemId == R.id.cancel_edit_menu) {
            // Cancel restores the normal menu here and then leaves edit mode through exitEditMode.
            for (int i = 0; i < optionsMenu.size(); i++) {
                MenuItem it = optionsMenu.getItem(i);
                if (it.getItemId() == R.id.cancel_edit_menu) {
                    it.setVisible(false);
                } else {
                    it.setVisible(true);
                }
            }
            exitEditMode();
        }
        // Returns true for every item, including ids not matched above.
        return true;
    }

    @Override
    public void onResume() {
        super.onResume();

        /**
         * 显示相册列表
         */
        albumAdapter.loadAlbums();
        albumAdapter.notifyDataSetChanged();
    }

    /**
     * Restores the non-edit layout and clears the selection but leaves the toolbar menu unchanged;
     * callers pair it with updateMenuVisibility or their own loop.
     */
    public void exitEditMode() {
        editNavigation.setVisibility(View.GONE);
        BottomNavigationView bottomNavigationView = ((HomeActivity) activity).navView;
        bottomNavigationView.setVisibility(View.VISIBLE);
        floatingMenu.setVisibility(View.VISIBLE);

        albumAdapter.exitSelectMode();
        albumAdapter.notifyDataSetChanged();
    }

    /**
     * Shows every menu item except cancel; optionsMenu must already be set, or this throws
     * NullPointerException.
     */
    public void updateMenuVisibility() {
        for (int i = 0; i < optionsMenu.size(); i++) {
            MenuItem it = optionsMenu.getItem(i);
            if (it.getItemId() == R.id.cancel_edit_menu) {
                it.setVisible(false);
            } else {
                it.setVisible(true);
            }
        }
    }
}
