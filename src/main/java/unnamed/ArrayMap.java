package unnamed;

public final class ArrayMap extends ArrayMap2 {
}
