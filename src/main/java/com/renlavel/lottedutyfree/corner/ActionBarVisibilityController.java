package com.renlavel.lottedutyfree.corner;

/**
 * A view that HeaderScrollListener shows or hides as the list scrolls.
 */
public interface ActionBarVisibilityController {
    void show();

    void hide();
}
