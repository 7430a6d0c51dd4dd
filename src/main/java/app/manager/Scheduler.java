package app.manager;

import android.app.Activity;

import java.util.ArrayList;
import java.util.Stack;

/**
 * Keeps the open themed activities, to close them all at once.
 */
public class Scheduler {
    public static Stack<Activity> activityStack;
    public static Scheduler instance;

    public static Scheduler getInstance() {
        if (instance == null) {
            instance = new Scheduler();
        }
        return instance;
    }

    // Closes every open activity: leaving the calculator leaves the app.
    public void exit() {
        if (activityStack != null) {
            for (Activity activity : new ArrayList<Activity>(activityStack)) {
                activity.finish();
            }
            activityStack.clear();
        }
    }

    // Emergency exit: the vault closes at once.
    public void trigger() {
        exit();
    }
}
