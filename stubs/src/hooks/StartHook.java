// Stand-in for a Hilt per-activity injector interface of the checked-in activity component (no-argument form).
package hooks;

public interface StartHook {
    void onStart();
}
