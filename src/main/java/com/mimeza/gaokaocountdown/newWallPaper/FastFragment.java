package com.mimeza.gaokaocountdown.newWallPaper;

/**
 * Base of the wallpaper list pages; the same as the home tab's FastFragment.
 */
public class FastFragment extends com.mimeza.gaokaocountdown.newGoal.home.FastFragment {
}
