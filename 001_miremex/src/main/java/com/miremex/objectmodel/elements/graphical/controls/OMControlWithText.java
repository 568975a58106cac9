package com.miremex.objectmodel.elements.graphical.controls;

import com.miremex.objectmodel.elements.graphical.Font;

public interface OMControlWithText {

    void setTextColor(Integer textColor);

    void setTextColorCode(String textColorCode);

    void setFont(Font font);

    void setFontCode(String fontCode);
}
