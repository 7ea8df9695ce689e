/*
 * Registers named apps in the shared AppRegistry.INSTANCES map, looks them up by name and deletes
 * them, with each step locking that map. register replaces any earlier handle under the same name,
 * and forName throws when no handle is held under the name. delete throws on a second call and
 * removes the entry only while the name still maps to this handle.
 */
package unnamed;

/** A named app held in AppRegistry.INSTANCES until deleted. */
public final class AppHandle {
    public final String name;
    public boolean deleted;

    private AppHandle(String name) {
        this.name = name;
    }

    public static AppHandle register(String name) {
        AppHandle handle = new AppHandle(name);
        synchronized (AppRegistry.INSTANCES) {
            AppRegistry.INSTANCES.put(name, handle);
        }
        return handle;
    }

    public static AppHandle forName(String name) {
        synchronized (AppRegistry.INSTANCES) {
            AppHandle handle = AppRegistry.INSTANCES.get(name);
            if (handle == null) {
                throw new IllegalStateException("No app named " + name);
            }
            return handle;
        }
    }

    public void delete() {
        synchronized (AppRegistry.INSTANCES) {
            if (deleted) {
                throw new IllegalStateException("App " + name + " was already deleted");
            }
            deleted = true;
            // Leaves a later app registered under the same name alone.
            AppRegistry.INSTANCES.remove(name, this);
        }
    }
}
