// Stands in for the Pangle SDK's dislike reason (with optional second-level reasons).
package com.bytedance.sdk.openadsdk;

import java.util.List;

public class FilterWord {
    public String name;
    public List<FilterWord> options;

    public boolean hasSecondOptions() {
        return options != null && !options.isEmpty();
    }

    public List<FilterWord> getOptions() {
        return options;
    }

    public String getName() {
        return name;
    }
}
