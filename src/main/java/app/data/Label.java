/*
 * Holds one public string label, set from the constructor's first argument.
 */
package app.data;

public class Label {

    public Label(String label, String value) {
        this.label = label;

    }

    public String label;
}
