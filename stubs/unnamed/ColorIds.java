// Stand-in for the ad module's R.color: its colour is the app's resource of the same name.
package unnamed;

import xray.qr.light.scanner.R;

public final class ColorIds {
    public static final int chrome_tab_color = R.color.chrome_tab_color;
}
