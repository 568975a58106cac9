/*
 * Declares what a conversion context offers: feeding XML elements alongside model elements,
 * setting a workspace context, and converting a model while each resulting ConversionLogEntry goes
 * to a caller-supplied consumer.
 */
package com.miremex.serialization.converter;

import com.miremex.objectmodel.elements.IWorkspaceContext;
import com.miremex.objectmodel.elements.OMAbstractModelElement;
import com.miremex.objectmodel.elements.OMModel;
import com.miremex.ui.ConversionLogEntry;

import java.util.function.Consumer;

import org.jdom2.Element;

public interface IOldALPConverterContext {

    void feedXmlElement(OMAbstractModelElement ame, Element e);

    void setWorkspaceContext(IWorkspaceContext ctx);

    /**
     * Changes produced by the conversion are passed to changesConsumer.
     */
    void convert(OMModel om_model, Consumer<ConversionLogEntry> changesConsumer);
}
