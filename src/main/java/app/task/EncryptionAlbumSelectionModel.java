package app.task;

import android.app.Activity;
import android.content.Intent;

import androidx.fragment.app.Fragment;

import com.luck.picture.lib.PictureSelectionModel;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.style.PictureWindowAnimationStyle;
import com.luck.picture.lib.tools.DoubleUtils;
import com.zentenex.EncryptionPictureAlbumPreviewActivity;
import com.zentenex.album.R;

/**
 * Redirects forResult to the encrypted album preview screen instead of the library's own picker.
 */
public class EncryptionAlbumSelectionModel extends PictureSelectionModel {

    public EncryptionAlbumSelectionModel(PictureSelector selector, int chooseMode) {
        super(selector, chooseMode);
    }

    @Override
    public void forResult(int requestCode) {
        // Ignores a second tap that arrives in quick succession.
        if (DoubleUtils.isFastDoubleClick()) {
            return;
        }
        Activity activity = selector.getActivity();
        if (activity == null)
            return;
        if (this.selectionConfig == null)
            return;
        Intent intent = new Intent(activity, EncryptionPictureAlbumPreviewActivity.class);
        // The camera entry is turned off, and the result comes back through the activity result
        // rather than a callback.
        this.selectionConfig.isCamera = false;
        this.selectionConfig.isCallbackMode = false;
        Fragment fragment = selector.getFragment();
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
