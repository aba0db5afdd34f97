/*
 * Callback pair that reports either a finished video path to show or a failure.
 */
package com.mimeza.gaokaocountdown.newWallPaper;

public interface ShareCall {

    void showToVideo(String videoPath);

    void FailToVideo();
}
