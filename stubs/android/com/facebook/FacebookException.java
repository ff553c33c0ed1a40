// Stand-in for the Facebook SDK (com.facebook). Nothing leaves the machine.
package com.facebook;

public class FacebookException extends RuntimeException {
    public FacebookException(String message) {
        super(message);
    }
}
