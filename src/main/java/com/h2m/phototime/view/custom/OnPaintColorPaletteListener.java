/*
 * Callback for palette picks; it receives the button's tag text without a leading 0x.
 */
package com.h2m.phototime.view.custom;

public interface OnPaintColorPaletteListener {
    public void onColorSelected(String color);
}
