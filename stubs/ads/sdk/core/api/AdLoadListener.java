// Stands in for the ad SDK's listener of one network load.
package ads.sdk.core.api;

public interface AdLoadListener {
    void onSuccess(AdResult... results);

    void onError(String code, String msg);

    void onPrepared();
}
