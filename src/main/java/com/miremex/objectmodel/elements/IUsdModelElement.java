/*
 * Gives an element access to its USD properties object.
 */
package com.miremex.objectmodel.elements;

public interface IUsdModelElement {

    OMUsdProperties getUsdProperties();
}
