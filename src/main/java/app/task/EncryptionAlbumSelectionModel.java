package app.task;

import android.app.Activity;
import android.content.Intent;

import androidx.fragment.app.Fragment;

import com.luck.picture.lib.PictureSelectionModel;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.SelectorAccess;
import com.luck.picture.lib.config.EncryptionConfig;
import com.luck.picture.lib.config.PictureSelectionConfig;
import com.luck.picture.lib.entity.EncryptionAlbum;
import com.luck.picture.lib.style.PictureWindowAnimationStyle;
import com.luck.picture.lib.tools.DoubleUtils;
import com.zentenex.EncryptionPictureAlbumPreviewActivity;
import com.zentenex.album.R;

import java.util.List;

/**
 * Redirects forResult to the encrypted album preview screen instead of the library's own picker.
 */
public class EncryptionAlbumSelectionModel extends PictureSelectionModel {
    public PictureSelector selector;
    public PictureSelectionConfig selectionConfig;

    public EncryptionAlbumSelectionModel(PictureSelector selector, int chooseMode) {
        super(selector, chooseMode);
        this.selector = selector;
        this.selectionConfig = PictureSelectionConfig.getInstance();
    }

    // The vault's albums, and the album to start on.
    public EncryptionAlbumSelectionModel encryptionAlbums(List<EncryptionAlbum> albums, long selectAlbumId) {
        EncryptionConfig.encryptionAlbums = albums;
        EncryptionConfig.selectAlbumId = selectAlbumId;
        return this;
    }

    @Override
    public void forResult(int requestCode) {
        // Ignores a second tap that arrives in quick succession.
        if (DoubleUtils.isFastDoubleClick()) {
            return;
        }
        Activity activity = SelectorAccess.getActivity(selector);
        if (activity == null)
            return;
        if (this.selectionConfig == null)
            return;
        Intent intent = new Intent(activity, EncryptionPictureAlbumPreviewActivity.class);
        // The camera entry is turned off, and the result comes back through the activity result
        // rather than a callback.
        this.selectionConfig.isCamera = false;
        this.selectionConfig.isCallbackMode = false;
        Fragment fragment = SelectorAccess.getFragment(selector);
        // The fragment is preferred so that the result is delivered to the fragment.
        if (fragment != null) {
            fragment.startActivityForResult(intent, requestCode);
        } else {
            activity.startActivityForResult(intent, requestCode);
        }
        PictureWindowAnimationStyle animationStyle = this.selectionConfig.windowAnimationStyle;
        // Falls back to the default enter animation when no style is set or its enter animation is
        // 0.
        int enterAnimation = animationStyle != null && animationStyle.activityEnterAnimation != 0 ?
                animationStyle.activityEnterAnimation : R.anim.picture_anim_enter;

        activity.overridePendingTransition(enterAnimation, R.anim.picture_anim_fade_in);
    }
}
