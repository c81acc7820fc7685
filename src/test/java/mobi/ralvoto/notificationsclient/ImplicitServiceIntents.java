package mobi.ralvoto.notificationsclient;

import android.content.Intent;

import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowContextImpl;

/**
 * The host as the app's target SDK (19) has it: a service may be bound by an implicit intent,
 * which Robolectric refuses at every target.
 */
@Implements(className = ShadowContextImpl.CLASS_NAME)
public class ImplicitServiceIntents extends ShadowContextImpl {
    @Override
    protected void validateServiceIntent(Intent service) {
    }
}
