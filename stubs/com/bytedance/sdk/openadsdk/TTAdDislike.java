// Stands in for the Pangle SDK's dislike (close reason) support.
package com.bytedance.sdk.openadsdk;

public interface TTAdDislike {
    interface DislikeInteractionCallback {
        void onRefuse();

        void onSelected(int position, String value);

        void onCancel();
    }
}
