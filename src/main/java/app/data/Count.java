/*
 * Mutable holder for a single public int count set at construction.
 */
package app.data;

public class Count {

    public int count;

    public Count(int count) {
        this.count = count;
    }
}
