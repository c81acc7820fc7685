/*
 * Empty marker interface; implementing it adds no methods or behavior.
 */
package mobi.ralvoto.notifications.notification;

public interface Marker {

}
