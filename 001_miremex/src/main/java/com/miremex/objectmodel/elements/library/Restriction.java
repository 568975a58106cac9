package com.miremex.objectmodel.elements.library;

public class Restriction {

    private final String regex;
    private final int maxCount;

    public Restriction(String regex, int maxCount) {
        this.regex = regex;
        this.maxCount = maxCount;
    }
}
