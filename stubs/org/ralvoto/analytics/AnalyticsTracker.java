/*
 * Stand-in for the analytics tracking backend, which can't be had here. It does nothing: init
 * records no data and sends nothing.
 */
package org.ralvoto.analytics;

import android.content.Context;

public final class AnalyticsTracker {

    private static final AnalyticsTracker INSTANCE = new AnalyticsTracker();

    public static AnalyticsTracker getInstance() {
        return INSTANCE;
    }

    public void init(Context context) {
    }
}
