// Stand-in for javax.inject.Provider under the name the checked-in component uses.
package inject;

public interface InstanceProvider<T> extends javax.inject.Provider<T> {
}
