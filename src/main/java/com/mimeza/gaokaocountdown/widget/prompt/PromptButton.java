package com.mimeza.gaokaocountdown.widget.prompt;

/**
 * A button of PromptDialog.showWarnAlert: its text and what a tap does.
 */
public class PromptButton {
    private final String _text;
    private final PromptButtonListener _listener;

    public PromptButton(String text, PromptButtonListener listener) {
        _text = text;
        _listener = listener;
    }

    public String getText() {
        return _text;
    }

    public PromptButtonListener getListener() {
        return _listener;
    }
}
