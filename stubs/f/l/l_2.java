// Stand-in for the Facebook SDK's FacebookSdk: the application context; app id c (none is set).
package f.l;

import android.content.Context;

public class l_2 {
    public static String c;
    public static Context i;

    public static synchronized void sdkInitialize(Context context) {
        i = context.getApplicationContext();
    }

    public static boolean a() {
        return true;
    }
}
