package unnamed;

import android.app.AlertDialog;
import android.app.Dialog;
import android.os.Bundle;

import androidx.fragment.app.DialogFragment;

/**
 * The sort choice shared by the gallery, album and album-screen menus. The chosen order goes back
 * as 1..6: name A-Z, name Z-A, size largest first, size smallest first, date newest first, date
 * oldest first.
 */
public class SortOptionDialog extends DialogFragment {

    private static final String[] ORDERS = {
            "Name (A to Z)", "Name (Z to A)", "Size (largest first)",
            "Size (smallest first)", "Date (newest first)", "Date (oldest first)"};

    private final SortSelectListener listener;

    public SortOptionDialog(SortSelectListener listener) {
        this.listener = listener;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        return new AlertDialog.Builder(getActivity())
                .setTitle("Sort by")
                .setItems(ORDERS, (dialog, which) -> listener.onSortSelected(which + 1))
                .create();
    }
}
