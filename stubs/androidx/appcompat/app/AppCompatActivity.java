// Stand-in for androidx AppCompatActivity: the FragmentActivity app activities extend.
package androidx.appcompat.app;

public class AppCompatActivity extends androidx.fragment.app.FragmentActivity {
}
