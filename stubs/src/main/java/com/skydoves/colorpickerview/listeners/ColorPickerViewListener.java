// Stand-in for colorpickerview (com.skydoves.colorpickerview), whose served versions need AndroidX.
package com.skydoves.colorpickerview.listeners;

public interface ColorPickerViewListener {
}
