/*
 * Runs a Worker as a Runnable, with the stored kind picking a branch in run.
 */
package app.ads;

public final class TaskRunnable implements Runnable {

    public final int kind;
    public final Worker target;

    public TaskRunnable(Worker target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void run() {
        // Every kind, whether 0, 1 or any other value, ends in the same target.execute call.
        switch (kind) {
            case 0: {
                Worker target = this.target;
                target.execute();
                return;
            }
            case 1: {
                Worker target = this.target;
                target.execute();
                return;
            }
            default: {
                Worker target = this.target;
                target.execute();
            }
        }
    }

}
