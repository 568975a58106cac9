package com.miremex.objectmodel.elements.graphical.controls;

import com.miremex.objectmodel.elements.graphical.Font;

public abstract class ControlWithText implements OMControlWithText {

    private Integer textColor;
    private String textColorCode;
    private Font font;
    private String fontCode;

    @Override
    public void setTextColor(Integer textColor) {
        this.textColor = textColor;
    }

    @Override
    public void setTextColorCode(String textColorCode) {
        this.textColorCode = textColorCode;
    }

    @Override
    public void setFont(Font font) {
        this.font = font;
    }

    @Override
    public void setFontCode(String fontCode) {
        this.fontCode = fontCode;
    }
}
