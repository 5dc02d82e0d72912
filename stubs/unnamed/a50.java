// Stand-in for Glide's DiskCacheStrategy (obfuscated copy); nothing is cached on disk here.
package unnamed;

public class a50 {
    public static final a50 b = new a50();
}
