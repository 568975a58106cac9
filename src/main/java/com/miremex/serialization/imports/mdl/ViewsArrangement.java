/*
 * Names the three layouts the views of an imported sketch can take.
 */
package com.miremex.serialization.imports.mdl;

/**
 * How the views of an imported sketch are laid out side by side.
 */
public enum ViewsArrangement {
    SQUARE_GRID, HORIZONTAL, VERTICAL
}
