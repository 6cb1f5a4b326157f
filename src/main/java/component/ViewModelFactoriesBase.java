package component;

import generated.GeneratedComponentMarker;

import viewmodels.ViewModelFactories;

/**
 * Entry point through which the view-model provider map is obtained.
 */
public abstract class ViewModelFactoriesBase
        implements
        ViewModelFactories.MapEntryPoint,
        GeneratedComponentMarker {
}
