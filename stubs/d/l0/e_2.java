// Stand-in for androidx.work.Data (obfuscated name).
package d.l0;

import androidx.work.Data;

import java.util.Map;

public class e_2 extends Data {
    public e_2(Map<String, ?> values) {
        super(values);
    }
}
