/*
 * Mutable holder of two public strings, prefix and suffix, set together.
 */
package app.data;

public class PathPair {

    public PathPair(String prefix, String suffix) {
        this.suffix = suffix;
        this.prefix = prefix;
    }

    public String suffix;

    public String prefix;

}
