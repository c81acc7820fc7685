package mobi.ralvoto.notifications;

final class RetryRunnable implements Runnable {
    final CheckerCallback callback;

    /**
     * Instantiates a new retry runnable.
     * @param callback
     *            the callback
     */
    RetryRunnable(final CheckerCallback callback) {
        this.callback = callback;
    }

    @Override
    public final void run() {
        // Stopping first clears the old task so the restart builds a fresh one.
        callback.app.stopLicenseChecker();
        callback.app.startLicenseChecker();
    }
}
