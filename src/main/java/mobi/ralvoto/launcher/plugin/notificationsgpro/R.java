package mobi.ralvoto.launcher.plugin.notificationsgpro;

public final class R {
}
