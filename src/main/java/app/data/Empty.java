package app.data;

public class Empty {
}
