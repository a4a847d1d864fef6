// Stand-in for Firebase Dynamic Links' ShortDynamicLink.
package f.p.d.r;

import android.net.Uri;

public class e_2 {
    private final Uri link;

    public e_2(Uri link) {
        this.link = link;
    }

    public Uri a0() {
        return link;
    }
}
