/*
 * On click, opens a discover section by passing the holder's enclosing fragment (holder.this$0)
 * with the section's name and id to DiscoverFragment.openSection. The section is fixed when the
 * listener is built.
 */
package app.ui.handlers;

import android.view.View;

import com.vfame.android.data.models.ClipSection;
import com.vfame.android.fragments.DiscoverFragment;

public final class DiscoverSectionClickListener implements View.OnClickListener {
    public final DiscoverFragment.DiscoverSectionHolder holder;
    public final ClipSection section;

    @Override
    public final void onClick(View view) {
        DiscoverFragment.openSection(holder.this$0, section.name, section.id);
    }

    public DiscoverSectionClickListener(DiscoverFragment.DiscoverSectionHolder discoverSectionHolder, ClipSection section) {
        this.holder = discoverSectionHolder;
        this.section = section;
    }
}
