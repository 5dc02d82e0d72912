/*
 * Hosts the main screen. A bottom navigation bar swaps GalleryFragment, FavouriteFragment or
 * AlbumFragment into the container view and logs an analytics event for each choice. onCreate
 * selects the gallery item in code, which goes through the same listener and shows the first
 * fragment. Back never navigates; it opens an exit dialog with a native ad, and that dialog's
 * button closes the task's activities and ends the process.
 */
package com.android.gallery.activity;

import android.content.Context;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.app.AppCompatDialog;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.android.gallery.ApplicationOwnGallery;
import com.android.gallery.fragment.AlbumFragment;
import com.android.gallery.fragment.FavouriteFragment;
import com.android.gallery.fragment.GalleryFragment;
import com.google.android.material.bottomnavigation.BottomNavigationView;

import unnamed.NativeAdHelper;
import unnamed.ViewEffects;

import xray.qr.light.scanner.R;

public class MainActivity extends AppCompatActivity implements BottomNavigationView.OnNavigationItemSelectedListener {
  public BottomNavigationView bottomNavigation;
  
  /**
   * MediaStore column names for file path, bucket name, MIME type, date added, location and size;
   * nothing in this class reads them.
   */
  public static final String[] mediaColumns = new String[] { "_data", "bucket_display_name", "mime_type", "date_added", "latitude", "longitude", "_size" };
  
  /**
   * finishAffinity closes this task's activities, then System.exit(1) stops the process with a
   * nonzero status.
   */
  private void exitApp(View view) {
    finishAffinity();
    System.exit(1);
  }
  
  public void showExitDialog(Context context) {
    AppCompatDialog dialog = new AppCompatDialog(context);
    dialog.setContentView(R.layout.dialog_exit_app);
    TextView textView = (TextView)dialog.findViewById(R.id.tv_exit);
    dialog.show();
    ViewEffects.apply(textView);
    // A dialog's findViewById can return null, so the exit listener is attached only when tv_exit
    // is found.
    if (textView != null)
      textView.setOnClickListener(view -> exitApp(view)); 
    NativeAdHelper.load(this, (ViewGroup)dialog.findViewById(R.id.nativeContainerExit));
  }
  
  @Override
  public boolean onNavigationItemSelected(MenuItem item) {
    FragmentTransaction transaction;
    Fragment fragment;
    // default is listed first, but cases still match by value. The album case breaks out to the
    // shared code after the switch, and any other id returns false, which leaves that item
    // unselected.
    switch (item.getItemId()) {
      default:
        return false;
      case R.id.nav_gallery:
        ApplicationOwnGallery.analytics.logEvent("recent", new Bundle());
        transaction = getSupportFragmentManager().beginTransaction();
        fragment = new GalleryFragment();
        transaction.replace(R.id.container, fragment).commit();
        return true;
      case R.id.nav_favourite:
        ApplicationOwnGallery.analytics.logEvent("favourite", new Bundle());
        transaction = getSupportFragmentManager().beginTransaction();
        fragment = new FavouriteFragment();
        transaction.replace(R.id.container, fragment).commit();
        return true;
      case R.id.nav_album:
        break;
    } 
    ApplicationOwnGallery.analytics.logEvent("album", new Bundle());
    transaction = getSupportFragmentManager().beginTransaction();
    fragment = new AlbumFragment();
    transaction.replace(R.id.container, fragment).commit();
    return true;
  }
  
  @Override
  public void onBackPressed() {
    StringBuilder stringBuilder = new StringBuilder();
    stringBuilder.append("onBackPressed: ");
    stringBuilder.append(getSupportFragmentManager().getBackStackEntryCount());
    stringBuilder.toString();
    showExitDialog(this);
  }
  
  @Override
  public void onCreate(Bundle bundle) {
    super.onCreate(bundle);
    setContentView(R.layout.activity_main);
    this.bottomNavigation = (BottomNavigationView)findViewById(R.id.navigation);
    // A null tint list lets the icons keep their own drawable colors.
    this.bottomNavigation.setItemIconTintList(null);
    this.bottomNavigation.setOnNavigationItemSelectedListener(this);
    // This call must come after the listener is set; otherwise no listener would fire and no first
    // fragment would load.
    this.bottomNavigation.setSelectedItemId(R.id.nav_gallery);
  }
}
