// Stand-in for Hilt's ApplicationContextModule: holds the application context for the checked-in component.
package modules;

import android.content.Context;

public final class AppContextModule {
    public final Context context;

    public AppContextModule(Context context) {
        this.context = context;
    }
}
