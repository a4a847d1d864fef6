/*
 * Keeps the news fragment's list of selected section ids in step with one section's checkbox. The
 * list is edited in place and then re-posted so that observers see the change.
 */
package app.ui.handlers;

import android.widget.CompoundButton;

import com.vfame.android.data.models.ArticleSection;
import com.vfame.android.fragments.NewsFragment;

import java.util.List;

public final class NewsSectionCheckListener implements CompoundButton.OnCheckedChangeListener {
    public final NewsFragment.NewsSectionOwner sectionOwner;
    public final ArticleSection section;

    public NewsSectionCheckListener(NewsFragment.NewsSectionOwner sectionOwner, ArticleSection section) {
        this.sectionOwner = sectionOwner;
        this.section = section;
    }

    @Override
    public final void onCheckedChanged(CompoundButton checkBox, boolean isChecked) {
        // getValue must already hold a list; a null value would throw at contains.
        List<Integer> selectedIds = sectionOwner.newsFragment.viewModel.selectedSectionIds.getValue();
        // The contains checks keep ids unique and turn a repeated event with the same checked
        // state into a no-op.
        if (isChecked && !selectedIds.contains(section.id)) {
            selectedIds.add(Integer.valueOf(section.id));
        } else if (!isChecked && selectedIds.contains(section.id)) {
            // Integer.valueOf selects remove(Object). A bare int would call remove(int index), so
            // for id 3 it would drop the fourth element instead of the value 3.
            selectedIds.remove(Integer.valueOf(section.id));
        }
        sectionOwner.newsFragment.viewModel.selectedSectionIds.postValue(selectedIds);
    }
}
