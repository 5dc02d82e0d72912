/*
 * Walks the vault screens under Robolectric: setting and confirming a PIN with a recovery answer,
 * then unlocking with the PIN or the answer. It then hides, lists, views, shares and unhides media
 * through MenuActivity and its picker. Hidden files live in a .FileHide folder on shared storage,
 * and the stored list of hidden names is read through ListStore. Screens are chained by popping
 * each started intent with next and building the activity it names, so each hop also checks which
 * screen was asked for. Some tests put a plain file where a folder should be, so that a copy or
 * move fails.
 */
package com.android.gallery.vault;

import static com.android.gallery.TestViews.waitFor;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Environment;
import android.os.SystemClock;
import android.provider.MediaStore;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.android.gallery.TestMedia;

import java.io.File;
import java.io.InputStream;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import unnamed.ListStore;
import xray.qr.light.scanner.R;

/** The vault as the gallery menu opens it: set a PIN, unlock, hide a photo, view it, unhide it. */
@RunWith(RobolectricTestRunner.class)
public class VaultTest {
    private final Application app = RuntimeEnvironment.getApplication();

    @Test
    public void setPinConfirmItAndGiveRecoveryAnswer() {
        SetLock set = Robolectric.buildActivity(SetLock.class, new Intent(app, SetLock.class)).setup().get();
        press(set, R.id.btset1, R.id.btset2, R.id.btset3, R.id.btsetnext);
        // Three digits are refused with a toast, and no next screen starts.
        assertEquals("Please Enter 4 Digit PIN Code", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(app).getNextStartedActivity());
        press(set, R.id.btset4, R.id.btsetnext);
        // The fourth digit lets Next finish SetLock and start SaveLock, which is built from that
        // intent.
        assertTrue(set.isFinishing());
        SaveLock save = Robolectric.buildActivity(SaveLock.class, next(SaveLock.class)).setup().get();
        // 1235 does not match 1234, so confirmation fails with a toast.
        press(save, R.id.btsave1, R.id.btsave2, R.id.btsave3, R.id.btsave5, R.id.btsavenext);
        assertEquals("your pin do not match, please try again", ShadowToast.getTextOfLatestToast());
        // Clear empties the entry before the matching PIN is keyed; the recovery-answer dialog
        // then opens.
        press(save, R.id.btsaveclear, R.id.btsave1, R.id.btsave2, R.id.btsave3, R.id.btsave4, R.id.btsavenext);
        Dialog answer = ShadowDialog.getLatestDialog();
        ((EditText) answer.findViewById(R.id.etFPassword)).setText("blue");
        answer.findViewById(R.id.savePAssword).performClick();
        assertTrue(save.isFinishing());
        // The PIN is saved as text under myPassword in the Password preferences.
        assertEquals("1234", app.getSharedPreferences("Password", 0).getString("myPassword", null));
    }

    @Test
    public void wrongPinIsRefusedRightPinOrRecoveryAnswerOpensTheVault() {
        // Seeds the PIN and the recovery answer the lock compares against; commit writes before
        // the activity is built.
        app.getSharedPreferences("Password", 0).edit().putString("myPassword", "1234").commit();
        new ListStore(app).putString("forGet", "blue");
        PasswordActivity lock = openLock();
        press(lock, R.id.btset9, R.id.btset9, R.id.btset9, R.id.btset9, R.id.btsetnext);
        assertEquals("Wrong Password", ShadowToast.getTextOfLatestToast());
        // A wrong PIN starts nothing.
        assertNull(shadowOf(app).getNextStartedActivity());
        press(lock, R.id.btsetclear, R.id.btset1, R.id.btset2, R.id.btset3, R.id.btset4, R.id.btsetnext);
        // The right PIN starts MenuActivity, which next asserts.
        next(MenuActivity.class);
        lock = openLock();
        lock.findViewById(R.id.forgotPassword).performClick();
        Dialog forgot = ShadowDialog.getLatestDialog();
        ((EditText) forgot.findViewById(R.id.etFPassword)).setText("blue");
        forgot.findViewById(R.id.savePAssword).performClick();
        // The stored recovery answer also opens MenuActivity.
        next(MenuActivity.class);
    }

    @Test
    public void addHidesAPhotoTheVaultListsViewsAndUnhidesIt() throws Exception {
        TestMedia.registerMediaStore();
        File photo = TestMedia.photo("DCIM/Camera/cat.jpg", 0xFF3366CC, System.currentTimeMillis());
        File hidden = new File(Environment.getExternalStorageDirectory(), ".FileHide/cat.jpg");
        var menu = Robolectric.buildActivity(MenuActivity.class, new Intent(app, MenuActivity.class)).setup();
        GridView grid = menu.get().findViewById(R.id.gridView);
        // The vault starts empty; its adapter is set after an asynchronous load.
        waitFor(() -> grid.getAdapter() != null && grid.getAdapter().getCount() == 0);

        menu.get().findViewById(R.id.btnAdd).performClick();
        MainActivityGalleryLocker picker = Robolectric.buildActivity(MainActivityGalleryLocker.class,
                next(MainActivityGalleryLocker.class)).setup().get();
        RecyclerView list = picker.findViewById(R.id.recycler_view);
        // The picker loads media asynchronously, and its first text view appears once cat.jpg is
        // bound.
        waitFor(() -> ((TextView) list.findViewById(R.id.text)) != null);
        assertEquals("cat.jpg", ((TextView) list.findViewById(R.id.text)).getText().toString());
        // Selects cat.jpg with a touch sequence on the list.
        tap(list, list.findViewById(R.id.text));
        picker.findViewById(R.id.btnView).performClick();
        // View opens ImageDetail on the selection, which must show a decoded bitmap.
        assertShows(next(ImageDetail.class));
        picker.findViewById(R.id.btnHide).performClick();
        assertTrue(hidden.exists());
        assertFalse(photo.exists());
        // Hiding moves the file into .FileHide and removes its media store row.
        assertFalse(galleryHas(photo));

        // Pausing and resuming the vault makes it reload the grid.
        menu.pause().resume();
        waitFor(() -> grid.getAdapter().getCount() == 1);
        TextView cell = grid.getAdapter().getView(0, null, grid).findViewById(R.id.text);
        assertEquals("cat.jpg", cell.getText().toString());
        grid.performItemClick(grid, 0, 0);
        menu.get().findViewById(R.id.btnView).performClick();
        Intent view = next(ImageDetail.class);
        assertEquals("file://" + hidden.getPath(), view.getStringExtra("path"));
        assertShows(view).findViewById(R.id.btnShare).performClick();
        // The share chooser wraps the share intent, whose stream is a content URI.
        Uri shared = ((Intent) shadowOf(app).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT)).getParcelableExtra(Intent.EXTRA_STREAM);
        assertEquals("content", shared.getScheme());
        try (InputStream in = app.getContentResolver().openInputStream(shared)) {
            // The shared URI must read back the same bytes as the hidden file.
            assertArrayEquals(Files.readAllBytes(hidden.toPath()), in.readAllBytes());
        }

        // The folder is empty now that the photo is gone, so delete succeeds and a plain file of
        // the same name can block it.
        File camera = photo.getParentFile();
        assertTrue(camera.delete() && camera.createNewFile()); // the photo's folder can't take it back
        menu.get().findViewById(R.id.btnUnhide).performClick();
        assertTrue(hidden.exists());
        // A failed unhide keeps the file hidden and its name in the stored list.
        assertEquals(List.of("cat.jpg"), new ListStore(app).getStringList("filename"));
        assertTrue(camera.delete());
        // With the blocker removed, the grid still lists the one hidden file before unhide is
        // tried again.
        waitFor(() -> grid.getAdapter() != null && grid.getAdapter().getCount() == 1);
        menu.get().findViewById(R.id.btnUnhide).performClick();
        assertTrue(photo.exists());
        assertFalse(hidden.exists());
        assertTrue(galleryHas(photo));
        // The restored photo is back in the media store and the vault is empty again.
        waitFor(() -> grid.getAdapter().getCount() == 0);
    }

    @Test
    public void theViewerSharesThePhotoItWasSwipedTo() throws Exception {
        ArrayList<String> photos = new ArrayList<>();
        for (String name : new String[]{"one.jpg", "two.jpg"}) photos.add("file://" + TestMedia.photo(".FileHide/" + name, 0xFF3366CC, 0).getPath());
        // Builds the viewer directly with both paths, opened at position 0.
        ImageDetail detail = assertShows(new Intent(app, ImageDetail.class).putExtra("path", photos.get(0)).putStringArrayListExtra("photo", photos).putExtra("pos", 0));
        ((ViewPager) detail.findViewById(R.id.viewPager)).setCurrentItem(1);
        detail.findViewById(R.id.btnShare).performClick();
        Uri shared = ((Intent) shadowOf(app).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT)).getParcelableExtra(Intent.EXTRA_STREAM);
        // Share follows the pager's current page, not the path the viewer was opened with.
        assertEquals("two.jpg", shared.getLastPathSegment());
    }

    @Test
    public void aPhotoIsNotHiddenWhenItsCopyFailsOrItsNameIsTaken() throws Exception {
        TestMedia.registerMediaStore();
        // Same name in two folders; their bytes are read so the hidden copy can be matched to its
        // source.
        File one = TestMedia.photo("DCIM/a/cat.jpg", 0xFF3366CC, 1000), two = TestMedia.photo("DCIM/b/cat.jpg", 0xFFCC6633, 2000);
        byte[] first = Files.readAllBytes(one.toPath()), second = Files.readAllBytes(two.toPath());
        File folder = new File(Environment.getExternalStorageDirectory(), ".FileHide");
        assertTrue(folder.createNewFile()); // no hidden folder can be made, so no copy
        var menu = Robolectric.buildActivity(MenuActivity.class, new Intent(app, MenuActivity.class)).setup();
        GridView grid = menu.get().findViewById(R.id.gridView);
        // Count 0: the failed hide leaves the vault empty.
        hideFirstPicked(menu, grid, 0);
        assertFalse(ShadowToast.showedToast("File is hidden"));
        // Nothing moved and no name was stored.
        assertTrue(one.exists() && two.exists() && new ListStore(app).getStringList("filename").isEmpty());
        assertTrue(folder.delete());
        hideFirstPicked(menu, grid, 1);
        // The picker now offers the other cat.jpg, whose name is already in .FileHide, so the
        // vault still lists one file.
        hideFirstPicked(menu, grid, 1);
        assertEquals("cat.jpg is already hidden", ShadowToast.getTextOfLatestToast());
        // Exactly one original was moved.
        assertTrue(one.exists() != two.exists());
        // Which photo the picker lists first is not fixed, so the hidden copy must match whichever
        // original is gone.
        assertArrayEquals(one.exists() ? second : first, Files.readAllBytes(new File(folder, "cat.jpg").toPath()));
    }

    @Test
    public void eachTabListsOverAHundredHiddenFilesWithDotsInTheirNames() throws Exception {
        File folder = new File(Environment.getExternalStorageDirectory(), ".FileHide");
        folder.mkdirs();
        for (String type : new String[]{"jpg", "mp4", "m4a"}) {
            // Names like take.5.jpg carry an extra dot before the extension; the files are empty
            // because only their names matter. Each type gets 102.
            for (int i = 0; i < 102; i++) assertTrue(new File(folder, "take." + i + "." + type).createNewFile());
        }
        var menu = Robolectric.buildActivity(MenuActivity.class, new Intent(app, MenuActivity.class)).setup();
        for (int tab = 0; tab < 3; tab++) {
            ((ViewGroup) menu.get().findViewById(R.id.TabLayout)).getChildAt(tab).performClick();
            GridView grid = menu.get().findViewById(R.id.gridView);
            // Each of the three tabs must reach 102 entries.
            waitFor(() -> grid.getAdapter() != null && grid.getAdapter().getCount() == 102);
        }
    }

    @Test
    public void hiddenVideosAndAudioShowOnReturnUnderTheirOwnNamesAndViewOpensTheirFileUri() throws Exception {
        TestMedia.registerMediaStore();
        TestMedia.video("Movies/one.mp4", 1000);
        TestMedia.video("Movies/two.mp4", 2000);
        TestMedia.video("Music/song.m4a", 3000); // an MP4 file under an audio name
        var menu = Robolectric.buildActivity(MenuActivity.class, new Intent(app, MenuActivity.class)).setup();
        ((ViewGroup) menu.get().findViewById(R.id.TabLayout)).getChildAt(1).performClick();
        GridView grid = menu.get().findViewById(R.id.gridView);
        hideFirstPicked(menu, grid, 1);
        // The second hide takes the other video, now first in the picker.
        hideFirstPicked(menu, grid, 2);
        String first = ((TextView) grid.getAdapter().getView(0, null, grid).findViewById(R.id.text)).getText().toString();
        String second = ((TextView) grid.getAdapter().getView(1, null, grid).findViewById(R.id.text)).getText().toString();
        // Grid order is not fixed, so the two names are compared in sorted order.
        assertEquals("one.mp4two.mp4", first.compareTo(second) < 0 ? first + second : second + first);
        // Selects the second grid entry, with position and id both 1.
        grid.performItemClick(grid, 1, 1);
        menu.get().findViewById(R.id.btnView).performClick();
        Intent chooser = shadowOf(app).getNextStartedActivity();
        File hidden = new File(Environment.getExternalStorageDirectory(), ".FileHide/" + second);
        // View on a video goes out through a chooser whose inner intent carries the hidden file's
        // file URI.
        assertEquals(Uri.fromFile(hidden), ((Intent) chooser.getParcelableExtra(Intent.EXTRA_INTENT)).getData());

        ((ViewGroup) menu.get().findViewById(R.id.TabLayout)).getChildAt(2).performClick();
        GridView audios = menu.get().findViewById(R.id.gridView);
        // Tab 2 lists the audio name, even though the file holds MP4 data.
        hideFirstPicked(menu, audios, 1);
        assertEquals("song.m4a", ((TextView) audios.getAdapter().getView(0, null, audios).findViewById(R.id.text)).getText().toString());
    }

    /** Add → the picker → its first item → Hide; back in the vault, the tab lists {@code count} items. */
    private void hideFirstPicked(ActivityController<MenuActivity> menu, GridView grid, int count) {
        menu.get().findViewById(R.id.btnAdd).performClick();
        MainActivityGalleryLocker picker = Robolectric.buildActivity(MainActivityGalleryLocker.class,
                next(MainActivityGalleryLocker.class)).setup().get();
        // The vault is paused and stopped while the picker is in front, then restarted, as when
        // returning to it; the resume makes it reload the grid.
        menu.pause().stop();
        RecyclerView list = picker.findViewById(R.id.recycler_view);
        // Waits for the picker's first bound item, which is the one tapped.
        waitFor(() -> list.findViewById(R.id.text) != null);
        tap(list, list.findViewById(R.id.text));
        picker.findViewById(R.id.btnHide).performClick();
        menu.restart().start().resume();
        waitFor(() -> grid.getAdapter() != null && grid.getAdapter().getCount() == count);
    }

    private static ImageDetail assertShows(Intent viewer) {
        ImageDetail detail = Robolectric.buildActivity(ImageDetail.class, viewer).setup().get();
        ViewGroup pager = detail.findViewById(R.id.viewPager);
        // Throws ClassCastException if the first page's drawable is not a BitmapDrawable; a
        // non-null bitmap shows the image was decoded.
        assertNotNull(((BitmapDrawable) ((ImageView) pager.getChildAt(0)).getDrawable()).getBitmap());
        return detail;
    }

    private PasswordActivity openLock() {
        return Robolectric.buildActivity(PasswordActivity.class, new Intent(app, PasswordActivity.class)).setup().get();
    }

    private Intent next(Class<? extends Activity> screen) {
        // Pops the next started intent from the shadow application's queue, so each intent can be
        // taken only once. With none pending, getComponent fails with a NullPointerException.
        Intent intent = shadowOf(app).getNextStartedActivity();
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        return intent;
    }

    private static void press(Activity activity, int... keys) {
        for (int key : keys) activity.findViewById(key).performClick();
    }

    private static void tap(View list, View cell) {
        int[] at = new int[2], cellAt = new int[2];
        list.getLocationInWindow(at);
        cell.getLocationInWindow(cellAt);
        // Subtracting the list's window position gives the cell's corner inside the list, and one
        // pixel more lands inside the cell. For example, a list at (0,100) and a cell at (0,300)
        // give (1,201).
        float x = cellAt[0] - at[0] + 1, y = cellAt[1] - at[1] + 1;
        long now = SystemClock.uptimeMillis();
        // Down and up 50 ms apart at the same point form a tap on the list.
        list.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        list.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0));
    }

    private boolean galleryHas(File file) {
        try (Cursor c = app.getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                new String[]{"_data"}, "_data=?", new String[]{file.getPath()}, null)) {
            // True only when exactly one images row has this path.
            return c.getCount() == 1;
        }
    }
}
