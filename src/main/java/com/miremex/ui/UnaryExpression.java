/*
 * Expression node that pairs one operand with a prefix operator, links the operand back to itself
 * as parent, and writes itself out as the symbol followed by the operand.
 */
package com.miremex.ui;

import java.util.Set;

public final class UnaryExpression extends Visitable {
    private final Visitable operand;
    private final UnaryOperator operator;

    public UnaryExpression(int line, int column, Visitable operand, UnaryOperator operator) {
        super(line, column);
        this.operand = operand;
        this.operator = operator;
        // A null operand is accepted but left unlinked, and describe would then throw
        // NullPointerException.
        if (operand != null) {
            operand.setParent(this);
        }
    }

    public Visitable getOperand() {
        return operand;
    }

    public UnaryOperator getOperator() {
        return operator;
    }

    /**
     * Writes the symbol before the operand's own text, so an operand described as x gives -x under
     * negative and :NOT:x under not.
     */
    @Override
    void describe(Set<ReflectiveNode> visited, StringBuilder sb) {
        sb.append(operator.getSymbol());
        operand.describe(visited, sb);
    }

    @Override
    public void accept(ElementVisitor visitor) {
        visitor.visit(this);
    }

    public enum UnaryOperator {
        positive {
            @Override
            public String getSymbol() {
                return "+";
            }
        },
        negative {
            @Override
            public String getSymbol() {
                return "-";
            }
        },
        not {
            @Override
            public String getSymbol() {
                return ":NOT:";
            }
        };

        public abstract String getSymbol();
    }

}
