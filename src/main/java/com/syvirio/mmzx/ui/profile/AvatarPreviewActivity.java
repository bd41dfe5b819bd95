/*
 * Shows the user's avatar and lets them replace it. The title bar's right action opens a one-photo
 * picker, and the picked file path comes back in onActivityResult and goes to
 * PersonalViewModel.changeAvatar. Two LiveData observers drive the screen: the user stream reloads
 * the image, and the avatar result stream shows a progress dialog while loading and a toast on
 * failure.
 */
package com.syvirio.mmzx.ui.profile;

import android.arch.lifecycle.ViewModelProviders;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.ImageView;

import com.syvirio.mmzx.R;
import com.syvirio.mmzx.data.model2.Resource;
import com.syvirio.mmzx.ui.BaseActivity;
import com.syvirio.mmzx.ui.GlideHelper;
import com.syvirio.mmzx.util.ToastUtil;
import com.syvirio.mmzx.viewmodel.ViewModelFactory;
import com.syvirio.uilibrary.photopicker.PhotoPicker;

import java.util.ArrayList;

/**
 * 头像: shows the current avatar; a new one is picked, uploaded and set as the user's header.
 */
public class AvatarPreviewActivity extends BaseActivity {

    /**
     * Set by AvatarPreviewActivityInjector; it hides BaseActivity's field of the same name.
     */
    ViewModelFactory viewModelFactory;

    private PersonalViewModel personalViewModel;
    private ImageView avatarView;

    public static void start(Context context) {
        Intent starter = new Intent(context, AvatarPreviewActivity.class);
        context.startActivity(starter);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_avatar_preview;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitleText(getString(R.string.avatar_title));
        setLeftClickListener(v -> finish());
        setRightText(getString(R.string.avatar_change), v -> pickAvatar());
        avatarView = (ImageView) findViewById(R.id.avatar_preview_image);

        // Reads this class's viewModelFactory, not BaseActivity's, so the injector must have set
        // this one before onCreate runs.
        personalViewModel = ViewModelProviders.of(this, viewModelFactory).get(PersonalViewModel.class);
        // A null user passes a null image source instead of dereferencing the user.
        personalViewModel.getUser().observe(this, user -> GlideHelper.getAppGlideManager(this)
                .load(user == null ? null : user.getAvatar())
                .placeholderResId(R.drawable.default_avatar)
                .into(avatarView));
        personalViewModel.getAvatarResult().observe(this, result -> {
            if (result == null) {
                return;
            }
            if (result.status == Resource.LOADING) {
                showDefaultProgress();
            } else {
                // Any status other than LOADING ends the progress; only a result that is not a
                // success shows its message.
                hideProgress();
                if (!result.isSuccess()) {
                    ToastUtil.showShortToast(result.message, this);
                }
            }
        });
    }

    private void pickAvatar() {
        // One photo, cropped square. Request code 233 is matched in onActivityResult.
        PhotoPicker.builder()
                .setPhotoCount(1)
                .setShowCamera(true)
                .setShowGif(false)
                .setPreviewEnabled(false)
                .setCrop(true)
                .setCropXY(1, 1)
                .start(this, 233);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled picker, another request code or a missing Intent leaves the avatar
        // unchanged.
        if (resultCode == RESULT_OK && requestCode == 233 && data != null) {
            // Only the first path is used, as the picker was limited to one photo.
            ArrayList<String> photos = data.getStringArrayListExtra("SELECTED_PHOTOS");
            if (photos != null && !photos.isEmpty()) {
                personalViewModel.changeAvatar(photos.get(0));
            }
        }
    }
}
