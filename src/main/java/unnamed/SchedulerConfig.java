/*
 * Holds a clock and per-backend backoff settings and computes a backend's next delay.
 */
package unnamed;

import java.util.HashMap;

public final class SchedulerConfig {
	public final HashMap values;
	public final Clock clock;

	public SchedulerConfig(Clock clock, HashMap values) {
		this.clock = clock;
		this.values = values;
	}

	public final long computeNextDelay(TransportContext backend, long time, int schedulerExecutions) {
		long delay = time - clock.getTime();
		BackoffConfig backoff = (BackoffConfig) values.get(backend);
		// A backend missing from values throws a NullPointerException here.
		long delta = backoff.delta;
		// Scales delta by 3^(n-1) * max(1, ln 10000 / ln(max(delta, 2) * (n-1))), raises the
		// result to at least the time left until time, then caps it at maxDelay. For n = 1 the log
		// is of 0, so the factor is 1 and the base is delta. Delta 1000 with n = 2 gives about
		// 3635.
		return Math.min(Math.max((long) (Math.pow(3.0, schedulerExecutions - 1) * (double) delta * Math.max(1.0D, Math.log(1e4D) / Math.log((double) ((delta > 1 ? delta : 2L) * (schedulerExecutions - 1))))), delay), backoff.maxDelay);
	}

	@Override
	public final boolean equals(Object otherObject) {
		return otherObject == this || otherObject instanceof SchedulerConfig && this.clock.equals(((SchedulerConfig) otherObject).clock) && this.values.equals(((SchedulerConfig) otherObject).values);
	}

	@Override
	public final int hashCode() {
		return values.hashCode() ^ (clock.hashCode() ^ 1000003) * 1000003;
	}

	@Override
	public final String toString() {
		return "SchedulerConfig{clock=" + this.clock + ", values=" + this.values + "}";
	}
}
