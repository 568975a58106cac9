/*
 * Process-wide single holder of the workspace settings, the open models and the loaded libraries.
 */
package com.miremex.objectmodel.elements;

import com.miremex.objectmodel.elements.library.Library;

import java.util.ArrayList;
import java.util.List;

/**
 * The workspace the IDE works in; it holds the workspace settings.
 */
public class MiremexWorkspace {

  /**
   * Created eagerly when the class loads, so getWorkspace always returns this same instance and
   * every caller shares its state.
   */
  private static final MiremexWorkspace WORKSPACE = new MiremexWorkspace();

  private final WorkspaceSettings settings = new WorkspaceSettings();
  /**
   * These lists are final and never replaced. The getters hand out the live lists, so callers add
   * and remove models and libraries through them directly.
   */
  private final List<Model> models = new ArrayList<>();
  private final List<Library> libraries = new ArrayList<>();

  /**
   * The workspace of the running IDE, which opens its models and loads its libraries in it.
   */
  public static MiremexWorkspace getWorkspace() {
    return WORKSPACE;
  }

  public WorkspaceSettings getSettings() {
    return settings;
  }

  /**
   * The models open in the workspace.
   */
  public List<Model> getModels() {
    return models;
  }

  /**
   * The libraries loaded in the workspace.
   */
  public List<Library> getLibraries() {
    return libraries;
  }
}
