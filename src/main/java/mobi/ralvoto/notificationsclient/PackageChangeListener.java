/*
 * Receives the old and new names of a package change on the client's handler thread.
 */
package mobi.ralvoto.notificationsclient;

public interface PackageChangeListener {

    void onPackageChanged(String oldName, String newName);
}
