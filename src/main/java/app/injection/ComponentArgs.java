/*
 * Holds a PrimaryConfig and a StorageHandle in final fields, each set once by the constructor.
 */
package app.injection;

public final class ComponentArgs {
    public final PrimaryConfig primaryConfig;
    public final StorageHandle storageHandle;

    public ComponentArgs(PrimaryConfig primaryConfig, StorageHandle storageHandle) {
        this.primaryConfig = primaryConfig;
        this.storageHandle = storageHandle;
    }
}
