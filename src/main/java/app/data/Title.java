/*
 * Mutable holder for a single public string title set at construction.
 */
package app.data;

public class Title {

    public String title;

    public Title(String title) {
        this.title = title;
    }
}
