/*
 * A graphical link between two connection ends, holding polarity settings (a char, a position, a
 * type and a custom char), a direction, height, color, line width and a delay flag. createInstance
 * builds a linked instance: it assigns a fresh id and registers the link with both ends, whose add
 * methods set the link's ends again.
 */
package com.miremex.objectmodel.elements.graphical.connections;

import com.miremex.objectmodel.elements.geometry.OMPoint;
import com.miremex.objectmodel.elements.graphical.AbstractGraphicalElement;
import com.miremex.util.IdGenerator;

public class Link extends AbstractGraphicalElement implements OMLink {

    /**
     * The char 0 stands for no polarity; it is the value the Character overload stores for null.
     */
    private char polarity;
    /**
     * A float, unlike the double height, and no range is enforced.
     */
    private float polarityPosition;
    private OMPoint direction;
    private double height;
    private Integer color;
    private int lineWidth;
    private boolean delay;
    private PolarityTypeEnum polarityType;
    private char polarityCustomChar;
    private IConnectable source;
    private IConnectable target;

    @Override
    public char getPolarity() {
        return polarity;
    }

    @Override
    public void setPolarity(char polarity) {
        this.polarity = polarity;
    }

    /**
     * null for none.
     */
    public void setPolarity(Character polarity) {
        // This overload is chosen when a Character is passed; a null argument stores the char 0
        // instead of failing on unboxing.
        this.polarity = polarity != null ? polarity : 0;
    }

    @Override
    public float getPolarityPosition() {
        return polarityPosition;
    }

    @Override
    public void setPolarityPosition(float polarityPosition) {
        this.polarityPosition = polarityPosition;
    }

    @Override
    public OMPoint getDirection() {
        return direction;
    }

    @Override
    public void setDirection(OMPoint direction) {
        this.direction = direction;
    }

    @Override
    public double getHeight() {
        return height;
    }

    @Override
    public void setHeight(double height) {
        this.height = height;
    }

    @Override
    public Integer getColor() {
        return color;
    }

    @Override
    public void setColor(Integer color) {
        this.color = color;
    }

    @Override
    public int getLineWidth() {
        return lineWidth;
    }

    @Override
    public void setLineWidth(int lineWidth) {
        this.lineWidth = lineWidth;
    }

    @Override
    public boolean isDelay() {
        return delay;
    }

    @Override
    public void setDelay(boolean delay) {
        this.delay = delay;
    }

    @Override
    public PolarityTypeEnum getPolarityType() {
        return polarityType;
    }

    @Override
    public char getPolarityCustomChar() {
        return polarityCustomChar;
    }

    public void setPolarityType(PolarityTypeEnum polarityType) {
        this.polarityType = polarityType;
    }

    public void setPolarityCustomChar(char polarityCustomChar) {
        this.polarityCustomChar = polarityCustomChar;
    }

    @Override
    public IConnectable getSource() {
        return source;
    }

    @Override
    public void setSource(IConnectable source) {
        this.source = source;
    }

    @Override
    public IConnectable getTarget() {
        return target;
    }

    @Override
    public void setTarget(IConnectable target) {
        this.target = target;
    }

    /**
     * A new link from source to target, with an id of its own, listed at both ends.
     */
    public static Link createInstance(IConnectable source, IConnectable target) {
        Link link = new Link();
        // The id is assigned before either end sees the link.
        link.setId(IdGenerator.getId());
        // Each end is set and then given the link. addOutgoingConnection also calls
        // setSource(source), so the source is the same after both calls.
        link.setSource(source);
        // A null source or target throws NullPointerException from these end calls, after the link
        // has been created but before it is returned.
        source.addOutgoingConnection(link);
        link.setTarget(target);
        target.addIncomingConnection(link);
        return link;
    }
}
