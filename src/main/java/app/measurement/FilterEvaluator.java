/*
 * Decides whether a string or number passes a filter object, and sends text messages over a
 * connection held in untyped fields. The static evaluators return TRUE or FALSE for a decided
 * match. They return null when the filter is incomplete, when its values cannot be parsed, or when
 * its match type is not handled, so callers must handle three outcomes; negate can invert a
 * decided result and passes null through. The instance methods cast the Object fields to
 * Connection, Logger2 and List before use, so those fields must hold those types, and a missing
 * connection is logged rather than thrown.
 */
package app.measurement;

import android.text.TextUtils;
import android.util.Log;

import app.api.Request;
import app.channel.ArgumentChecks;
import app.channel.Listener;
import app.channel.Logger2;
import app.content.CompletionListener;
import app.device.Client;
import app.device.ClientImpl;
import app.device.SendTask;
import app.dispatch.MatchType;
import app.request.RequestBuilder;
import app.session.Connection;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.atomic.AtomicLong;
import java.util.regex.Pattern;
import java.util.regex.PatternSyntaxException;

// FilterEvaluator - base class for filter evaluation logic
public abstract class FilterEvaluator {
    // Instance state
    public Object logger;          // Logging interface
    /**
     * Cast to a List by addListener, so it must hold a List that supports add or adding throws.
     */
    public Object filters;         // Registered listeners
    /**
     * Cast to Connection; while it is null, nextRequestId returns 0 and sendText sends nothing,
     * both after logging an error.
     */
    public Object connection;      // Optional connection handle
    /**
     * Passed to ArgumentChecks.validate as the destination id before each send in sendText.
     */
    public Object channelId;       // Optional channel identifier

    // Abstract methods - must be implemented by concrete evaluators
    public abstract int getEvaluatorType();
    public abstract boolean isValid();
    public abstract boolean includesBoundary();

    // Evaluates long value against filter
    public static Boolean evaluateLong(long value,
                                     com.google.android.gms.internal.measurement.y0_2 filter) {
        // The long becomes an exact BigDecimal with zero tolerance, so an equality filter compares
        // exactly; a NumberFormatException raised during evaluation yields null instead of
        // propagating.
        try {
            return evaluateNumber(new BigDecimal(value), filter, 0.0);
        } catch (NumberFormatException e) {
            return null;
        }
    }

    // Inverts the value when it equals the flag; null stays null
    public static Boolean negate(Boolean value, boolean flag) {
        if (value == null) {
            return null;
        }
        // Acts as exclusive-or: (true, true) gives false, (false, true) gives true, and a false
        // flag returns the value's truth unchanged.
        return Boolean.valueOf(value.booleanValue() != flag);
    }

    // Evaluates string value against filter
    public static Boolean evaluateString(String value,
                                        com.google.android.gms.internal.measurement.B0_2 filter,
                                        DownloadsRepository logger) {
        D8.u_2.i(filter);
        // A missing value cannot be judged, so the result is null rather than false.
        if (value == null) {
            return null;
        }

        // Only filters with a match type and the values it needs are evaluated
        if (filter.z() && filter.s() != 1) {
            // Type 7 needs a non-zero r(), and every other type needs y() to be true; otherwise
            // nothing is evaluated.
            boolean isRegexOrInList = filter.s() == 7 ?
                                     filter.r() != 0 :
                                     filter.y();

            if (isRegexOrInList) {
                int matchType = filter.s();

                // Handle case sensitivity
                boolean isCaseSensitive = filter.w();
                // For case-insensitive filters the pattern is upper-cased in the English locale,
                // except for types 2 and 7, so both sides compare in upper case: value "abc" with
                // prefix "ab" become "ABC" and "AB", and startsWith gives true.
                String targetPattern = (!isCaseSensitive && matchType != 2 && matchType != 7) ?
                                     filter.u().toUpperCase(Locale.ENGLISH) :
                                     filter.u();

                // Handle string list
                List<String> stringList = null;
                if (filter.r() != 0) {
                    stringList = filter.v();
                    // Entries are upper-cased into a new list to match the upper-cased value, then
                    // wrapped unmodifiable so the comparison list cannot change afterwards.
                    if (!isCaseSensitive) {
                        ArrayList<String> upperCaseList = new ArrayList<>(stringList.size());
                        for (String str : stringList) {
                            upperCaseList.add(str.toUpperCase(Locale.ENGLISH));
                        }
                        stringList = Collections.unmodifiableList(upperCaseList);
                    }
                }

                // Handle regex pattern
                String pattern = matchType == 2 ? targetPattern : null;

                // Validate pattern
                boolean hasValidPattern = matchType == 7 ?
                    (stringList != null && !stringList.isEmpty()) :
                    (targetPattern != null);

                // Type 7 requires a non-empty list and every other type a non-null pattern;
                // failing this ends in null.
                if (hasValidPattern) {
                    // Type 2 keeps the value's case because its regex handles case through compile
                    // flags instead.
                    String processedValue = (!isCaseSensitive && matchType != 2) ?
                        value.toUpperCase(Locale.ENGLISH) : value;

                    // The match type is mapped through MatchType.ordinal and FilterTypeTable to a
                    // case number; an unmapped case leaves the switch and returns null.
                    switch (FilterTypeTable.stringMatchCases[MatchType.ordinal(matchType)]) {
                        case 1: // Regex matching
                            // pattern is set only for match type 2, so any other type mapped to
                            // this case returns null.
                            if (pattern == null) {
                                return null;
                            }
                            // 66 is Pattern.CASE_INSENSITIVE (2) plus Pattern.UNICODE_CASE (64),
                            // giving a case-insensitive full match.
                            int flags = isCaseSensitive ? 0 : 66;
                            try {
                                return Boolean.valueOf(
                                    Pattern.compile(pattern, flags)
                                         .matcher(processedValue)
                                         .matches()
                                );
                            } catch (PatternSyntaxException e) {
                                // A malformed expression is logged together with the expression
                                // text and yields null rather than an exception.
                                logger.problemLog.log(pattern, 
                                    "Invalid regular expression in REGEXP audience filter. expression");
                                return null;
                            }

                        case 2: // Prefix matching
                            return Boolean.valueOf(
                                processedValue.startsWith(targetPattern)
                            );

                        case 3: // Suffix matching
                            return Boolean.valueOf(
                                processedValue.endsWith(targetPattern)
                            );

                        case 4: // Substring matching
                            return Boolean.valueOf(
                                processedValue.contains(targetPattern)
                            );

                        case 5: // Exact matching
                            return Boolean.valueOf(
                                processedValue.equals(targetPattern)
                            );

                        case 6: // List matching
                            // Membership uses exact String equality against entries that were
                            // already upper-cased when the filter is case-insensitive.
                            return stringList == null ?
                                null :
                                Boolean.valueOf(stringList.contains(processedValue));
                    }
                }
            }
        }
        return null;
    }

    // Evaluates numeric value against filter with optional tolerance
    public static Boolean evaluateNumber(BigDecimal value,
                                        com.google.android.gms.internal.measurement.y0_2 filter,
                                        double tolerance) {
        D8.u_2.i(filter);

        // Filters failing x() and those of type 1 are rejected with null.
        if (!filter.x() || filter.r() == 1) {
            return null;
        }

        // Check for completeness
        boolean isComplete = filter.r() == 5 ?
            (filter.B() && filter.A()) :
            filter.y();

        // Type 5 needs both B() and A() true, and every other type needs y(); an incomplete filter
        // yields null.
        if (!isComplete) {
            return null;
        }

        int matchType = filter.r();
        BigDecimal lowerBound = null;
        BigDecimal upperBound = null;
        BigDecimal comparand = null;

        // Parse both bounds of a range, otherwise the single comparison value
        if (filter.r() == 5) {
            // For type 5, v() is parsed as the lower bound and u() as the upper; both must pass
            // NumberUtils.isNumeric and BigDecimal parsing, or the result is null.
            if (!NumberUtils.isNumeric(filter.v()) ||
                !NumberUtils.isNumeric(filter.u())) {
                return null;
            }

            try {
                lowerBound = new BigDecimal(filter.v());
                upperBound = new BigDecimal(filter.u());
            } catch (NumberFormatException e) {
                return null;
            }
        } else if (!NumberUtils.isNumeric(filter.t())) {
            return null;
        } else {
            try {
                // Other types parse t() as the single comparand, and text failing either check
                // also gives null.
                comparand = new BigDecimal(filter.t());
            } catch (NumberFormatException e) {
                return null;
            }
        }

        // Verify boundaries
        if (matchType == 5) {
            // Ensures the operand this type needs was actually parsed before any comparison.
            if (lowerBound == null) {
                return null;
            }
        } else if (comparand == null) {
            return null;
        }

        // Perform comparison
        switch (FilterTypeTable.numberMatchCases[MatchType.ordinal(matchType)]) {
            // The case number comes from FilterTypeTable.numberMatchCases; BigDecimal.compareTo
            // ignores scale, so 2.0 and 2.00 compare equal.
            case 1: // <
                return comparand != null ?
                    Boolean.valueOf(value.compareTo(comparand) < 0) :
                    null;

            case 2: // >
                return comparand != null ?
                    Boolean.valueOf(value.compareTo(comparand) > 0) :
                    null;

            case 3: // =, within twice the tolerance when one is given
                if (comparand != null) {
                    // A non-zero tolerance turns equality into the open interval comparand ± 2 ×
                    // tolerance: with comparand 10 and tolerance 0.5, the values 9.5 and 10.9
                    // pass, while 9 and 11 fail.
                    if (tolerance != 0.0) {
                        return Boolean.valueOf(
                            value.compareTo(comparand.subtract(
                                new BigDecimal(tolerance).multiply(new BigDecimal(2))
                            )) > 0 &&
                            value.compareTo(comparand.add(
                                new BigDecimal(tolerance).multiply(new BigDecimal(2))
                            )) < 0
                        );
                    }
                    return Boolean.valueOf(value.compareTo(comparand) == 0);
                }
                return null;

            // Both bounds are inclusive: lower 1 and upper 5 accept 1 and 5 and reject 5.01.
            // upperBound is non-null whenever lowerBound is, since both are parsed in the same
            // branch.
            case 4: // Between
                if (lowerBound == null) {
                    return null;
                }
                return Boolean.valueOf(
                    value.compareTo(lowerBound) >= 0 &&
                    value.compareTo(upperBound) <= 0
                );
        }

        // Reached when the mapped case is not 1 to 4.
        return null;
    }

    // Adds a listener
    public void addListener(Listener listener) {
        ((List)this.filters).add(listener);
    }

    // Generates unique request ID
    public long nextRequestId() {
        // With no connection, an error is logged and 0 is returned instead of a counter value.
        // Otherwise the shared AtomicLong returns its current value and then increments, so
        // concurrent callers get distinct ids.
        Connection connection = (Connection)this.connection;
        if (connection == null) {
            Object[] args = new Object[0];
            Logger2 logger2 = (Logger2)this.logger;
            Log.e(logger2.tag, logger2.format("Attempt to generate requestId without a sink", args));
            return 0L;
        }
        return ((AtomicLong)connection.requestIdCounter).getAndIncrement();
    }

    // Sends text message to specified channel
    public void sendText(String str, long delay) {
        // A missing connection is only logged, while a missing client throws
        // IllegalStateException, so callers see two different failure behaviours.
        Connection conn = (Connection)this.connection;
        if (conn == null) {
            Object[] args = new Object[0];
            Logger2 logger = (Logger2)this.logger;
            Log.e(logger.tag, logger.format("Attempt to send text message without a sink", args));
            return;
        }

        Client client = (Client)conn.client;
        if (client == null) {
            throw new IllegalStateException("Device is not connected");
        }

        ClientImpl clientImpl = (ClientImpl)client;
        String id = (String)this.channelId;
        // The channel id is checked before the payload, and a null or empty payload is rejected
        // with IllegalArgumentException.
        ArgumentChecks.validate(id);

        if (TextUtils.isEmpty(str)) {
            throw new IllegalArgumentException(
                "The message payload cannot be null or empty"
            );
        }

        // Length is counted in chars: 524288 is accepted, while 524289 is logged through
        // ClientImpl.LOG and rejected.
        if (str.length() > 524288) {
            Object[] args = new Object[0];
            Logger2 logger = ClientImpl.LOG;
            Log.w(logger.tag, logger.format(
                "Message send failed. Message exceeds maximum size", args
            ));
            throw new IllegalArgumentException(
                "Message exceeds maximum size524288"
            );
        }

        // The request wraps a SendTask that carries the client, the channel id and the text, uses
        // method id 8405, and is submitted with 1 as the first argument.
        RequestBuilder builder = Request.builder();
        builder.action = new SendTask(clientImpl, id, str, 1);
        builder.methodId = 8405;
        
        d9.o_2 task = clientImpl.submit(1, builder.build());
        // The returned task is given a CompletionListener holding the connection and the delay,
        // attached with d9.j_2.a, so the outcome is handled by that listener rather than by
        // sendText.
        CompletionListener listener = new CompletionListener(conn, delay);
        
        task.d(d9.j_2.a, listener);
    }
}
