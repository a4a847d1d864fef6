// Stand-in for Play Core's AppUpdateInfo (updateAvailability 1 = none).
package f.p.b.f.a.a;

public class a {
    private final int updateAvailability;

    public a(int updateAvailability) {
        this.updateAvailability = updateAvailability;
    }

    public int o() {
        return updateAvailability;
    }
}
