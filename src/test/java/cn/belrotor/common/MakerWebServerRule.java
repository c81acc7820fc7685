package cn.belrotor.common;

import static org.junit.Assert.assertTrue;

import java.io.File;
import java.io.IOException;
import java.net.URI;
import java.nio.file.Files;
import java.util.function.BooleanSupplier;
import org.junit.rules.ExternalResource;
import org.robolectric.shadows.ShadowLooper;

/** Runs the web-server stand-in on the files a test serves, with the JVM's HTTP proxy pointed at it. */
public final class MakerWebServerRule extends ExternalResource {

    private File root;
    private MakerWebServer server;

    @Override
    protected void before() throws IOException {
        root = Files.createTempDirectory("maker-web").toFile();
        server = new MakerWebServer(root);
        System.setProperty("http.proxyHost", "127.0.0.1");
        System.setProperty("http.proxyPort", String.valueOf(server.getPort()));
    }

    @Override
    protected void after() {
        System.clearProperty("http.proxyHost");
        System.clearProperty("http.proxyPort");
        server.stop();
    }

    /** Makes the server answer a GET of url (its host and path) with body. */
    public void serve(String url, byte[] body) throws IOException {
        URI uri = URI.create(url);
        File file = new File(root, uri.getHost() + uri.getPath());
        file.getParentFile().mkdirs();
        Files.write(file.toPath(), body);
    }

    public void serve(String url, String body) throws IOException {
        serve(url, body.getBytes("UTF-8"));
    }

    /** Runs the main looper until done holds, for at most 10 s. */
    public static void await(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 400 && !done.getAsBoolean(); i++) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(25);
        }
        assertTrue("timed out", done.getAsBoolean());
    }
}
