/*
 * Robolectric tests of the Favourites tab inside MainActivity. openTab writes a.jpg, b.mp4 and
 * c.jpg with dates 3, 2 and 1 days after epoch, stores them as favourites along with a path that
 * has no file, sets a name Z–A sort and two grid columns, then switches to the tab and waits for
 * its adapter. Tests check what the tab shows and in which order, its reaction to
 * FilesRemovedEvent posts on RxBus, date sorts after the tab is rebuilt, deleting selected items,
 * tapping into the viewer and the vault icon. Cells are found through their name labels in the
 * recycler.
 */
package com.android.gallery.favourite;

import static com.android.gallery.TestViews.idle;
import static com.android.gallery.TestViews.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.android.gallery.TestMedia;
import com.android.gallery.activity.DisplayImageActivity;
import com.android.gallery.activity.MainActivity;
import com.android.gallery.fragment.FavouriteFragment;
import com.android.gallery.model.PhotoData;
import com.android.gallery.vault.PasswordActivity;
import com.android.gallery.vault.SetLock;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import unnamed.FilesRemovedEvent;
import unnamed.GridColumnHelper;
import unnamed.PreferenceStore;
import unnamed.RxBus;
import unnamed.SelectionHolder;
import xray.qr.light.scanner.R;

/** The Favourites tab as MainActivity shows it: favourites a.jpg, b.mp4, c.jpg and a vanished one. */
@RunWith(RobolectricTestRunner.class)
public class FavouriteTabTest {
    private Application app;
    private FavouriteFragment tab;

    @Before
    public void openTab() throws Exception {
        app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        TestMedia.registerMediaStore();
        // a.jpg is the newest file and c.jpg the oldest, which the date sorts below depend on.
        File a = TestMedia.photo("DCIM/a.jpg", 0xffff0000, 3 * TestMedia.DAY);
        File b = TestMedia.video("DCIM/b.mp4", 2 * TestMedia.DAY);
        File c = TestMedia.photo("DCIM/c.jpg", 0xff00ff00, TestMedia.DAY);
        PreferenceStore.saveFavourites(app, new ArrayList<>(Arrays.asList(
                a.getPath(), new File(a.getParent(), "gone.jpg").getPath(), b.getPath(), c.getPath())));
        PreferenceStore.setSortType(app, 2); // name Z-A
        GridColumnHelper.setColumnCount(2);

        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.bottomNavigation.setSelectedItemId(R.id.nav_favourite);
        idle();
        tab = (FavouriteFragment) main.getFragmentManager().findFragmentById(R.id.container);
        // The adapter may be set only after loading, so the test waits rather than reading the
        // list at once.
        waitFor(() -> tab.adapter != null);
    }

    private static List<String> names(List<PhotoData> list) {
        List<String> names = new ArrayList<>();
        for (PhotoData photo : list) names.add(photo.getFileName());
        return names;
    }

    /**
     * FIND_VIEWS_WITH_TEXT matches labels whose text contains the name, ignoring case.
     */
    private ArrayList<View> labels(String name) {
        ArrayList<View> found = new ArrayList<>();
        tab.recyclerView.findViewsWithText(found, name, View.FIND_VIEWS_WITH_TEXT);
        return found;
    }

    /**
     * A label's grandparent is its grid cell; its parent in turn is the row.
     */
    private View cell(String name) {
        return (View) labels(name).get(0).getParent().getParent();
    }

    @Test
    public void existingFavouritesShowInStoredSortOrderInTheChosenGridWithVideoBadge() {
        // Name Z–A gives c, b, a, and the missing gone.jpg is absent.
        assertEquals(Arrays.asList("c.jpg", "b.mp4", "a.jpg"), names(tab.photos));
        // With two columns, c and b share a row and a starts the next one.
        assertSame(cell("c.jpg").getParent(), cell("b.mp4").getParent());
        assertNotSame(cell("c.jpg").getParent(), cell("a.jpg").getParent());
        assertEquals(View.VISIBLE, cell("b.mp4").findViewById(R.id.video).getVisibility());
        assertEquals(View.GONE, cell("a.jpg").findViewById(R.id.video).getVisibility());
    }

    /**
     * Posts again each round until the list has shrunk to sizeAfter, or 100 rounds of about 20 ms
     * pass, so one post the tab misses does not fail the test.
     */
    private void post(Object event, int sizeAfter) throws Exception {
        for (int i = 0; i < 100 && tab.photos.size() > sizeAfter; i++) {
            RxBus.getInstance().post(event);
            Thread.sleep(20);
            idle();
        }
    }

    @Test
    public void removalEventsTakeItemsOut() throws Exception {
        List<PhotoData> shown = new ArrayList<>(tab.photos);
        // Removing b.mp4, the item at index 1, leaves two items.
        post(new FilesRemovedEvent(new ArrayList<>(Arrays.asList(shown.get(1).getFilePath()))), 2);
        assertEquals(Arrays.asList("c.jpg", "a.jpg"), names(tab.photos));
        assertEquals(0, labels("b.mp4").size());
        post(new FilesRemovedEvent(new ArrayList<>(Arrays.asList(shown.get(0).getFilePath(), shown.get(2).getFilePath()))), 0);
        assertEquals(0, tab.photos.size());
        // Once the list is empty the tab shows its empty layout.
        assertEquals(View.VISIBLE, tab.llEmpty.getVisibility());
    }

    @Test
    public void dateSortsFollowTheDialogAndARecreatedViewShowsEachFavouriteOnce() {
        // Order 5 gives newest first (a at 3d, b at 2d, c at 1d) and order 6 oldest first;
        // switching tabs makes a new fragment that reads the stored order.
        for (int order = 5; order <= 6; order++) {
            PreferenceStore.setSortType(app, order);
            MainActivity main = (MainActivity) tab.getActivity();
            main.bottomNavigation.setSelectedItemId(R.id.nav_gallery);
            idle();
            main.bottomNavigation.setSelectedItemId(R.id.nav_favourite);
            idle();
            tab = (FavouriteFragment) main.getFragmentManager().findFragmentById(R.id.container);
            waitFor(() -> tab.adapter != null);
            assertEquals(order == 5 ? Arrays.asList("a.jpg", "b.mp4", "c.jpg") : Arrays.asList("c.jpg", "b.mp4", "a.jpg"),
                    names(tab.photos));
        }
        // Detaching and attaching the same fragment rebuilds its view; afterwards b.mp4 must have
        // one label, so the list is not loaded on top of itself.
        tab.getFragmentManager().beginTransaction().detach(tab).commitNow();
        tab.getFragmentManager().beginTransaction().attach(tab).commitNow();
        waitFor(() -> tab.progressBar.getVisibility() == View.GONE);
        assertEquals(Arrays.asList("c.jpg", "b.mp4", "a.jpg"), names(tab.photos));
        assertEquals(1, labels("b.mp4").size());
    }

    @Test
    public void deletingTheFirstTwoFavouritesTakesBothOut() {
        List<PhotoData> shown = new ArrayList<>(tab.photos);
        // The first two shown items are c.jpg and b.mp4.
        shown.get(0).setSelected(true);
        shown.get(1).setSelected(true);
        tab.startDeleteSelected();
        // The success toast marks the end of the delete, which may run in the background.
        waitFor(() -> "Delete image successfully".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(Arrays.asList("a.jpg"), names(tab.photos));
        assertFalse(new File(shown.get(1).getFilePath()).exists());
    }

    @Test
    public void tapOpensTheViewerAtTheItem() {
        cell("b.mp4").performClick();
        Intent started = shadowOf(app).getNextStartedActivity();
        assertEquals(DisplayImageActivity.class.getName(), started.getComponent().getClassName());
        // b.mp4 is second in the shown order, so the viewer opens at position 1 over the same c,
        // b, a list.
        assertEquals(1, started.getIntExtra("pos", -1));
        assertEquals(Arrays.asList("c.jpg", "b.mp4", "a.jpg"), names(SelectionHolder.photoList));
    }

    @Test
    public void vaultIconOpensPinSetupWithoutAPinAndTheUnlockScreenWithOne() {
        tab.vault.performClick();
        // No PIN is stored yet, so the vault opens PIN setup.
        assertEquals(SetLock.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());

        // commit writes at once, so the next click already sees the PIN and opens the unlock
        // screen.
        app.getSharedPreferences("Password", Context.MODE_PRIVATE).edit().putString("myPassword", "1234").commit();
        tab.vault.performClick();
        assertEquals(PasswordActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
    }
}
