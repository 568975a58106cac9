/*
 * Records one converter message about a model and, optionally, about one element. The public
 * constructors take the severity either directly or from a ConversionMessageType. All of them lead
 * to the private constructor, which formats the text.
 */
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
    private final ConversionMessageType type;
    private final OMAbstractModelElement element;
    private final String message;

    /**
     * An entry about element; the message is format filled in with args as by
     * {@link String#format}.
     */
    public ConversionLogEntry(OMModel model, MessageSeverity severity, OMAbstractModelElement element,
            String format, Object... args) {
        this(model, severity, null, element, format, args);
    }

    /**
     * An entry of the given kind about element, with the severity of that kind.
     */
    public ConversionLogEntry(OMModel model, ConversionMessageType type, OMAbstractModelElement element,
            String format, Object... args) {
        // type must not be null, because its severity is read before the private constructor runs.
        this(model, type.getSeverity(), type, element, format, args);
    }

    private ConversionLogEntry(OMModel model, MessageSeverity severity, ConversionMessageType type,
            OMAbstractModelElement element, String format, Object... args) {
        this.model = model;
        this.severity = severity;
        this.type = type;
        this.element = element;
        // With no args, the format text is kept as it is, so a literal % needs no escaping; with
        // args, it goes through String.format.
        this.message = args.length == 0 ? format : String.format(format, args);
    }

    /**
     * An entry about the model as a whole.
     */
    public ConversionLogEntry(OMModel model, MessageSeverity severity, String message) {
        // This call resolves to the severity constructor with a null element and no args, so type
        // stays null and the message is stored unformatted.
        this(model, severity, null, message);
    }

    public MessageSeverity getSeverity() {
        return severity;
    }

    /**
     * The kind of the entry, or null for an entry made with a severity alone.
     */
    public ConversionMessageType getType() {
        return type;
    }

    public OMAbstractModelElement getElement() {
        return element;
    }

    public String getMessage() {
        return message;
    }

    @Override
    public String toString() {
        // Prints the severity, then " (TYPE)" when there is a type, then a space and the element
        // name when there is an element, then ": " and the message.
        return severity + (type != null ? " (" + type + ")" : "")
                + (element != null ? " " + element.getName() : "") + ": " + message;
    }
}
