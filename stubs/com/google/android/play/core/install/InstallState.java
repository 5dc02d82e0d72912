// Stand-in for Play Core's InstallState: an in-app update's install progress. The stand-in update
// manager never has an update, so no state is ever reported.
package com.google.android.play.core.install;

public abstract class InstallState {
    public abstract int installStatus();
}
