/*
 * Runnable holding an ExpandedView, posted each time that view's window becomes visible.
 */
package mobi.ralvoto.notifications.statusbar;

final class ExpandedViewTask implements Runnable {
    final ExpandedView expandedView;

    ExpandedViewTask(ExpandedView expandedview) {

        expandedView = expandedview;
    }

    public final void run() {
    }
}
