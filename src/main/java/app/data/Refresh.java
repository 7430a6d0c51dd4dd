package app.data;

public class Refresh {
}
