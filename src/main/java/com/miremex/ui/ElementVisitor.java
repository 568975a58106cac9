/*
 * Declares one visit overload per node type, so a node's accept method calls the handler for its
 * own concrete class. Every implementation must supply all overloads, and each new node type needs
 * a method here.
 */
package com.miremex.ui;

/**
 * Visitor to process abstract syntax tree
 */
public interface ElementVisitor {

    void visit(BinaryOperation op);

    void visit(RuledConnection ruledConnection);

    void visit(GroupNode2 groupNode);

    void visit(MinIntegerLiteral minIntegerLiteral);

    void visit(LongMinValueLiteral longMinValueLiteral);

    void visit(LabelElement labelElement);

    void visit(TextElement textElement);

    void visit(StarLiteral starLiteral);

    void visit(ChoiceNode choiceNode);

    void visit(TextNode textNode);

    void visit(PlainTextElement plainTextElement);

    void visit(SequenceNode sequenceNode);

    void visit(LiteralNode literalNode);

    void visit(UnaryExpression unaryExpression);

    void visit(ArrayLiteral arrayLiteral);

    void visit(ListNode listNode);

    void visit(CurvedConnector curvedConnector);

    void visit(IgnoreNode node);
}
