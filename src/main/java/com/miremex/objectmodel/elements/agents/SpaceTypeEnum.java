/*
 * Whether an environment's space is DISCRETE or CONTINUOUS.
 */
package com.miremex.objectmodel.elements.agents;

public enum SpaceTypeEnum {
    DISCRETE,
    CONTINUOUS
}
