/*
 * Drives MainActivity's gallery screen under Robolectric against five files seeded on shared
 * storage and registered with the media store: three photos, two of which share a day, and two
 * videos on different days. Each test reaches the live fragments through the fragment manager and
 * acts on their item views, which it finds by walking the view tree. It then checks the static
 * item lists of ImageFragment and VideoFragment, the intents started, the files on disk and the
 * saved preferences. setUp waits until the photo list shows its five rows (two day headers and
 * three photos), so every test starts from a fully loaded Photos tab.
 */
package com.android.gallery.gallery;

import static com.android.gallery.TestViews.click;
import static com.android.gallery.TestViews.idle;
import static com.android.gallery.TestViews.waitFor;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.AlertDialog;
import android.app.Application;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.android.gallery.TestMedia;
import com.android.gallery.activity.DisplayImageActivity;
import com.android.gallery.activity.MainActivity;
import com.android.gallery.activity.VideoPlayActivity;
import com.android.gallery.fragment.GalleryFragment;
import com.android.gallery.fragment.ImageFragment;
import com.android.gallery.fragment.VideoFragment;
import com.android.gallery.model.AlbumFolder;
import com.android.gallery.model.PhotoData;
import com.android.gallery.model.PhotoHeader;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;
import java.util.stream.Stream;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPopupMenu;
import org.robolectric.shadows.ShadowToast;

import unnamed.AlbumFolderDialog;
import unnamed.GridColumnHelper;
import unnamed.PreferenceStore;
import unnamed.SelectionHolder;

import xray.qr.light.scanner.R;

/** The Gallery tab as MainActivity shows it: Photos and Videos by day, selection and its actions. */
@RunWith(RobolectricTestRunner.class)
public class GalleryTest {
    /**
     * Calendar months are zero-based, so 2 selects the third month. b.jpg is stamped an hour after
     * this moment and a.jpg at it, so both fall under one day header. c.jpg, three days earlier,
     * and v2.mp4, two days earlier, each get a header of their own.
     */
    private static final long DAY1 = new java.util.GregorianCalendar(2024, 2, 10, 10, 0).getTimeInMillis();
    private Application app;
    private MainActivity main;
    /**
     * The seeded photo files, kept so tests can check their existence after a move or delete.
     */
    private File a, b, c;

    @Before
    public void setUp() throws Exception {
        app = RuntimeEnvironment.getApplication();
        // Permissions are granted before the activity is built, since the media it lists sits on
        // shared storage.
        shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        TestMedia.registerMediaStore();
        b = TestMedia.photo("DCIM/Camera/b.jpg", 0xffff0000, DAY1 + 3600000);
        // a.jpg grows by 5000 zero bytes and has its time stamp put back to DAY1, so it differs
        // from b.jpg in size as well as in time and name.
        a = grow(TestMedia.photo("Pictures/a.jpg", 0xff00ff00, DAY1), 5000, DAY1);
        c = TestMedia.photo("Pictures/c.jpg", 0xff0000ff, DAY1 - 3 * TestMedia.DAY);
        TestMedia.video("Movies/v1.mp4", DAY1);
        TestMedia.video("Movies/v2.mp4", DAY1 - 2 * TestMedia.DAY);
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Five item views are expected: header, b.jpg, a.jpg, header, c.jpg. The list fills
        // asynchronously, hence the wait.
        waitFor(() -> photos() != null && count(photos().recyclerView) == 5);
    }

    @Test
    public void photosAreGroupedUnderDayHeaders() {
        // Within one day b.jpg comes first, being an hour later than a.jpg.
        assertEquals("[10 March 2024, b.jpg, a.jpg, 07 March 2024, c.jpg]", names(ImageFragment.mediaItems));
        assertTrue(texts(photos().recyclerView).contains("07 March 2024"));
    }

    @Test
    public void videosShowWithDurations() {
        // Tab 1 swaps the fragment at view_pager, so videos() returns null until the video
        // fragment is attached.
        gallery().tabLayout.getTabAt(1).select();
        waitFor(() -> videos() != null && count(videos().recyclerView) == 4);
        assertEquals("[10 March 2024, v1.mp4, 08 March 2024, v2.mp4]", names(VideoFragment.items));
        // Some bound video row must show the duration text 00:02.
        assertTrue(texts(videos().recyclerView).contains("00:02"));
    }

    @Test
    public void gridDialogChangesColumns() {
        click(gallery().ivMore);
        ShadowPopupMenu menu = shadowOf(ShadowPopupMenu.getLatestPopupMenu());
        // Calls the popup's own listener with the grid_layout item; the dialog that opens then
        // offers the two-column option.
        menu.getOnMenuItemClickListener().onMenuItemClick(ShadowPopupMenu.getLatestPopupMenu().getMenu().findItem(R.id.grid_layout));
        click(ShadowDialog.getLatestDialog().findViewById(R.id.mLLGrid2));
        waitFor(() -> photos().gridLayoutManager != null && photos().photoAdapter != null);
        assertEquals(2, GridColumnHelper.getColumnCount());
        // Item view 1 is the first photo, since 0 is a header; its row's weight sum follows the
        // column count.
        assertEquals(2f, ((android.widget.LinearLayout) cell(photos().recyclerView, 1).getParent()).getWeightSum(), 0f);
    }

    @Test
    public void eachSortOrderReordersTheDay() {
        // Index 0 is padding so the array is indexed by sort order 1 to 6. Entry i is the file
        // expected at list position 1, the first photo of the newest day, where only a.jpg and
        // b.jpg compete.
        String[] expected = {"", "a.jpg", "b.jpg", "a.jpg", "b.jpg", "b.jpg", "a.jpg"};
        for (int order = 1; order <= 6; order++) {
            gallery().onSortSelected(order);
            // Sorting reloads through posted work, so idle lets it finish before position 1 is
            // read.
            idle();
            assertEquals("order " + order, expected[order], ((PhotoData) ImageFragment.mediaItems.get(1)).getFileName());
        }
    }

    /** No photos or videos, in a process that has shown none (the tabs' adapters are static). */
    @Test
    public void sortWithNoMediaKeepsTheEmptyTabs() throws Exception {
        // Deletes every regular file under external storage, seeded media included; folders stay.
        try (Stream<Path> files = Files.walk(Environment.getExternalStorageDirectory().toPath())) {
            files.filter(Files::isRegularFile).forEach(f -> f.toFile().delete());
        }
        // The static adapters outlive their fragments, so clearing them makes each tab build a
        // fresh one.
        ImageFragment.photoAdapter = null;
        VideoFragment.adapter = null;
        gallery().reloadCurrentTab();
        waitFor(() -> photos().llEmpty.getVisibility() == View.VISIBLE);
        // Sorting an empty tab must not fail, and the chosen order is still saved, as the sort
        // type 2 check shows.
        gallery().onSortSelected(1);
        gallery().tabLayout.getTabAt(1).select();
        waitFor(() -> videos() != null && videos().llEmpty.getVisibility() == View.VISIBLE);
        gallery().onSortSelected(2);
        assertEquals(2, PreferenceStore.getSortType(app));
    }

    @Test
    public void longPressSelectsAndSelectAllAndCloseWork() {
        ImageFragment f = photos();
        // Position 1 is b.jpg.
        longPress(f.recyclerView, 1);
        assertEquals(View.VISIBLE, f.loutSelected.getVisibility());
        assertEquals("1 selected", f.txtSelect.getText().toString());
        assertEquals(View.VISIBLE, f.llFavourite.getVisibility());
        assertTrue(f.loutDelete.isEnabled());
        click(f.rootView.findViewById(R.id.ll_check_all));
        // Select all counts the three photos only; headers are not selectable.
        assertEquals("3 selected", f.txtSelect.getText().toString());
        click(f.rootView.findViewById(R.id.iv_close));
        assertEquals(View.GONE, f.loutSelected.getVisibility());
        assertEquals(View.GONE, f.llBottomOption.getVisibility());
        // Closing clears the selection flag on the data items themselves, not just the bar.
        assertFalse(((PhotoData) ImageFragment.mediaItems.get(1)).isSelected());
    }

    @Test
    public void shareSendsContentUris() {
        // Position 4 is c.jpg, the only photo of the older day.
        longPress(photos().recyclerView, 4);
        click(photos().loutSend);
        Intent chooser = shadowOf(app).getNextStartedActivity();
        // The started intent is a chooser, and the share intent sits inside it under EXTRA_INTENT.
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        ArrayList<Uri> uris = send.getParcelableArrayListExtra(Intent.EXTRA_STREAM);
        assertEquals(1, uris.size());
        // The photo goes out as a content URI whose path still ends with its file name.
        assertEquals("content", uris.get(0).getScheme());
        assertTrue(uris.get(0).getPath().endsWith("/c.jpg"));
    }

    /** Native graphics, as on a device: there a decode of a missing path creates it, so a stale rebind would show. */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void moveLeavesNothingAtTheOldPaths() {
        ImageFragment f = photos();
        longPress(f.recyclerView, 4);
        click(f.loutMove);
        // Camera is b.jpg's folder, so c.jpg moves to DCIM/Camera.
        moveTo("Camera", f.albumFolders, f.folderPickerDialog);
        File moved = new File(b.getParentFile(), "c.jpg");
        // Position 4 still holds c.jpg after the move; the wait ends once its path points to the
        // new folder.
        waitFor(() -> ((PhotoData) ImageFragment.mediaItems.get(4)).getFilePath().equals(moved.getPath()));
        assertTrue(moved.exists());
        assertFalse(c.exists());

        gallery().tabLayout.getTabAt(1).select();
        waitFor(() -> videos() != null && count(videos().recyclerView) == 4);
        // Position 3 is v2.mp4.
        longPress(videos().recyclerView, 3);
        click(videos().loutMove);
        moveTo("Camera", videos().albumFolders, videos().folderDialog);
        File video = new File(Environment.getExternalStorageDirectory(), "Movies/v2.mp4");
        waitFor(() -> ((PhotoData) VideoFragment.items.get(3)).getFilePath().equals(new File(b.getParentFile(), "v2.mp4").getPath()));
        assertFalse(video.exists());
        // After the move each video stays under its own day header, in the same order.
        assertEquals("[10 March 2024, v1.mp4, 08 March 2024, v2.mp4]", names(VideoFragment.items));
    }

    @Test
    public void deleteAfterConfirmationRemovesFile() {
        // Position 2 is a.jpg.
        longPress(photos().recyclerView, 2);
        click(photos().loutDelete);
        click(ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE));
        waitFor(() -> "Delete image successfully".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(a.exists());
        // a.jpg's day keeps its header because b.jpg remains under it.
        assertEquals("[10 March 2024, b.jpg, 07 March 2024, c.jpg]", names(ImageFragment.mediaItems));
    }

    @Test
    public void favouriteAddsPaths() {
        longPress(photos().recyclerView, 4);
        click(photos().llFavourite);
        // Favourites are stored as absolute paths.
        assertEquals(List.of(c.getAbsolutePath()), PreferenceStore.getFavourites(app));
        assertTrue(((PhotoData) ImageFragment.mediaItems.get(4)).isFavorite());
    }

    @Test
    public void tapPhotoStartsViewerAtThatPhoto() {
        click(cell(photos().recyclerView, 2));
        Intent intent = shadowOf(app).getNextStartedActivity();
        assertEquals(DisplayImageActivity.class.getName(), intent.getComponent().getClassName());
        // pos counts photos only, skipping headers: b.jpg is 0, and a.jpg, item view 2, is 1.
        assertEquals(1, intent.getIntExtra("pos", -1));
        // The viewer's photo list is read from the static SelectionHolder, and its index 1 must be
        // the tapped photo.
        assertEquals("a.jpg", SelectionHolder.photoList.get(1).getFileName());
    }

    @Test
    public void tapVideoPlaysIt() {
        gallery().tabLayout.getTabAt(1).select();
        waitFor(() -> videos() != null && count(videos().recyclerView) == 4);
        // Item view 3 is v2.mp4, the second video, so pos is 1.
        click(cell(videos().recyclerView, 3));
        Intent intent = shadowOf(app).getNextStartedActivity();
        assertEquals(1, intent.getIntExtra("pos", -1));
        // The captured intent is fed to the player to check that pos 1 resolves to v2.mp4 and
        // plays its file.
        VideoPlayActivity player = Robolectric.buildActivity(VideoPlayActivity.class, intent).setup().get();
        assertEquals("v2.mp4", player.txtTitle.getText().toString());
        assertTrue(shadowOf(player.videoView).getVideoPath().endsWith("Movies/v2.mp4"));
        click(player.ivBack);
        assertTrue(player.isFinishing());
    }

    private GalleryFragment gallery() {
        // The gallery screen sits in MainActivity's container, with the tabs inside it.
        return (GalleryFragment) main.getFragmentManager().findFragmentById(R.id.container);
    }

    private ImageFragment photos() {
        // Casts whatever fragment is at view_pager, so it only works while the Photos tab is
        // shown; otherwise the cast throws.
        return (ImageFragment) main.getFragmentManager().findFragmentById(R.id.view_pager);
    }

    private VideoFragment videos() {
        android.app.Fragment f = main.getFragmentManager().findFragmentById(R.id.view_pager);
        // Returns null while another fragment is in place, which lets waitFor poll until the tab
        // switch lands.
        return f instanceof VideoFragment ? (VideoFragment) f : null;
    }

    private static void longPress(View list, int position) {
        // The position counts headers and cells as collect finds them.
        cell(list, position).performLongClick();
    }

    private static void moveTo(String album, List<AlbumFolder> folders, AlbumFolderDialog dialog) {
        for (int i = 0; i < folders.size(); i++) {
            // Chooses the folder by name by setting the dialog's selection directly. With
            // duplicate names the last match wins; with no match the index is left as it was.
            if (album.equals(folders.get(i).getName())) dialog.selectedIndex = i;
        }
        // Done then performs the move to the chosen folder.
        click(dialog.findViewById(R.id.mBtnDone));
    }

    /** The item view of the list at adapter position (headers and cells in order). */
    private static View cell(View list, int position) {
        List<View> items = new ArrayList<>();
        collect(list, items);
        // Throws IndexOutOfBoundsException if the position is past the item views laid out.
        return items.get(position);
    }

    private static int count(View list) {
        List<View> items = new ArrayList<>();
        collect(list, items);
        // Counts only item views attached to the list, so it reflects what has been laid out, not
        // the adapter size.
        return items.size();
    }

    private static void collect(View v, List<View> out) {
        // Because && binds before ||, this matches an ll_select LinearLayout or any
        // SquareFrameLayout. A match is not descended into, and the depth-first walk in child
        // order yields items in list order.
        if (v.getId() == R.id.ll_select && v instanceof android.widget.LinearLayout || v instanceof com.android.gallery.utils.SquareFrameLayout) {
            out.add(v);
        } else if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) collect(((ViewGroup) v).getChildAt(i), out);
        }
    }

    private static List<String> texts(View v) {
        List<String> out = new ArrayList<>();
        // Gathers the text of every TextView in the subtree, depth-first.
        if (v instanceof TextView) out.add(((TextView) v).getText().toString());
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) out.addAll(texts(((ViewGroup) v).getChildAt(i)));
        }
        return out;
    }

    private static String names(List<Object> items) {
        List<String> out = new ArrayList<>();
        // Headers give their title and every other item is cast to PhotoData, so an item of
        // another type would throw ClassCastException.
        for (Object o : items) out.add(o instanceof PhotoHeader ? ((PhotoHeader) o).getTitle() : ((PhotoData) o).getFileName());
        return out.toString();
    }

    private static File grow(File f, int bytes, long time) throws Exception {
        // Append mode keeps the image data and puts the zeros after it.
        try (FileOutputStream out = new FileOutputStream(f, true)) {
            out.write(new byte[bytes]);
        }
        // Writing moved the modification time to now; resetting it keeps the photo at its intended
        // day and time.
        f.setLastModified(time);
        return f;
    }
}
