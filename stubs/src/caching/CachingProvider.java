// Stand-in for Dagger's DoubleCheck (a provider that makes its value once); hands on to dagger.internal.DoubleCheck.
package caching;

import dagger.internal.DoubleCheck;
import dagger.internal.Providers;

import inject.InstanceProvider;

import javax.inject.Provider;

public final class CachingProvider<T> implements InstanceProvider<T> {
    /** The marker of a value not made yet, as the checked-in component reads it (DoubleCheck keeps its own). */
    public static final Object UNINITIALIZED = new Object();

    private final Provider<T> cached;

    public CachingProvider(Provider<T> provider) {
        this.cached = DoubleCheck.provider(Providers.asDaggerProvider(provider));
    }

    @Override
    public T get() {
        return cached.get();
    }
}
