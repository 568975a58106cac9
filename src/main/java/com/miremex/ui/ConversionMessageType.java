/*
 * Ties each kind of conversion log entry to a fixed severity, which ConversionLogEntry reads when
 * an entry is built from a kind.
 */
package com.miremex.ui;

/**
 * What kind of entry a converter adds to the conversion log; each kind has the severity it is
 * shown with.
 */
public enum ConversionMessageType {
    MODEL_CHANGED(MessageSeverity.INFO),
    /**
     * REVIEW_NEEDED and WARNING share one severity, so only the kind tells them apart.
     */
    REVIEW_NEEDED(MessageSeverity.WARNING),
    WARNING(MessageSeverity.WARNING),
    CONVERSION_NOTICE(MessageSeverity.INFO),
    MODEL_CONVERSION(MessageSeverity.INFO);

    private final MessageSeverity severity;

    ConversionMessageType(MessageSeverity severity) {
        this.severity = severity;
    }

    public MessageSeverity getSeverity() {
        return severity;
    }
}
