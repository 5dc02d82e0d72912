/*
 * Builds LanguageActivity, checks it lists nine language names, taps the eighth row and checks
 * that only that row's mark shows. It then confirms the choice and expects PermissionActivity to
 * start with my_boolean_key set.
 */
package com.android.gallery.lang;

import static com.android.gallery.TestViews.find;
import static com.android.gallery.TestViews.idle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.android.gallery.activity.LanguageActivity;
import com.android.gallery.activity.PermissionActivity;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import xray.qr.light.scanner.R;

@RunWith(RobolectricTestRunner.class)
public class LanguageActivityTest {

    @Test
    public void listsNineMarksTappedAndOpensPermission() {
        LanguageActivity activity = Robolectric.buildActivity(LanguageActivity.class).setup().get();
        // find returns one name view per row, in list order.
        List<View> names = find(activity.languageList, R.id.name);
        assertEquals(9, names.size());
        // Index 7 is the eighth row; the click goes to the view two levels above its name view.
        assertEquals("日本", ((TextView) names.get(7)).getText().toString());

        ((View) names.get(7).getParent().getParent()).performClick();
        idle();
        List<View> marks = find(activity.languageList, R.id.selected);
        // Exactly one mark, the tapped row's, must be visible once idle lets the list rebind.
        for (int i = 0; i < 9; i++) assertEquals(i == 7, marks.get(i).getVisibility() == View.VISIBLE);

        activity.selectLangText.performClick();
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(PermissionActivity.class.getName(), next.getComponent().getClassName());
        // The boolean extra must arrive as true; false is only the default when it is missing.
        assertTrue(next.getBooleanExtra("my_boolean_key", false));
    }
}
