package com.miremex.objectmodel.elements.graphical.shapes;

import com.miremex.objectmodel.elements.graphical.OMFont;

public class Text extends AbstractShape implements OMText {

    private String scaleXCode;
    private String scaleYCode;
    private float rotation;
    private String rotationCode;
    private String text;
    private String textCode;
    private OMFont font;
    private String fontCode;
    private AlignmentEnum alignment;
    private String alignmentCode;
    private Integer color;
    private String colorCode;

    @Override
    public void setScaleXCode(String scaleXCode) {
        this.scaleXCode = scaleXCode;
    }

    @Override
    public void setScaleYCode(String scaleYCode) {
        this.scaleYCode = scaleYCode;
    }

    @Override
    public void setRotation(float rotation) {
        this.rotation = rotation;
    }

    @Override
    public void setRotationCode(String rotationCode) {
        this.rotationCode = rotationCode;
    }

    @Override
    public void setText(String text) {
        this.text = text;
    }

    @Override
    public void setTextCode(String textCode) {
        this.textCode = textCode;
    }

    @Override
    public void setFont(OMFont font) {
        this.font = font;
    }

    @Override
    public void setFontCode(String fontCode) {
        this.fontCode = fontCode;
    }

    @Override
    public void setAlignment(AlignmentEnum alignment) {
        this.alignment = alignment;
    }

    @Override
    public void setAlignmentCode(String alignmentCode) {
        this.alignmentCode = alignmentCode;
    }

    @Override
    public void setColor(Integer color) {
        this.color = color;
    }

    @Override
    public void setColorCode(String colorCode) {
        this.colorCode = colorCode;
    }
}
