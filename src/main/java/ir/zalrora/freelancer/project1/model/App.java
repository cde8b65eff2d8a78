/*
 * Holds one app entry's icon, name, price, rating, action, bazar and url. Five constructors fill
 * different subsets, and getters expose all fields. Fields a constructor skips keep Java defaults:
 * null for strings, zero for numbers.
 */
package ir.zalrora.freelancer.project1.model;

public class App {

    private String icon;
    private String name;
    private int price;
    private float rating;
    private String url;
    private int action;
    private String bazar;

    public App(String icon, String name, int price, int action, String bazar, String url) {
        this.icon = icon;
        this.name = name;
        this.price = price;
        this.action = action;
        this.bazar = bazar;
        this.url = url;

    }

    /**
     * Rating arrives as an int and is widened to float, so no fractional rating can be set through
     * this constructor.
     */
    public App(String icon, String name, int price, int rating, int action, String bazar, String url) {
        this.icon = icon;
        this.name = name;
        this.price = price;
        this.rating = rating;
        this.action = action;
        this.bazar = bazar;
        this.url = url;

    }

    /**
     * Differs from the constructor taking a String first only in the order of action and icon,
     * which picks the overload.
     */
    public App(int action, String icon, String bazar, String url) {
        this.icon = icon;
        this.action = action;
        this.bazar = bazar;
        this.url = url;

    }

    public App(String icon, String name, int price) {
        this.icon = icon;
        this.name = name;
        this.price = price;
    }

    public App(String icon, int action, String bazar, String url) {
        this.icon = icon;
        this.action = action;
        this.bazar = bazar;
        this.url = url;

    }

    public String getIcon() {
        return icon;
    }

    public String getName() {
        return name;
    }

    public int getPrice() {
        return price;
    }

    public float getRating() {
        return rating;
    }

    public String getBazar() {
        return bazar;
    }

    public int getAction() {
        return action;
    }

    public String getUrl() {
        return url;
    }

    /**
     * Shows icon, name, price and rating only; action, bazar and url are left out.
     */
    @Override
    public String toString() {
        return "App{" +
                "icon='" + icon + '\'' +
                ", name='" + name + '\'' +
                ", price=" + price +
                ", rating=" + rating +
                '}';
    }
}
