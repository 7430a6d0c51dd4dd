package app.input;

/**
 * Pairs an entered string with a numeric type; toString shows both fields.
 */
public class InputItem {

    public String input;

    public int type;

    public InputItem() {
        super();
    }

    public InputItem(String input, int type) {
        super();
        this.input = input;
        this.type = type;
    }

    @Override
    public String toString() {
        return "InputItem [input=" + input + ", type=" + type + "]";
    }
}
