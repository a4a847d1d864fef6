/*
 * Holds one fixed reference to a recorder RecordingCallback so it can be passed around as a single
 * value.
 */
package app.ui.listeners;

import com.vfame.android.activities.RecorderActivity;

public final class RecorderTaskHolder
{
	public final RecorderActivity.RecordingCallback holderTask;

	public RecorderTaskHolder(final RecorderActivity.RecordingCallback holderTask)
	{
		this.holderTask = holderTask;
	}
}
