/*
 * Seeding only fills in-memory maps, so it may run before or after start(), and each with...
 * method returns this for chaining, as in new StubServers().withDemoData().start(). The demo seeds
 * four users with 1003 private; 1001 and 1002 follow each other, and 1004 follows 1001.
 */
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
        backend.addPromoImage("slide_app.png", solidPng(64, 32, 0x2d5d82));
        backend.addPromoImage("slide_url.png", solidPng(64, 32, 0xf57c00));
        backend.addPromoImage("slide_tab.png", solidPng(64, 32, 0x388e3c));
        backend.addPromoSlide(0, "slide_tab.png", "", "http://www.appvendor.example/offers", 2);
        backend.addPromoSlide(0, "slide_url.png", "", "http://www.appvendor.example/news", 1);
        backend.addPromoSlide(0, "slide_app.png", "com.ait.instaanalyzer", "", 0);
        return this;
    }

    /** A one-colour PNG, for the promo images and Instagram's pictures. */
    public static byte[] solidPng(int width, int height, int rgb) {
        java.awt.image.BufferedImage image = new java.awt.image.BufferedImage(width, height, java.awt.image.BufferedImage.TYPE_INT_RGB);
        for (int x = 0; x < width; x++)
            for (int y = 0; y < height; y++)
                image.setRGB(x, y, rgb);
        java.io.ByteArrayOutputStream out = new java.io.ByteArrayOutputStream();
        try {
            javax.imageio.ImageIO.write(image, "png", out);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        return out.toByteArray();
    }

    /**
     * The follower-analysis account ana / ana (2001): followers 2002-2013 (more than one page),
     * followings 2010-2015, so 2002-2009 are fans, 2010-2013 mutual, 2014-2015 non-followers; three
     * posts liked 3 times by 2002, twice by 2003, once by 2014 and by 2016 (no relation).
     */
    public StubServers withAnalysisData() {
        instagram.addUser("2001", "ana", "Ana Analyst", "ana", false);
        for (int id = 2002; id <= 2016; id++)
            instagram.addUser(String.valueOf(id), "user" + id, "User " + id, "user" + id, false);
        for (int id = 2002; id <= 2013; id++)
            instagram.follow(String.valueOf(id), "2001");
        for (int id = 2010; id <= 2015; id++)
            instagram.follow("2001", String.valueOf(id));
        String[][] likers = {{"2002", "2003", "2014"}, {"2002", "2003"}, {"2002", "2016"}};
        for (String[] post : likers) {
            String media = instagram.addMedia("2001", "post", false);
            for (String liker : post)
                instagram.like(liker, media);
        }
        backend.addUser("2001", 50, 10);
        return this;
    }
}
