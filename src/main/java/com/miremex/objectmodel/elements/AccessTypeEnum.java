/*
 * Lists three access levels: default, private and public.
 */
package com.miremex.objectmodel.elements;

public enum AccessTypeEnum {
    defaultAccess,
    privateAccess,
    publicAccess
}
