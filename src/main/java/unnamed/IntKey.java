/*
 * Holds a single immutable int value on top of BaseTask.
 */
package unnamed;

public final class IntKey extends BaseTask {

    public final int value;

    public IntKey(int value) {
        this.value = value;
    }
}
