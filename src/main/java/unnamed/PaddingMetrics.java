/*
 * Fixed layout constants: ten lines with spacing 156 up to index 8, then 155.
 */
package unnamed;

public final class PaddingMetrics extends LayoutMetrics {
    public PaddingMetrics() {
        super(false, 1558, 620, 22, 22, 36, -1, 62);
    }

    @Override
    public int getSpacing(int lineIndex) {
        return lineIndex <= 8 ? 156 : 155;
    }

    @Override
    public int getLineCount() {
        return 10;
    }
}
