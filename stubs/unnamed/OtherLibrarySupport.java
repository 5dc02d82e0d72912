// Stands in for ZXing's SymbolInfo (LayoutMetrics) and Android-Iconics' font lookup (FontIcon,
// FontProviderLocator) that PaddingMetrics, FontRegistry and IconFontProvider call. Compile-only.
package unnamed;

import android.content.Context;

class LayoutMetrics {
    final int dataCapacity;
    final int rsBlockData;

    LayoutMetrics(boolean rectangular, int dataCapacity, int errorCodewords, int matrixWidth, int matrixHeight, int dataRegions, int rsBlockData, int rsBlockError) {
        this.dataCapacity = dataCapacity;
        this.rsBlockData = rsBlockData;
    }

    int getSpacing(int index) { return rsBlockData; }
    int getLineCount() { return dataCapacity / rsBlockData; }
}

interface FontIcon {}

/** Lists the icon-font classes the app declares; none are declared here. */
final class FontProviderLocator {
    static String[] getProviderClassNames(Context context) {
        return new String[0];
    }
}
