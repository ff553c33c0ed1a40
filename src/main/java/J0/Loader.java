package J0;

/**
 * The loader that app.lifecycle.LoaderConfig pairs with its config. Its one caller only holds it
 * and calls nothing on it, so it declares nothing (a guess at its shape).
 */
public interface Loader {
}
