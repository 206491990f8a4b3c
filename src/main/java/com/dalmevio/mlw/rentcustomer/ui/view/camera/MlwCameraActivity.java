/*
 * A caller starts this screen with startForResult, and the mode travels in the "camera_mode"
 * extra. The confirm button creates a new cache file and hands its Uri to the system capture
 * intent under a private request code. photoFile is the state shared by takePicture,
 * onSaveInstanceState and onActivityResult, and the file must exist before the capture starts. The
 * path is saved with the instance state, so a result that arrives after the screen is recreated
 * can still be matched to its file. Cancel ends the screen without setting a result.
 */
package com.dalmevio.mlw.rentcustomer.ui.view.camera;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.FileProvider;
import androidx.fragment.app.Fragment;

import com.dalmevio.mlw.rentcustomer.base.BaseBaseActivity;
import com.dalmevio.mlw.rentcustomer.util.FileUtil;
import com.dalmevio.mlw.rentcustomer.util.TipTool;
import com.jinxuan.rentcustomer.R;

import java.io.File;
import java.io.IOException;

/**
 * Camera screen for document photos. The mode (8449 card front, 8450 card back, 8451 card held in
 * hand) picks the framing hint. The shot itself is taken by the device's camera, which writes it
 * to a file of this screen; the file's path goes back to the caller in the "image_path" extra
 * under the caller's request code.
 */
public class MlwCameraActivity extends BaseBaseActivity {
    /**
     * A private request code for the capture, kept apart from whatever code the caller used to
     * start this screen.
     */
    private static final int REQUEST_CAPTURE = 1;

    private File photoFile;

    public static void startForResult(Activity activity, int cameraMode, int requestCode) {
        activity.startActivityForResult(createIntent(activity, cameraMode), requestCode);
    }

    public static void startForResult(Fragment fragment, int cameraMode, int requestCode) {
        // The intent is built from the fragment's activity, but the result is delivered to the
        // fragment.
        fragment.startActivityForResult(createIntent(fragment.getActivity(), cameraMode), requestCode);
    }

    private static Intent createIntent(Activity activity, int cameraMode) {
        Intent intent = new Intent(activity, MlwCameraActivity.class);
        intent.putExtra("camera_mode", cameraMode);
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The path is restored before anything else so that onActivityResult can find the file
        // after recreation.
        String savedPath = savedInstanceState != null ? savedInstanceState.getString("photo_path") : null;
        if (savedPath != null) {
            photoFile = new File(savedPath);
        }
        setContentView(R.layout.activity_mlw_camera);
        TextView tvHint = (TextView) findViewById(R.id.tv_hint);
        // Any mode other than 8450 or 8451, including a missing extra, shows the card-front hint.
        switch (getIntent().getIntExtra("camera_mode", 8449)) {
            case 8450:
                tvHint.setText("请将证件背面置于框内拍摄");
                break;
            case 8451:
                tvHint.setText("请手持证件拍摄，确保人脸和证件清晰");
                break;
            default:
                tvHint.setText("请将证件正面置于框内拍摄");
                break;
        }
        findViewById(R.id.btn_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        findViewById(R.id.btn_confirm).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                takePicture();
            }
        });
    }

    private void takePicture() {
        try {
            // Each shot gets a new file named after the current time in milliseconds.
            photoFile = FileUtil.createCacheFile(this, "images", System.currentTimeMillis() + ".jpg");
        } catch (IOException e) {
            TipTool.showTip(this, "无法创建照片文件", TipTool.Status.WRONG);
            return;
        }
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        // From Android N on, file Uris cannot be handed to another app, so a FileProvider content
        // Uri is used with a write grant. Its authority must match the provider declared in the
        // manifest.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
            intent.putExtra(MediaStore.EXTRA_OUTPUT, FileProvider.getUriForFile(this,
                    "com.jinxuan.rentcustomer.fileprovider", photoFile));
        } else {
            intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(photoFile));
        }
        startActivityForResult(intent, REQUEST_CAPTURE);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        if (photoFile != null) {
            // The path is saved only when a shot is in progress or done.
            outState.putString("photo_path", photoFile.getAbsolutePath());
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results for other requests are ignored, and so is a result that arrives when no file is
        // known.
        if (requestCode != REQUEST_CAPTURE || photoFile == null) {
            return;
        }
        // Only a shot that really wrote the file is returned; otherwise the screen stays for
        // another try.
        if (resultCode == RESULT_OK && photoFile.length() > 0) {
            Intent result = new Intent();
            result.putExtra("image_path", photoFile.getAbsolutePath());
            setResult(RESULT_OK, result);
            finish();
        } else {
            // The file from a cancelled or empty shot is deleted, and photoFile is cleared so a
            // stale path is not saved.
            FileUtil.deleteFile(photoFile.getAbsolutePath());
            photoFile = null;
        }
    }
}
