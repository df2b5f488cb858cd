package com.qualtrics.digital;

/** Stand-in for the Qualtrics SDK (not served): how a project's initialisation ended. */
public class InitializationResult {
    private final boolean passed;
    private final String message;

    public InitializationResult(boolean passed, String message) {
        this.passed = passed;
        this.message = message;
    }

    public boolean passed() {
        return passed;
    }

    public String getMessage() {
        return message;
    }
}
