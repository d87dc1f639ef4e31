/*
 * Applies one export progress update to the ActivityLang screen. A non-negative progress sets the
 * percentage text. A finished update shows either a cancelled text or a confirmation image and
 * fades the progress area out over 2000 ms, while an unfinished update shows the progress views.
 * When the export ends with items still selected, it reveals the output row and posts a follow-up
 * action after 4000 ms.
 */
package app.billing.ui;

import android.os.Handler;
import android.view.View;
import android.widget.TextView;

import com.fenribex.tool.Activities.ActivityLang;
import com.fenribex.tool.R;

import app.actions.PostedAction;
import app.support.AppUtils;
import translation.TranslationManager;

public final class ProgressUpdater implements Runnable
{
	@Override
	public final void run()
	{
		ActivityLang activity = this.outer.activity;
		// A negative progress leaves the current percentage text untouched, so an update can carry
		// only a change of state.
		if (this.progress >= 0)
		{
			((TextView) activity.findViewById(R.id.text_progress)).setText(this.progress + "%");
		}
		if (this.finished)
		{
			if (activity.stopRequested)
			{
				AppUtils.setVisibilityById(activity, View.GONE, R.id.progressBar);
				((TextView) activity.findViewById(R.id.text_progress)).setText(TranslationManager.translate(activity, activity.getString(R.string.canceled)));
				AppUtils.fadeOut(2000, activity.findViewById(R.id.rl_progress));
			}
			else
			{
				AppUtils.setVisibilityById(activity, View.GONE, R.id.progressBar, R.id.text_progress, R.id.img_cancel);
				AppUtils.setVisibilityById(activity, View.VISIBLE, R.id.img_progress);
				activity.findViewById(R.id.img_progress).setBackgroundResource(R.drawable.confirmation);
				AppUtils.fadeOut(2000, activity.findViewById(R.id.rl_progress));
			}
			if (activity.adapter.getSelected().size() > 0)
			{
				AppUtils.setVisibilityById(activity, View.VISIBLE, R.id.rl_output);
				new Handler().postDelayed(new PostedAction(9, this.outer), 4000);
			}
		}
		else
		{
			AppUtils.setVisibilityById(activity, View.VISIBLE, R.id.rl_progress, R.id.progressBar, R.id.text_progress, R.id.img_cancel);
			AppUtils.setVisibilityById(activity, View.GONE, R.id.img_progress, R.id.rl_output);
		}
	}
	
	public ProgressUpdater(ActivityLang.ExportTask outer, int progress, boolean finished)
	{
		this.outer = outer;
		this.progress = progress;
		this.finished = finished;
	}
	
	public final ActivityLang.ExportTask outer;
	
	public final int progress;
	
	public final boolean finished;
}
