package app.base.text.util;

import java.util.List;

public class TextBuilder {
    // The n-th element from the end: 1 is the last one.
    public static Object getFromEnd(List list, int n) {
        return list.get(list.size() - n);
    }

    public static String concat(String a, String b) {
        return a + b;
    }

    public static String concat(StringBuilder builder, String a, String b) {
        return builder.append(a).append(b).toString();
    }

    public static StringBuilder of(String text) {
        return new StringBuilder(text);
    }
}
