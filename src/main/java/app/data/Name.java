/*
 * Mutable holder for a single public string name set at construction.
 */
package app.data;

public class Name {

    public Name(String name) {
        this.name = name;
    }

    public String name;
}
