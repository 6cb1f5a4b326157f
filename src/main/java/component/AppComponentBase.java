package component;

import createhook.CreateHook;

import dagger.hilt.internal.GeneratedComponent;

import hooks.DestroyHook;
import hooks.RestartHook;
import hooks.StopHook;

import pausehook.PauseHook;

import resumehook.ResumeHook;

import starthook.StartHook;

import viewmodels.DefaultFactories;

/**
 * Shared base type for the generated component that answers every lifecycle hook and the
 * default-factory entry point at once.
 */
public abstract class AppComponentBase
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
