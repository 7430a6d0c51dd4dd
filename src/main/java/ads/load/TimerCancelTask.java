/*
 * Cancels and clears the owner's running countdown, and does nothing when none is set.
 */
package ads.load;

public final class TimerCancelTask implements Runnable {
    public final LoadManager owner;

    public TimerCancelTask(LoadManager owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        if (owner.countdown != null) {
            owner.countdown.cancel();
            owner.countdown = null;
        }
    }
}
