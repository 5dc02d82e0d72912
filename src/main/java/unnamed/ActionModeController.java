/*
 * Declares how a host starts an action mode and is told when one is prepared or finished.
 */
package unnamed;

import androidx.appcompat.view.ActionMode;

public interface ActionModeController {
  public void onActionModePrepared(ActionMode actionMode);

  public void onActionModeFinished(ActionMode actionMode);

  public ActionMode startActionMode(ActionMode.Callback callback);
}
