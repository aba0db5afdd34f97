// Stand-in for colorpickerview (com.skydoves.colorpickerview), whose served versions need AndroidX.
package com.skydoves.colorpickerview.listeners;

public interface ColorListener extends ColorPickerViewListener {
    void onColorSelected(int color, boolean fromUser);
}
