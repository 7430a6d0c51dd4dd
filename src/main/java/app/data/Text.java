/*
 * Mutable holder for a single public string text set at construction.
 */
package app.data;

public class Text {

    public Text(String text) {
        this.text = text;
    }

    public String text;

}
