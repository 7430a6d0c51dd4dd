package app.data;

public class Reload {
}
