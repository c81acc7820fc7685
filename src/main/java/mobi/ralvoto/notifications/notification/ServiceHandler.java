/*
 * Replays system-package posts that NotificationService2 held back. When the delay ends, it sets
 * the service's skipNextPost and calls enqueueNotification with the stored record's fields.
 */
package mobi.ralvoto.notifications.notification;

import android.os.Handler;
import android.os.Message;

import java.lang.ref.WeakReference;

final class ServiceHandler extends Handler {
	
	/**
	 * Weak, so the handler does not itself keep the service reachable.
	 */
	WeakReference serviceRef;
	
	public ServiceHandler(NotificationService2 service)
	{
		serviceRef = new WeakReference(service);
	}
	
	@Override
	public final void handleMessage(Message msg)
	{				
		NotificationService2 service = (NotificationService2) serviceRef.get();
		
		switch (msg.what) {
			case NotificationService2.DELAY_ENQUEUE:
			{
				NotificationRecord r = (NotificationRecord) msg.obj;
				service.skipNextPost = true;
				service.enqueueNotification(r.pkg, r.uid, r.pid,
						r.tag, r.id, r.userId, r.notification);
			}
			break;
		}
	}	
}
