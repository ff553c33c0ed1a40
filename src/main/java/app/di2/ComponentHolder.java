/*
 * Holds one ProviderFactory, fixed at construction.
 */
package app.di2;

public final class ComponentHolder {

    public final ProviderFactory component;

    public ComponentHolder(ProviderFactory component) {
        this.component = component;
    }
}
