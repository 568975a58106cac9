/*
 * The two neighborhood kinds an environment can use: EUCLIDIAN or MOORE.
 */
package com.miremex.objectmodel.elements.agents;

public enum NeigborhoodTypeEnum {
    EUCLIDIAN,
    MOORE
}
