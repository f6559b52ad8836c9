// Stand-in for FirebaseUI Auth (a sign-in service, not served here): FirebaseUiException, the error of a failed sign-in (never raised by the stand-in).
package com.firebase.ui.auth;

public class FirebaseUiException extends Exception {
    private final int errorCode;

    public FirebaseUiException(int code, String message) {
        super(message);
        this.errorCode = code;
    }

    public final int getErrorCode() {
        return errorCode;
    }
}
