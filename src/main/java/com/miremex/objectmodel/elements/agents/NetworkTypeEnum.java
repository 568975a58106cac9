/*
 * Network kinds that link an environment's agents, from user defined to scale free.
 */
package com.miremex.objectmodel.elements.agents;

public enum NetworkTypeEnum {
    USER_DEF,
    RANDOM,
    DISTANCE_BASED,
    RING_LATTICE,
    SMALL_WORLD,
    SCALE_FREE
}
