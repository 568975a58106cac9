/*
 * A marker interface: it declares no methods, so any class can implement it.
 */
package com.miremex.objectmodel.elements;

public interface OMMaintenanceProfileWithLink {
}
