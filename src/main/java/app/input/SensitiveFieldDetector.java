/*
 * Decides whether a view is a text field to treat as sensitive. It runs the checks in order: a
 * password check, a Luhn card-number check on the field's text, then person-name, postal-address,
 * phone and e-mail checks, and answers true at the first match. Each input-type check compares
 * getInputType() for exact equality with one number. Each check, and the whole method, gives false
 * when N7.a_2.b returns true for its argument. A Throwable in any step goes to N7.a_2.a and leaves
 * that step false.
 */
package app.input;

import android.text.method.PasswordTransformationMethod;
import android.util.Patterns;
import android.view.View;
import android.widget.TextView;

import kotlin.text.Regex;

public final class SensitiveFieldDetector {
    public static final SensitiveFieldDetector INSTANCE = new SensitiveFieldDetector();

    /**
     * Views that are not TextViews, null included, give false.
     */
    public static final boolean isSensitiveField(View view) {
        boolean z;
        if (N7.a_2.b(SensitiveFieldDetector.class)) {
            return false;
        }
        try {
            boolean z2 = false;
            if (view instanceof TextView) {
                SensitiveFieldDetector sensitiveFieldDetector = INSTANCE;
                TextView textView = (TextView) view;
                // Password input type or a password transformation
                if (N7.a_2.b(sensitiveFieldDetector)) {
                    z = false;
                } else {
                    try {
                        // The match is exact, so 128 passes but 129 does not; a
                        // PasswordTransformationMethod counts whatever the input type is.
                        z = textView.getInputType() == 128 || (textView.getTransformationMethod() instanceof PasswordTransformationMethod);
                    } catch (Throwable th) {
                        N7.a_2.a(sensitiveFieldDetector, th);
                        z = false;
                    }
                }
                // A password or card-number hit skips the later checks and reaches the true result
                // below.
                if (!z && !sensitiveFieldDetector.isCardNumber((TextView) view)) {
                    TextView textView2 = (TextView) view;
                    // Person name input type
                    if (N7.a_2.b(sensitiveFieldDetector)) {
                        z = false;
                    } else {
                        try {
                            z = textView2.getInputType() == 96;
                        } catch (Throwable th) {
                            // z is still false here, so a throw leaves the answer false.
                            N7.a_2.a(sensitiveFieldDetector, th);
                        }
                    }
                    if (!z) {
                        TextView textView3 = (TextView) view;
                        // Postal address input type
                        if (N7.a_2.b(sensitiveFieldDetector)) {
                            z = false;
                        } else {
                            try {
                                z = textView3.getInputType() == 112;
                            } catch (Throwable th2) {
                                N7.a_2.a(sensitiveFieldDetector, th2);
                                z = false;
                            }
                        }
                        if (!z) {
                            TextView textView4 = (TextView) view;
                            // Phone input type
                            if (N7.a_2.b(sensitiveFieldDetector)) {
                                z = false;
                            } else {
                                try {
                                    z = textView4.getInputType() == 3;
                                } catch (Throwable th3) {
                                    N7.a_2.a(sensitiveFieldDetector, th3);
                                    z = false;
                                }
                            }
                            if (!z) {
                                TextView textView5 = (TextView) view;
                                // E-mail input type, or text that looks like an e-mail address
                                if (N7.a_2.b(sensitiveFieldDetector)) {
                                    z = false;
                                } else {
                                    try {
                                        if (textView5.getInputType() == 32) {
                                            z = true;
                                        } else {
                                            // Null or empty text gives false without running the
                                            // pattern.
                                            String i = DragEndAction.textOf(textView5);
                                            z = (i == null || i.length() == 0) ? false : Patterns.EMAIL_ADDRESS.matcher(i).matches();
                                        }
                                    } catch (Throwable th4) {
                                        N7.a_2.a(sensitiveFieldDetector, th4);
                                    }
                                }
                                if (z) {
                                    return true;
                                }
                                return false;
                            }
                        }
                    }
                }
                z2 = true;
                return z2;
            }
            return false;
        } catch (Throwable th5) {
            N7.a_2.a(SensitiveFieldDetector.class, th5);
            return false;
        }
    }

    /**
     * Removes whitespace, accepts only 12 to 19 remaining characters, then requires every one to
     * be a digit and the Luhn sum to be a multiple of 10. For example, "4111 1111 1111 1111" has
     * 16 digits: 8 from the undoubled ones, 14 from seven doubled ones and 8 from the doubled
     * leading 4. That is 30 in total, so the method returns true.
     */
    public final boolean isCardNumber(TextView textView) {
        int i;
        if (N7.a_2.b(this)) {
            return false;
        }
        try {
            // The \s pattern also removes tabs and line breaks, so a number typed in groups is
            // checked as one run of digits.
            String replace = new Regex("\\s").replace(DragEndAction.textOf(textView), "");
            int size = replace.length();
            boolean z = false;
            if (12 <= size && size < 20) {
                // Luhn checksum over the digits, right to left
                int i2 = size - 1;
                // z2 starts false, so the rightmost digit is added as is and every second digit
                // leftward is doubled.
                boolean z2 = false;
                i = 0;
                while (true) {
                    int i3 = i2 - 1;
                    char charAt = replace.charAt(i2);
                    // Any non-digit, such as a dash, ends the check with false.
                    if (!Character.isDigit(charAt)) {
                        return false;
                    }
                    int digit = Character.digit(charAt, 10);
                    if (digit < 0) {
                        throw new IllegalArgumentException("Char " + charAt + " is not a decimal digit");
                    }
                    int i4 = digit;
                    if (z2) {
                        i4 = digit * 2;
                        if (i4 > 9) {
                            // For doubled values 10 to 18 this equals the digit sum, e.g. 14 gives
                            // 4 + 1 = 5.
                            i4 = (i4 % 10) + 1;
                        }
                    }
                    i += i4;
                    z2 = !z2;
                    if (i3 < 0) {
                        break;
                    }
                    i2 = i3;
                }
                if (i % 10 == 0) {
                    z = true;
                }
            }
            return z;
        } catch (Throwable th) {
            N7.a_2.a(this, th);
            return false;
        }
    }
}
