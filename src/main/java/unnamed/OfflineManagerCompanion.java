package unnamed;

/** The type of OfflineManager.d, its shared companion. */
public final class OfflineManagerCompanion {
}
