package com.miremex.ui;

/**
 * For the given key, turns a value ending in ".class" into a constructor call
 * when no other mapping exists.
 */
class NewInstanceNameMapper extends ParamOverrides {

  private final String className;

  public NewInstanceNameMapper(String className) {
    this.className = className;
  }

  @Override
  protected String lookupValue(String key, String value) {
    // An existing mapping always wins. Only then does a value such as "Foo.class" for the matching
    // key become "new Foo()".
    String result = super.lookupValue(key, value);
    if (result == null) {
      if (key.equals(className) && value.endsWith(".class")) {
        String javaArgument = value.substring(0, value.length() - ".class".length());
        result = "new " + javaArgument + "()";
      }
    }
    return result;
  }
}
