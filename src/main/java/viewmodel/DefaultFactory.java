/*
 * Stateless ViewModelFactory exposed through one shared static instance.
 */
package viewmodel;

import lifecycle.ViewModelFactory;

public final class DefaultFactory implements ViewModelFactory {
    public static final DefaultFactory INSTANCE = new DefaultFactory();
}
