package com.miremex.ui;

import com.miremex.objectmodel.elements.graphical.AbstractGraphicalElement;

import java.util.HashMap;
import java.util.Map;

public class UnitsConverter implements ElementVisitor {

  /**
   * Keys are compared against toLookupKey output in visit(TextNode). Both entries map to "1",
   * which convert turns into "" when it is the whole result.
   */
  private final Map<String, String> unitAliases = new HashMap<String, String>();
  private final ModelConverter context;
  private final StringBuilder output;
  /**
   * Maps lookup key to Java name. It is kept across convert calls until reset, so repeated units
   * get the same name.
   */
  private final Map<String, String> cache;
  /**
   * Holds a value only during a convert call and is null at other times. reportUnsupported passes
   * it to the message log.
   */
  private AbstractGraphicalElement element;

  public UnitsConverter(ModelConverter context) {
    unitAliases.put("dmnl", "1");
    unitAliases.put("dimensionless", "1");
    output = new StringBuilder();
    cache = new HashMap<String, String>();
    this.context = context;
  }

  /**
   * Call before reusing the converter when names from earlier calls must not carry over.
   */
  public void reset() {
    cache.clear();
    output.setLength(0);
  }

  public String convert(Visitable node, AbstractGraphicalElement element) {
    this.element = element;
    // Output is cleared on each call, but the name cache is not.
    output.setLength(0);
    try {
      node.accept(this);
    } finally {
      // Cleared even when a visit throws, so later messages do not carry a stale element.
      this.element = null;
    }
    String value = output.toString();
    // Exactly "1" means dimensionless and becomes "", for example "dmnl". A compound such as "1 *
    // 1" is not collapsed.
    if (value.equals("1")) {
      value = "";
    }
    return value;
  }

  @Override
  public void visit(BinaryOperation node) {
    // Holds a char code as an int and is cast back to char when appended.
    int sign;
    switch (node.getOperator()) {
      case plus:  sign = '+'; break;
      case minus: sign = '-'; break;
      case times: sign = '*'; break;
      case divide: sign = '/'; break;
      default:
        reportUnsupported(node, LogLevel.WARNING, "Units of %s use unsupported part: %s. Please check units of this element.", element, "operator " + node.getSymbol());
        return;
    }
    node.getLeft().accept(this);
    // Spaces surround the operator, for example "m / s".
    output.append(' ').append((char)sign).append(' ');
    node.getRight().accept(this);
  }

  @Override
  public void visit(RuledConnection node) {
    // The reported text joins formatOptions and the symbol with no separator between them.
    reportUnsupported(node, LogLevel.WARNING, "Units of %s use unsupported part: %s. Please check units of this element.", element, "operator " + node.formatOptions() + node.getSymbol());

  }

  @Override
  public void visit(GroupNode2 node) {
    output.append('(');
    node.getInner().accept(this);
    output.append(')');
  }

  @Override
  public void visit(MinIntegerLiteral node) {
    convertNumeric(node);
  }

  @Override
  public void visit(LongMinValueLiteral node) {
    convertNumeric(node);
  }

  @Override
  public void visit(LabelElement node) {
    convertNumeric(node);
  }

  @Override
  public void visit(TextElement node) {
    // Always reported as NaN; the node's text is not read.
    reportUnsupported(node, LogLevel.WARNING, "Invalid numeric constant in the units of %s: %s. Please check units of this element.", element, "NaN");
  }

  private void convertNumeric(NumericLiteral node) {
    try {
      // Only the value 1 passes: "1", "1.0" and "1e0" all write "1". Other numbers and unparsable
      // text are reported.
      if (1 == Double.valueOf(node.getText())) {
        output.append("1");
        return;
      }
    } catch (NumberFormatException ignore) {
    }
    reportUnsupported(node, LogLevel.WARNING, "Invalid numeric constant in the units of %s: %s. Please check units of this element.", element, node.getText());
  }

  @Override
  public void visit(StarLiteral node) {
    reportUnsupported(node, LogLevel.WARNING, "Units of %s use unsupported part: %s. Please check units of this element.", element, '*');
  }

  @Override
  public void visit(ChoiceNode node) {
    reportUnsupported(node, LogLevel.WARNING, "Units of %s use unsupported part: %s. Please check units of this element.", element, "method call");
  }

  @Override
  public void visit(TextNode node) {
    String originalName = node.getText();
    // The lookup key selects both the alias and the cache entry, but the identifier is built from
    // the original spelling. Two spellings that share a key therefore both get the name built from
    // whichever came first.
    String lookupName = ModelConverter.toLookupKey(originalName);
    // Aliases are checked before the cache, so alias names never reach toJavaIdentifier.
    String renamed = unitAliases.get(lookupName);
    if (renamed == null) {
      renamed = convertCachedName(originalName, lookupName);
    }
    output.append(renamed);
  }

  @Override
  public void visit(PlainTextElement node) {
    reportUnsupported(node, LogLevel.WARNING, "Units of %s use unsupported part: %s. Please check units of this element.", element, "string constant");
  }

  @Override
  public void visit(SequenceNode node) {
    reportUnsupported(node, LogLevel.WARNING, "Units of %s use unsupported part: %s. Please check units of this element.", element, "subscript(s)");
  }

  @Override
  public void visit(LiteralNode node) {
    reportUnsupported(node, LogLevel.WARNING, "Units of %s use unsupported part: %s. Please check units of this element.", element, "subscript(s)");
  }

  @Override
  public void visit(UnaryExpression node) {
    reportUnsupported(node, LogLevel.WARNING, "Units of %s use unsupported part: %s. Please check units of this element.", element, "operator " + node.getOperator().getSymbol());
  }

  @Override
  public void visit(ArrayLiteral node) {
    reportUnsupported(node, LogLevel.WARNING, "Units of %s use unsupported part: %s. Please check units of this element.", element, "array");
  }

  @Override
  public void visit(ListNode node) {
    reportUnsupported(node, LogLevel.WARNING, "Units of %s use unsupported part: %s. Please check units of this element.", element, "array");
  }

  @Override
  public void visit(CurvedConnector node) {
    reportUnsupported(node, LogLevel.WARNING, "Units of %s use unsupported part: %s. Please check units of this element.", element, "lookup");
  }

  @Override
  public void visit(IgnoreNode node) {
    reportUnsupported(node, LogLevel.WARNING, "Units of %s use unsupported part: %s. Please check units of this element.", element, "ignoring");
  }

  private void reportUnsupported(ReflectiveNode node, LogLevel level, String message, Object... arguments) {
    // Logs against this.element, which is set only during convert.
    String baseMessage = message + " " + ConverterMessages.MESSAGE_SUFFIX;
    context.getMessageLog().log(level, this.element, baseMessage, arguments);
    output.append(" /* TODO: ");
    StringBuilder sb = new StringBuilder();
    node.appendDescription(sb);
    output.append(context.escapeComment(sb.toString()));
    output.append("*/");
  }

  /**
   * The first name seen for a lookup key fixes its Java name until reset.
   */
  String convertCachedName(String name, String lookupName) {
    String javaName = cache.get(lookupName);
    if (javaName == null) {
      // The Java name is built from the original spelling, with fixed false and null arguments,
      // and the cache is filled only on a miss.
      javaName = ModelConverter.toJavaIdentifier(name, false, false, null, null);
      cache.put(lookupName, javaName);
    }
    return javaName;
  }

}
