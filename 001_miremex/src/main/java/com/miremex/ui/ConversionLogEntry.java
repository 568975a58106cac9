package com.miremex.ui;

import com.miremex.objectmodel.elements.OMAbstractModelElement;
import com.miremex.objectmodel.elements.OMModel;

/**
 * One change a converter made to a model while bringing it to the current format, or one thing
 * the user should check after it.
 */
public class ConversionLogEntry {

    private final OMModel model;
    private final MessageSeverity severity;
    private final OMAbstractModelElement element;
    private final String message;

    /**
     * An entry about element; the message is format filled in with args as by
     * {@link String#format}.
     */
    public ConversionLogEntry(OMModel model, MessageSeverity severity, OMAbstractModelElement element,
            String format, Object... args) {
        this.model = model;
        this.severity = severity;
        this.element = element;
        this.message = args.length == 0 ? format : String.format(format, args);
    }

    /**
     * An entry about the model as a whole.
     */
    public ConversionLogEntry(OMModel model, MessageSeverity severity, String message) {
        this(model, severity, null, message);
    }
}
