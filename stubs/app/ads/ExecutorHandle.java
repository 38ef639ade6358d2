// Stand-in for the ads SDK's shrunk executor interface.
package app.ads;

import java.util.concurrent.Executor;

public interface ExecutorHandle extends Executor {
}
