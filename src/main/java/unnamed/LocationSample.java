package unnamed;

/**
 * Immutable record of one location reading, copied field by field from a LocationSampleBuilder,
 * with equality and a hash over all four fields.
 */
public final class LocationSample {
    public final long elapsedNanos;
    public final float bearing;
    public final long timeMillis;
    public final int sequence;

    public LocationSample(final LocationSampleBuilder locationSampleBuilder) {
        super();
        this.timeMillis = locationSampleBuilder.timeMillis;
        this.sequence = locationSampleBuilder.sequence;
        this.bearing = locationSampleBuilder.bearing;
        this.elapsedNanos = locationSampleBuilder.elapsedNanos;
    }

    @Override
    public final boolean equals(final Object o) {
        if (this == o) {
            return true;
        }
        if (o == null) {
            return false;
        }
        if (LocationSample.class != o.getClass()) {
            return false;
        }
        final LocationSample locationSample = (LocationSample) o;
        boolean b2;
        if (this.timeMillis != locationSample.timeMillis) {
            b2 = false;
        } else if (this.sequence != locationSample.sequence) {
            b2 = false;
        } else if (Float.compare(locationSample.bearing, this.bearing) != 0) {
            b2 = false;
        } else if (this.elapsedNanos != locationSample.elapsedNanos) {
            b2 = false;
        } else {
            b2 = true;
        }
        return b2;
    }

    @Override
    public final int hashCode() {
        final long timeMillis = this.timeMillis;
        // Each long is folded as (int)(v ^ v >>> 32), and the parts are combined with factor 31;
        // 961 is 31 squared. timeMillis 1, sequence 2, bearing 0 and elapsedNanos 3 give n = 33 *
        // 31 = 1023 and a hash of 1023 * 961 + 3 = 983106.
        int n = ((int) (timeMillis ^ timeMillis >>> 32) * 31 + this.sequence) * 31;
        final float bearing = this.bearing;
        int floatToIntBits;
        // -0.0f also compares equal to 0.0f here, so both hash to 0 even though equals tells them
        // apart.
        if (bearing != 0.0f) {
            floatToIntBits = Float.floatToIntBits(bearing);
        } else {
            floatToIntBits = 0;
        }
        final long elapsedNanos = this.elapsedNanos;
        return (n + floatToIntBits) * 961 + (int) (elapsedNanos >>> 32 ^ elapsedNanos);
    }
}
