// Stand-in for RxBinding's TextViewAfterTextChangeEvent; subscribe = afterTextChangeEvents.subscribe.
package f.t.a.c;

import android.text.*;
import android.widget.TextView;

public final class a {
    public final TextView a;
    public final Editable b;

    public a(TextView view, Editable editable) {
        this.a = view;
        this.b = editable;
    }

    // An event now (like Rx's initial value) and after every text change.
    public static void subscribe(TextView view, h.b.a.e.b<? super a> consumer) {
        view.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                consumer.a(new a(view, s));
            }
        });
        consumer.a(new a(view, view.getEditableText()));
    }
}
