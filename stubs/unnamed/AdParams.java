// Stand-in for the ads SDK's ad request and its builder; it carries nothing.
package unnamed;

public class AdParams {
    public static class Builder {
        public AdParams build() {
            return new AdParams();
        }
    }
}
