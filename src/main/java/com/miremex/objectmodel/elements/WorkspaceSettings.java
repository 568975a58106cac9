/*
 * Keeps three collections that callers read and change through live references: a list, and two
 * LinkedHashMaps that preserve first-insertion order.
 */
package com.miremex.objectmodel.elements;

import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Settings of a workspace: the history of opened model files (most recent first), the folder
 * each element was last exported to, and custom properties kept by name.
 */
public class WorkspaceSettings {

  private final List<String> openModelsHistory = new ArrayList<>();
  private final Map<Long, String> exportHistory = new LinkedHashMap<>();
  private final Map<String, Object> customProperties = new LinkedHashMap<>();

  public List<String> getOpenModelsHistory() {
    return openModelsHistory;
  }

  /**
   * Inserting at index 0 shifts older entries back and keeps duplicates, so adding a, then b, then
   * a gives [a, b, a].
   */
  public void addModelFileToHistoryBeginning(String path) {
    openModelsHistory.add(0, path);
  }

  public Collection<Long> getExportedElementIds() {
    return exportHistory.keySet();
  }

  public String getExportHistory(Long elementId) {
    return exportHistory.get(elementId);
  }

  /**
   * Re-adding an id replaces its path but keeps its original position in the key order;
   * getExportHistory returns null for an unknown id.
   */
  public void addToExportHistory(Long elementId, String path) {
    exportHistory.put(elementId, path);
  }

  public Map<String, Object> getCustomProperties() {
    return customProperties;
  }

  public void setCustomProperty(String name, Object value) {
    customProperties.put(name, value);
  }
}
