package com.android.gallery;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

/** What the screen tests do to a screen: run the main looper, click, wait for a condition, find views by id. */
public final class TestViews {

    private TestViews() {
    }

    public static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    public static void click(View view) {
        view.performClick();
        idle();
    }

    /**
     * Runs the main looper until the condition holds (background loads post their results to it), for up to 5 s.
     * A condition that throws while a background load is still changing the list it reads does not hold yet.
     */
    public static void waitFor(BooleanSupplier condition) {
        for (int i = 0; i < 250 && !holds(condition); i++) {
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
            idle();
        }
        assertTrue("timed out", condition.getAsBoolean());
    }

    private static boolean holds(BooleanSupplier condition) {
        try {
            return condition.getAsBoolean();
        } catch (RuntimeException e) {
            return false;
        }
    }

    /** Every view under root (root included) with the id, in layout order. */
    public static List<View> find(View root, int id) {
        List<View> found = new ArrayList<>();
        if (root.getId() == id) found.add(root);
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) found.addAll(find(((ViewGroup) root).getChildAt(i), id));
        }
        return found;
    }

    public static List<String> texts(View root, int id) {
        List<String> texts = new ArrayList<>();
        for (View v : find(root, id)) texts.add(((TextView) v).getText().toString());
        return texts;
    }
}
