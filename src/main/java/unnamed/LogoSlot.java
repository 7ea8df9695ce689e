package unnamed;

/** One logo and attribution layout tried for a snapshot; kind selects it (see MultiTaskRunnable case 18). */
public final class LogoSlot {
    public final int kind;

    public LogoSlot(int kind) {
        this.kind = kind;
    }
}
