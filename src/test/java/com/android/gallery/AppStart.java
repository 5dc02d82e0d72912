package com.android.gallery;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Environment;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import com.android.gallery.activity.PermissionActivity;
import com.android.providers.media.MediaStoreProvider;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.StandardCopyOption;
import java.nio.file.attribute.FileTime;
import java.time.Duration;
import java.time.Instant;
import java.util.Properties;
import java.util.stream.Stream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowEnvironment;

import standin.GeoLookupServer;

import xray.qr.light.scanner.R;

/**
 * The start: runs the app as a device would. The Application and the launcher activity come from
 * the manifest, the main looper runs the app's own timers, and each activity the app starts is
 * followed; for each screen reached its class name is printed and a PNG of it is saved in the
 * folder of the setting "screens.dir". The MediaStore stand-in serves the photos and videos of
 * the folder named by the setting "media.dir", copied into the device's storage. Where the
 * permission screen asks for storage, the person using the device grants it.
 * Run by the Maven profile "start" (see README), not by the test suite.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-hdpi")
public class AppStart {

    private static final int MAX_SCREENS = 8;

    @Test
    public void start() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // As on a device, the public folders (DCIM, Pictures…) lie in the external storage.
        ShadowEnvironment.setExternalStoragePublicDirectory(Environment.getExternalStorageDirectory().toPath());
        copyMedia(System.getProperty("media.dir"), Environment.getExternalStorageDirectory());
        Robolectric.setupContentProvider(MediaStoreProvider.class, "media");
        GeoLookupServer geo = GeoLookupServer.start();
        try {
            Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
            for (int screen = 0; screen < MAX_SCREENS && intent != null; screen++) {
                Class<? extends Activity> type = activityClass(intent);
                if (type == null) {
                    System.out.println("Leaves the app: " + intent);
                    break;
                }
                ActivityController<? extends Activity> controller = Robolectric.buildActivity(type, intent).setup();
                Activity activity = controller.get();
                System.out.println("Screen: " + type.getName());
                intent = runUntilNextScreen(app, controller);
                shoot(activity, screen);
            }
        } finally {
            geo.stop();
        }
    }

    /** Lets the app's timers and network replies run for up to 20 s of device time. */
    private static Intent runUntilNextScreen(Application app, ActivityController<? extends Activity> controller)
            throws InterruptedException {
        for (int step = 0; step < 40; step++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
            if (step == 2 && controller.get() instanceof PermissionActivity) {
                controller.get().findViewById(R.id.btn_allow).performClick();
                shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE);
                // Back from the system's permission prompt.
                controller.pause().resume();
            }
            Intent next = shadowOf(app).getNextStartedActivity();
            // The system's permission prompt is answered above, by the person using the device.
            if (next != null && !PackageManager.ACTION_REQUEST_PERMISSIONS.equals(next.getAction())) {
                return next;
            }
        }
        return null;
    }

    @SuppressWarnings("unchecked")
    private static Class<? extends Activity> activityClass(Intent intent) {
        if (intent.getComponent() == null) {
            return null;
        }
        try {
            return (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        } catch (ClassNotFoundException e) {
            return null;
        }
    }

    private static void shoot(Activity activity, int index) throws IOException {
        View root = activity.getWindow().getDecorView();
        endAnimations(root);
        if (root.getWidth() == 0 || root.getHeight() == 0) {
            return;
        }
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        File dir = new File(System.getProperty("screens.dir", "target/screens"));
        dir.mkdirs();
        File file = new File(dir, index + "-" + activity.getClass().getSimpleName() + ".png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Saved " + file.getAbsolutePath());
    }

    /** View animations move on only as frames are drawn: the picture shows where they end. */
    private static void endAnimations(View view) {
        view.clearAnimation();
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                endAnimations(((ViewGroup) view).getChildAt(i));
            }
        }
    }

    /**
     * Copies the folder into the device's storage, keeping each file's date; a dates.properties in
     * the folder gives the dates of files whose own were lost (git keeps none).
     */
    private static void copyMedia(String from, File to) throws IOException {
        if (from == null || !new File(from).isDirectory()) {
            return;
        }
        Path source = new File(from).toPath();
        Properties dates = new Properties();
        Path datesFile = source.resolve("dates.properties");
        if (Files.exists(datesFile)) {
            try (InputStream in = Files.newInputStream(datesFile)) {
                dates.load(in);
            }
        }
        try (Stream<Path> files = Files.walk(source)) {
            for (Path path : (Iterable<Path>) files::iterator) {
                String name = source.relativize(path).toString();
                Path target = to.toPath().resolve(name);
                if (Files.isDirectory(path)) {
                    Files.createDirectories(target);
                } else if (!path.equals(datesFile)) {
                    Files.copy(path, target, StandardCopyOption.REPLACE_EXISTING, StandardCopyOption.COPY_ATTRIBUTES);
                    if (dates.containsKey(name)) {
                        Files.setLastModifiedTime(target, FileTime.from(Instant.parse(dates.getProperty(name))));
                    }
                }
            }
        }
    }
}
