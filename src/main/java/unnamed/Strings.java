package unnamed;

import java.util.function.Function;

public final class Strings {
    /** Appends one element of a joined list, through transform when one is given. */
    public static void appendElement(StringBuilder sb, String element, Function<String, CharSequence> transform) {
        if (transform != null) {
            sb.append(transform.apply(element));
        } else {
            sb.append(element);
        }
    }
}
