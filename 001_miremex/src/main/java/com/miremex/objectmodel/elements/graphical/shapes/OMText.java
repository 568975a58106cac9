package com.miremex.objectmodel.elements.graphical.shapes;

import com.miremex.objectmodel.elements.graphical.OMFont;

public interface OMText extends OMAbstractShape, IColorable {

    void setScaleXCode(String scaleXCode);

    void setScaleYCode(String scaleYCode);

    void setRotation(float rotation);

    void setRotationCode(String rotationCode);

    void setText(String text);

    void setTextCode(String textCode);

    void setFont(OMFont font);

    void setFontCode(String fontCode);

    void setAlignment(AlignmentEnum alignment);

    void setAlignmentCode(String alignmentCode);
}
