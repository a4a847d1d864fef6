/*
 * Labels each sticker tab with the name of the section at the same index in the given list.
 */
package app.ui.listeners;

import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;
import com.vfame.android.data.models.StickerSection;

import java.util.List;

public final class StickerTabConfigurator implements TabLayoutMediator.TabConfigurationStrategy
{
	public final List<StickerSection> stickerSections;

	public StickerTabConfigurator(List<StickerSection> stickerSections)
	{
		this.stickerSections = stickerSections;
	}

	@Override
	public void onConfigureTab(final TabLayout.Tab tab, final int position)
	{
		// The list must hold at least as many sections as the pager has pages; a shorter list
		// makes get throw IndexOutOfBoundsException.
		tab.setText(stickerSections.get(position).name);
	}
}
