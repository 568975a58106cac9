/*
 * Thread that runs a given task and creates its own converter instance when constructed, which
 * getInstance exposes.
 */
package com.miremex.ui;

import com.miremex.util.ExceptionUtil;

public class ModelThread extends Thread {

  public ModelThread(Runnable target) {
    super(target);
  }

  private final X3dToColladaConverter instance = (X3dToColladaConverter) ExceptionUtil.uncheck((ExceptionUtil.SupplierWithExceptions) X3dToColladaConverter::new);

  public X3dToColladaConverter getInstance() {
    return instance;
  }
}
