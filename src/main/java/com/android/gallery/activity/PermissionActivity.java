/*
 * Requests storage read and write permission and then moves on to MainActivity. The allow button
 * queues a callback that opens MainActivity. If both permissions are already held, the callback
 * runs at once; otherwise they are requested with code 200. onRequestPermissionsResult looks at
 * each denied permission and, when the system will no longer prompt, shows a dialog that leads to
 * the app's settings page. onResume also opens MainActivity whenever write permission is granted.
 */
package com.android.gallery.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.android.gallery.ApplicationOwnGallery;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import unnamed.LanguageHelper;

import xray.qr.light.scanner.R;

public class PermissionActivity extends AppCompatActivity {
  public TextView allowButton;
  
  /**
   * Holds callbacks to run after a permission result. requestStoragePermission clears the list
   * first, so at most one callback is queued.
   */
  public List<Callable<Void>> pendingRequests = new ArrayList<Callable<Void>>();
  
  private Void openMainActivity() {
    startActivity(new Intent(this, MainActivity.class));
    return null;
  }
  
  /**
   * Any exception thrown by the request or by the callback is caught here and ends the click
   * handling.
   */
  private void onAllowClick(View view) {
    ApplicationOwnGallery.analytics.logEvent("allow_permission", new Bundle());
    try {
      requestStoragePermission(this::launchMain);
      return;
    } catch (Exception exception) {
      return;
    } 
  }
  
  public void requestStoragePermission(Callable<Void> callable) throws Exception {
    this.pendingRequests.clear();
    this.pendingRequests.add(callable);
    // Below API 23, permissions are granted at install time, so the callback runs directly. From
    // API 23 on, both permissions are requested together if either one is missing.
    if (Build.VERSION.SDK_INT >= 23 && (
      ContextCompat.checkSelfPermission(this, "android.permission.READ_EXTERNAL_STORAGE") != PackageManager.PERMISSION_GRANTED || ContextCompat.checkSelfPermission(this, "android.permission.WRITE_EXTERNAL_STORAGE") != PackageManager.PERMISSION_GRANTED)) {
      ActivityCompat.requestPermissions(this, new String[] { "android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE" }, 200);
    } else {
      callable.call();
    } 
  }
  
  /**
   * Used below API 23: clearing the translucent flag and letting the window draw system bar
   * backgrounds allows the bar to show a solid color.
   */
  public final void configureLegacyStatusBar(Window window) {
    window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
    window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
  }
  
  public final void showPermissionDeniedDialog() {
    AlertDialog.Builder builder = new AlertDialog.Builder(this);
    builder.setMessage("We need to Show Media for performing necessary task. Please allow the permission through Settings screen.\n\nSelect Permissions -> Enable storage permission");
    builder.setCancelable(false);
    builder.setPositiveButton("Allow Manually", new DialogInterface.OnClickListener() {
          @Override
          public void onClick(DialogInterface dialog, int which) {
            dialog.dismiss();
            Intent intent = new Intent();
            intent.setAction("android.settings.APPLICATION_DETAILS_SETTINGS");
            // A package URI with this app's name opens its own details page in system settings.
            Uri uri = Uri.fromParts("package", PermissionActivity.this.getPackageName(), null);
            intent.setData(uri);
            PermissionActivity.this.startActivity(intent);
          }
        });
    // A null listener on Cancel just closes the dialog.
    builder.setNegativeButton("Cancel", null);
    builder.show();
  }
  
  public Void launchMain() {
    openMainActivity();
    return null;
  }
  
  @Override
  public void onCreate(Bundle bundle) {
    super.onCreate(bundle);
    setContentView(R.layout.activity_permission);
    LanguageHelper.init(this);
    getWindow().setStatusBarColor(ContextCompat.getColor(this, R.color.blue));
    if (Build.VERSION.SDK_INT >= 23) {
      Window window = getWindow();
      // Dark status icons on the blue bar.
      window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
    } else {
      configureLegacyStatusBar(getWindow());
    } 
    this.allowButton = (TextView)findViewById(R.id.btn_allow);
    this.allowButton.setOnClickListener(view -> onAllowClick(view));
  }
  
  @Override
  public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
    super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    // The loop walks permissions and reads grantResults at the same index i, so the two arrays are
    // paired by position.
    int count = permissions.length;
    for (int i = 0; i < count; i++) {
      String permission = permissions[i];
      // Results for other request codes are ignored.
      if (requestCode == 200 && 
        grantResults[i] == PackageManager.PERMISSION_DENIED)
        if (Build.VERSION.SDK_INT >= 23) {
          // After a denial, false means the system will not show the prompt again, so only the
          // settings screen can grant the permission.
          boolean showRationale = shouldShowRequestPermissionRationale(permission);
          if (showRationale) {
            if ("android.permission.WRITE_CONTACTS".equals(permission)) {
              for (Callable<Void> callable : this.pendingRequests) {
                try {
                  callable.call();
                } catch (Exception exception) {
                  exception.printStackTrace();
                } 
              }  
              this.pendingRequests.clear();
            }
          } else {
            // Denied for good: only the system settings screen can grant it now
            showPermissionDeniedDialog();
          } 
        } else {
          showPermissionDeniedDialog();
        }  
    } 
  }
  
  @Override
  public void onResume() {
    super.onResume();
    // onResume also runs right after onCreate, so a user who already granted write permission goes
    // straight to MainActivity. It runs again on return from settings or from the system prompt.
    if (ContextCompat.checkSelfPermission(this, "android.permission.WRITE_EXTERNAL_STORAGE") == PackageManager.PERMISSION_GRANTED)
      startActivity(new Intent(this, MainActivity.class)); 
  }
}
