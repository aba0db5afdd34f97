/*
 * Callback a PromptButton runs when tapped, receiving that same button.
 */
package com.mimeza.gaokaocountdown.widget.prompt;

public interface PromptButtonListener {
    void onClick(PromptButton button);
}
