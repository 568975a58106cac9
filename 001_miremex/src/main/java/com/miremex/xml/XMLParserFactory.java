package com.miremex.xml;

import org.jdom2.input.SAXBuilder;

/**
 * Makes the JDOM parsers that read model files.
 */
public final class XMLParserFactory {

  private XMLParserFactory() {
  }

  public static SAXBuilder newParser() {
    return new SAXBuilder();
  }
}
