/*
 * Click listener that ignores the clicked view and always calls update(true) on the
 * OverlayPresenter.
 */
package unnamed;

import android.view.View;

public final class PresenterClickListener implements View.OnClickListener {

    public final OverlayPresenter presenter;

    public PresenterClickListener(OverlayPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public final void onClick(View view) {
        this.presenter.update(true);
    }
}
