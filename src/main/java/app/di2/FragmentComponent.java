/*
 * Holds only the app component, fixed at construction, and adds no state or methods of its own.
 */
package app.di2;

import dagger.hilt.internal.GeneratedComponent;

import media.ServiceInjector;

public final class FragmentComponent implements ServiceInjector, GeneratedComponent {

    public final AppComponent appComponent;

    public FragmentComponent(AppComponent appComponent) {
        this.appComponent = appComponent;
    }
}
