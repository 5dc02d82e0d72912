/*
 * Runs a contextual action mode whose title, subtitle and custom view live on an
 * ActionBarContextView, while the supplied callback supplies the menu behavior. The constructor
 * builds a MenuBuilder and registers this object as its callback. As a result, item selections
 * reach the callback's onActionItemClicked, and menu mode changes re-run onPrepareActionMode
 * before the overflow menu is shown. finish reports onDestroyActionMode at most once, guarded by
 * the finished flag.
 */
package unnamed;

import android.content.Context;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;

import androidx.appcompat.view.ActionMode;
import androidx.appcompat.view.SupportMenuInflater;
import androidx.appcompat.view.menu.MenuBuilder;
import androidx.appcompat.widget.ActionBarContextView;

import java.lang.ref.WeakReference;

/**
 * ActionMode for the {@link ActionBarContextView}
 */
public class ActionModeWrapper extends ActionMode implements MenuBuilder.Callback {

    public Context context;
    public ActionBarContextView actionBarView;

    /**
     * Set by the first finish call, so later calls return early and onDestroyActionMode fires only
     * once.
     */
    public boolean finished;
    public boolean titleOptional;

    public ActionMode.Callback callback;
    public MenuBuilder menu;

    /**
     * Held weakly so this mode does not keep the custom view alive; getCustomView returns null
     * once the view is collected or after it is cleared.
     */
    public WeakReference<View> customViewRef;

    public ActionModeWrapper(Context context, ActionBarContextView context_action_bar_view,
            ActionMode.Callback action_mode_listener, boolean is_title_optional) {
        this.context = context;
        this.actionBarView = context_action_bar_view;
        this.callback = action_mode_listener;

        // The menu uses the bar view's context rather than the context passed in.
        this.menu = new MenuBuilder(context_action_bar_view.getContext()).setDefaultShowAsAction(1);
        // Registering this object routes item selections to onMenuItemSelected and mode changes to
        // onMenuModeChange.
        this.menu.setCallback(this);
        this.titleOptional = is_title_optional;
    }

    @Override
    public boolean onMenuItemSelected(MenuBuilder menu_builder, MenuItem item) {
        return callback.onActionItemClicked(this, item);
    }

    @Override
    public void onMenuModeChange(MenuBuilder menu_builder) {
        // Re-prepares the menu through the callback before the overflow menu is shown, so the
        // overflow reflects the current items.
        invalidate();
        actionBarView.showOverflowMenu();
    }

    @Override
    public void finish() {
        if (finished) {
            return;
        }

        finished = true;
        callback.onDestroyActionMode(this);
    }

    @Override
    public View getCustomView() {
        return customViewRef != null ? customViewRef.get() : null;
    }

    @Override
    public Menu getMenu() {
        return menu;
    }

    @Override
    public MenuInflater getMenuInflater() {
        // Builds a new inflater on each call, bound to the bar view's context.
        return new SupportMenuInflater(actionBarView.getContext());
    }

    @Override
    public CharSequence getSubtitle() {
        return actionBarView.getSubtitle();
    }

    @Override
    public CharSequence getTitle() {
        return actionBarView.getTitle();
    }

    @Override
    public void invalidate() {
        // Callers use this to push menu changes; it always passes the same MenuBuilder that
        // getMenu returns.
        callback.onPrepareActionMode(this, menu);
    }

    @Override
    public boolean isTitleOptional() {
        // Answers from the view, not from the flag given to the constructor.
        return actionBarView.isTitleOptional();
    }

    @Override
    public void setCustomView(View view) {
        actionBarView.setCustomView(view);
        // A null view clears the reference, so getCustomView then returns null.
        customViewRef = view != null ? new WeakReference<>(view) : null;
    }

    @Override
    public void setSubtitle(int res_id) {
        setSubtitle(context.getString(res_id));
    }

    @Override
    public void setSubtitle(CharSequence subtitle) {
        actionBarView.setSubtitle(subtitle);
    }

    @Override
    public void setTitle(int res_id) {
        setTitle(context.getString(res_id));
    }

    @Override
    public void setTitle(CharSequence title) {
        actionBarView.setTitle(title);
    }

    @Override
    public void setTitleOptionalHint(boolean optional) {
        // Keeps the base class hint and the view's own setting in step.
        super.setTitleOptionalHint(optional);
        actionBarView.setTitleOptional(optional);
    }
}
