/*
 * Holds one public summary string, set from the constructor's first argument.
 */
package app.data;

public class Summary {

    public Summary(String summary, String time) {
        this.summary = summary;
    }

    public String summary;
}
