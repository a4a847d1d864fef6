package app.main.ui.paging;

import androidx.recyclerview.widget.DiffUtil;

import java.util.Objects;

/** Diffs list items by the key an extractor gives: same key = same item, equals = same content. */
public class DiffCallback<T> extends DiffUtil.ItemCallback<T> {
    public final KeyExtractor extractor;

    public DiffCallback(KeyExtractor extractor) {
        this.extractor = extractor;
    }

    @Override
    public boolean areItemsTheSame(T oldItem, T newItem) {
        return Objects.equals(extractor.keyOf(oldItem), extractor.keyOf(newItem));
    }

    @Override
    public boolean areContentsTheSame(T oldItem, T newItem) {
        return Objects.equals(oldItem, newItem);
    }

    /**
     * Gives an item's diff key. Extractors override one of these names; each default hands on to
     * the next, so keyOf reaches whichever one is overridden.
     */
    public interface KeyExtractor {
        default Object keyOf(Object item) {
            return getKey(item);
        }

        default Object getKey(Object item) {
            return a(item);
        }

        default Object a(Object item) {
            return extractKey(item);
        }

        default Object extractKey(Object item) {
            return extractId(item);
        }

        /**
         * Reached only when no earlier name is overridden. An extractor that overrides nothing
         * fails on the first diff.
         */
        default Object extractId(Object item) {
            throw new UnsupportedOperationException(getClass().getName() + " gives no key");
        }
    }
}
