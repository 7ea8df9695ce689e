package unnamed;

/** Holds EMPTY until MultiTaskRunnable case 3 installs the one provider it may get. */
public final class DeferredProvider {
    public static final ValueProvider EMPTY = () -> null;

    public volatile ValueProvider delegate = EMPTY;
    public ProviderHandler handler;

    public DeferredProvider(ProviderHandler handler) {
        this.handler = handler;
    }
}
