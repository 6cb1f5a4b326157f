package component;

/**
 * Injector of the application, answered by the singleton component.
 */
public interface ApplicationComponent {
    /**
     * Injects the application into the singleton component that implements this.
     */
    void initialize();
}
