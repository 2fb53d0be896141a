package com.renlavel.lottedutyfree.common;

/**
 * The server environment the application was switched to; NONE until one is chosen.
 */
public enum EnvironmentType {
    NONE
}
