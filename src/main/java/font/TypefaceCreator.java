/*
 * Creates a Typeface from one font family by calling Typeface's declared
 * createFromFamiliesWithDefault method through reflection, with sans-serif as the fallback name.
 */
package font;

import android.graphics.Typeface;

import java.lang.reflect.Array;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public final class TypefaceCreator extends MoveAction {
    private static final String CREATE_FROM_FAMILIES_WITH_DEFAULT = "createFromFamiliesWithDefault";
    private static final String SANS_SERIF = "sans-serif";

    @Override
    public Typeface createFromFamilies(Object families) {
        try {
            // The reflected method takes an array, so the single family is wrapped in a
            // one-element array.
            Object familyArray = Array.newInstance(fontFamilyClass, 1);
            Array.set(familyArray, 0, families);
            return (Typeface) createMethod.invoke(
                    null /* static method, no need for an instance */, familyArray, SANS_SERIF,
                    -1, -1);
        } catch (IllegalAccessException | InvocationTargetException e) {
            throw new RuntimeException(e);
        }
    }

    @Override
    public Method findCreateMethod(Class fontFamily) throws NoSuchMethodException {
        // getDeclaredMethod matches exact parameter types, so the array class of fontFamily is
        // required.
        Class<?> familyArray = Array.newInstance(fontFamily, 1).getClass();
        final Method m = Typeface.class.getDeclaredMethod(
                CREATE_FROM_FAMILIES_WITH_DEFAULT, familyArray, String.class, int.class, int.class
        );
        // Allows invoke to reach the method even if it is not public.
        m.setAccessible(true);
        return m;
    }
}
