// Stand-in for androidx.appcompat.app.AppCompatActivity: the FragmentActivity the app's activities extend.
package androidx.appcompat.app;

public class AppCompatActivity extends androidx.fragment.app.FragmentActivity {
}
