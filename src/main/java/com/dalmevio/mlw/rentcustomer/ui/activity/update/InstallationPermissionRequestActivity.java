/*
 * Empty screen that asks for permission to install unknown apps on Android 8.0 and above, and
 * reports the outcome through the static listener. onCreate requests the runtime permission with
 * request code 1. A denial opens this package's system settings page with request code 2, and the
 * result code from that page decides between granted and denied. Below Android 8.0 the screen
 * finishes at once and the listener is not called. The caller must set the listener before
 * launching the screen.
 */
package com.dalmevio.mlw.rentcustomer.ui.activity.update;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;

import com.jinxuan.rentcustomer.R;

public class InstallationPermissionRequestActivity extends AppCompatActivity {

  /**
   * Shared between the caller and this screen. onDestroy sets it back to null, so a listener is
   * not kept after the screen closes.
   */
  public static AndroidInstallPermissionListener permissionListener;

  @Override protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_empty);
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
      ActivityCompat.requestPermissions(this, new String[]{ Manifest.permission.REQUEST_INSTALL_PACKAGES }, 1);
    } else {
      finish();
    }
  }

  private void openUnknownAppSourceSettings() {
    Intent intent = new Intent(Settings.ACTION_MANAGE_UNKNOWN_APP_SOURCES, Uri.parse("package:" + getPackageName()));
    startActivityForResult(intent, 2);
  }

  @Override
  public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
    super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    if (requestCode != 1) return;
    // An empty result array, as when the request is cancelled, is treated as a denial and also
    // leads to the settings page.
    if (grantResults.length <= 0 || grantResults[0] != PackageManager.PERMISSION_GRANTED) {
      openUnknownAppSourceSettings();
    } else {
      if (permissionListener != null) {
        permissionListener.onInstallPermissionGranted();
        finish();
      }
    }
  }

  @Override protected void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    if (requestCode == 2) {
      if (resultCode  == Activity.RESULT_OK) {
        if (permissionListener != null) {
          permissionListener.onInstallPermissionGranted();
        }
      } else {
        if (permissionListener != null) {
          permissionListener.onInstallPermissionDenied();
        }
      }
    }
    // Finishes for every request code, so the empty screen does not stay open after the user
    // returns from settings.
    finish();
  }

  @Override protected void onDestroy() {
    super.onDestroy();
    permissionListener = null;
  }
}
