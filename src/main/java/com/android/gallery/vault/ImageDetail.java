/*
 * Shows images full screen in a ViewPager and lets the user share or delete the page on screen.
 * onCreate picks one of two sources from the launching intent: with a "path" extra, the list comes
 * from the "photo" string-list extra and starts at "pos". Without it, the list is the static
 * mediaPaths of MainActivityGalleryLocker, starting at the "ImgUrl" index. onClickedd recomputes
 * imagePath from the pager's current page before acting. showDeleteDialog deletes that file and
 * finishes with RESULT_OK.
 */
package com.android.gallery.vault;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.core.content.FileProvider;
import androidx.viewpager.widget.ViewPager;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import unnamed.ImagePagerAdapter;

import xray.qr.light.scanner.R;

public class ImageDetail extends Activity {

    /**
     * Static, so it is shared by every ImageDetail instance; onCreate sets it to true when a
     * "path" extra was given and false otherwise.
     */
    public static Boolean openedFromPath;
    /**
     * Static start page of the pager, taken from "pos" or from "ImgUrl" in onCreate.
     */
    public static int currentPosition;
    public ImageLoader imageLoader;

    public String callerActivity;
    public HorizontalScrollView scrollView;
    public LinearLayout footer;
    public int imgIndex;
    public String initialPath;
    public String marker;
    public String pendingPath = null;

    public String pickedImageUrl = null;

    /**
     * On the index path this becomes the same list object as MainActivityGalleryLocker.mediaPaths,
     * holding raw paths without a scheme.
     */
    public List<String> imagePaths = new ArrayList<>();
    public String imagePath;
    public List<String> gridImagePath = new ArrayList<>();

    public Uri shareUri;

    /**
     * Expects onClickedd to have set imagePath to the current page first. On a successful delete
     * the activity finishes with RESULT_OK; on failure it stays open and shows a toast.
     */
    public final void showDeleteDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle("remove");
        builder.setMessage("Removed");
        builder.setPositiveButton("Yes", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                dialogInterface.cancel();
                File file = new File(Uri.parse(imagePath).getPath());
                if (file.delete()) {
                    setResult(RESULT_OK);
                    finish();
                    return;
                }
                Toast.makeText(getApplicationContext(), "Error", Toast.LENGTH_LONG).show();
            }
        });
        builder.setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                dialogInterface.cancel();
            }
        });
        builder.create().show();
    }

    /**
     * False when there is no active network at all, as well as when the active one is neither
     * connected nor connecting.
     */
    public final boolean isNetworkAvailable() {
        NetworkInfo activeNetworkInfo = ((ConnectivityManager) getSystemService(CONNECTIVITY_SERVICE)).getActiveNetworkInfo();
        return activeNetworkInfo != null && activeNetworkInfo.isConnectedOrConnecting();
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();

    }

    /**
     * Only btnShare and deleteBtn are handled; other ids do nothing. Both act on the page shown
     * now. Sharing goes ahead only when isNetworkAvailable() is true.
     */
    public void onClickedd(View view) {
        int page = ((ViewPager) findViewById(R.id.viewPager)).getCurrentItem();
        imagePath = initialPath != null ? gridImagePath.get(page) : "file://" + imagePaths.get(page);
        int id = view.getId();
        if (id != R.id.btnShare) {
            if (id == R.id.deleteBtn) {
                showDeleteDialog();
            }
        } else if (isNetworkAvailable()) {
            // The authority is the package name plus ".provider"; getUriForFile throws if the file
            // lies outside the paths that provider declares.
            shareUri = FileProvider.getUriForFile(this, getPackageName() + ".provider", new File(Uri.parse(imagePath).getPath()));
            Intent intent = new Intent();
            intent.setAction(Intent.ACTION_SEND);
            intent.setType("image/*");
            intent.putExtra(Intent.EXTRA_TITLE, "Media Lock");
            intent.putExtra(Intent.EXTRA_SUBJECT, "Edited Image");
            // Lets the receiving app read the content URI for this share.
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_DOCUMENT);
            intent.putExtra(Intent.EXTRA_STREAM, shareUri);
            startActivity(Intent.createChooser(intent, "Share image via :"));
        } else {
            Toast.makeText(this, "No Network Connection", Toast.LENGTH_LONG).show();
        }
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.activity_image_detail);
        // -1 when the extra is absent; only the branch without "path" reads it.
        imgIndex = getIntent().getIntExtra("ImgUrl",-1);
        initialPath = getIntent().getStringExtra("path");
        callerActivity = getIntent().getStringExtra("Activity");
        marker = getIntent().getStringExtra("abc");


        imageLoader = ImageLoader.getInstance();
        // Initialises the shared ImageLoader singleton with the default configuration on each
        // onCreate.
        imageLoader.init(ImageLoaderConfiguration.createDefault(this));
        this.footer = (LinearLayout) findViewById(R.id.footer);
        scrollView = (HorizontalScrollView) findViewById(R.id.scrollView);
        pickedImageUrl = getIntent().getStringExtra("picked_img_url");


        if (this.initialPath != null) {
            this.imagePath = initialPath;
            openedFromPath = true;
            // The footer scroll strip is hidden only on the path branch.
            this.scrollView.setVisibility(View.GONE);

            this.gridImagePath = getIntent().getStringArrayListExtra("photo");
            currentPosition = getIntent().getIntExtra("pos", 0);
            ViewPager viewPager = (ViewPager) findViewById(R.id.viewPager);
            viewPager.setAdapter(new ImagePagerAdapter(this, this.gridImagePath));
            viewPager.setCurrentItem(currentPosition);

        } else {
            openedFromPath = false;
            // mediaPaths must already be loaded and imgIndex in range, or get throws; a missing
            // "ImgUrl" extra gives -1 and an IndexOutOfBoundsException.
            this.imagePath = "file://" + MainActivityGalleryLocker.mediaPaths.get(this.imgIndex);

            this.imagePaths = MainActivityGalleryLocker.mediaPaths;
            currentPosition = this.imgIndex;
            ViewPager viewPager = (ViewPager) findViewById(R.id.viewPager);
            viewPager.setAdapter(new ImagePagerAdapter(this, this.imagePaths));
            viewPager.setCurrentItem(currentPosition);

        }


    }
}
