/*
 * Drives DisplayImageActivity under Robolectric the way the gallery opens it. setUp grants storage
 * permissions and writes three camera photos plus one photo in Pictures/Trips. open fills the
 * static SelectionHolder.photoList from the camera files before it builds the activity with the
 * "pos" extra. Each test then acts through the helpers: tap clicks a view and drains the main
 * looper, swipe drags the ViewPager, and chooseMore picks an overflow item. The tests check the
 * title, the files on disk, RxBus events, stored favourites or the intents the activity started,
 * and they read photoList back to see what deletes and moves did to it.
 */
package com.android.gallery.viewer;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.AlertDialog;
import android.app.Application;
import android.app.Dialog;
import android.app.WallpaperManager;
import android.content.Intent;
import android.graphics.Color;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.widget.PopupMenu;
import android.widget.TextView;

import com.android.gallery.TestMedia;
import com.android.gallery.activity.DisplayImageActivity;
import com.android.gallery.edit.EditActivity;
import com.android.gallery.model.PhotoData;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPopupMenu;

import unnamed.FavouriteChangedEvent;
import unnamed.FilesRemovedEvent;
import unnamed.PreferenceStore;
import unnamed.RxBus;
import unnamed.SelectionHolder;
import xray.qr.light.scanner.R;

/** The photo viewer, opened as the gallery opens it: SelectionHolder.photoList and "pos". */
@RunWith(RobolectricTestRunner.class)
public class DisplayImageActivityTest {
    private Application app;
    /**
     * Holds only the three DCIM/Camera photos, in the order a, b, c, so index i here is page i of
     * the viewer. The Trips photo is written but never added, so it is on disk but not among the
     * pages; movesToChosenFolder looks for its folder by name.
     */
    private final List<File> files = new ArrayList<>();
    private DisplayImageActivity viewer;

    @Before
    public void setUp() throws Exception {
        app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        TestMedia.registerMediaStore();
        files.add(TestMedia.photo("DCIM/Camera/a.jpg", Color.RED, 3 * TestMedia.DAY));
        files.add(TestMedia.photo("DCIM/Camera/b.jpg", Color.GREEN, 2 * TestMedia.DAY));
        files.add(TestMedia.photo("DCIM/Camera/c.jpg", Color.BLUE, TestMedia.DAY));
        TestMedia.photo("Pictures/Trips/t.jpg", Color.YELLOW, TestMedia.DAY);
    }

    /**
     * Builds a new static list on every call, so an earlier test's deletes or moves do not carry
     * over. Only path, name and size are set, each read from the file on disk. For example,
     * open(1) shows b.jpg first.
     */
    private void open(int pos) {
        SelectionHolder.photoList = new ArrayList<>();
        for (File file : files) {
            PhotoData photo = new PhotoData();
            photo.setFilePath(file.getPath());
            photo.setFileName(file.getName());
            photo.setSize(file.length());
            SelectionHolder.photoList.add(photo);
        }
        Intent intent = new Intent(app, DisplayImageActivity.class).putExtra("pos", pos);
        // setup() takes the activity through create, start and resume, so its views and pager are
        // ready when open returns.
        viewer = Robolectric.buildActivity(DisplayImageActivity.class, intent).setup().get();
    }

    private void tap(int id) {
        viewer.findViewById(id).performClick();
        // Runs the tasks the click posted to the main looper, so their effects can be seen by the
        // next assertion.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private String title() {
        return viewer.txtTitle.getText().toString();
    }

    /**
     * Sends a down, two moves and an up, 10 ms apart, at y 200 and sharing one down time. The
     * first move sits halfway, so swipe(280, 40) passes x 280, 160, 40, 40. A leftward drag (fromX
     * > toX) is expected to go to the next page and a rightward drag to the previous one.
     */
    private void swipe(float fromX, float toX) {
        long t = SystemClock.uptimeMillis();
        int[] actions = {MotionEvent.ACTION_DOWN, MotionEvent.ACTION_MOVE, MotionEvent.ACTION_MOVE, MotionEvent.ACTION_UP};
        float[] xs = {fromX, (fromX + toX) / 2, toX, toX};
        for (int i = 0; i < actions.length; i++) {
            viewer.viewPager.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 10, actions[i], xs[i], 200, 0));
        }
    }

    /**
     * Shows the overflow from the more button and then calls the popup's item listener directly
     * with the chosen item instead of clicking a row. getLatestPopupMenu returns the popup the tap
     * just opened.
     */
    private void chooseMore(int itemId) {
        tap(R.id.iv_more);
        PopupMenu popup = ShadowPopupMenu.getLatestPopupMenu();
        shadowOf(popup).getOnMenuItemClickListener().onMenuItemClick(popup.getMenu().findItem(itemId));
    }

    @Test
    public void opensAtTappedPhotoAndSwipes() {
        open(1);
        assertEquals("b.jpg", title());
        // Starting on page 1, the leftward drag must land on page 2 (c.jpg), and the reverse drag
        // must return to b.jpg.
        swipe(280, 40);
        assertEquals(2, viewer.viewPager.getCurrentItem());
        assertEquals("c.jpg", title());
        swipe(40, 280);
        assertEquals("b.jpg", title());
    }

    @Test
    public void tapOnPageTogglesBars() {
        open(0);
        // With open(0) the pager's first child is the shown page. The first click must hide both
        // the toolbar and the bottom bar, and the second must show both again.
        viewer.viewPager.getChildAt(0).performClick();
        assertEquals(android.view.View.GONE, viewer.toolbar.getVisibility());
        assertEquals(android.view.View.GONE, viewer.llBottom.getVisibility());
        viewer.viewPager.getChildAt(0).performClick();
        assertEquals(android.view.View.VISIBLE, viewer.toolbar.getVisibility());
        assertEquals(android.view.View.VISIBLE, viewer.llBottom.getVisibility());
    }

    @Test
    public void deleteAfterConfirmationUntilTheLastClosesTheScreen() {
        List<FilesRemovedEvent> events = new ArrayList<>();
        // Subscribes before the activity opens, so the event from the first delete is caught.
        RxBus.getInstance().observe(FilesRemovedEvent.class).subscribe(events::add);
        open(1);
        // Each pass deletes the shown photo through the confirmation dialog, and left is the list
        // size expected after it: 2, then 1, then 0. Starting on b (pos 1), the first delete
        // removes b's file, leaves c on screen, and sends b's path as the first path of the first
        // event.
        for (int left = 2; left >= 0; left--) {
            tap(R.id.lout_delete);
            ((AlertDialog) ShadowAlertDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
            shadowOf(Looper.getMainLooper()).idle();
            assertEquals(left, SelectionHolder.photoList.size());
            if (left == 2) {
                assertFalse(files.get(1).exists());
                assertEquals("c.jpg", title());
                assertEquals(files.get(1).getPath(), events.get(0).getPaths().get(0));
            }
        }
        // After three deletes the list is empty, every camera file is gone, one event per delete
        // gives three, and the screen closes.
        assertFalse(files.get(0).exists() || files.get(2).exists());
        assertEquals(3, events.size());
        assertTrue(viewer.isFinishing());
    }

    @Test
    public void movesToChosenFolder() {
        open(0);
        tap(R.id.lout_move);
        assertTrue(viewer.moveDialog.isShowing());
        for (int i = 0; i < viewer.moveDialog.folders.size(); i++) {
            // Picks the Trips folder by setting selectedIndex directly rather than clicking its
            // row.
            if ("Trips".equals(viewer.moveDialog.folders.get(i).getName())) viewer.moveDialog.selectedIndex = i;
        }
        viewer.moveDialog.doneButton.performClick();
        // Three getParentFile steps climb from DCIM/Camera/a.jpg to the storage root, so the
        // expected path is <root>/Pictures/Trips/a.jpg, keeping the file name.
        File moved = new File(files.get(0).getParentFile().getParentFile().getParentFile(), "Pictures/Trips/a.jpg");
        assertTrue(moved.exists());
        assertFalse(files.get(0).exists());
        assertEquals(moved.getPath(), SelectionHolder.photoList.get(0).getFilePath());
    }

    @Test
    public void favouritesAndUnfavourites() {
        List<FavouriteChangedEvent> events = new ArrayList<>();
        RxBus.getInstance().observe(FavouriteChangedEvent.class).subscribe(events::add);
        open(2);
        // The first tap must add c's path to the stored favourites and post an event with true.
        // The second tap must remove the path and post false for the same path.
        tap(R.id.lout_fav);
        assertTrue(PreferenceStore.getFavourites(app).contains(files.get(2).getPath()));
        assertTrue(events.get(0).isFavourite());
        tap(R.id.lout_fav);
        assertFalse(PreferenceStore.getFavourites(app).contains(files.get(2).getPath()));
        assertFalse(events.get(1).isFavourite());
        assertEquals(files.get(2).getPath(), events.get(1).getPath());
    }

    @Test
    public void sharesThePhoto() {
        open(1);
        tap(R.id.lout_share);
        // The share starts a chooser, and its EXTRA_INTENT carries the ACTION_SEND whose stream
        // URI ends in the shown file's name.
        Intent chooser = shadowOf(app).getNextStartedActivity();
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("image/jpeg", send.getType());
        assertTrue(send.getParcelableExtra(Intent.EXTRA_STREAM).toString().endsWith("b.jpg"));
    }

    @Test
    public void showsDetails() {
        open(0);
        chooseMore(R.id.menu_details);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals("a.jpg", ((TextView) dialog.findViewById(R.id.txt_title)).getText().toString());
        assertEquals("image/jpeg", ((TextView) dialog.findViewById(R.id.txt_format)).getText().toString());
        // Expects TestMedia's photos to be 40 by 30 pixels; the wallpaper and editor tests check
        // the same width of 40.
        assertEquals("40 x 30", ((TextView) dialog.findViewById(R.id.txt_resolution)).getText().toString());
        assertEquals(files.get(0).getPath(), ((TextView) dialog.findViewById(R.id.txt_path)).getText().toString());
        // Time and size are checked only by their first and last characters, so their exact
        // formatting is left open.
        assertTrue(((TextView) dialog.findViewById(R.id.txt_time)).getText().toString().startsWith("0"));
        assertTrue(((TextView) dialog.findViewById(R.id.txt_file_size)).getText().toString().endsWith("B"));
    }

    @Test
    public void setsWallpaper() {
        open(2);
        chooseMore(R.id.menu_set_as_wallpaper);
        // The system wallpaper must be the shown photo's bitmap, checked by its 40-pixel width.
        assertEquals(40, shadowOf(WallpaperManager.getInstance(app)).getBitmap(WallpaperManager.FLAG_SYSTEM).getWidth());
    }

    @Test
    public void editOpensTheEditorOnTheShownPhoto() {
        open(1);
        tap(R.id.lout_edit);
        Intent edit = shadowOf(app).getNextStartedActivity();
        assertEquals(EditActivity.class.getName(), edit.getComponent().getClassName());
        // The editor gets the shown photo as input and an output path that must end in .jpeg.
        assertEquals(files.get(1).getPath(), edit.getStringExtra("imagePath"));
        assertTrue(edit.getStringExtra("outputPath").endsWith(".jpeg"));
    }
}
