package com.smarteist.autoimageslider;

/**
 * Stand-in for the auto image slider library, which no registry serves here: the page transform
 * this app picks.
 */
public enum SliderAnimations {
    SIMPLETRANSFORMATION
}
