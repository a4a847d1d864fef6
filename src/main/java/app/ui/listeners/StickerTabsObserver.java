/*
 * On each new list of sticker sections, builds a fresh pager adapter and links the tab bar to the
 * pager, with tab labels taken from that list.
 */
package app.ui.listeners;

import androidx.lifecycle.Observer;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;
import com.vfame.android.R;
import com.vfame.android.activities.StickerPickerActivity;
import com.vfame.android.data.models.StickerSection;

import java.util.List;

public final class StickerTabsObserver implements Observer<List<StickerSection>>
{
	public final StickerPickerActivity activity;

	public StickerTabsObserver(StickerPickerActivity activity)
	{
		this.activity = activity;
	}

	@Override
	public void onChanged(final List<StickerSection> stickerSections)
	{
		// Built as an inner class of the activity, so the adapter uses the activity's state, not
		// the list passed in here.
		final StickerPickerActivity.StickerPagerAdapter adapter = activity.new StickerPagerAdapter(activity);
		final ViewPager2 viewPager = activity.findViewById(R.id.pager);
		viewPager.setAdapter(adapter);
		final TabLayout tabLayout = activity.findViewById(R.id.tabs);
		// Each emission attaches a new mediator, so tab labels follow the latest list.
		new TabLayoutMediator(tabLayout, viewPager, new StickerTabConfigurator(stickerSections)).attach();
	}
}
