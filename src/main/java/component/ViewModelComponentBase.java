/*
 * Abstract view model component type exposing the view model map entry point.
 */
package component;

import dagger.hilt.internal.GeneratedComponent;

import viewmodels.ViewModelFactories;

public abstract class ViewModelComponentBase
        implements
        ViewModelFactories.MapEntryPoint,
        GeneratedComponent {
}
