/*
 * Robolectric tests of the albums tab and of the album screen it opens. setUp grants storage
 * permissions, registers the MediaStore provider, writes one camera photo and three Pictures
 * folders with chosen photo and folder times, builds MainActivity and switches to the albums tab,
 * waiting until its adapter exists. Helpers read album names, counts and covers from the recycler
 * by view id; open taps a cover, takes the started intent and builds ImageActivity from it, since
 * a started intent alone creates no activity. Tests cover list order and counts, columns, six sort
 * orders, the empty tab, day headers, the viewer and the selection actions share, move, delete and
 * favourite.
 */
package com.android.gallery.album;

import static android.Manifest.permission.READ_EXTERNAL_STORAGE;
import static android.Manifest.permission.WRITE_EXTERNAL_STORAGE;
import static com.android.gallery.TestViews.click;
import static com.android.gallery.TestViews.find;
import static com.android.gallery.TestViews.idle;
import static com.android.gallery.TestViews.texts;
import static com.android.gallery.TestViews.waitFor;
import static java.util.Arrays.asList;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.os.Environment;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.android.gallery.TestMedia;
import com.android.gallery.activity.DisplayImageActivity;
import com.android.gallery.activity.ImageActivity;
import com.android.gallery.activity.MainActivity;
import com.android.gallery.fragment.AlbumFragment;
import com.android.gallery.model.PhotoData;
import com.android.gallery.model.PhotoHeader;

import java.io.File;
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
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowPopupMenu;

import unnamed.PreferenceStore;
import unnamed.SelectionHolder;
import xray.qr.light.scanner.R;

/** Albums tab and album screen, reached as the app reaches them: MainActivity → Albums → tap. */
@RunWith(RobolectricTestRunner.class)
public class AlbumTest {
    /**
     * T0 is the base time in milliseconds; DAY and HOUR are offsets added to or taken from it.
     */
    static final long T0 = 1765360800000L, DAY = TestMedia.DAY, HOUR = 3600_000L;
    Application app;
    MainActivity main;
    AlbumFragment albums;

    @Before
    public void setUp() throws Exception {
        app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(READ_EXTERNAL_STORAGE, WRITE_EXTERNAL_STORAGE);
        TestMedia.registerMediaStore();
        // As on a device, public folders such as DCIM are under external storage.
        ShadowEnvironment.setExternalStoragePublicDirectory(Environment.getExternalStorageDirectory().toPath());
        // The camera photo is the newest file, at T0 plus 5 days.
        TestMedia.photo("DCIM/Camera/cam.jpg", Color.RED, T0 + 5 * DAY);
        // Apple's folder is dated T0+3d and holds A0 at T0 and A1 at T0+1h; Mango's folder is
        // T0+1d with M0 at T0−1d, M1 at T0−2d and M2 an hour after M1; Zebra's folder is T0+2d
        // with Z0 at T0.
        folder("Apple", T0 + 3 * DAY, T0, T0 + HOUR);
        folder("Mango", T0 + DAY, T0 - DAY, T0 - 2 * DAY, T0 - 2 * DAY + HOUR);
        folder("Zebra", T0 + 2 * DAY, T0);
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        showAlbumsTab();
    }

    /**
     * Also used to reload the tab after another tab was shown, so a test can see counts that
     * changed.
     */
    void showAlbumsTab() {
        main.bottomNavigation.setSelectedItemId(R.id.nav_album);
        idle();
        // The adapter may be created only after loading finishes, so the test waits for it rather
        // than reading the list at once.
        albums = (AlbumFragment) main.getFragmentManager().findFragmentById(R.id.container);
        waitFor(() -> albums.recyclerAdapter != null);
    }

    @Test
    public void albumsTabListsCameraAllPhotosThenFoldersWithCoverAndCount() {
        // Camera and AllPhotos lead; the folders follow newest folder time first: Apple +3d, Zebra
        // +2d, Mango +1d.
        assertEquals(asList("Camera", "AllPhotos", "Apple", "Zebra", "Mango"), names());
        // AllPhotos counts every photo: 1 camera + 2 Apple + 3 Mango + 1 Zebra = 7.
        assertEquals("7 Items", texts(albums.recyclerView, R.id.album_count).get(1));
        // Index 4 is Mango, with its three photos.
        assertEquals("3 Items", texts(albums.recyclerView, R.id.album_count).get(4));
        assertTrue(((ImageView) cover(0)).getDrawable() instanceof BitmapDrawable);
    }

    @Test
    public void menuChangesColumns() {
        menu(R.id.grid_layout);
        click(ShadowDialog.getLatestDialog().findViewById(R.id.mLLGrid2));
        // With two columns the row layout three levels above a cover has a weight sum of 2.
        assertEquals(2f, ((LinearLayout) cover(0).getParent().getParent().getParent()).getWeightSum(), 0);
    }

    @Test
    public void sixSortOrdersReorderFoldersAfterCameraAndAllPhotos() {
        // Rows follow dialog items 0 to 5: name A–Z, name Z–A, most photos first (Mango 3, Apple
        // 2, Zebra 1), fewest first, then newest and oldest date, which match the folder times
        // +3d, +2d, +1d.
        String[][] orders = {{"Apple", "Mango", "Zebra"}, {"Zebra", "Mango", "Apple"}, {"Mango", "Apple", "Zebra"},
                {"Zebra", "Apple", "Mango"}, {"Apple", "Zebra", "Mango"}, {"Mango", "Zebra", "Apple"}};
        for (int i = 0; i < 6; i++) {
            menu(R.id.sort_by);
            shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(i);
            List<String> names = names();
            // Whatever the order, Camera and AllPhotos stay in the first two places and only the
            // three folders move.
            assertEquals(asList("Camera", "AllPhotos"), names.subList(0, 2));
            assertEquals(asList(orders[i]), names.subList(2, 5));
        }
    }

    @Test
    public void sortWithNoAlbumsKeepsTheEmptyTab() throws Exception {
        // Only regular files are deleted, so the folders stay behind but hold no media.
        try (Stream<Path> files = Files.walk(Environment.getExternalStorageDirectory().toPath())) {
            files.filter(Files::isRegularFile).forEach(f -> f.toFile().delete());
        }
        // Leaving the tab and coming back gives a new albums fragment that loads from the now
        // empty storage.
        main.bottomNavigation.setSelectedItemId(R.id.nav_gallery);
        idle();
        main.bottomNavigation.setSelectedItemId(R.id.nav_album);
        idle();
        albums = (AlbumFragment) main.getFragmentManager().findFragmentById(R.id.container);
        waitFor(() -> albums.llEmpty.getVisibility() == View.VISIBLE);
        menu(R.id.sort_by);
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(1);
        // Dialog item 1 is stored as sort option 2, one more than the item index.
        assertEquals(2, PreferenceStore.getSortOption(app));
        assertEquals(View.VISIBLE, albums.llEmpty.getVisibility());
    }

    @Test
    public void tapOpensAlbumByDayWithHeaderImageUnderItsName() {
        ImageActivity album = open("Mango");
        assertEquals(asList("Mango"), titles(album));
        // Five items are two day headers and three photos: M0 alone on T0−1d, then M1 and M2 on
        // T0−2d.
        assertEquals(5, album.items.size());
        assertTrue(album.items.get(0) instanceof PhotoHeader && album.items.get(2) instanceof PhotoHeader);
        // Newer days come first and within a day newer photos come first, so M2 (one hour later)
        // precedes M1.
        assertEquals(asList("M0.jpg", "M2.jpg", "M1.jpg"), texts(album.recyclerView, R.id.txt_folder_name_grid));
        assertTrue(album.mIvImageHeader.getDrawable() instanceof BitmapDrawable);
    }

    @Test
    public void tapPhotoOpensViewerWithAlbumPhotos() {
        ImageActivity album = open("Mango");
        click(cells(album).get(1));
        Intent viewer = shadowOf(app).getNextStartedActivity();
        assertEquals(DisplayImageActivity.class.getName(), viewer.getComponent().getClassName());
        // pos 1 counts photos only: the second photo is item 3 once headers are counted.
        assertEquals(1, viewer.getIntExtra("pos", -1));
        // The viewer's list holds the album's three photos and no headers.
        assertEquals(3, SelectionHolder.photoList.size());
    }

    @Test
    public void longPressSelectsThenSelectAllAndShare() {
        ImageActivity album = open("Mango");
        cells(album).get(0).performLongClick();
        idle();
        assertEquals(View.VISIBLE, album.loutSelected.getVisibility());
        // A long press starts selection mode with the pressed photo as the only selection.
        assertEquals(1, album.selectedCount);
        click(album.findViewById(R.id.ll_check_all));
        assertEquals(3, album.selectedCount);
        click(album.loutSend);
        Intent chooser = shadowOf(app).getNextStartedActivity();
        // The share goes through a chooser whose EXTRA_INTENT carries the send intent with one
        // stream per selected photo.
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(3, send.getParcelableArrayListExtra(Intent.EXTRA_STREAM).size());
    }

    @Test
    public void moveChecksChosenFolderMovesFilesAndTakesThemOutOfTheAlbum() {
        ImageActivity album = open("Apple");
        cells(album).get(0).performLongClick();
        idle();
        // Item 0 is the day header, so item 1 is the first cell's photo, A1, the newer one.
        String path = ((PhotoData) album.items.get(1)).getFilePath();
        click(album.loutMove);
        View dialog = album.albumDialog.getWindow().getDecorView();
        // The folder rows are found by name so the checkbox at the same index belongs to Zebra.
        int zebra = texts(dialog, R.id.folder_name).indexOf("Zebra");
        click((View) find(dialog, R.id.folder_name).get(zebra).getParent());
        assertTrue(((CheckBox) find(dialog, R.id.folder_check).get(zebra)).isChecked());
        click(dialog.findViewById(R.id.mBtnDone));
        assertFalse(new File(path).exists());
        // The moved file keeps its name and ends up under Pictures/Zebra.
        assertTrue(new File(Environment.getExternalStorageDirectory(), "Pictures/Zebra/" + new File(path).getName()).exists());
        assertEquals(asList("A0.jpg"), texts(album.recyclerView, R.id.txt_folder_name_grid));
        // Two items remain: A0's day header and A0.
        assertEquals(2, album.items.size());
        assertEquals(asList("Apple"), titles(album));

        main.bottomNavigation.setSelectedItemId(R.id.nav_gallery);
        idle();
        showAlbumsTab();
        // Reloading the tab shows Zebra's count going from 1 to 2.
        assertEquals("2 Items", texts(albums.recyclerView, R.id.album_count).get(names().indexOf("Zebra")));
    }

    @Test
    public void deleteAsksThenDeletes() {
        ImageActivity album = open("Mango");
        cells(album).get(0).performLongClick();
        idle();
        String path = ((PhotoData) album.items.get(1)).getFilePath();
        click(album.loutDelete);
        // The file is still there because deleting waits for the confirmation dialog.
        assertTrue(new File(path).exists());
        click(ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE));
        // M0 was alone on its day, so its header goes too: 5 items become 3.
        waitFor(() -> album.items.size() == 3);
        assertFalse(new File(path).exists());
    }

    @Test
    public void favouriteSelectedPhoto() {
        ImageActivity album = open("Zebra");
        cells(album).get(0).performLongClick();
        idle();
        click(album.llFavourite);
        PhotoData photo = (PhotoData) album.items.get(1);
        assertTrue(photo.isFavorite());
        // The stored favourites hold only the path of Zebra's single photo.
        assertEquals(asList(photo.getFilePath()), PreferenceStore.getFavourites(app));
    }

    @Test
    public void sortReordersPhotosOfADay() {
        ImageActivity album = open("Apple");
        // By default the newer A1 is shown first; dialog item 0 puts the older A0 first.
        assertEquals(asList("A1.jpg", "A0.jpg"), texts(album.recyclerView, R.id.txt_folder_name_grid));
        shadowOf(album).clickMenuItem(R.id.menu_sort);
        idle();
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(0);
        assertEquals(asList("A0.jpg", "A1.jpg"), texts(album.recyclerView, R.id.txt_folder_name_grid));
    }

    /**
     * Each photo is named from the folder's first letter and its index, with a colour that differs
     * by index; the folder time is set only after the files are written, since writing them
     * changes the folder's own time.
     */
    static void folder(String name, long dirTime, long... times) throws Exception {
        for (int i = 0; i < times.length; i++) {
            TestMedia.photo("Pictures/" + name + "/" + name.charAt(0) + i + ".jpg", Color.BLUE + i, times[i]);
        }
        new File(Environment.getExternalStorageDirectory(), "Pictures/" + name).setLastModified(dirTime);
    }

    ImageActivity open(String name) {
        click(cover(names().indexOf(name)));
        Intent intent = shadowOf(app).getNextStartedActivity();
        assertEquals(ImageActivity.class.getName(), intent.getComponent().getClassName());
        // Started intents are only recorded, so the album screen is built from that intent here.
        ImageActivity album = Robolectric.buildActivity(ImageActivity.class, intent).setup().get();
        idle();
        return album;
    }

    void menu(int id) {
        click(albums.moreButton);
        ShadowPopupMenu popup = shadowOf(ShadowPopupMenu.getLatestPopupMenu());
        // The popup's listener is called directly with the item found by id, as a tap on that
        // entry would do.
        popup.getOnMenuItemClickListener().onMenuItemClick(ShadowPopupMenu.getLatestPopupMenu().getMenu().findItem(id));
        idle();
    }

    List<String> names() {
        return texts(albums.recyclerView, R.id.album_name);
    }

    View cover(int i) {
        return find(albums.recyclerView, R.id.media_photo_image).get(i);
    }

    /** The titles the album screen's bar shows: visible text in a colour that is not transparent. */
    static List<String> titles(ImageActivity album) {
        List<String> shown = new ArrayList<>();
        for (View v : find(album.mCollapsingToolbar, View.NO_ID)) {
            // The top byte of the colour is alpha, so a colour such as 0x00FFFFFF counts as
            // invisible and its title is skipped.
            if (v instanceof TextView && v.isShown() && ((TextView) v).getCurrentTextColor() >>> 24 != 0) shown.add(((TextView) v).getText().toString());
        }
        return shown;
    }

    static List<View> cells(ImageActivity album) {
        List<View> cells = new ArrayList<>();
        // The parent of each ll_main is the cell that takes clicks and long presses.
        for (View v : find(album.recyclerView, R.id.ll_main)) cells.add((View) v.getParent());
        return cells;
    }
}
