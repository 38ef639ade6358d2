// Stand-in for the ads SDK's shrunk signal cached for a lifetime in milliseconds: holds the signal,
// the lifetime and the clock.
package app.ads;

import timing.Clock;

public final class CachedSignal implements Signal {
    public final ContextSignal signal;
    public final long lifetime;
    public final Clock clock;

    public CachedSignal(ContextSignal signal, long lifetime, Clock clock) {
        this.signal = signal;
        this.lifetime = lifetime;
        this.clock = clock;
    }
}
