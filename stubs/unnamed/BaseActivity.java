// Stand-in for AppCompatActivity (obfuscated copies s0, BaseActivity, BaseCompatActivity): the support
// fragment manager and a Toolbar used as the action bar, on the framework Activity.
package unnamed;

import android.app.Activity;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.widget.Toolbar;

public class BaseActivity extends Activity {
    public FragmentHost getSupportFragmentManager() {
        return new FragmentHost(getFragmentManager());
    }

    /** The toolbar becomes the window's action bar: title, navigation (home) and options menu. */
    public void setSupportActionBar(Toolbar toolbar) {
        setActionBar(toolbar);
    }

    public ActionBar getSupportActionBar() {
        android.app.ActionBar bar = getActionBar();
        return bar == null ? null : new ActionBar(bar);
    }

    /** Home/up with no handler in onOptionsItemSelected comes here. */
    public boolean onSupportNavigateUp() {
        return super.onNavigateUp();
    }

    @Override
    public boolean onNavigateUp() {
        return onSupportNavigateUp();
    }
}
