/*
 * Holds one Clip in a final field; the constructor stores whatever it gets, including null.
 */
package app.geometry;

import com.vfame.android.data.models.Clip;

public class ClipRef {

    public final Clip clip;

    public ClipRef(Clip clip) {
        this.clip = clip;
    }
}
