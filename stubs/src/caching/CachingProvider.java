// Stand-in for Dagger's DoubleCheck (a provider that makes its value once); hands on to dagger.internal.DoubleCheck.
package caching;

import dagger.internal.DoubleCheck;

import inject.InstanceProvider;

import javax.inject.Provider;

public final class CachingProvider<T> implements InstanceProvider<T> {
    /** Marks a value not made yet. */
    public static final Object UNINITIALIZED = new Object();

    private final Provider<T> cached;

    public CachingProvider(Provider<T> provider) {
        this.cached = DoubleCheck.provider(provider);
    }

    @Override
    public T get() {
        return cached.get();
    }
}
