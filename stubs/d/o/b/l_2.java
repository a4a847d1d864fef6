// Stand-in for androidx FragmentActivity (obfuscated name); FragmentActivity does the hosting.
package d.o.b;

public class l_2 extends androidx.activity.ComponentActivity {
}
