// Stand-in for RxBinding's TextViewAfterTextChangeEvent: the text after a change.
package com.jakewharton.rxbinding4.widget;

import android.text.Editable;
import android.widget.TextView;

public final class TextViewAfterTextChangeEvent {
    private final Editable editable;

    /**
     * The view is discarded here, while RxBinding's event keeps it.
     */
    public TextViewAfterTextChangeEvent(TextView view, Editable editable) {
        this.editable = editable;
    }

    public Editable getEditable() {
        return editable;
    }
}
