/*
 * Shows the encrypted files of one album in a grid and lets the user switch albums, import media,
 * and restore, delete or move selected files. The album id lives in the shared
 * EncryptionConfig.selectAlbumId. loadAlbumFiles reads that album's rows from LitePal into the
 * grid adapter, and it runs again after an album switch or a successful move. Tapping the edit
 * button turns on select mode and shows a bottom bar. Its restore item queues one
 * EncryptionTaskManager task per selected file, its delete item hands the list to a confirmation
 * dialog, and its move item opens MovePhotoActivity, whose result rewrites album_id in the
 * database. The first load runs once, triggered by whichever comes first: a window-focus callback
 * or a 150 ms delayed post, with albumLoaded guarding against a second run.
 */
package com.zentenex;

import android.Manifest;
import android.app.Activity;
import android.content.ContentValues;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnimationUtils;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;

import cn.jzvd.demo.ActivityApi;

import com.github.clans.fab.FloatingActionMenu;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.qualalia.filemanager.base.App;
import com.luck.picture.lib.PictureBaseActivity;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.animators.AlphaInAnimationAdapter;
import com.luck.picture.lib.animators.SlideInBottomAnimationAdapter;
import com.luck.picture.lib.config.EncryptionConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.config.PictureSelectionConfig;
import com.luck.picture.lib.decoration.GridSpacingItemDecoration;
import com.luck.picture.lib.entity.EncryptionAlbum;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.listener.OnAlbumItemClickListener;
import com.luck.picture.lib.listener.OnEncryptionAlbumItemClickListener;
import com.luck.picture.lib.listener.OnEncryptionResultCallbackListener;
import com.luck.picture.lib.listener.OnItemClickListener;
import com.luck.picture.lib.listener.OnPhotoSelectChangedListener;
import com.luck.picture.lib.listener.OnRecyclerViewPreloadMoreListener;
import com.luck.picture.lib.listener.OnRecyclerViewWindowFocusChanged;
import com.luck.picture.lib.permissions.PermissionChecker;
import com.luck.picture.lib.style.PictureWindowAnimationStyle;
import com.luck.picture.lib.tools.DoubleUtils;
import com.luck.picture.lib.tools.ScreenUtils;
import com.luck.picture.lib.widget.AlbumPopWindow;
import com.luck.picture.lib.widget.FocusRecyclerPreloadView;
import com.vellato.smiledialog.enums.SmileDialogType;
import com.zentenex.album.R;
import com.zentenex.bean.model.EncryptionFile;
import com.zentenex.util.topon.ToponUtil;

import app.album.callback.AlbumRemoveCallback;
import app.album.callback.CancelDialogListener;
import app.album.callback.ConfirmCloseListener;
import app.album.callback.DeleteConfirmListener;
import app.album.callback.RestoreProgressCallback;
import app.album.adapter.MediaGridAdapter;
import app.album.data.PreviewMediaHolder;
import app.task.EncryptionTaskManager;
import core.album.util.AlbumImageEngine;
import app.file.utils.EncryptionFileUtils;
import app.dialog.DialogConfig;
import app.dialog.DialogController;
import app.dialog.ProgressController;
import app.media.MediaImporter;
import app.fileops.MediaInfo;
import app.fileops.Task;
import app.task.EncryptionAlbumSelectionModel;
import es.dmoral.toasty.Toasty;

import java.util.ArrayList;
import java.util.List;

import org.litepal.LitePal;

public class EncryptionPictureAlbumPreviewActivity extends PictureBaseActivity implements View.OnClickListener, OnAlbumItemClickListener, OnEncryptionAlbumItemClickListener, OnPhotoSelectChangedListener<EncryptionFile>, OnItemClickListener, OnRecyclerViewPreloadMoreListener {

    /**
     * When true, the next onResume checks the read and write storage permissions once and then
     * clears the flag.
     */
    public boolean needPermissionCheck;

    /**
     * Title bar view: the album popup drops down from it, and it is a click target when
     * config.isAutomaticTitleRecyclerTop is set.
     */
    public View titleBackground;

    /**
     * Shows the album name found by getEncryptionAlbumName; tapping it opens or closes the album
     * popup.
     */
    public TextView titleText;

    public TextView previewText;
    public TextView mediaNumText, rightText, okText;
    /**
     * backButton routes to onBackPressed; arrowImage toggles the popup like the title and is also
     * handed to the popup as its arrow view.
     */
    public ImageView backButton, arrowImage;

    /**
     * Bottom bar with the restore, delete and move actions; it is visible only while the adapter
     * is in select mode.
     */
    public BottomNavigationView navigationView;
    /**
     * Tapping this enters edit mode: it shows the bottom bar and header, hides the import menu,
     * and sets adapter.selectMode.
     */
    public TextView editText;

    //导入按钮
    public FloatingActionMenu floatingMenu;
    /**
     * Made visible by loadAlbumFiles when the queried album has no rows, and hidden otherwise.
     */
    public View emptyView;

    /**
     * Grid with config.imageSpanCount columns that shows adapter.mediaList.
     */
    public FocusRecyclerPreloadView recyclerView;
    /**
     * Only shown when config.isOriginalControl is set; its checked state is written straight into
     * config.isCheckOriginalImage.
     */
    public CheckBox originalCheckBox;
    /**
     * Holds the current album's files (mediaList), the user's selection (selectedList) and the
     * selectMode flag; this activity is its selectListener.
     */
    public MediaGridAdapter adapter;
    public AlbumPopWindow albumPopup;

    /**
     * albumLoaded makes the first refreshCurrentAlbum run only once, whichever of the focus
     * callback or the 150 ms post fires first.
     */
    public boolean albumLoaded = false, stopDeleting = false;

    /**
     * Leaves edit mode the same way the back key does while select mode is on.
     */
    public TextView editCancelText;
    /**
     * Select-all toggle; exitEditMode resets it to unchecked.
     */
    public AppCompatCheckBox checkAllBox;

    /**
     * Edit-mode header holding the cancel button, the select-all box and the selection count.
     */
    public View editView;
    /**
     * Shows the formatted has_selected count, or nothing when the selection is empty.
     */
    public TextView selectedText;
    public TextView emptyText;

    public int deletedCount = 0;

    public int deleteFailedCount = 0;

    /**
     * Supplies the album_picture_list layout whose view ids initWidgets looks up below.
     */
    @Override
    public int getResourceId() {
        return R.layout.album_picture_list;
    }

    /**
     * Finds and wires every view, builds the album popup and the grid adapter, and schedules the
     * first album load. config and mHandler used here are inherited fields.
     */
    @Override
    public void initWidgets() {
        super.initWidgets();
        container = findViewById(R.id.container);
        titleBackground = findViewById(R.id.titleViewBg);
        backButton = findViewById(R.id.pictureLeftBack);
        titleText = findViewById(R.id.picture_title);

        rightText = findViewById(R.id.picture_right);
        okText = findViewById(R.id.picture_tv_ok);
        originalCheckBox = findViewById(R.id.cb_original);
        arrowImage = findViewById(R.id.ivArrow);
        previewText = findViewById(R.id.picture_id_preview);
        mediaNumText = findViewById(R.id.picture_tvMediaNum);
        recyclerView = findViewById(R.id.picture_recycler);

        floatingMenu = findViewById(R.id.floating_menu);
        emptyView = findViewById(R.id.photo_empty);
        // Both import buttons go through onClick, which looks up the album list before opening the
        // picker in photo or video mode.
        findViewById(R.id.fab_import_photo).setOnClickListener(this);
        findViewById(R.id.fab_import_video).setOnClickListener(this);


        navigationView = findViewById(R.id.nav_view);
        // A null tint list makes the bar draw its menu icons in their own colours instead of one
        // tint colour.
        navigationView.setItemIconTintList(null);

        // Each action reads the adapter's current selection first and shows an error toast instead
        // of acting when the selection is null or empty.
        navigationView.setOnNavigationItemSelectedListener(new BottomNavigationView.OnNavigationItemSelectedListener() {
            @Override
            public boolean onNavigationItemSelected(@NonNull MenuItem menuItem) {
                int itemId = menuItem.getItemId();
                if (itemId == R.id.op_unlock) {

                    final List<EncryptionFile> list = adapter.getSelectedItems();
                    if (list == null || list.size() == 0) {
                        Toasty.error(EncryptionPictureAlbumPreviewActivity.this, R.string.select_photo, Toast.LENGTH_SHORT, true).show();
                    } else {


                        // The progress dialog can't be dismissed by back or an outside touch; its
                        // only button, labelled background_process, is handled by
                        // ConfirmCloseListener.
                        DialogConfig dialogConfig = new DialogConfig();
                        dialogConfig.activity = EncryptionPictureAlbumPreviewActivity.this;
                        dialogConfig.type = SmileDialogType.EDIT;
                        dialogConfig.hideIcon = true;
                        dialogConfig.title = getText(cn.jzvd.R.string.app_name);
                        dialogConfig.titleColor = ContextCompat.getColorStateList(dialogConfig.activity, R.color.selectable_item_background_general_light_accent);
                        dialogConfig.canceledOnTouchOutside = false;
                        dialogConfig.cancelable = false;

                        dialogConfig.positiveText = dialogConfig.activity.getText(
                                R.string.background_process);
                        dialogConfig.positiveListener = new ConfirmCloseListener(EncryptionPictureAlbumPreviewActivity.this);

                        final ProgressController progressController = new ProgressController(dialogConfig);

                        progressController.show();

                        // RestoreProgressCallback is tied to this activity and progressController,
                        // so the open progress dialog reports on these tasks. It is set before
                        // they are queued, so that no progress of theirs goes unreported.
                        EncryptionTaskManager.getInstance(App.context).listener =
                                new RestoreProgressCallback(EncryptionPictureAlbumPreviewActivity.this, progressController);

                        // One Task per selected file, with the file as its data, all queued on the
                        // instance obtained from App.context.
                        for (EncryptionFile encryptionFile : list) {
                            Task task = new Task();
                            task.data = encryptionFile;

                            EncryptionTaskManager.getInstance(App.context).enqueue(task);
                        }
                    }


                } else if (itemId == R.id.op_delete) {

                    // Nothing is deleted here: the selected list is handed to
                    // DeleteConfirmListener, and only its button acts on it.
                    final List<EncryptionFile> list = adapter.getSelectedItems();
                    if (list == null || list.size() == 0) {
                        Toasty.error(EncryptionPictureAlbumPreviewActivity.this, R.string.select_photo_delete, Toast.LENGTH_SHORT, true).show();
                    } else {

                        DialogConfig dialogConfig = new DialogConfig();
                        dialogConfig.activity = EncryptionPictureAlbumPreviewActivity.this;
                        dialogConfig.type = SmileDialogType.WARNING;
                        dialogConfig.hideIcon = true;
                        dialogConfig.title = getText(R.string.cannotbeundoneareyousureyouwanttodelete);
                        dialogConfig.content = "";
                        dialogConfig.titleColor = ContextCompat.getColorStateList(dialogConfig.activity, R.color.warningColor);
                        dialogConfig.canceledOnTouchOutside = false;
                        dialogConfig.cancelable = false;
                        // The positive button is labelled cancel and the negative one is labelled
                        // delete, so the destructive choice sits on the negative side.
                        dialogConfig.positiveText = dialogConfig.activity.getText(
                                R.string.cancel);
                        dialogConfig.negativeText = dialogConfig.activity.getText(R.string.delete);
                        dialogConfig.positiveListener = new CancelDialogListener(EncryptionPictureAlbumPreviewActivity.this);
                        dialogConfig.negativeListener = new DeleteConfirmListener(EncryptionPictureAlbumPreviewActivity.this, list);
                        DialogController dialogController = new DialogController(dialogConfig);
                        dialogController.show();
                    }


                } else if (itemId == R.id.op_move) {
                    long currentAlbumId = EncryptionConfig.selectAlbumId;
                    final List<EncryptionFile> toList = adapter.getSelectedItems();
                    if (toList == null || toList.size() == 0) {
                        Toasty.error(EncryptionPictureAlbumPreviewActivity.this, R.string.select_photo, Toast.LENGTH_SHORT, true).show();
                    } else {

                        // Builds a comma-separated list of quoted ids. For example, files with ids
                        // 5 and 9 give '5','9'. This string returns in the result and is placed
                        // inside an SQL id in (...) clause.
                        StringBuilder stringBuilder = new StringBuilder();
                        String beforeStr = "";

                        for (EncryptionFile encryptionFile : toList) {
                            stringBuilder.append(beforeStr).append("'").append(encryptionFile.getId()).append("'");
                            beforeStr = ",";
                        }

                        // The thumbnail passed to the move screen comes from the first selected
                        // file.
                        String showThumbImagePath = toList.get(0).getShowThumbImagePath(EncryptionPictureAlbumPreviewActivity.this);

                        Intent intent = new Intent(EncryptionPictureAlbumPreviewActivity.this, MovePhotoActivity.class);
                        intent.putExtra(INTENT_EXTRA_MOVE_FORM_ALUBMID, currentAlbumId);
                        // The count comes from adapter.selectedList; a null list sends 0.
                        intent.putExtra(INTENT_EXTRA_MOVE_NUMS, adapter.selectedList == null ? 0 : adapter.selectedList.size());

                        intent.putExtra(INTENT_EXTRA_MOVE_THUMB, showThumbImagePath);
                        intent.putExtra(INTENT_EXTRA_MOVE_IDS, stringBuilder.toString());
                        // Request code 101 is the one onActivityResult checks before applying the
                        // move.
                        EncryptionPictureAlbumPreviewActivity.this.startActivityForResult(intent, 101);


                        overridePendingTransition(R.anim.picture_anim_enter, R.anim.picture_anim_fade_in);
                    }

                }


                return false;
            }
        });

        editText = findViewById(R.id.ivEdit);
        editText.setOnClickListener(this);

        editCancelText = findViewById(R.id.edit_cancel);
        editCancelText.setOnClickListener(this);

        checkAllBox = findViewById(R.id.edit_checkall);
        checkAllBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton button, boolean isChecked) {

                // isPressed is false when setChecked is called from code, for example in
                // exitEditMode, so only a real tap rebuilds the selection.
                if (!button.isPressed()) {
                    return;
                }
                if (isChecked) {
                    // When everything is selected, selectedList becomes a copy of the adapter's
                    // mediaList, so unticking a file later leaves the grid's data as it is.
                    adapter.selectedList = adapter.mediaList == null ? new ArrayList<EncryptionFile>() : new ArrayList<>(adapter.mediaList);
                } else {
                    adapter.selectedList = new ArrayList<>();
                }

                // Refreshes the count text, then redraws every cell so the tick marks match the
                // new selection.
                onChange(adapter.getSelectedItems());
                adapter.notifyDataSetChanged();
            }
        });

        editView = findViewById(R.id.edit_view);
        selectedText = findViewById(R.id.has_selected);
        selectedText.setText("");


        emptyText = findViewById(R.id.tv_empty);

        if (!numComplete) {
            AnimationUtils.loadAnimation(this, R.anim.picture_anim_modal_in);
        }
        previewText.setOnClickListener(this);
        if (config.isAutomaticTitleRecyclerTop) {
            titleBackground.setOnClickListener(this);
        }
        previewText.setVisibility(View.GONE);
        backButton.setOnClickListener(this);
        rightText.setOnClickListener(this);
        okText.setOnClickListener(this);
        mediaNumText.setOnClickListener(this);

        titleText.setOnClickListener(this);
        arrowImage.setOnClickListener(this);
        String title = getEncryptionAlbumName();
        titleText.setText(title);
        titleText.setTag(R.id.view_tag, -1);
        albumPopup = new AlbumPopWindow(this, config);
        albumPopup.ivArrowView = arrowImage;
        albumPopup.adapter.setOnEncryptionAlbumItemClickListener(this);

        List<EncryptionAlbum> encryptionAlbums = EncryptionConfig.encryptionAlbums;
        // The popup lists the same EncryptionConfig.encryptionAlbums that getEncryptionAlbumName
        // searches for the title.
        albumPopup.adapter.bindAlbumData(encryptionAlbums);
        // more than 8 albums: cap the list at the popup's maximum height
        albumPopup.mRecyclerView.getLayoutParams().height =
                encryptionAlbums != null && encryptionAlbums.size() > 8 ? albumPopup.maxHeight : ViewGroup.LayoutParams.WRAP_CONTENT;
        albumPopup.adapter.setOnEncryptionAlbumItemClickListener(this);
        // Adds 2 dp of spacing between grid cells, converted to pixels for this screen.
        recyclerView.addItemDecoration(new GridSpacingItemDecoration(config.imageSpanCount,
                ScreenUtils.dip2px(this, 2), false));


        recyclerView.setLayoutManager(new GridLayoutManager(getContext(), config.imageSpanCount));

        if (!config.isPageStrategy) {
            // 不分页模式
            recyclerView.setHasFixedSize(true);
        } else {
            // In paging mode, the view calls onRecyclerViewPreloadMore on this activity when
            // scrolling reaches within two rows of the bottom.
            recyclerView.setReachBottomRow(2);
            recyclerView.setOnRecyclerViewPreloadListener(this);
        }
        // Turns off change animations and then removes the animator, so notifyDataSetChanged
        // redraws the cells without fading them.
        RecyclerView.ItemAnimator itemAnimator = recyclerView.getItemAnimator();
        if (itemAnimator != null) {
            ((SimpleItemAnimator) recyclerView.getItemAnimator())
                    .setSupportsChangeAnimations(false);
            recyclerView.setItemAnimator(null);
        }

        // selectListener = this routes the adapter's selection changes to onChange, which updates
        // the count text.
        adapter = new MediaGridAdapter(getContext(), config);
        adapter.selectListener = this;
        // animationMode 1 wraps the grid adapter in a fade-in adapter, 2 in a slide-in adapter,
        // and any other value uses it directly. The adapter field always keeps the inner adapter,
        // so changes to mediaList reach the grid through any wrapper.
        switch (config.animationMode) {
            case 1:
                recyclerView.setAdapter(new AlphaInAnimationAdapter(adapter));
                break;
            case 2:
                recyclerView.setAdapter(new SlideInBottomAnimationAdapter(adapter));
                break;
            default:
                recyclerView.setAdapter(adapter);
                break;
        }

        if (config.isOriginalControl) {
            originalCheckBox.setVisibility(View.VISIBLE);
            originalCheckBox.setChecked(config.isCheckOriginalImage);
            originalCheckBox.setOnCheckedChangeListener((buttonView, isChecked) -> {
                config.isCheckOriginalImage = isChecked;
            });
        }

        // Each focus change posts a 1 ms task through mHandler; once albumLoaded is true, these
        // tasks do nothing.
        recyclerView.setOnRecyclerViewWindowFocusChanged(new OnRecyclerViewWindowFocusChanged() {
            @Override
            public void onWindowFocusChanged(boolean isFocus) {
                getHandler(EncryptionPictureAlbumPreviewActivity.this).postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (!albumLoaded) {
                            System.out.println("mHandler 111 -2 ");
                            albumLoaded = true;
                            refreshCurrentAlbum(EncryptionPictureAlbumPreviewActivity.this);
                        }
                    }
                }, 1);
            }
        });

        // Fallback in case focus has not arrived within 150 ms; it sets the same albumLoaded flag,
        // so the album is loaded only once.
        mHandler.postDelayed(new Runnable() {
            @Override
            public void run() {

                if (!albumLoaded) {
                    System.out.println("mHandler 111");
                    albumLoaded = true;
                    refreshCurrentAlbum(EncryptionPictureAlbumPreviewActivity.this);
                }
            }
        }, 150);

    }

    /**
     * The static helpers take the activity as an argument and forward to its handler, its config,
     * an album reload or its exitEditMode.
     */
    public static Handler getHandler(EncryptionPictureAlbumPreviewActivity activity) {
        return activity.mHandler;
    }

    public static PictureSelectionConfig getConfig(EncryptionPictureAlbumPreviewActivity activity) {
        return activity.config;
    }

    public static void refreshCurrentAlbum(EncryptionPictureAlbumPreviewActivity activity) {
        // Reloads the album stored in EncryptionConfig.selectAlbumId, so it follows the album picked
        // last in the popup.
        activity.loadAlbumFiles(EncryptionConfig.selectAlbumId, false);
    }

    public static void exitEditMode(EncryptionPictureAlbumPreviewActivity activity, boolean cancel) {
        activity.exitEditMode(cancel);
    }

    /**
     * In select mode, back only leaves edit mode. Otherwise the screen closes, the static
     * selection listener (if any) gets onCancel, and exit() runs.
     */
    @Override
    public void onBackPressed() {
        if (adapter.selectMode) {
            exitEditMode(true);
        } else {
            super.onBackPressed();
            if (config != null && PictureSelectionConfig.listener != null) {
                PictureSelectionConfig.listener.onCancel();
            }
            exit();
        }


    }

    @Override
    public void onClick(View v) {
        int id = v.getId();

        if (id == R.id.pictureLeftBack) {
            onBackPressed();
        } else if (id == R.id.edit_cancel) {
            exitEditMode(true);
        } else if (id == R.id.ivEdit) {
            navigationView.setVisibility(View.VISIBLE);
            editView.setVisibility(View.VISIBLE);
            floatingMenu.setVisibility(View.GONE);
            adapter.selectMode = true;
            adapter.notifyDataSetChanged();
        } else if (id == R.id.picture_title || id == R.id.ivArrow) {
            if (albumPopup.isShowing()) {
                albumPopup.dismiss();
            } else {
                // The popup opens only if it has at least one album; a second tap closes it.
                boolean isEmpty = albumPopup.adapter.getAlbumData().size() == 0;
                if (!isEmpty) {
                    albumPopup.showAsDropDown(titleBackground);
                }
            }
        } else if (id == R.id.fab_import_photo || id == R.id.fab_import_video) {
            // The picker preselects 0 when getAlbumList(0L) yields no albums; otherwise it
            // preselects the current EncryptionConfig.selectAlbumId.
            long selectAlbumId = 0;
            List<EncryptionAlbum> encryptionAlbums = EncryptionFileUtils.toEncryptionAlbums(EncryptionFileUtils.getAlbumList(0L));
            if (encryptionAlbums.size() > 0) {
                selectAlbumId = EncryptionConfig.selectAlbumId;


            }
            if (id == R.id.fab_import_photo) {
                //照片

                floatingMenu.close(true);
                // Opens the picker over all media types (the video button uses ofVideo). The
                // picker reports the album the user chose, and that album, which may differ from
                // the one on screen, is where the import goes.
                new EncryptionAlbumSelectionModel(PictureSelector.create(this), PictureMimeType.ofAll())
                        .encryptionAlbums(encryptionAlbums, selectAlbumId)
                        .theme(R.style.picture_default_style)
                        .imageEngine(AlbumImageEngine.getInstance())
                        .isGif(true)
                        .forResult(new OnEncryptionResultCallbackListener<LocalMedia>() {
                            @Override
                            public void onResult(List<LocalMedia> result, long albumId) {
                                // A null result is ignored, and cancelling the picker does
                                // nothing.
                                if (result == null) {
                                    return;
                                }

                                importMedia(EncryptionPictureAlbumPreviewActivity.this, result, albumId);

                            }

                            @Override
                            public void onCancel() {

                            }
                        });

            } else if (id == R.id.fab_import_video) {
                floatingMenu.close(true);
                //视频
                new EncryptionAlbumSelectionModel(PictureSelector.create(this), PictureMimeType.ofVideo())
                        .encryptionAlbums(encryptionAlbums, selectAlbumId)
                        .theme(R.style.picture_default_style)
                        .imageEngine(AlbumImageEngine.getInstance())
                        .isGif(true)
                        .forResult(new OnEncryptionResultCallbackListener<LocalMedia>() {
                            @Override
                            public void onResult(List<LocalMedia> result, long albumId) {
                                if (result == null) {
                                    return;
                                }

                                importMedia(EncryptionPictureAlbumPreviewActivity.this, result, albumId);

                            }

                            @Override
                            public void onCancel() {

                            }
                        });
            }
        }

    }


    @Override
    public void onItemClick(View view, int position) {


    }

    /**
     * Unchecks select-all first; the isPressed guard stops that change from rebuilding the
     * selection. It then hides the edit views, clears select mode, installs a fresh empty
     * selection, and reports it through selectListener, which clears the count text.
     */
    public final void exitEditMode(boolean cancel) {
        checkAllBox.setChecked(false);
        navigationView.setVisibility(View.GONE);
        editView.setVisibility(View.GONE);
        floatingMenu.setVisibility(View.VISIBLE);
        adapter.selectMode = false;
        adapter.notifyDataSetChanged();
        ArrayList<EncryptionFile> emptySelection = new ArrayList<>();
        adapter.selectedList = emptySelection;
        if (adapter.selectListener != null) {
            adapter.selectListener.onChange(emptySelection);
        }
    }

    /**
     * The storage permission check runs only while needPermissionCheck is set and clears the flag
     * afterwards. The original checkbox is then set to the current config value each time the
     * screen resumes.
     */
    @Override
    public void onResume() {
        super.onResume();
        if (needPermissionCheck) {
            if (!PermissionChecker.checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE)
                    || !PermissionChecker.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                showPermissionsDialog(false, new String[]{Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE}, getString(R.string.picture_jurisdiction));
            } else {
                List<EncryptionFile> encryptionFiles = adapter.mediaList;
                if (encryptionFiles == null || encryptionFiles.size() == 0) {


                }
            }
            needPermissionCheck = false;
        }
        if (config.isOriginalControl) {
            if (originalCheckBox != null) {
                originalCheckBox.setChecked(config.isCheckOriginalImage);
            }
        }
    }

    @Override
    public void onTakePhoto() {

    }

    @Override
    public void onChange(List<EncryptionFile> selectData) {
        // For example, 3 selected files set has_selected formatted with 3; an empty selection
        // clears the text.
        if (selectData.size() > 0) {
            selectedText.setText(getString(com.luck.picture.lib.R.string.has_selected, selectData.size()));

        } else {
            selectedText.setText("");
        }
    }

    @Override
    public void onPictureClick(EncryptionFile media, int position) {
        MediaInfo mediaInfo = media.getImageInfo();
        // A file counts as a video only if it has a MediaInfo whose mime type is a video type, so
        // mediaInfo is non-null inside that branch.
        boolean isVideo = mediaInfo != null && PictureMimeType.isHasVideo(mediaInfo.mimeType);
        if (isVideo) {
            String videoPath = media.getFullFilepath(App.context);

            Intent intent = new Intent(EncryptionPictureAlbumPreviewActivity.this, ActivityApi.class);
            intent.putExtra("title", media.getTitle());
            intent.putExtra("videoPath", videoPath);
            intent.putExtra("isExternalPreviewVideo", true);
            intent.putExtra("width", mediaInfo.width);
            intent.putExtra("height", mediaInfo.height);
            startActivity(intent);
        } else {
            // For a picture, the whole current album is converted to LocalMedia in grid order,
            // with setPosition(i), so the clicked position indexes the same item in the preview
            // list.
            List<EncryptionFile> encryptionFiles = adapter.mediaList;


            if (encryptionFiles == null) {
                encryptionFiles = new ArrayList<>();
            }
            ArrayList<LocalMedia> selectedList = new ArrayList<>();
            for (int i = 0, j = encryptionFiles.size(); i < j; i++) {


                EncryptionFile encryptionFile = encryptionFiles.get(i);
                LocalMedia localMedia = new LocalMedia();
                // The preview shows the preview-image path, while the full file path is kept as
                // the original path.
                localMedia.setPath(encryptionFile.getFullPreviewImagePath(App.context));
                localMedia.setPosition(i);

                MediaInfo fileInfo = encryptionFile.getImageInfo();
                if (fileInfo != null) {
                    localMedia.setHeight(fileInfo.height);
                    localMedia.setWidth(fileInfo.width);
                    localMedia.setOrientation(fileInfo.orientation);
                    localMedia.setMimeType(fileInfo.mimeType);
                }

                localMedia.setFileName(encryptionFile.getTitle());
                localMedia.setOriginalPath(encryptionFile.getFullFilepath(App.context));
                selectedList.add(localMedia);


            }


            Bundle extras = new Bundle();

            // A registered custom preview callback takes over completely: no intent is started and
            // no transition is set.
            if (PictureSelectionConfig.onCustomImagePreviewCallback != null) {
                PictureSelectionConfig.onCustomImagePreviewCallback.onCustomPreviewCallback(getContext(), selectedList, position);
            } else {
                // The list goes through the PreviewMediaHolder singleton, not through the intent; the
                // Bundle carries only the start position and flags.
                PreviewMediaHolder.getInstance().previewMedia = selectedList;

                extras.putBoolean("bottom_preview", true);
                extras.putInt("position", position);
                extras.putBoolean("isOriginal", config.isCheckOriginalImage);
                extras.putBoolean("isShowCamera", false);
                // A fast double tap skips starting the preview, but the transition override below
                // still runs.
                if (!DoubleUtils.isFastDoubleClick()) {
                    Intent intent = new Intent();
                    intent.setClass(this, EncryptionPicturePreviewActivity.class);

                    intent.putExtras(extras);
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    startActivity(intent);
                }


                int anim;
                PictureWindowAnimationStyle windowAnimationStyle = config.windowAnimationStyle;
                // The configured preview-enter animation is used only when it is non-zero;
                // otherwise picture_anim_enter is used.
                if (windowAnimationStyle != null && windowAnimationStyle.activityPreviewEnterAnimation != 0) {
                    anim = windowAnimationStyle.activityPreviewEnterAnimation;
                } else {

                    anim = R.anim.picture_anim_enter;
                }

                overridePendingTransition(anim, R.anim.picture_anim_fade_in);
            }


        }
    }

    @Override
    public void onItemClick(int position, boolean isAdd, long folderId, String folderName, List<LocalMedia> images) {

    }

    /**
     * Scans EncryptionConfig.encryptionAlbums for the selected id. With albums 3 and 7 and a
     * selected id of 7, it returns the second album's name. It returns an empty string when the
     * list is null or no album matches.
     */
    public String getEncryptionAlbumName() {

        if (EncryptionConfig.encryptionAlbums != null) {
            for (int i = 0; i < EncryptionConfig.encryptionAlbums.size(); i++) {
                if (EncryptionConfig.selectAlbumId == EncryptionConfig.encryptionAlbums.get(i).getId()) {
                    return EncryptionConfig.encryptionAlbums.get(i).getName();
                }
            }
        }

        return "";
    }

    /**
     * Reads every row whose album_id equals albumId, ordered by descending id, and replaces the
     * adapter's list with it; the whole album is loaded at once. For example, albumId 4 queries
     * with the string argument "4".
     */
    public void loadAlbumFiles(long albumId, boolean needReload) {


        List<EncryptionFile> list = LitePal.where("album_id=?", albumId + "").order("id desc").find(EncryptionFile.class);
        adapter.mediaList = list == null ? new ArrayList<EncryptionFile>() : list;
        adapter.notifyDataSetChanged();
        if (needReload) {
            adapter.notifyDataSetChanged();
        }

        if (list.size() == 0) {
            emptyView.setVisibility(View.VISIBLE);
        } else {
            emptyView.setVisibility(View.GONE);
        }
        // Every change of the files (import, restore, delete, move) reloads here, so the title
        // popup's counts follow the database.
        albumPopup.adapter.reloadAlbums();


    }

    /**
     * Picking an album in the popup switches the title and the grid to it and then closes the
     * popup.
     */
    @Override
    public void onItemClick(int position, EncryptionAlbum album) {
        long albumId = album.getId();
        // EncryptionConfig.selectAlbumId has to be updated before getEncryptionAlbumName runs,
        // because the title lookup reads it.
        EncryptionConfig.selectAlbumId = albumId;
        String title = getEncryptionAlbumName();
        titleText.setText(title);
        loadAlbumFiles(albumId, true);
        albumPopup.dismiss();
    }

    /**
     * Saves the picked media into the given album. AlbumRemoveCallback receives the same activity
     * and album id for the save's completion.
     */
    public static void importMedia(EncryptionPictureAlbumPreviewActivity activity, List<LocalMedia> result, long albumId) {
        MediaImporter.save(result, albumId, activity, new AlbumRemoveCallback(activity, albumId));
    }

    /**
     * Extra keys shared with the move screen; the TO key is read only from the returned result.
     */
    private static final String INTENT_EXTRA_MOVE_TO_ALUBMID = "INTENT_EXTRA_MOVE_TO_ALUBMID";
    private static final String INTENT_EXTRA_MOVE_FORM_ALUBMID = "INTENT_EXTRA_MOVE_FORM_ALUBMID";
    private static final String INTENT_EXTRA_MOVE_IDS = "INTENT_EXTRA_MOVE_IDS";


    private static final String INTENT_EXTRA_MOVE_NUMS = "INTENT_EXTRA_MOVE_NUMS";

    private static final String INTENT_EXTRA_MOVE_THUMB = "INTENT_EXTRA_MOVE_THUMB";


    /**
     * Applies a move only for request 101 with RESULT_OK, non-null data and both album ids above
     * 0. Rows change only if they are still in the source album. For example, ids '5','9' moved
     * from 2 to 6 run album_id=6 where id in ('5','9') AND album_id=2. If any row updates, the
     * screen leaves edit mode and reloads the source album, which no longer shows those files; if
     * none updates, only an error toast is shown.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 101) {
            if (resultCode == Activity.RESULT_OK) {
                if (data != null) {

                    long albumId = data.getLongExtra(INTENT_EXTRA_MOVE_TO_ALUBMID, 0);
                    long originalAlbumId = data.getLongExtra(INTENT_EXTRA_MOVE_FORM_ALUBMID, 0);
                    String originalIds = data.getStringExtra(INTENT_EXTRA_MOVE_IDS);

                    if (albumId > 0 && originalAlbumId > 0) {
                        ContentValues contentValues = new ContentValues();
                        contentValues.put("album_id", albumId);

                        LitePal.where(String.format("id in (%s) ", originalIds)).count(EncryptionFile.class);
                        int updated = LitePal.updateAll(EncryptionFile.class, contentValues,
                                String.format("id in (%s) AND album_id=%s", originalIds, "" + originalAlbumId));

                        if (updated > 0) {
                            Toasty.success(EncryptionPictureAlbumPreviewActivity.this, R.string.moved_successfully, Toast.LENGTH_SHORT, true).show();
                            exitEditMode(false);

                            loadAlbumFiles(originalAlbumId, true);
                        } else {
                            Toasty.error(EncryptionPictureAlbumPreviewActivity.this, R.string.moved_fail, Toast.LENGTH_SHORT, true).show();
                        }
                    }
                }
            }
        }
    }

    /**
     * After the base creation, a banner is loaded into the R.id.banner container through the
     * singleton from ToponUtil.getInstance().
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ViewGroup adContainer = findViewById(R.id.banner);
        ToponUtil ad = ToponUtil.getInstance();
        ad.loadBanner(this, adContainer);

    }

    /**
     * Paging callback from the grid; loadAlbumFiles already loads the whole album in one query.
     */
    @Override
    public void onRecyclerViewPreloadMore() {

    }
}
