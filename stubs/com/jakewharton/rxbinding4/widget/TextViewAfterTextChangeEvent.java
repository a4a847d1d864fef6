// Stand-in for RxBinding's TextViewAfterTextChangeEvent.
package com.jakewharton.rxbinding4.widget;

import android.text.Editable;
import android.widget.TextView;

public final class TextViewAfterTextChangeEvent {
    private final TextView view;
    private final Editable editable;

    public TextViewAfterTextChangeEvent(TextView view, Editable editable) {
        this.view = view;
        this.editable = editable;
    }

    public TextView getView() {
        return view;
    }

    public Editable getEditable() {
        return editable;
    }
}
