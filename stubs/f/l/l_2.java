// Stand-in for the Facebook SDK's FacebookSdk: holds the application context and app id the app
// initializes it with (sdkInitialize). There is no Facebook service behind it.
package f.l;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Bundle;

public class l_2 {
    /** Application id, from the manifest meta-data "com.facebook.sdk.ApplicationId". */
    public static String c;
    /** Application context; null until sdkInitialize. */
    public static Context i;

    public static synchronized void sdkInitialize(Context context) {
        i = context.getApplicationContext();
        try {
            Bundle meta = i.getPackageManager().getApplicationInfo(i.getPackageName(), PackageManager.GET_META_DATA).metaData;
            if (meta != null) c = meta.getString("com.facebook.sdk.ApplicationId");
        } catch (PackageManager.NameNotFoundException ignored) {
        }
    }

    /** Whether app events are logged automatically. */
    public static boolean a() {
        return true;
    }
}
