// Stand-in for the ad SDK (not served by any registry): its developer settings, only the default
// minimum award the direct-ad screen falls back to.
package ir.tapsell.tapsellvideosdk.developer;

public interface DeveloperInterface {
    int DEFAULT_MIN_AWARD = 0;
}
