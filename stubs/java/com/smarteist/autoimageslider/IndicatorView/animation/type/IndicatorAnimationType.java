package com.smarteist.autoimageslider.IndicatorView.animation.type;

/**
 * Stand-in for the auto image slider library, which no registry serves here: the indicator
 * animation this app picks.
 */
public enum IndicatorAnimationType {
    WORM
}
