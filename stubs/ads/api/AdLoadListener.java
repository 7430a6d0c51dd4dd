// Stands in for the ad SDK's listener of one network load in the mediation pipeline.
package ads.api;

public interface AdLoadListener {
    void onSuccess(AdResult... results);

    void onFail(String code, String msg);

    void onAdStart();
}
