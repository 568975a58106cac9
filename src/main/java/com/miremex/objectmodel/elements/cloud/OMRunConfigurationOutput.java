/*
 * A model element pointing at one run output through a reference of any target type.
 */
package com.miremex.objectmodel.elements.cloud;

import com.miremex.objectmodel.elements.OMAbstractModelElement;
import com.miremex.objectmodel.elements.references.IReference;

public interface OMRunConfigurationOutput extends OMAbstractModelElement {

    IReference<?> getOutputReference();

    void setOutputReference(IReference<?> outputReference);
}
