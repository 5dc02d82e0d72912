// Stand-in for AppCompatActivity (obfuscated copy); all its members are in BaseActivity.
package unnamed;

public class s0 extends BaseActivity {
}
