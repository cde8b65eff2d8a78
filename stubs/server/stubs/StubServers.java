package stubs;

import java.io.IOException;

import stubs.backend.BackendServer;
import stubs.instagram.InstagramServer;

/**
 * Starts the Instagram replacement and the backend replacement on the loopback ports that
 * src/main/res/values/settings.xml names, sharing one signature key: the backend hands it to the
 * app in its version reply, and the Instagram replacement checks signed requests with it.
 */
public class StubServers {
    public static final int INSTAGRAM_PORT = 18080;
    public static final int BACKEND_PORT = 18081;
    public static final String SIG_KEY = "5ad7d6f013666cc93c88fc8af940348bd067b68f0dce3c85494a8f3c6f0bf3ad";

    public final InstagramServer instagram;
    public final BackendServer backend;

    public StubServers() throws IOException {
        instagram = new InstagramServer(INSTAGRAM_PORT, SIG_KEY);
        backend = new BackendServer(BACKEND_PORT, SIG_KEY);
    }

    public StubServers start() throws IOException {
        instagram.start();
        backend.start();
        return this;
    }

    public void stop() {
        instagram.stop();
        backend.stop();
    }

    /** The demo account the README's start command signs in with: demo / demo. */
    public StubServers withDemoData() {
        instagram.addUser("1001", "demo", "Demo User", "demo", false);
        instagram.addUser("1002", "sara", "Sara", "sara", false);
        instagram.addUser("1003", "reza", "Reza", "reza", true);
        instagram.addUser("1004", "nika", "Nika", "nika", false);
        instagram.follow("1002", "1001");
        instagram.follow("1001", "1002");
        instagram.follow("1004", "1001");
        backend.addUser("1001", 120, 40);
        return this;
    }

    public static void main(String[] args) throws IOException {
        new StubServers().withDemoData().start();
        System.out.println("Instagram replacement on 127.0.0.1:" + INSTAGRAM_PORT + ", backend replacement on 127.0.0.1:" + BACKEND_PORT);
    }
}
