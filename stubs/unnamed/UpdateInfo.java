// Stand-in for Play Core's AppUpdateInfo. No update type is allowed when none is available.
package unnamed;

public class UpdateInfo {
    private final int updateAvailability;
    private final int installStatus;

    UpdateInfo(int updateAvailability, int installStatus) {
        this.updateAvailability = updateAvailability;
        this.installStatus = installStatus;
    }

    public int updateAvailability() {
        return updateAvailability;
    }

    public boolean isTypeAllowed(int updateType) {
        return false;
    }

    public int installStatus() {
        return installStatus;
    }
}
