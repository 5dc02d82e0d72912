// Stand-in for AppCompatActivity (renamed copy); all its members are in BaseActivity.
package unnamed;

public class BaseCompatActivity extends BaseActivity {
}
