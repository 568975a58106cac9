/*
 * A model element pointing at one run input through a reference of any target type.
 */
package com.miremex.objectmodel.elements.cloud;

import com.miremex.objectmodel.elements.OMAbstractModelElement;
import com.miremex.objectmodel.elements.references.IReference;

public interface OMRunConfigurationInput extends OMAbstractModelElement {

    IReference<?> getInputReference();

    void setInputReference(IReference<?> inputReference);
}
