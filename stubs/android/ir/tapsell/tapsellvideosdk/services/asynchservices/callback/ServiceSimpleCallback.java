// Stand-in for the ad SDK (not served by any registry): the answer of a request to its service.
package ir.tapsell.tapsellvideosdk.services.asynchservices.callback;

public interface ServiceSimpleCallback {
    void onResponse(Boolean connectionStatus, Integer responseCode, Object response, Integer userCoin, Integer awardedCoin);
}
