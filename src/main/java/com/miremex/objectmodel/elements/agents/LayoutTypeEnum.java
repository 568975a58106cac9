/*
 * Ways the agents of an environment can be laid out, from user defined to spring mass.
 */
package com.miremex.objectmodel.elements.agents;

public enum LayoutTypeEnum {
    USER_DEF,
    RANDOM,
    ARRANGED,
    RING,
    SPRING_MASS
}
