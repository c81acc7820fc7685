/*
 * Empties the ticker's entry list, ends the ticker unless a click already halted it, then clears
 * the halted flag for the next run.
 */
package mobi.ralvoto.notifications.widget;

final class TickerQueueRunnable implements Runnable {
    final Ticker ticker;
    TickerQueueRunnable(Ticker ticker) {
        this.ticker = ticker;
    }
    @Override
    public final void run() {
        while (ticker.entries.size() > 0) {
            ticker.entries.remove(0);
        }
        if ((ticker.entries.size() == 0) && (!ticker.halted)) {
            ticker.tickerDone();
        }
        ticker.halted = false;
    }
}
