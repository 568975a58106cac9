package com.miremex.objectmodel.elements;

/**
 * The workspace the IDE works in; it holds the workspace settings.
 */
public class MiremexWorkspace {

  private final WorkspaceSettings settings = new WorkspaceSettings();

  public WorkspaceSettings getSettings() {
    return settings;
  }
}
