package com.miremex.ui;

/** Token literal values and constants. */
public interface ParserConstants {

  /** End of File. */
  int EOF = 0;
  /** RegularExpression Id. */
  int SKETCH_START = 8;
  /** RegularExpression Id. */
  int SKETCH_END = 9;
  /** RegularExpression Id. */
  int VIEW_START = 10;
  /** RegularExpression Id. */
  int VIEW_NAME = 11;
  /** RegularExpression Id. */
  int DOLLAR = 12;
  /** RegularExpression Id. */
  int V_LINE_BREAK = 13;
  /** RegularExpression Id. */
  int V_LINE = 14;
  /** RegularExpression Id. */
  int FOOTER_LINE = 15;
  /** RegularExpression Id. */
  int GROUP_COMPONENT = 20;
  /** RegularExpression Id. */
  int COMPONENT_COMMENT = 22;
  /** RegularExpression Id. */
  int COMPONENT_ADDITIONAL = 24;
  /** RegularExpression Id. */
  int NA_MARKER = 26;
  /** RegularExpression Id. */
  int QUESTION = 27;
  /** RegularExpression Id. */
  int LONG_LITERAL = 28;
  /** RegularExpression Id. */
  int INTEGER_LITERAL = 29;
  /** RegularExpression Id. */
  int DECIMAL_LITERAL = 30;
  /** RegularExpression Id. */
  int HEX_LITERAL = 31;
  /** RegularExpression Id. */
  int OCTAL_LITERAL = 32;
  /** RegularExpression Id. */
  int FLOATING_POINT_LITERAL = 33;
  /** RegularExpression Id. */
  int DECIMAL_FLOATING_POINT_LITERAL = 34;
  /** RegularExpression Id. */
  int DECIMAL_EXPONENT = 35;
  /** RegularExpression Id. */
  int HEXADECIMAL_FLOATING_POINT_LITERAL = 36;
  /** RegularExpression Id. */
  int HEX_EXPONENT = 37;
  /** RegularExpression Id. */
  int STRING_LITERAL = 38;
  /** RegularExpression Id. */
  int IDENTIFIER = 39;
  /** RegularExpression Id. */
  int QUOTED_ID = 40;
  /** RegularExpression Id. */
  int UNQUOTED_ID = 41;
  /** RegularExpression Id. */
  int LETTER = 42;
  /** RegularExpression Id. */
  int PART_LETTER = 43;
  /** RegularExpression Id. */
  int LPAREN = 44;
  /** RegularExpression Id. */
  int RPAREN = 45;
  /** RegularExpression Id. */
  int LBRACE = 46;
  /** RegularExpression Id. */
  int RBRACE = 47;
  /** RegularExpression Id. */
  int LBRACKET = 48;
  /** RegularExpression Id. */
  int RBRACKET = 49;
  /** RegularExpression Id. */
  int SEMICOLON = 50;
  /** RegularExpression Id. */
  int COMMA = 51;
  /** RegularExpression Id. */
  int DOT = 52;
  /** RegularExpression Id. */
  int TILDE = 53;
  /** RegularExpression Id. */
  int PIPE = 54;
  /** RegularExpression Id. */
  int HASH = 55;
  /** RegularExpression Id. */
  int EQUAL_EQUAL = 56;
  /** RegularExpression Id. */
  int EQUAL = 57;
  /** RegularExpression Id. */
  int BIDIRECTIONAL_ARROW = 58;
  /** RegularExpression Id. */
  int NOT_EQUAL = 59;
  /** RegularExpression Id. */
  int LESS_EQUAL = 60;
  /** RegularExpression Id. */
  int GREATER_EQUAL = 61;
  /** RegularExpression Id. */
  int LESS = 62;
  /** RegularExpression Id. */
  int GREATER = 63;
  /** RegularExpression Id. */
  int ARROW = 64;
  /** RegularExpression Id. */
  int ASSIGN = 65;
  /** RegularExpression Id. */
  int IS = 66;
  /** RegularExpression Id. */
  int OR = 67;
  /** RegularExpression Id. */
  int AND = 68;
  /** RegularExpression Id. */
  int NOT = 69;
  /** RegularExpression Id. */
  int THE_CONDITION = 70;
  /** RegularExpression Id. */
  int IMPLIES = 71;
  /** RegularExpression Id. */
  int TEST_INPUT = 72;
  /** RegularExpression Id. */
  int IGNORE = 73;
  /** RegularExpression Id. */
  int AT_LEAST_ONCE = 74;
  /** RegularExpression Id. */
  int CROSSING = 75;
  /** RegularExpression Id. */
  int MACRO = 76;
  /** RegularExpression Id. */
  int END_OF_MACRO = 77;
  /** RegularExpression Id. */
  int EXCEPT = 78;
  /** RegularExpression Id. */
  int RAW = 79;
  /** RegularExpression Id. */
  int LOOK_FORWARD = 80;
  /** RegularExpression Id. */
  int HOLD_BACKWARD = 81;
  /** RegularExpression Id. */
  int INTERPOLATE = 82;
  /** RegularExpression Id. */
  int COLON = 83;
  /** RegularExpression Id. */
  int PLUS = 84;
  /** RegularExpression Id. */
  int MINUS = 85;
  /** RegularExpression Id. */
  int TIMES = 86;
  /** RegularExpression Id. */
  int DIVIDE = 87;
  /** RegularExpression Id. */
  int POW = 88;
  /** RegularExpression Id. */
  int BACKSLASH = 89;
  /** RegularExpression Id. */
  int BANG = 90;

  /** Lexical state. */
  int END_OF_INPUT = 0;
  /** Lexical state. */
  int WHITESPACE = 1;
  /** Lexical state. */
  int TAB = 2;
  /** Lexical state. */
  int NEWLINE = 3;
  /** Lexical state. */
  int CARRIAGE_RETURN = 4;
  /** Lexical state. */
  int TOKEN_KIND_5 = 5;
  /** Lexical state. */
  int BACKSLASH_CARRIAGE_RETURN = 6;
  /** Lexical state. */
  int BACKSLASH_NEWLINE = 7;
  /** Lexical state. */
  int SKETCH_START_ALIAS = 8;
  /** Lexical state. */
  int SKETCH_END_ALIAS = 9;

  /** Literal token values. */
  String[] TOKEN_IMAGES = {
    "<EOF>",
    "\" \"",
    "\"\\t\"",
    "\"\\n\"",
    "\"\\r\"",
    "<token of kind 5>",
    "\"\\\\\\r\"",
    "\"\\\\\\n\"",
    "<SKETCH_START>",
    "<SKETCH_END>",
    "<VIEW_START>",
    "<VIEW_NAME>",
    "\"$\"",
    "<V_LINE_BREAK>",
    "<V_LINE>",
    "<FOOTER_LINE>",
    "\"\\r\"",
    "\"\\n\"",
    "\"****\"",
    "<token of kind 19>",
    "<GROUP_COMPONENT>",
    "<token of kind 21>",
    "<COMPONENT_COMMENT>",
    "<token of kind 23>",
    "<COMPONENT_ADDITIONAL>",
    "<token of kind 25>",
    "\":NA:\"",
    "\"?\"",
    "<LONG_LITERAL>",
    "<INTEGER_LITERAL>",
    "<DECIMAL_LITERAL>",
    "<HEX_LITERAL>",
    "<OCTAL_LITERAL>",
    "<FLOATING_POINT_LITERAL>",
    "<DECIMAL_FLOATING_POINT_LITERAL>",
    "<DECIMAL_EXPONENT>",
    "<HEXADECIMAL_FLOATING_POINT_LITERAL>",
    "<HEXADECIMAL_EXPONENT>",
    "<STRING_LITERAL>",
    "<IDENTIFIER>",
    "<QUOTED_ID>",
    "<UNQUOTED_ID>",
    "<LETTER>",
    "<PART_LETTER>",
    "\"(\"",
    "\")\"",
    "\"{\"",
    "\"}\"",
    "\"[\"",
    "\"]\"",
    "\";\"",
    "\",\"",
    "\".\"",
    "\"~\"",
    "\"|\"",
    "\"#\"",
    "\"==\"",
    "\"=\"",
    "\"<->\"",
    "\"<>\"",
    "\"<=\"",
    "\">=\"",
    "\"<\"",
    "\">\"",
    "\"->\"",
    "\":=\"",
    "\":IS:\"",
    "\":OR:\"",
    "\":AND:\"",
    "\":NOT:\"",
    "\":THE CONDITION:\"",
    "\":IMPLIES:\"",
    "\":TEST INPUT:\"",
    "\":IGNORE:\"",
    "\":AT LEAST ONCE:\"",
    "\":CROSSING:\"",
    "\":MACRO:\"",
    "\":END OF MACRO:\"",
    "\":EXCEPT:\"",
    "\":RAW:\"",
    "\":LOOK FORWARD:\"",
    "\":HOLD BACKWARD:\"",
    "\":INTERPOLATE:\"",
    "\":\"",
    "\"+\"",
    "\"-\"",
    "\"*\"",
    "\"/\"",
    "\"^\"",
    "\"\\\\\"",
    "\"!\"",
  };

}
