package unnamed;

/**
 * Mutable values that a LocationSample copies on construction.
 */
public final class LocationSampleBuilder {
    public long timeMillis;
    public int sequence;
    public float bearing;
    public long elapsedNanos;
}
