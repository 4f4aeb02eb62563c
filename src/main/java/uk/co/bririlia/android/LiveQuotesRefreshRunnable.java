package uk.co.bririlia.android;

final class LiveQuotesRefreshRunnable implements Runnable {
	
	final LiveQuotesActivity activity;
	
	LiveQuotesRefreshRunnable(final LiveQuotesActivity activity) {
		
		this.activity = activity;
	}

	@Override
	public final void run() {
		
		// Does nothing while a request is out, and never reposts itself.
		if (!activity.requesting) activity.requestQuotes();
	}
	
}
