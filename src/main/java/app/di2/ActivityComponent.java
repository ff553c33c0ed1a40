/*
 * Holds the app component, a reference to itself and one factory provider. The provider is an
 * IndexedFactory with index 6, wrapped by Providers.scoped, so every reader of factoryProvider
 * gets that same wrapper.
 */
package app.di2;

import cache.Providers;

import dagger.hilt.internal.GeneratedComponent;

import factory.IndexedFactory;

import javax.inject.Provider;

import retained.ActivityBuilderEntryPoint;
import retained.RetainedComponent;

public final class ActivityComponent implements RetainedComponent, ActivityBuilderEntryPoint, GeneratedComponent {

    public final ActivityComponent self;

    public final Provider factoryProvider;

    public final AppComponent appComponent;

    public ActivityComponent(AppComponent appComponent) {
        ActivityComponent self = this;
        this.appComponent = appComponent;
        this.self = self;
        this.factoryProvider = Providers.scoped(new IndexedFactory(6));
    }
}
