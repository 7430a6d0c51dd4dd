/*
 * Mutable holder of two public strings, prefix and suffix, set together.
 */
package app.data;

public class LabeledPair {

    public LabeledPair(String prefix, String suffix) {

        this.prefix = prefix;
        this.suffix = suffix;
    }

    public String prefix;

    public String suffix;

}
