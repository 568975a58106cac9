/*
 * Defines the folder-name constant "_alp_content" for split model content.
 */
package com.miremex.serialization;

public class SerializationConstants {
  public static final String MODEL_SUBFOLDER_ALP_SPLIT_CONTENT = "_alp_content"; //$NON-NLS-1$

}
