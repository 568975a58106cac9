/*
 * Holds three rule tables, filled by putName, putValue and addParam, and applies them to a
 * parameter list in applyOverrides. Renaming happens before value lookup, so value rules and added
 * parameters are keyed by the new name. Applying the rules changes the given list and its elements
 * in place.
 */
package com.miremex.ui;

import com.miremex.objectmodel.elements.CodeValue;
import com.miremex.objectmodel.elements.ParamNameValue;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Turns the parameters of an embedded object of a version 5 library class into those of the
 * current class: parameters renamed, values mapped under the new parameter name, and parameters
 * the object did not list added with the value the old default maps to.
 */
class ParamOverrides {

  /**
   * Maps an old parameter name to its new name. A second putName for the same old name replaces
   * the first.
   */
  private final Map<String, String> names = new HashMap<>();
  /**
   * Maps a new parameter name to a table from old value code to new value code.
   */
  private final Map<String, Map<String, String>> values = new HashMap<>();
  /**
   * Insertion order is kept, so missing parameters are appended in the order addParam was called.
   */
  private final Map<String, String> addedParams = new LinkedHashMap<>();

  /**
   * The parameter oldName is named newName. Each parameter is renamed once, by its old name.
   */
  public void putName(String oldName, String newName) {
    names.put(oldName, newName);
  }

  /**
   * The value oldValue of the parameter name (the new name) becomes newValue.
   */
  public void putValue(String name, String oldValue, String newValue) {
    values.computeIfAbsent(name, k -> new HashMap<>()).put(oldValue, newValue);
  }

  /**
   * An object that does not list the parameter name (the new name) gets it with newValue, the value
   * its old default oldDefault maps to; a listed oldDefault value (none when null) becomes newValue.
   */
  public void addParam(String name, String oldDefault, String newValue) {
    if (oldDefault != null) {
      putValue(name, oldDefault, newValue);
    }
    addedParams.put(name, newValue);
  }

  /**
   * Renames the parameters of the list, maps their values and adds the parameters it lacks.
   */
  public void applyOverrides(List<ParamNameValue> params) {
    for (ParamNameValue param : params) {
      param.setName(names.getOrDefault(param.getName(), param.getName()));
      String value = param.getValue() == null ? null : param.getValue().getCode();
      // A parameter with no value, or with no matching rule, keeps its value. For example, after
      // putValue("speed", "1", "2") a speed of "1" becomes a new CodeValue "2".
      String mappedValue = value == null ? null : lookupValue(param.getName(), value);
      if (mappedValue != null) {
        param.setValue(new CodeValue(mappedValue));
      }
    }
    for (Map.Entry<String, String> added : addedParams.entrySet()) {
      // Presence is checked after renaming, so a renamed parameter counts as present. The list
      // must accept add.
      if (params.stream().noneMatch(p -> added.getKey().equals(p.getName()))) {
        params.add(new ParamNameValue(added.getKey(), new CodeValue(added.getValue()), null));
      }
    }
  }

  /**
   * The value that value of the parameter key (the new name) maps to, or null when none is given.
   */
  protected String lookupValue(String key, String value) {
    Map<String, String> table = values.get(key);
    return table == null ? null : table.get(value);
  }
}
