/*
 * Shows the photos held in SelectionHolder.photoList in a swipeable pager, starting at the "pos"
 * intent extra. currentPosition, the title and the favourite icon are kept in step with the pager
 * on each page selection and after each delete. Bottom-bar actions delete, move, edit, favourite
 * or share the current photo. The more menu offers details and set-as-wallpaper. A delete goes
 * through a confirm dialog, the file deletion, a removal event, a media rescan, removal from the
 * list and an adapter rebuild. onActivityResult stores a granted document-tree URI and re-runs a
 * delete that was requested.
 */
package com.android.gallery.activity;

import android.app.Activity;
import android.app.Dialog;
import android.app.WallpaperManager;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.text.Html;
import android.text.format.Formatter;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupMenu;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.FileProvider;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.android.gallery.edit.EditActivity;
import com.android.gallery.model.AlbumFolder;
import com.android.gallery.model.PhotoData;

import java.io.File;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import unnamed.MediaCache;
import unnamed.ImagePagerAdapter;
import unnamed.FileMover;
import unnamed.FragmentUtils;
import unnamed.ImageToolbarListener;
import unnamed.SelectionHolder;
import unnamed.AlbumFolderLoader;
import unnamed.AlbumFolderDialog;
import unnamed.PreferenceStore;
import unnamed.FileDeleteHelper;
import unnamed.StorageHelper;
import unnamed.RxBus;
import unnamed.FilesRemovedEvent;
import unnamed.FavouriteChangedEvent;

import xray.qr.light.scanner.R;

/**
 * The activity itself is handed to every ImagePagerAdapter it builds as the toolbar listener,
 * which receives OnImageToolbar.
 */
public class DisplayImageActivity extends AppCompatActivity implements ImageToolbarListener {
    @BindView(R.id.view_pager)
    public ViewPager viewPager;
    @BindView(R.id.iv_back)
    public AppCompatImageView ivBack;
    @BindView(R.id.txt_title)
    public TextView txtTitle;
    @BindView(R.id.iv_more)
    public ImageView ivMore;
    @BindView(R.id.toolbar)
    public Toolbar toolbar;
    @BindView(R.id.ll_bottom)
    public LinearLayout llBottom;
    @BindView(R.id.txt_fav)
    public TextView txtFav;
    @BindView(R.id.iv_fav)
    public ImageView ivFav;


    /**
     * 1 means the delete dialog has been opened. onActivityResult checks it to re-run
     * deleteCurrentImage after a tree URI arrives.
     */
    public int pendingDelete = 0;

    public ImagePagerAdapter pagerAdapter;
    public List<PhotoData> photos = new ArrayList<>();
    /**
     * Index into photos of the page shown; -1 until setupViewPager reads the intent extra, which
     * defaults to 0.
     */
    public int currentPosition = -1;
    public MediaCache albumHelper;
    /**
     * Loaded once in onCreate. The pos that the move dialog passes to moveImageToFolder indexes
     * this list.
     */
    public ArrayList<AlbumFolder> albumFolders;
    public AlbumFolderDialog moveDialog;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Portrait is locked on every API level except 26.
        if (Build.VERSION.SDK_INT != Build.VERSION_CODES.O)
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);

        setContentView(R.layout.activity_display_image);
        // Must follow setContentView so that the annotated views exist when they are bound.
        ButterKnife.bind(this);
        FragmentUtils.setup(DisplayImageActivity.this);
        albumFolders = new AlbumFolderLoader(this).loadFolders();
        albumHelper = MediaCache.getInstance(this);
        // Needs the bound views and runs after the folders and cache are loaded.
        setupViewPager();
        for (int i = 0; i < photos.size(); i++) {
            String tag = "onCreate: " + i + " " + photos.get(i).toString();
        }
    }

    /**
     * Called on the UI thread once the photo at deleteFileIndex has left photos. Setting a new
     * adapter makes the pager build every page again from the shortened list, not only refresh the
     * ones it holds.
     */
    private void refreshAfterDelete(int deleteFileIndex) {
        pagerAdapter.notifyDataSetChanged();
        pagerAdapter = new ImagePagerAdapter(this, photos, this);
        viewPager.setAdapter(pagerAdapter);

        // Keeps the same index while it is still inside the shortened list, so the following photo
        // slides into place. For example, index 2 in a list now of 5 stays at 2. Only when the last
        // photo was deleted does it step back one. An empty list closes the screen.
        if (deleteFileIndex < photos.size()) {
            currentPosition = deleteFileIndex;
            viewPager.setCurrentItem(deleteFileIndex);

        } else {
            if (photos.size() == 0) {
                onBackPressed();

            } else {
                try {
                    currentPosition = deleteFileIndex - 1;
                    viewPager.setCurrentItem(deleteFileIndex - 1);

                } catch (Exception e) {
                    e.printStackTrace();
                }

            }

        }
        // A new adapter starts at page 0, and setting the page already shown reports no change, so
        // the title and icon are set here.
        if (photos.size() != 0) {
            txtTitle.setText(photos.get(currentPosition).getFileName());
            updateFavoriteIcon();
        }

        // Shown in every case, including when the list has become empty and the screen is closing.
        Toast.makeText(this, "Delete image successfully", Toast.LENGTH_SHORT).show();

    }


    /**
     * pos indexes albumFolders. The folder's stored path is cut at its last separator to get the
     * target directory; for example "/storage/emulated/0/DCIM/Camera/a.jpg" becomes
     * "/storage/emulated/0/DCIM/Camera". A path with no separator makes substring throw.
     */
    private void moveImageToFolder(View v, int pos) {

        String newPathVal = albumFolders.get(pos).getPath();
        String newPath = newPathVal.substring(0, newPathVal.lastIndexOf(File.separator));

        File dir = new File(newPath);

        // Only a failed move shows a message. The pager keeps the entry, now at its new path.
        File source = new File(photos.get(currentPosition).getFilePath());
        if (!FileMover.moveFile(this, source, newPath)) {
            Toast.makeText(DisplayImageActivity.this, R.string.exif, Toast.LENGTH_SHORT).show();
        } else {
            // The new path keeps the original file name: moving "a.jpg" into ".../Camera" records
            // ".../Camera/a.jpg".
            photos.get(currentPosition).setFilePath(new File(dir, source.getName()).getPath());
        }

        pagerAdapter.notifyDataSetChanged();
    }


    @Override
    public void OnImageToolbar(View view) {
        // Either bar being visible counts as shown, so a tap hides both; only when both are hidden
        // does a tap show them again.
        if (llBottom.getVisibility() == View.VISIBLE || toolbar.getVisibility() == View.VISIBLE) {
            toolbar.setVisibility(View.GONE);
            llBottom.setVisibility(View.GONE);
        } else {
            toolbar.setVisibility(View.VISIBLE);
            llBottom.setVisibility(View.VISIBLE);
        }
    }

    public void showDeleteDialog() {
        // Set before the user answers, so a later tree-URI result re-runs the delete even if No
        // was chosen.
        pendingDelete = 1;
        // Captured when the dialog opens and used only for the SD-card path check.
        // deleteCurrentImage reads the pager again when it runs.
        final int currentPage = viewPager.getCurrentItem();

        AlertDialog.Builder builder = new AlertDialog.Builder(this);

        builder.setMessage("Are you sure do you want to delete it?");

        builder.setCancelable(false);

        builder.setPositiveButton(Html.fromHtml("<font color='#ffba00'>Yes</font>"), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();

                String sdCardRoot = StorageHelper.getStoragePath(DisplayImageActivity.this, true);

                // The delete goes ahead when there is no SD-card root, when the file is not under
                // it, or when checkPermission gives anything other than 2. Only a file under the
                // root with a result of 2 gets the permission toast instead.
                if (sdCardRoot == null || sdCardRoot.equalsIgnoreCase("")
                        || (!photos.get(currentPage).getFilePath().contains(sdCardRoot)
                        || FileDeleteHelper.checkPermission(new File(sdCardRoot), DisplayImageActivity.this) != 2)) {
                    deleteCurrentImage();

                } else {
                    Toast.makeText(DisplayImageActivity.this, "Please give a permission for manager operation", Toast.LENGTH_SHORT).show();

                }

            }
        });

        builder.setNegativeButton(Html.fromHtml("<font color='#ffba00'>No</font>"), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });

        builder.show();

    }

    /**
     * Deletes the file shown on the current page. On success it posts a FilesRemovedEvent with
     * that one path, asks the media scanner to rescan the path, removes the entry from photos and
     * refreshes the pager. If photos is null, only the refresh runs.
     */
    public void deleteCurrentImage() {
        // Read once at the start, so the same index is used for the file, the list removal and the
        // refresh.
        final int currentPage = viewPager.getCurrentItem();

        ArrayList<String> filePaths = new ArrayList<String>();

        if (photos != null) {
            final List<String> dates = new ArrayList<String>();
            File file = new File(photos.get(viewPager.getCurrentItem()).getFilePath());
            String date = new SimpleDateFormat("dd MMMM yyyy").format(file.lastModified());
            if (FileDeleteHelper.deleteFile(file, DisplayImageActivity.this)) {
                filePaths.add(file.getPath());
                dates.add(date);
                // Posted right after the file is gone, before the list here changes, so other
                // screens can drop the path.
                RxBus.getInstance().post(new FilesRemovedEvent(filePaths));


                // Rescanning a path that no longer exists lets the media store drop its entry.
                // Null MIME types let the scanner infer the type.
                MediaScannerConnection.scanFile(DisplayImageActivity.this, new String[]{file.getPath()}, null,
                        new MediaScannerConnection.OnScanCompletedListener() {
                            public void onScanCompleted(String path, Uri uri) {
                            }
                        });

            } else {
                // The file is still there, so the photo stays in the pager.
                Toast.makeText(DisplayImageActivity.this, "Error!", Toast.LENGTH_SHORT).show();
                return;
            }

            // photos is the same list object as SelectionHolder.photoList, so the shared list
            // shrinks too.
            photos.remove(currentPage);

        }

        // On the UI thread this runs at once; from another thread it is queued to the UI thread.
        runOnUiThread(() -> refreshAfterDelete(currentPage));
    }

    /**
     * Aliases photos to SelectionHolder.photoList without copying it. The adapter setup sits in a
     * try, so a null list or an out-of-range "pos" leaves the title unset instead of crashing the
     * screen.
     */
    public final void setupViewPager() {

        photos = SelectionHolder.photoList;

        Intent i = getIntent();
        if (i != null) {
            currentPosition = i.getIntExtra("pos", 0);
        }
        try {
            pagerAdapter = new ImagePagerAdapter(DisplayImageActivity.this, photos, this);
            viewPager.setAdapter(pagerAdapter);
            // Must come before updateFavoriteIcon, which reads the pager's current item: with pos
            // 3 the icon reflects photos[3].
            viewPager.setCurrentItem(currentPosition);
            updateFavoriteIcon();
            txtTitle.setText(photos.get(currentPosition).getFileName());

        } catch (Exception e) {
            e.printStackTrace();
        }
        // Registered after the first page is set, so onPageSelected does not fire for it. That is
        // why the title and icon are set above.
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {
                // i is the leftmost visible page during a scroll. The bottom bar is hidden for
                // types "Video" or "video/mp4", compared ignoring case. A null type counts as an
                // image.
                if ((photos.get(i).getType() != null) && (photos.get(i).getType().equalsIgnoreCase("Video") || photos.get(i).getType().equalsIgnoreCase("video/mp4"))) {
                    llBottom.setVisibility(View.GONE);
                } else {
                    llBottom.setVisibility(View.VISIBLE);

                }

            }

            @Override
            public void onPageScrollStateChanged(int i) {
            }

            @Override
            public void onPageSelected(int i) {
                // Keeps currentPosition equal to the pager's page, which share, details and
                // wallpaper rely on.
                currentPosition = i;
                txtTitle.setText(photos.get(currentPosition).getFileName());
                updateFavoriteIcon();


            }


        });

    }

    /**
     * Flips the current photo's flag, updates the icon and label colour to match, then stores or
     * removes its path in the saved favourites. It uses the pager's current item rather than
     * currentPosition.
     */
    public void toggleFavorite() {
        if (photos.get(viewPager.getCurrentItem()).isFavorite()){
            ivFav.setImageDrawable(getResources().getDrawable(R.drawable.ic_fav_image_unfill));
            txtFav.setTextColor(getResources().getColor(R.color.white));
                  photos.get(viewPager.getCurrentItem()).setFavorite(false);
            removeFavorite(photos.get(viewPager.getCurrentItem()).getFilePath());
        }else{
            ivFav.setImageDrawable(getResources().getDrawable(R.drawable.ic_fav_image_fill));
            txtFav.setTextColor(getPrimaryColor());

            photos.get(viewPager.getCurrentItem()).setFavorite(true);
            addFavorite(photos.get(viewPager.getCurrentItem()).getFilePath());
        }
    }

    /**
     * Appends without searching the saved list, so a path already present is stored again.
     * Listeners get the path with true.
     */
    public final void addFavorite(String favImage){
        ArrayList<String> savedList = PreferenceStore.getFavourites(DisplayImageActivity.this);
        if (savedList == null){
            savedList = new ArrayList<>();
        }
        savedList.add(favImage);
        PreferenceStore.saveFavourites(this, savedList);
        RxBus.getInstance().post(new FavouriteChangedEvent(favImage, true));

    }
    /**
     * Removes only the first saved entry equal to favImage ignoring case, skipping null and empty
     * entries. The list is saved and the event with false is posted even when nothing matched.
     */
    public final void removeFavorite(String favImage){
        ArrayList<String> savedList = PreferenceStore.getFavourites(DisplayImageActivity.this);
        if (savedList == null){
            savedList = new ArrayList<>();
        }
        for (int i =0;i<savedList.size();i++) {
            if(savedList.get(i)!=null && !savedList.get(i).equalsIgnoreCase( "")){
                if (savedList.get(i).equalsIgnoreCase(favImage) ) {
                    savedList.remove(i);
                    // Stopping at the first match also avoids reading past the index shift that
                    // remove causes.
                    break;
                }
            }
        }
        PreferenceStore.saveFavourites(this, savedList);
        RxBus.getInstance().post(new FavouriteChangedEvent(favImage, false));

    }


    /**
     * Built once, from the folders loaded in onCreate, and reused on later taps. Picking a folder
     * calls moveImageToFolder with the view and the folder index.
     */
    public final void showMoveDialog() {
        if (moveDialog == null) {
            moveDialog = new AlbumFolderDialog(this, albumHelper, albumFolders, this::moveImageToFolder);
        }

        if (!moveDialog.isShowing()) {
            moveDialog.show();

        }

    }

    /**
     * Opens a bottom-anchored dialog with the current file's name, path, MIME type, size, modified
     * time and pixel size. If the file no longer exists, these fields keep their layout defaults.
     * The duration row is always hidden.
     */
    public void showDetailsDialog() {

        final Dialog dialog = new Dialog(DisplayImageActivity.this, R.style.WideDialog);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setCancelable(true);
        dialog.setContentView(R.layout.dialog_details);
        dialog.setCanceledOnTouchOutside(true);

        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.getWindow().setGravity(Gravity.BOTTOM);

        LinearLayout lout_resolution, lout_duration;

        TextView txt_title, txt_format, txt_time, txt_resolution, txt_btn_ok, txt_file_size, txt_duration, txt_path;

        File file = new File(photos.get(currentPosition).getFilePath());

        txt_title = dialog.findViewById(R.id.txt_title);
        txt_format = dialog.findViewById(R.id.txt_format);
        txt_time = dialog.findViewById(R.id.txt_time);
        txt_resolution = dialog.findViewById(R.id.txt_resolution);
        txt_file_size = dialog.findViewById(R.id.txt_file_size);
        txt_duration = dialog.findViewById(R.id.txt_duration);
        txt_path = dialog.findViewById(R.id.txt_path);

        lout_resolution = dialog.findViewById(R.id.lout_resolution);
        lout_duration = dialog.findViewById(R.id.lout_duration);
        lout_duration.setVisibility(View.GONE);

        txt_btn_ok = dialog.findViewById(R.id.btn_ok);
        if (file.exists()) {
            txt_title.setText(file.getName());
            txt_path.setText(file.getPath());

            txt_format.setText(StorageHelper.getMimeType(file.getPath()));

            txt_file_size.setText(Formatter.formatShortFileSize(this, file.length()));

            SimpleDateFormat sdff = new SimpleDateFormat("dd MMMM yyyy HH:mm a");
            txt_time.setText(sdff.format(file.lastModified()));

            try {
                BitmapFactory.Options options = new BitmapFactory.Options();
                // Only the header is read: decodeFile returns null and fills outWidth and
                // outHeight, so no pixel memory is allocated. An undecodable file gives -1 for
                // both and shows "-1 x -1"; the catch runs only on exceptions.
                options.inJustDecodeBounds = true;

                Bitmap bitmap = BitmapFactory.decodeFile(file.getAbsolutePath(), options);
                int imageHeight = options.outHeight;
                int imageWidth = options.outWidth;

                txt_resolution.setText(imageWidth + " x " + imageHeight);
                lout_resolution.setVisibility(View.VISIBLE);

            } catch (Exception e) {
                e.printStackTrace();
                lout_resolution.setVisibility(View.GONE);

            }

        }

        txt_btn_ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

        dialog.show();
    }

    /**
     * Reuses the video menu resource, hiding delete and showing the wallpaper item.
     */
    public final void showMoreMenu() {
        PopupMenu popupMenu = new PopupMenu(this, ivMore);
        popupMenu.getMenuInflater().inflate(R.menu.more_menu_video, popupMenu.getMenu());
        popupMenu.getMenu().findItem(R.id.menu_delete).setVisible(false);
        popupMenu.getMenu().findItem(R.id.menu_set_as_wallpaper).setVisible(true);

        popupMenu.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(MenuItem item) {
                switch (item.getItemId()) {
                    case R.id.menu_delete:
                        showDeleteDialog();
                        break;
                    case R.id.menu_details:
                        showDetailsDialog();
                        break;
                    case R.id.menu_set_as_wallpaper:
                        // Decodes the whole file at full size. A null bitmap, meaning an
                        // undecodable file, and an IOException from setBitmap both show "Error!".
                        WallpaperManager wallpaperManager = WallpaperManager.getInstance(DisplayImageActivity.this);
                        try {
                            BitmapFactory.Options options = new BitmapFactory.Options();
                            options.inMutable = true;
                            Bitmap selectedBitmap = BitmapFactory.decodeFile(photos.get(currentPosition).getFilePath(),options);
                            
                            if (selectedBitmap!=null) {
                                wallpaperManager.setBitmap(selectedBitmap);
                                Toast.makeText(DisplayImageActivity.this, "Set Wallpaper Successfully", Toast.LENGTH_SHORT).show();

                            }else {
                                Toast.makeText(DisplayImageActivity.this, "Error!", Toast.LENGTH_SHORT).show();
                            }
                        } catch (IOException e) {
                            e.printStackTrace();
                            Toast.makeText(DisplayImageActivity.this, "Error!", Toast.LENGTH_SHORT).show();
                        }
                        break;
                    default:
                        break;
                }
                return false;
            }
        });
        popupMenu.show();
    }

    @OnClick({R.id.lout_delete, R.id.lout_edit, R.id.lout_fav, R.id.lout_share,
            R.id.iv_back, R.id.iv_more, R.id.lout_move})
    public void onClick(View view) {
        // ButterKnife sends clicks from the seven views listed in the annotation here.
        switch (view.getId()) {
            case R.id.lout_delete:
                showDeleteDialog();
                break;
            case R.id.lout_move:
                showMoveDialog();
                break;
            case R.id.lout_edit:
                // Makes sure the Downloads/<app_name>/<edit_file> directory exists before building
                // an output name from it.
                File imgPath = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS).getPath() +
                        "/" + getResources().getString(R.string.app_name));
                if (!imgPath.exists()) {
                    imgPath.mkdirs();
                }

                File imgEditPath = new File(imgPath.getPath() + "/" + getResources().getString(R.string.edit_file));
                if (!imgEditPath.exists()) {
                    imgEditPath.mkdirs();
                }

                // The stamp is hours, minutes and seconds, then day, month and two-digit year,
                // with no padding on day or month.
                String currentDateTimeString = new SimpleDateFormat("HHmmss_dMyy").format(new Date());
                String mPath = imgEditPath.getPath() + "/" + "IMG_" + currentDateTimeString + ".jpeg";

                Intent intent = new Intent(this, EditActivity.class);
                // EditActivity gets the source path and the path to write to; no result is read
                // back here.
                intent.putExtra("imagePath", photos.get(viewPager.getCurrentItem()).getFilePath());
                intent.putExtra("outputPath", mPath);
                startActivity(intent);
                break;
            case R.id.lout_fav:
                toggleFavorite();
                break;
            case R.id.lout_share:

                File file = new File(photos.get(currentPosition).getFilePath());

                // The authority is the package name plus ".provider". getUriForFile throws if no
                // provider with that authority covers the file's directory.
                Uri uri = FileProvider.getUriForFile(getApplicationContext(),
                        getPackageName() + ".provider", file);

                Intent shareIntent = new Intent();
                shareIntent.setAction(Intent.ACTION_SEND);
                shareIntent.setType(StorageHelper.getMimeType(file.getPath()));
                shareIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                shareIntent.putExtra(Intent.EXTRA_SUBJECT, getResources().getString(R.string.app_name));
                shareIntent.putExtra(Intent.EXTRA_TEXT, "https://play.google.com/store/apps/details?id=" + getPackageName());
                shareIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

                shareIntent.putExtra(Intent.EXTRA_STREAM, uri);
                startActivity(Intent.createChooser(shareIntent, "Share with..."));
                break;
            case R.id.iv_back:
                onBackPressed();
                break;
            case R.id.iv_more:
                showMoreMenu();
                break;
            default:
        }
    }

    /**
     * Reads the pager's current item, so it must run after setCurrentItem. A favourite gets the
     * filled icon and the primary colour; otherwise the outline icon and white. photos.get throws
     * on an empty list, which refreshAfterDelete avoids by checking the size first.
     */
    public void updateFavoriteIcon() {
        if (photos != null ){
        if (photos.get(viewPager.getCurrentItem()).isFavorite()){
            ivFav.setImageDrawable(getResources().getDrawable(R.drawable.ic_fav_image_fill));
            txtFav.setTextColor(getPrimaryColor());
        }else{
            ivFav.setImageDrawable(getResources().getDrawable(R.drawable.ic_fav_image_unfill));
            txtFav.setTextColor(getResources().getColor(R.color.white));

        }
        }
    }

    // Resolves the theme's colorPrimary attribute to an actual color value.
    private int getPrimaryColor() {
        // With resolveRefs true, a reference to a colour resource is followed, so data holds the
        // ARGB value when colorPrimary is a plain colour.
        TypedValue typedValue = new TypedValue();
        getTheme().resolveAttribute(R.attr.colorPrimary, typedValue, true);
        return typedValue.data;
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent resultData) {
        super.onActivityResult(requestCode, resultCode, resultData);

        // 300 is the request code for the document-tree picker. A result that returns a tree URI
        // saves it and re-runs the delete if one was requested.
        if (requestCode == 300) {

            String savedTreeUri = PreferenceStore.getTreeUri(this);
            Uri oldPermissionUri = null;
            if (savedTreeUri != null) {
                oldPermissionUri = Uri.parse(savedTreeUri);
            }
            Uri treeUri = null;
            if (resultCode == Activity.RESULT_OK) {
                treeUri = resultData.getData();
                if (treeUri != null) {
                    PreferenceStore.saveTreeUri(this, treeUri.toString());

                    // The delete is retried before the persistable permission below is taken.
                    if (pendingDelete == 1) {
                        deleteCurrentImage();
                    }
                }
            }

            if (resultCode == Activity.RESULT_OK) {
                try {
                    int takeFlags = resultData.getFlags();
                    // Keeps only the read and write grant bits from the result's flags and drops
                    // every other bit.
                    takeFlags &= (Intent.FLAG_GRANT_READ_URI_PERMISSION |
                            Intent.FLAG_GRANT_WRITE_URI_PERMISSION);

                    if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                        // A persisted grant keeps access to the tree after the app restarts; any
                        // exception here is only logged.
                        getContentResolver().takePersistableUriPermission(treeUri, takeFlags);

                    }
                } catch (Exception e) {
                    e.printStackTrace();

                }
            } else {
                if (treeUri != null) {
                    PreferenceStore.saveTreeUri(this, oldPermissionUri.toString());

                    if (pendingDelete == 1) {
                        deleteCurrentImage();
                    }
                }

            }
        }
    }

    @Override
    public void onBackPressed() {
        // refreshAfterDelete calls this to close the screen once the last photo is deleted.
        super.onBackPressed();
    }
}
