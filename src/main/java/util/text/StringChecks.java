package util.text;

public class StringChecks {
    public static boolean isBlank(String s) {
        return s == null || s.trim().isEmpty();
    }
}
