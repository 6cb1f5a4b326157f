/*
 * Abstract activity-level component type that joins the default view model factory entry point
 * with every activity lifecycle hook, from create through restart, for one implementation to fill
 * in.
 */
package component;

import dagger.hilt.internal.GeneratedComponent;

import hooks.CreateHook;
import hooks.DestroyHook;
import hooks.PauseHook;
import hooks.RestartHook;
import hooks.ResumeHook;
import hooks.StartHook;
import hooks.StopHook;

import viewmodels.DefaultFactories;

public abstract class ActivityComponentBase
        implements DefaultFactories.ActivityEntry,
        GeneratedComponent,
        CreateHook,
        StartHook,
        ResumeHook,
        PauseHook,
        StopHook,
        DestroyHook,
        RestartHook {
}
