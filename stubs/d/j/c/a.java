// Stand-in for androidx ContextCompat (obfuscated name): d = getSystemService.
package d.j.c;

import android.content.Context;

public class a {
    public static <T> T d(Context context, Class<T> serviceClass) {
        return context.getSystemService(serviceClass);
    }
}
