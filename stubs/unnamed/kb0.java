// Stand-in for Glide's RequestOptions (obfuscated copy): c() asks for a centre crop.
package unnamed;

public class kb0 {
    public boolean centerCrop;

    public kb0 c() {
        centerCrop = true;
        return this;
    }
}
