// Stand-in for androidx FragmentActivity under its obfuscated name d.o.b.l_2; FragmentActivity extends it and does the hosting.
package d.o.b;

public class l_2 extends androidx.activity.ComponentActivity {
}
