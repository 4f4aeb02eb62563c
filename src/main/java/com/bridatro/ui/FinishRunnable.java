/*
 * Action that finishes the helper's activity when the helper holds one; the helper runs it for the
 * home button when no up action is set.
 */
package com.bridatro.ui;

final class FinishRunnable
implements Runnable 
{
	final ActionBarHelper helper;

	FinishRunnable(ActionBarHelper actionbarhelper)
	{
		helper = actionbarhelper;
	}

	@Override
	public final void run() 
	{
		if (helper.activity != null)
		{
			helper.activity.finish();
		}
	}
}
