// Stand-in for RxBinding's RxTextView: an event now (like Rx's initial value) and after every text change.
package com.jakewharton.rxbinding4.widget;

import android.text.*;
import android.widget.TextView;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.functions.Consumer;

public final class RxTextView {
    public static Observable<TextViewAfterTextChangeEvent> afterTextChangeEvents(TextView view) {
        return new Observable<TextViewAfterTextChangeEvent>() {
            @Override
            public void subscribe(Consumer<? super TextViewAfterTextChangeEvent> consumer) {
                // This watcher is never removed, so events keep coming after disposal, whereas
                // RxBinding removes it when the subscription is disposed.
                view.addTextChangedListener(new TextWatcher() {
                    @Override
                    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                    }

                    @Override
                    public void onTextChanged(CharSequence s, int start, int before, int count) {
                    }

                    @Override
                    public void afterTextChanged(Editable s) {
                        consumer.accept(new TextViewAfterTextChangeEvent(view, s));
                    }
                });
                consumer.accept(new TextViewAfterTextChangeEvent(view, view.getEditableText()));
            }
        };
    }
}
