package unnamed;

// Identifies a backend; SchedulerConfig keys its BackoffConfigs by it.
public final class TransportContext {
}
