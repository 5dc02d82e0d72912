// Stand-in for the ad module's callback run when a splash ad is dismissed.
package unnamed;

public interface AdDismissListener {
    void onAdDismissed();
}
